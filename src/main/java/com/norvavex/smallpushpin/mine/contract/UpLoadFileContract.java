/*
 * Declares the three roles for a multipart file upload. Text fields travel as a map of RequestBody
 * parts keyed by form name, and the file travels as one MultipartBody.Part. The server's reply
 * reaches the view as a raw String through showUpLoadFileData.
 */
package com.norvavex.smallpushpin.mine.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.base.mvp.IBaseModel;
import com.norvavex.smallpushpin.base.mvp.IBasePresenter;
import com.norvavex.smallpushpin.base.mvp.IBaseView;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UpLoadFileContract {

    interface IUpLoadFileModel extends IBaseModel {
        /**
         * Each map key becomes a form field name; UserFeedBackActivity, for example, puts mobile,
         * token and fileType here and names the file part dataFile.
         */
        void getServerData(Map<String, RequestBody> map, MultipartBody.Part file, LifecycleProvider provider, MyDataObsever<String> observer);
    }

    interface IUpLoadFilePresenter extends IBasePresenter {
        void getDataFromNet(Map<String, RequestBody> map, MultipartBody.Part file, LifecycleProvider provider);
    }

    interface IUpLoadFileView extends IBaseView {
        void showUpLoadFileData(String result);
    }
}
