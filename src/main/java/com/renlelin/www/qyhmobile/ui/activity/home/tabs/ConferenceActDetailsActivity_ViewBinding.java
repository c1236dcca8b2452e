/*
 * Binds the views of ConferenceActDetailsActivity in ButterKnife style. The constructor finds each
 * required view under the source view, stores it in the activity's fields and attaches debounced
 * click listeners for the media-report toggle and the share icon. unbind clears all those fields
 * and detaches the two listeners. It must run at most once, because a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseListView;

public class ConferenceActDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, and unbind uses this to detect a second call.
	 */
	private ConferenceActDetailsActivity target;

	/**
	 * The two clickable views are kept so that unbind can remove their listeners.
	 */
	private View selectMoreView;
	private View shareView;

	@UiThread
	public ConferenceActDetailsActivity_ViewBinding(ConferenceActDetailsActivity target) {
		// Uses the window's decor view as the root, so every id is looked up across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConferenceActDetailsActivity_ViewBinding(final ConferenceActDetailsActivity target, View
		source) {
		this.target = target;

		// The quoted description names the field, so a missing or wrongly typed view fails with a
		// message pointing to it.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
		                                              Toolbar.class);
		target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
		target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error,
		                                              "field 'vNetworkError'");
		target.rvExpertInfo = Utils.findRequiredViewAsType(source, R.id.rv_expert_info,
		                                                   "field 'rvExpertInfo'", RecyclerView
			                                                   .class);
		target.ivAct = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'ivAct'",
		                                            ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
		                                             TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
		                                             TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field " +
			"'tvAddress'",
		                                                TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'",
		                                             TextView.class);
		target.lvMediaReport = Utils.findRequiredViewAsType(source, R.id.lv_media_report,
		                                                    "field 'lvMediaReport'",
		                                                    OpenCLoseListView.class);
		View view;
		// One lookup serves both the field and the click method, which is why its description
		// names both.
		view = Utils.findRequiredView(source, R.id.tv_select_more_media_report,
		                              "field 'tvSelectMoreMediaReport' and method " +
			"'selectMoreMediaReport'");
		target.tvSelectMoreMediaReport = Utils.castView(view, R.id.tv_select_more_media_report,
		                                                "field 'tvSelectMoreMediaReport'", TextView
			                                                .class);
		selectMoreView = view;
		// Debounced, so a fast double tap does not toggle the list twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectMoreMediaReport();
			}
		});
		target.tvMeetingMore = Utils.findRequiredViewAsType(source, R.id.tv_meeting_more,
		                                                    "field 'tvMeetingMore'", TextView
			                                                    .class);
		target.llMediaReport = Utils.findRequiredViewAsType(source, R.id.ll_media_report,
		                                                    "field 'llMediaReport'", LinearLayout
			                                                    .class);
		target.tvExpertTag = Utils.findRequiredViewAsType(source, R.id.tv_expert_tag,
		                                                  "field 'tvExpertTag'", TextView.class);
		target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'",
		                                             TextView.class);
		target.rvSitePhotos = Utils.findRequiredViewAsType(source, R.id.rv_site_photos,
		                                                   "field 'rvSitePhotos'", RecyclerView
			                                                   .class);
		target.tvSitePhotos = Utils.findRequiredViewAsType(source, R.id.tv_site_photos,
		                                                   "field 'tvSitePhotos'", TextView.class);
		target.llSitePhotos = Utils.findRequiredViewAsType(source, R.id.ll_site_photos,
		                                                   "field 'llSitePhotos'", LinearLayout
			                                                   .class);
		// The share icon is bound only to the shared() method and is not stored in any activity
		// field.
		view = Utils.findRequiredView(source, R.id.iv_share, "method 'shared'");
		shareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shared();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ConferenceActDetailsActivity target = this.target;
		// Clearing target first makes any later unbind call fail instead of nulling the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.vLoading = null;
		target.vNetworkError = null;
		target.rvExpertInfo = null;
		target.ivAct = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvAddress = null;
		target.tvDesc = null;
		target.lvMediaReport = null;
		target.tvSelectMoreMediaReport = null;
		target.tvMeetingMore = null;
		target.llMediaReport = null;
		target.tvExpertTag = null;
		target.tvNote = null;
		target.rvSitePhotos = null;
		target.tvSitePhotos = null;
		target.llSitePhotos = null;

		// Removing the listeners drops their references to the activity through the captured
		// target.
		selectMoreView.setOnClickListener(null);
		selectMoreView = null;
		shareView.setOnClickListener(null);
		shareView = null;
	}
}
