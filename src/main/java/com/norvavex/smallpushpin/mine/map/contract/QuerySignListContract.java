/*
 * Declares model, view and presenter roles for querying the sign list. The model method needs a
 * token, a lifecycle provider and an observer for the String reply. The presenter takes no
 * observer, so it supplies one, and the view receives the String.
 */
package com.norvavex.smallpushpin.mine.map.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface QuerySignListContract {

    interface IQuerySignListModel extends IBaseModel {

        void getQuerySignListData(String token, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface IQuerySignListView extends IBaseView {

        void showQuerySignListInfo(String entity);
    }

    interface IQuerySignListPresenter extends IBasePresenter {

        void getQuerySignListFromNet(String token, LifecycleProvider provider);
    }
}
