/*
 * Forwards each key request to the shared HttpHelper instance, passing the command, lifecycle
 * provider and observer through unchanged. The model keeps no state of its own, and results arrive
 * only on the observer.
 */
package com.norvavex.smallpushpin.mine.key.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.key.contract.MyKeyContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class MyKeyModel implements MyKeyContract.IMyKeyModel{
    @Override
    public void getMyKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever) {
        HttpHelper.getInstance().quaryKeyListResult(command, lifecycleProvider, iMydataObsever);
    }

    @Override
    public void getSingleKeyData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever) {
        HttpHelper.getInstance().getSingleKeyResult(command, lifecycleProvider, iMydataObsever);
    }
}
