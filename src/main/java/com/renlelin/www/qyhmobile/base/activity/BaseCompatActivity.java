/*
 * Base activity that fixes the start-up order. onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, then calls initData followed by initView, so state prepared in initData
 * exists before views are configured. The ButterKnife bindings are released in onDestroy. It also
 * provides a toolbar whose arrow acts as back, and class-based navigation that applies a fixed
 * enter and exit animation.
 */
package com.renlelin.www.qyhmobile.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlelin.www.qyhmobile.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity基类: 布局、ButterKnife绑定、初始化顺序与页面跳转
 */
public abstract class BaseCompatActivity extends SwipeBackActivity {

    /**
     * Both context fields refer to this activity. They are assigned in initData and stay null
     * until onCreate reaches that call.
     */
    protected Context context;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the annotated views cannot be found.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // initData must run before initView, because subclasses create state there, such as a
        // presenter, that initView relies on.
        initData();
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
        context = this;
        mContext = this;
    }

    /**
     * 初始化标题栏, 导航按钮即返回; hideTitle为true时标题由布局自己的视图显示
     */
    protected void initToolbar(Toolbar toolbar, String title, boolean hideTitle) {
        toolbar.setTitle(hideTitle ? "" : title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the arrow through onBackPressedSupport, so it behaves the same as the
                // back key.
                onBackPressedSupport();
            }
        });
    }

    public void startActivity(@NonNull Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(@NonNull Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Called right after the launch so that this transition replaces the default one for this
        // start only.
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
