/*
 * Logs each upstream error, then converts it into an error Observable carrying whatever
 * ExceptionEngine.handleException builds from that throwable, so downstream subscribers receive
 * the converted exception.
 */
package com.norvavex.smallpushpin.network.helper;

import com.norvavex.smallpushpin.utils.Loger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        Loger.e(HttpResultFunction.class.getSimpleName(), "------> HttpResultFunction:" + throwable);
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
