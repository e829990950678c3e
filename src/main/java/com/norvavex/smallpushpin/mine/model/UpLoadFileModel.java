/*
 * Forwards a multipart upload to the HTTP helper's getUpLoadFileResult. The upload is a map of
 * named request-body parts plus one file part, passed together with the lifecycle provider and
 * observer. The model itself keeps no state.
 */
package com.norvavex.smallpushpin.mine.model;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.network.HttpHelper;
import com.norvavex.smallpushpin.network.interceptor.MyDataObsever;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadFileModel implements UpLoadFileContract.IUpLoadFileModel {
    @Override
    public void getServerData(Map<String, RequestBody> partMap, MultipartBody.Part file, LifecycleProvider provider, MyDataObsever<String> obsever) {
        HttpHelper.getInstance().getUpLoadFileResult(partMap,file,provider,obsever);
    }

}
