/*
 * Declares the view, presenter and model roles for loading identity information. The presenter
 * asks the model for data using a token and a lifecycle provider, and the result goes back to the
 * view as one string.
 */
package com.norvavex.smallpushpin.identity.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

public interface IdentityContract {
  interface IIdentityView extends IBaseView {

    void showIdentityInfo(String identityInfo);
  }

  interface IIdentityPresenter extends IBasePresenter {

    void getIdentityFromNet(String token, LifecycleProvider lifecycleProvider);

  }

  interface IIdentityModel extends IBaseModel {
    /**
     * The model hands back its outcome only through the given observer, not through a return
     * value.
     */
    void getIdentityData(String token, LifecycleProvider lifecycleProvider,
        MyDataObsever<String> observer);
  }
}
