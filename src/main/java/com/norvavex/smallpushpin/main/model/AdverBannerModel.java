/*
 * All four request methods make the same HttpHelper.getAdverResult call with tag, lifecycle and
 * observer passed through unchanged. They differ only by the tag the caller supplies. None returns
 * a value, and results reach the caller through adverDataObsever.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.AdverBannerContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyAdverDataObsever;

public class AdverBannerModel implements AdverBannerContract.IAdverBannerModel {
    /**
     * The caller's tag alone selects what data this call requests, since the HTTP call is shared
     * with the other methods.
     */
    @Override
    public void getAdverMainPopData(String tag, LifecycleProvider lifecycle, MyAdverDataObsever<String> adverDataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，adverDataObsever
        HttpHelper.getInstance().getAdverResult(tag, lifecycle, adverDataObsever);
    }

    @Override
    public void getAdverBannerData(String tag, LifecycleProvider lifecycle, MyAdverDataObsever<String> adverDataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，adverDataObsever
        HttpHelper.getInstance().getAdverResult(tag, lifecycle, adverDataObsever);
    }

    @Override
    public void getAdverMainData(String tag, LifecycleProvider lifecycle, MyAdverDataObsever<String> adverDataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，adverDataObsever
        HttpHelper.getInstance().getAdverResult(tag, lifecycle, adverDataObsever);
    }

    /**
     * This method follows the same forwarding as the three above it, without the step comments.
     */
    @Override
    public void getAdverStartKeyData(String tag, LifecycleProvider lifecycle, MyAdverDataObsever<String> adverDataObsever) {
        HttpHelper.getInstance().getAdverResult(tag, lifecycle, adverDataObsever);
    }
}
