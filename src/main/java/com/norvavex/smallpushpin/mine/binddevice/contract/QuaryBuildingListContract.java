/*
 * Declares the contract for fetching a building list. The presenter takes a command string and a
 * lifecycle provider and passes them to the model along with an observer. That observer hands the
 * reply string to showQuaryBuildingListInfo on the view.
 */
package com.norvavex.smallpushpin.mine.binddevice.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface QuaryBuildingListContract {

    interface IQuaryBuildingListModel extends IBaseModel{
        public void getQuaryBuildingListData(String command, LifecycleProvider lifecycleProvider, MyDataObsever<String> obsever);
    }

    interface IQuaryBuildingListView extends IBaseView{
        public void showQuaryBuildingListInfo(String info);
    }

    interface IQuaryBuildingListPresenter extends IBasePresenter{
        public void getQuaryBuildingListFromNet(String command, LifecycleProvider lifecycleProvider);
    }
}
