/*
 * Implements the send-mail model by calling HttpHelper's deleteAccountSendMailResult with its
 * arguments unchanged; every outcome comes back through the supplied callback.
 */
package com.norvavex.smallpushpin.mine.account.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.account.contract.SendMailContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class SendMailModel implements SendMailContract.ISendMailModel {
    @Override
    public void getSendMailData(String url, LifecycleProvider provider, MyDataObsever<String> callback) {

        HttpHelper.getInstance().deleteAccountSendMailResult(url,provider,callback);
    }
}
