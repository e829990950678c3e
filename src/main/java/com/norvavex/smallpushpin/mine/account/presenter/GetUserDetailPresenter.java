/*
 * Connects a user-detail view to its model: the presenter builds its own GetUserDetailModel,
 * starts the request on demand and turns callback events into view calls. A success hands the raw
 * string to showUserDetailInfo, while exceptions and onResult text both go to showNetError. No
 * loading indicator is shown for this request.
 */
package com.norvavex.smallpushpin.mine.account.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.account.contract.GetUserDetailContract;
import com.norvavex.smallpushpin.mine.account.model.GetUserDetailModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

public class GetUserDetailPresenter implements  GetUserDetailContract.IUserDetailPresenter  {

    GetUserDetailContract.IUserDetailView mView;
    GetUserDetailContract.IGetUserDetailModel mModel;

    /**
     * The model is created here rather than passed in, and the view is stored as given, so it must
     * be usable whenever a callback fires.
     */
    public GetUserDetailPresenter(GetUserDetailContract.IUserDetailView iView){
        this.mView = iView;
        mModel = new GetUserDetailModel();
    }

    @Override
    public void getUserDetailFromNet(String url, LifecycleProvider provider) {
        mModel.GetUserDetailData(url, provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can be null for some exceptions; it is passed to the view as is.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(String response) {
                mView.showUserDetailInfo(response);
            }

            @Override
            public void onResult(String s) {
                mView.showNetError(s);
            }
        });
    }


}
