/*
 * Assigns ProjectRoadshowPlayerActivity's fields from its layout and wires three click targets.
 * The collect row goes to collectRoadshow, and the empty and network-error views go to
 * reloadRoadshowPlayer. The clicked views are also held in fields here, so unbind can clear the
 * activity's fields first and then detach each listener. A view that is absent or of the wrong
 * type makes binding fail immediately.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.dueeeke.videoplayer.player.VideoView;

public class ProjectRoadshowPlayerActivity_ViewBinding implements Unbinder {
    private ProjectRoadshowPlayerActivity target;

    /**
     * The collect row has no activity field, so this is the only reference through which unbind
     * can remove its listener.
     */
    private View collectView;
    private View emptyView;
    private View networkErrorView;

    @UiThread
    public ProjectRoadshowPlayerActivity_ViewBinding(ProjectRoadshowPlayerActivity target) {
        // With no source view given, lookups start from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectRoadshowPlayerActivity_ViewBinding(final ProjectRoadshowPlayerActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_video_player, "field 'mVideoView'", VideoView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        // The description names only the method, because no activity field takes this view.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'collectRoadshow'");
        collectView = view;
        // Debouncing drops a tap that follows another too quickly, so a double tap does not send
        // two collect requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectRoadshow();
            }
        });
        // This one view both fills the vEmpty field and receives the reload listener.
        view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadRoadshowPlayer'");
        target.vEmpty = view;
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadRoadshowPlayer();
            }
        });
        // The network-error view is handled the same way: it fills vNetworkError and triggers the
        // same reload.
        view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadRoadshowPlayer'");
        target.vNetworkError = view;
        networkErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reloadRoadshowPlayer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectRoadshowPlayerActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.mVideoView = null;
        target.tvMessage = null;
        target.tvDate = null;
        target.tvVideoDesc = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.rvLike = null;
        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;

        // Listeners are detached last. Each one holds the activity, which this binding's target
        // field no longer refers to.
        collectView.setOnClickListener(null);
        collectView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
    }
}
