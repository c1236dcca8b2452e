/*
 * Binds the details activity's toolbar and five text views by id, and wires the share icon to
 * shared() through a debouncing listener. unbind nulls those fields, detaches the listener, and
 * throws if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class StateOwnedBrowserDetailsActivity_ViewBinding implements Unbinder {
    private StateOwnedBrowserDetailsActivity activity;
    /**
     * Holds the share icon because the activity has no field for it, and unbind needs it to remove
     * the listener.
     */
    private View shareView;

    @UiThread
    public StateOwnedBrowserDetailsActivity_ViewBinding(StateOwnedBrowserDetailsActivity activity) {
        // Looks up views under the window's decor view, so the layout must already be set or the
        // required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public StateOwnedBrowserDetailsActivity_ViewBinding(StateOwnedBrowserDetailsActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvNumberTag = Utils.findRequiredViewAsType(source, R.id.tv_number_tag, "field 'tvNumberTag'", TextView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Only the shared() handler is bound for iv_share, so a missing view throws an error
        // naming that method.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'shared'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.shared();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StateOwnedBrowserDetailsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.activity first makes any later unbind fail the null check above.
        this.activity = null;
        activity.toolbar = null;
        activity.tvTitle = null;
        activity.tvNumberTag = null;
        activity.tvNumber = null;
        activity.tvNum = null;
        activity.tvTime = null;

        // The saved view is the only way left to detach the listener, which holds the activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
