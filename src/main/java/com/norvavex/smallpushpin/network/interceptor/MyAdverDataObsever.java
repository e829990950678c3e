/*
 * Observer that parses each reply string as JSON; on code 0 it decrypts the data field with
 * CryptLibHelper.decryptTjAd and hands the plain text to onSuccess. Any other code gives onResult
 * a fixed message. Subclasses must supply onError and onComplete, since neither is implemented
 * here.
 */
package com.norvavex.smallpushpin.network.interceptor;

import android.util.Log;

import com.norvavex.smallpushpin.utils.CryptLibHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public abstract class MyAdverDataObsever<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        Log.i("awgeawgwag", "onNext: ");
        // T must be String, and the cast is outside the try block, so a wrong item type throws
        // from onNext.
        String response=(String)t;

        try {

            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("code")==0){

                // A missing data field makes getString throw, which also goes to the catch below.
                String resData = CryptLibHelper.decryptTjAd(jsonObject.getString("data"));
                Log.i("awgeaggg",resData);

                onSuccess(resData);

            }else{
                onResult("未知问题");
            }


        }catch (Exception e){
            // A reply that can't be read or decrypted reaches onResult, as any other failure.
            onResult(e.getMessage());
            e.printStackTrace();
        }


    }



    @Override
    public void onSubscribe(Disposable d) {

    }

    public abstract void onSuccess(String jSONObjectData);
    public abstract void onResult(String errmsg);
}
