/*
 * Binds WebViewSecondActivity's fields and click handlers to the views of its layout. The
 * constructor finds each required view by id and assigns it to the matching activity field. It
 * also gives the clickable views a debouncing listener that calls the matching activity method.
 * This class keeps its own reference to each of the six clickable views so that unbind can detach
 * their listeners. unbind may run only once per instance: it nulls the activity's fields and these
 * references, and a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.tencent.smtt.sdk.WebView;

public class WebViewSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here means the bindings were
   * already released.
   */
  private WebViewSecondActivity target;

  private View ivVrView;

  private View ivCollectView;

  private View ivPromoteView;

  private View ivShareView;

  private View ivFavourView;

  /**
   * iv_back has no field on the activity, so this reference exists only to let unbind remove its
   * listener.
   */
  private View ivBackView;

  @UiThread
  public WebViewSecondActivity_ViewBinding(WebViewSecondActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewSecondActivity_ViewBinding(final WebViewSecondActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception that names the field when the id is absent
    // from the layout, so a missing view shows up at bind time rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_vr, "field 'ivVR' and method 'vr'");
    target.ivVR = Utils.castView(view, R.id.iv_vr, "field 'ivVR'", ImageView.class);
    ivVrView = view;
    // Debouncing keeps a burst of rapid taps from calling vr() several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vr();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'collect'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promote, "field 'ivPromote' and method 'promote'");
    target.ivPromote = Utils.castView(view, R.id.iv_promote, "field 'ivPromote'", ImageView.class);
    ivPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promote();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shareDetail'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favour, "field 'ivFavour' and method 'favour'");
    target.ivFavour = Utils.castView(view, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    ivFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favour();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.ivProjectPast = Utils.findRequiredViewAsType(source, R.id.iv_project_past, "field 'ivProjectPast'", ImageView.class);
    // Only a click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewSecondActivity target = this.target;
    // A repeated unbind fails here, before it would touch references that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.ivVR = null;
    target.ivCollect = null;
    target.ivPromote = null;
    target.ivShare = null;
    target.ivFavour = null;
    target.mSwipeLayout = null;
    target.ctssWebView = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.ivProjectPast = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    ivVrView.setOnClickListener(null);
    ivVrView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivPromoteView.setOnClickListener(null);
    ivPromoteView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFavourView.setOnClickListener(null);
    ivFavourView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
