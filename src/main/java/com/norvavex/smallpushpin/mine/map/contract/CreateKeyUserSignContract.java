/*
 * Declares model, view and presenter roles for the create key user sign request. The model sends a
 * token with a lifecycle provider and reports a String to an observer. The presenter method passes
 * only the token and provider, and the view method takes the String.
 */
package com.norvavex.smallpushpin.mine.map.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface CreateKeyUserSignContract {

    interface ICreateKeyUserSignModel extends IBaseModel {

        void getCreateKeyUserSignData(String token, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface ICreateKeyUserSignView extends IBaseView {

        void showCreateKeyUserSignInfo(String entity);
    }

    interface ICreateKeyUserSignPresenter extends IBasePresenter {

        void getCreateKeyUserSignFromNet(String token, LifecycleProvider provider);
    }
}
