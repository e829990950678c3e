/*
 * The model method here has an empty body. No request is sent, and the given dataObsever receives
 * nothing.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.ClassViewContract;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class ClassViewModel implements ClassViewContract.IClassViewModel {
    @Override
    public void getClassViewData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
    }
}
