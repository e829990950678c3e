/*
 * Forwards a building list request to HttpHelper.queryAllBuildingListResult, passing tag,
 * lifecycle and observer unchanged. Nothing is returned, and the result reaches the caller only
 * through dataObsever, together with the given lifecycle provider.
 */
package com.norvavex.smallpushpin.main.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.main.contract.QueryAllBuildingListContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class QueryAllBuildingListModel implements QueryAllBuildingListContract.IQueryAllBuildingListModel {
    @Override
    public void getQueryAllBuildingListData(String tag, LifecycleProvider lifecycle, MyDataObsever<String> dataObsever) {
        //1 调用HttpHelper.getInstance()
        //2 调用tag所对应的接口方法，把tag接上
        //3 参数3固定为：lifecycle ，dataObsever
        HttpHelper.getInstance().queryAllBuildingListResult(tag, lifecycle, dataObsever);
    }
}
