/*
 * Forwards building-list requests unchanged to the shared HttpHelper instance. The model keeps no
 * state, so the presenter's observer receives whatever quaryBuildingListResult delivers.
 */
package com.norvavex.smallpushpin.mine.binddevice.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildingListContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public class QuaryBuildingListModel implements QuaryBuildingListContract.IQuaryBuildingListModel {
    @Override
    public void getQuaryBuildingListData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().quaryBuildingListResult(command, lifecycleProvider, obsever);
    }
}
