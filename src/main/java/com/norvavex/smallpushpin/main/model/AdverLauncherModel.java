/*
 * Forwards a launcher advertisement request to HttpHelper.getAdverResult, the same call the banner
 * model uses. The tag alone selects the data, and results reach the caller through the observer.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.AdverLauncherContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

public class AdverLauncherModel implements AdverLauncherContract.IAdverLauncherModel {
    @Override
    public void getAdverLauncherData(String tag, LifecycleProvider lifecycle, MyAdverDataObsever<String> adverDataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，adverDataObsever
        HttpHelper.getInstance().getAdverResult(tag, lifecycle, adverDataObsever);
    }
}
