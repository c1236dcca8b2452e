/*
 * Binds the activity's views by looking up ids under a root view. The one-argument constructor
 * uses the window's decor view as that root, so the activity's layout must already be attached.
 * The two-argument constructor then assigns the six fields in lookup order. unbind clears the
 * fields and listeners and works only once; a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 * Looks up the activity's views by id into its fields and routes clicks on the empty and error
 * overlays to reloadClassicCase. unbind undoes both.
 */
public class ClassicCaseListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private ClassicCaseListActivity target;

    /**
     * The empty and error overlays are kept here because unbind nulls the activity's own fields
     * before it removes their click listeners.
     */
    private View emptyView;

    private View networkErrorView;

    @UiThread
    public ClassicCaseListActivity_ViewBinding(ClassicCaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassicCaseListActivity_ViewBinding(final ClassicCaseListActivity target, View source) {
        this.target = target;

        View view;
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadClassicCase'");
        target.vEmpty = view;
        emptyView = view;
        // ButterKnife's debouncing listener drops further taps that arrive before the click is
        // handled, so quick repeated taps on an overlay do not start several reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadClassicCase();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadClassicCase'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadClassicCase();
            }
        });
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvClassicCaseList = Utils.findRequiredViewAsType(source, R.id.rv_classic_case_list, "field 'rvClassicCaseList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassicCaseListActivity target = this.target;
        // Nulling target first makes unbind one-shot, so the field and listener clearing below
        // runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;
        target.mSwipeLayout = null;
        target.toolbar = null;
        target.rvClassicCaseList = null;

        // The listeners are removed through the saved views, since the activity's fields were
        // already cleared above.
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
    }
}
