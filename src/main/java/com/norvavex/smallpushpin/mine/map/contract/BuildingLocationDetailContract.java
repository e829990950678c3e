/*
 * Declares model, view and presenter roles for fetching building location details. The model call
 * takes a token, a lifecycle provider and an observer of String. The presenter call lacks the
 * observer, so the presenter supplies it, and the view accepts the String result.
 */
package com.norvavex.smallpushpin.mine.map.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface BuildingLocationDetailContract {

    interface IBuildingLocationDetailModel extends IBaseModel {

        void getBuildingLocationDetailData(String token, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface IBuildingLocationDetailView extends IBaseView {

        void showBuildingLocationDetailInfo(String entity);
    }

    interface IBuildingLocationDetailPresenter extends IBasePresenter {

        void getBuildingLocationDetailFromNet(String token, LifecycleProvider provider);
    }
}
