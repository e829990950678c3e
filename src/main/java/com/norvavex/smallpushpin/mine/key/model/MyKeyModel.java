package com.norvavex.smallpushpin.mine.key.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.key.contract.MyKeyContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

/**
 * Forwards straight to the shared HttpHelper and hands it the lifecycle provider and the observer
 * that receives the results.
 */
public class MyKeyModel implements MyKeyContract.IMyKeyModel{
    @Override
    public void getMyKeyData(String pageNo, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever) {
        HttpHelper.getInstance().quaryKeyListResult(pageNo, lifecycleProvider, iMydataObsever);
    }

    @Override
    public void getSingleKeyData(String id, LifecycleProvider lifecycleProvider, MyDataObsever<String> iMydataObsever) {
        HttpHelper.getInstance().getSingleKeyResult(id, lifecycleProvider, iMydataObsever);
    }
}
