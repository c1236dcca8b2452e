/*
 * Collects RxJava subscriptions in one CompositeDisposable so that a single call can dispose all
 * of them together.
 */
package com.renlelin.www.qyhmobile;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    //统一管理订阅的事务
    public void register(Disposable d){
        this.compositeDisposable.add(d);
    }

    //取消订阅
    public void unSubscribe() {
        // Once disposed, the composite stays disposed, so any later register call disposes the
        // added subscription at once.
        compositeDisposable.dispose();
    }
}
