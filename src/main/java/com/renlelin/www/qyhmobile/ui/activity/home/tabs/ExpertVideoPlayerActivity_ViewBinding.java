/*
 * Connects the activity's bound fields and click methods to views. The constructor looks up each
 * id under a root view, which is the window's decor view by default. It casts where a type is
 * needed and stores the result in the activity. It wires debounced click listeners to videoDesc,
 * reloadVideoPlayer and collectVideo. Views with click handlers are also kept in this object so
 * unbind can detach their listeners. unbind nulls all bound fields and listeners and may run only
 * once.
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

public class ExpertVideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ExpertVideoPlayerActivity activity;

    /**
     * The five views that got click listeners, kept so unbind can remove them. tv_video_desc and
     * tv_desc_more both lead to videoDesc.
     */
    private View videoDescView;
    private View descMoreView;
    private View emptyView;
    private View networkErrorView;
    private View collectView;

    @UiThread
    public ExpertVideoPlayerActivity_ViewBinding(ExpertVideoPlayerActivity activity) {
        // Binds against the decor view, so any id in the activity's window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ExpertVideoPlayerActivity_ViewBinding(ExpertVideoPlayerActivity activity, View view) {
        this.activity = activity;
        // ButterKnife's findRequiredViewAsType throws if the id is absent or of the wrong type,
        // with a message naming the field.
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvMessage = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        activity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        activity.mVideoView = Utils.findRequiredViewAsType(view, R.id.vv_video_player, "field 'mVideoView'", VideoView.class);
        activity.rvCorrelationExpert = Utils.findRequiredViewAsType(view, R.id.rv_correlation_expert, "field 'rvCorrelationExpert'", RecyclerView.class);
        // Found first as a plain View and cast afterwards, because the same view serves both as
        // the field and as the click target.
        View videoDesc = Utils.findRequiredView(view, R.id.tv_video_desc, "field 'tvVideoDesc' and method 'videoDesc'");
        activity.tvVideoDesc = Utils.castView(videoDesc, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
        videoDescView = videoDesc;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        videoDesc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.videoDesc();
            }
        });
        activity.tvConferenceVideoDesc = Utils.findRequiredViewAsType(view, R.id.tv_conference_video_desc, "field 'tvConferenceVideoDesc'", TextView.class);
        View descMore = Utils.findRequiredView(view, R.id.tv_desc_more, "field 'tvDescMore' and method 'videoDesc'");
        activity.tvDescMore = Utils.castView(descMore, R.id.tv_desc_more, "field 'tvDescMore'", TextView.class);
        descMoreView = descMore;
        descMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.videoDesc();
            }
        });
        // vLoading is bound as a plain View with no click handler.
        activity.vLoading = Utils.findRequiredView(view, R.id.v_loading, "field 'vLoading'");
        // Tapping the empty view or the network error view runs reloadVideoPlayer.
        View empty = Utils.findRequiredView(view, R.id.v_empty, "field 'vEmpty' and method 'reloadVideoPlayer'");
        activity.vEmpty = empty;
        emptyView = empty;
        empty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reloadVideoPlayer();
            }
        });
        View networkError = Utils.findRequiredView(view, R.id.v_network_error, "field 'vNetworkError' and method 'reloadVideoPlayer'");
        activity.vNetworkError = networkError;
        networkErrorView = networkError;
        networkError.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.reloadVideoPlayer();
            }
        });
        activity.ivCollect = Utils.findRequiredViewAsType(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        activity.tvCollect = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        activity.vTag = Utils.findRequiredView(view, R.id.v_tag, "field 'vTag'");
        activity.tvExpertTag = Utils.findRequiredViewAsType(view, R.id.tv_expert_tag, "field 'tvExpertTag'", TextView.class);
        // ll_collect is bound only for its click and has no field in the activity.
        collectView = Utils.findRequiredView(view, R.id.ll_collect, "method 'collectVideo'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.collectVideo();
            }
        });
    }

    /**
     * Clears this.activity first, so a second call throws. It then nulls every field and removes
     * each saved listener, so no view keeps referring to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        ExpertVideoPlayerActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvTitle = null;
        activity.toolbar = null;
        activity.tvMessage = null;
        activity.tvDate = null;
        activity.mVideoView = null;
        activity.rvCorrelationExpert = null;
        activity.tvVideoDesc = null;
        activity.tvConferenceVideoDesc = null;
        activity.tvDescMore = null;
        activity.vLoading = null;
        activity.vEmpty = null;
        activity.vNetworkError = null;
        activity.ivCollect = null;
        activity.tvCollect = null;
        activity.vTag = null;
        activity.tvExpertTag = null;

        videoDescView.setOnClickListener(null);
        videoDescView = null;
        descMoreView.setOnClickListener(null);
        descMoreView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        networkErrorView.setOnClickListener(null);
        networkErrorView = null;
        collectView.setOnClickListener(null);
        collectView = null;
    }
}
