/*
 * Base fragment that subclasses complete by supplying a layout id or a ready-made view, plus
 * initUI. In onViewCreated it locks the host activity to portrait, binds ButterKnife views, passes
 * the arguments Bundle to getBundle, and then calls initData and initUI in that order. Because of
 * that order, initUI can use the wait dialog and app set up by the default initData. The binding
 * is released in onDestroyView. The startNewActivity helpers forward to the host activity, which
 * must be a BaseCompatActivity.
 */
package com.renlelin.www.qyhmobile.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.global.GlobalApplication;
import com.renlelin.www.qyhmobile.ui.widgets.WaitProgressDialog;
import com.renlelin.www.qyhmobile.utils.AppUtils;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseCompatFragment extends SwipeBackFragment {


    private Unbinder unbinder;
    protected String tagName;

    protected Context context;
    protected Activity activity;

    protected WaitProgressDialog waitDialog;
    protected GlobalApplication app;

    @Override
    public void onAttach(Context context) {
        // The cast requires the attaching context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A non-null getLayoutView takes priority over inflation. It is called twice, so an
        // override should return the same view each time.
        if (getLayoutView() != null) {
            return getLayoutView();
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏

        // getClass() gives the runtime subclass, so the tag names the concrete fragment rather
        // than this base class.
        tagName = getClass().getSimpleName();

        // Binding happens before initData and initUI so bound fields are already set when those
        // hooks run.
        unbinder = ButterKnife.bind(this, view);
        getBundle(getArguments());
        initData();
        initUI(view, savedInstanceState);
    }

    /**
     * you must unbinder when fragment view destroy
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onViewCreated never ran for this view. Unbinding drops the
        // bound view references that outlive the view.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hook for reading arguments; the default ignores them. getArguments() may be null, so
     * overrides must handle null.
     */
    public void getBundle(Bundle bundle) {
    }

    @LayoutRes
    public abstract int getLayoutId();

    public View getLayoutView() {
        return null;
    }

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);


    /**
     * Overrides should call super, otherwise waitDialog stays null and showWaitDialog fails. This
     * also replaces the context stored in onAttach with AppUtils.getContext().
     */
    public void initData() {
        waitDialog = new WaitProgressDialog(activity);
        context = AppUtils.getContext();
        app = (GlobalApplication) activity.getApplication();
    }


    @Override
    public boolean onBackPressedSupport() {
        // With two entries, for example, this fragment is popped and true consumes the back press.
        // With one entry or none, false leaves the press to the host.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            pop();
            return true;//这里，如果返回true代表intercept拦截，如果返回false则表示不intercept拦截
        }
        return false;
    }

    protected void showWaitDialog(String pString) {
        // A dialog that is already showing is dismissed first, so it is shown again with the new
        // message.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.setMessage(pString);
        waitDialog.show();

    }


    protected void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Starting the activity is delegated to the host, so the host must be a BaseCompatActivity or
     * the cast throws.
     */
    public void startNewActivity(@NonNull Class<?> cls) {
        ((BaseCompatActivity) activity).startActivity(cls);
    }

    public void startNewActivity(@NonNull Class<?> cls, Bundle bundle) {

        ((BaseCompatActivity) activity).startActivity(cls, bundle);
    }


}
