/*
 * Declares four callbacks for a subscription's lifecycle: subscribing, each item, an error given
 * as text, and completion.
 */
package com.norvavex.smallpushpin.network.interceptor;

import io.reactivex.disposables.Disposable;

public interface ISubscriber<T> {
    public  void doOnNext(T t);
    public void doOnSubscribe(Disposable d);
    public void doOnError(String errorInfo);
    public void doOnCompleted();
}
