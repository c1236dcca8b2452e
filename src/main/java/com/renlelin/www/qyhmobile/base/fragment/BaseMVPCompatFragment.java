/*
 * Fragment counterpart of the MVP activity base. The initData override creates the presenter and
 * attaches this fragment as its view, and onDestroy detaches it. The IBaseFragment callbacks use
 * ToastUtils and the parent class's wait-dialog methods. getBindActivity and hideKeybord rely on
 * the inherited activity field rather than on mActivity.
 */
package com.renlelin.www.qyhmobile.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

/**
 * MVP Fragment基类: 创建Presenter并与本页面关联, 页面销毁时解除关联
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter> extends BaseCompatFragment implements IBaseFragment {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // mActivity copies the inherited activity field as it stands after super.onAttach.
        mActivity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        super.initData();
        // The cast to P is unchecked, so a wrong presenter type only shows up where mPresenter is
        // used as P.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    @NonNull
    public abstract BasePresenter initPresenter();

    @Override
    public Activity getBindActivity() {
        return activity;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        super.showWaitDialog(msg);
    }

    @Override
    public void hideWaitDialog() {
        dismissWaitDialog();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeybord() {
        // Reads focus and the input service from the host activity, so the fragment must be
        // attached when this runs.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
