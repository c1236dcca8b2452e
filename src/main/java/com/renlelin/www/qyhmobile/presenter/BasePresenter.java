/*
 * Base for presenters that hold a model M and a view V. attachMV builds the model, stores the view
 * and then calls onStart. detachMV cancels the subscriptions held by rxManager and clears both
 * references.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.RxManager;

/**
 * 所有Presenter的基类
 */
public abstract class BasePresenter<M, V> {

    protected M model;

    protected V view;

    protected RxManager rxManager = new RxManager();

    /**
     * 实例化Model对象
     */
    protected Object createModel() {
        return buildModel();
    }

    protected M buildModel() {
        return null;
    }

    /**
     * 初始化操作
     */
    public abstract void onStart();

    /**
     * 关联model和view
     */
    @SuppressWarnings("unchecked")
    public void attachMV(@NonNull V inferface) {
        // createModel returns Object, hence the unchecked cast. Model and view are set before
        // onStart, so onStart can already use both.
        this.model = (M) createModel();
        this.view = inferface;
        this.onStart();
    }

    /**
     * 取消关联
     */
    public void detachMV() {
        // Unsubscribing comes first, and the nulled view is what the subclasses' consumers test
        // with their view == null checks.
        rxManager.unSubscribe();
        this.view = null;
        this.model = null;
    }
}
