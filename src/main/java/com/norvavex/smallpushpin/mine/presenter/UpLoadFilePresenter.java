/*
 * Presenter for uploading a file. It hands multipart form fields, one file part and a lifecycle
 * provider to an UpLoadFileModel it creates itself, then passes the outcome to the view. A success
 * string goes to showUpLoadFileData and an error message goes to showNetError; the subscribe,
 * result and complete callbacks are empty.
 */
package com.norvavex.smallpushpin.mine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.mine.model.UpLoadFileModel;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadFilePresenter implements UpLoadFileContract.IUpLoadFilePresenter {

    UpLoadFileContract.IUpLoadFileView mView;
    UpLoadFileContract.IUpLoadFileModel mModel;

    public UpLoadFilePresenter(UpLoadFileContract.IUpLoadFileView mView) {
        this.mView = mView;
        this.mModel = new UpLoadFileModel();
    }

    @Override
    public void getDataFromNet(Map<String, RequestBody> params, MultipartBody.Part file, LifecycleProvider provider) {
        mModel.getServerData(params,file,provider, new MyDataObsever<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String result) {

            }

            @Override
            public void onSuccess(String data) {
                // Only onSuccess reaches the upload view; onResult receives a string too but
                // ignores it.
                mView.showUpLoadFileData(data);
            }

            @Override
            public void onError(Throwable e) {
                // If the exception has no message, showNetError receives null.
                mView.showNetError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
