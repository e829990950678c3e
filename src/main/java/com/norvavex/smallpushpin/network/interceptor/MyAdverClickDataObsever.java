/*
 * Observer that reads each item as a JSON reply string and sends it whole to onSuccess when its
 * integer code field is 0, and to onResult with a message otherwise. Stream errors also reach
 * onResult with the throwable's message. onSubscribe does nothing, and onComplete is left for
 * subclasses to implement.
 */
package com.norvavex.smallpushpin.network.interceptor;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class MyAdverClickDataObsever<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        // T must be String, and this cast sits outside the try block, so any other item type
        // throws from onNext instead of reaching onResult.
        String response=(String)t;
        Log.i("awegwa2342e3453gwag", "onAppBackground:222 ///"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("code")==0){
                onSuccess(response+"");

            }else{
                onResult("未知问题");
            }
        }catch (Exception e){
            // A body that is not JSON, or has no integer code, ends here with the parser's
            // message.
            onResult(e.getMessage());
           e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.i("aw23423fe", "onError: "+e.getMessage());
        onResult(e.getMessage());

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 请求成功
     * @param jSONObjectData
     */
    public abstract void onSuccess(String jSONObjectData);
    public abstract void onResult(String errmsg);
}
