/*
 * Adds a presenter to the base start-up order. initData runs after view binding and before
 * initView, creates the presenter through initPresenter and attaches this activity to it as its
 * view. onDestroy detaches the presenter and closes the wait dialog. Presenters reach the screen
 * only through IBaseActivity, which this class implements with toasts, one reused progress dialog
 * and the parent's animated navigation.
 */
package com.renlelin.www.qyhmobile.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.ui.widgets.WaitProgressDialog;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

/**
 * MVP Activity基类: 创建Presenter并与本页面关联, 页面销毁时解除关联
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity implements IBaseActivity {

    /**
     * mPresenter and presenter always hold the same instance, and both are assigned in initData.
     */
    protected P mPresenter;
    protected P presenter;
    protected WaitProgressDialog waitProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        // The cast to P is unchecked and erased, so if initPresenter returns a different type, the
        // failure appears only where the field is used as P.
        mPresenter = (P) initPresenter();
        presenter = mPresenter;
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        // Closing the dialog here keeps it from staying attached to a window that is going away.
        hideWaitDialog();
    }

    @NonNull
    public abstract BasePresenter initPresenter();

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (waitProgressDialog == null) {
            waitProgressDialog = new WaitProgressDialog(this);
        }
        // A single dialog instance serves the whole activity. If it is already showing, it is
        // dismissed and shown again with the new message.
        if (waitProgressDialog.isShowing()) {
            waitProgressDialog.dismiss();
        }
        waitProgressDialog.setMessage(msg);
        waitProgressDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        if (waitProgressDialog != null) {
            waitProgressDialog.dismiss();
        }
    }

    @Override
    public void startNewActivity(@NonNull Class<?> cls) {
        startActivity(cls);
    }

    @Override
    public void startNewActivity(@NonNull Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeybord() {
        // The keyboard is closed through the focused view's window token; with no focused view
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
