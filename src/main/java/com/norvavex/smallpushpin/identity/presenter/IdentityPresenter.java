/*
 * Connects the identity view to its model. It passes each request to the model and turns the
 * observer's callbacks into view calls: successful data goes to showIdentityInfo, and errors go to
 * showNetError.
 */
package com.norvavex.smallpushpin.identity.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.identity.contract.IdentityContract;
import com.norvavex.smallpushpin.identity.model.IdentityModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class IdentityPresenter implements IdentityContract.IIdentityPresenter {

  IdentityContract.IIdentityView mView;
  IdentityContract.IIdentityModel mModel;

  public IdentityPresenter(IdentityContract.IIdentityView mView) {
    this.mView = mView;
    // The model is always created here, so each presenter owns its own model instance.
    mModel = new IdentityModel();
  }

  @Override
  public void getIdentityFromNet(String token, LifecycleProvider lifecycleProvider) {
    mModel.getIdentityData(token, lifecycleProvider, new MyDataObsever<String>() {
      @Override
      public void onError(Throwable e) {
        // Only the exception's message is shown, which may be null.
        mView.showNetError(e.getMessage());
      }

      @Override
      public void onSuccess(String identityInfo) {
        mView.showIdentityInfo(identityInfo);
      }

      // onResult is also reported as a network error, with its string shown as the message.
      @Override
      public void onResult(String s) {
        mView.showNetError(s);
      }

      // The disposable is not kept, so this presenter cannot cancel a request itself.
      @Override
      public void onSubscribe(Disposable disposable) {

      }

      @Override
      public void onComplete() {

      }
    });
  }
}
