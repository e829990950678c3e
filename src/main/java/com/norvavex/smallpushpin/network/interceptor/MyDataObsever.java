/*
 * Decrypts each reply with a fixed key and IV, reads code and msg with Gson, then branches on
 * code. Code 100 calls onSuccess with the decrypted text and stores the reply's servertime in
 * shared preferences. Code -100 opens LoginActivity from the top activity, clears the auth token
 * and toasts msg. Every other code calls onResult with msg. onError and onComplete are left to
 * subclasses.
 */
package com.norvavex.smallpushpin.network.interceptor;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.bean.ResBaseBean;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyDataObsever<T> implements Observer<T> {
    /**
     * These fields are not reset per item: if decryption or parsing fails, the previous item's
     * values pick the branch, and before any successful parse that means -1 and an empty message,
     * reaching onResult.
     */
    int returnCode=-1;
    String returnMsg = "";
    /**
     * Holds the decrypted text once decryption succeeds; if it throws, the raw reply stays here.
     */
    String response;

    @Override
    public void onNext(T t) {

        response=(String)t;
        Activity topActivity;
        try {

            response = CryptLibHelper.decryptData(response, "YOUR_DECRYPT_KEY", "YOUR_DECRYPT_IV");
            JsonObject rootObject = (JsonObject) new JsonParser().parse(response);
            returnCode=rootObject.get("code").getAsInt();
            // If msg is missing, returnCode is already updated while returnMsg keeps the earlier
            // value.
            returnMsg=rootObject.get("msg").getAsString();
            LogUtils.e("onNext: "+returnCode);
            LogUtils.e("onNext: "+returnMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(returnCode== 100) {
            // onSuccess runs before servertime is stored, so an exception thrown from it skips the
            // store; the reply is parsed a second time as ResBaseBean to read servertime.
            onSuccess(response);
            SharedPreferenceUtils.put("servertime", JsonUtils.getResponseObject(
                    response, ResBaseBean.class).getServertime().longValue());

        }else if(returnCode==-200){
            // Codes -200, -411, -412, -300 and -413 all behave like the final else, passing the
            // server message to onResult.
            onResult(returnMsg);

        }else if(returnCode==-411){
            onResult(returnMsg);
        }else if(returnCode==-412){
            onResult(returnMsg);

        }else if(returnCode==-300){
            onResult(returnMsg);
        }else if(returnCode==-413){
            onResult(returnMsg);

        }else if(returnCode==-100){
            // For -100 neither onSuccess nor onResult runs, so subclasses get no callback for this
            // item.
            topActivity = ActivityStackManager.getInstance().getTopActivity();
            topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
            MyApplication.getInstance().getTokenStatu().cleanAuthToken();
            ToastUtils.showShort(MyApplication.getInstance().getApplicationContext(), returnMsg);

        }else{
            onResult(returnMsg);
        }

    }

    /**
     * 请求成功
     * @param jSONObjectData
     */
    public abstract void onSuccess(String jSONObjectData);
    public abstract void onResult(String errmsg);

    @Override
    public void onSubscribe(Disposable d) {

    }
}
