/*
 * Connects the web-page screen's toolbar, action icons, favour counters, swipe container, web view
 * and status views to the activity's fields. The constructor looks up each view by id under a root
 * view. Six clickable views (VR, collect, promote, share, favour, back) get debouncing listeners
 * that call the matching activity method. The same views are also kept here so unbind can detach
 * them. unbind clears every bound field and listener and throws if called a second time.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.tencent.smtt.sdk.WebView;

public class WebViewChildActivity_ViewBinding implements Unbinder {
  private WebViewChildActivity target;

  /**
   * Each of these six views carries a click listener. They are stored so unbind can remove the
   * listeners after the activity's fields are nulled.
   */
  private View viewVr;

  private View viewCollect;

  private View viewPromote;

  private View viewShare;

  private View viewFavour;

  private View viewBack;

  @UiThread
  public WebViewChildActivity_ViewBinding(WebViewChildActivity target) {
    // Falls back to the window's decor view as the root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewChildActivity_ViewBinding(final WebViewChildActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view cannot be cast to
    // the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each action icon is looked up once. The same view fills the activity field, gets the click
    // listener and is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_vr, "field 'ivVR' and method 'vr'");
    target.ivVR = Utils.castView(view, R.id.iv_vr, "field 'ivVR'", ImageView.class);
    viewVr = view;
    // The debouncing listener filters rapid repeated clicks before the call reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vr();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'collect'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promote, "field 'ivPromote' and method 'promote'");
    target.ivPromote = Utils.castView(view, R.id.iv_promote, "field 'ivPromote'", ImageView.class);
    viewPromote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promote();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shareDetail'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareDetail();
      }
    });
    // The favour container and the two favour text views are bound as fields only and get no click
    // handling here.
    target.llFavour = Utils.findRequiredViewAsType(source, R.id.ll_favour, "field 'llFavour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_favour, "field 'ivFavour' and method 'favour'");
    target.ivFavour = Utils.castView(view, R.id.iv_favour, "field 'ivFavour'", ImageView.class);
    viewFavour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favour();
      }
    });
    target.tvFavourNum = Utils.findRequiredViewAsType(source, R.id.tv_favour_num, "field 'tvFavourNum'", TextView.class);
    target.tvFavourAddOne = Utils.findRequiredViewAsType(source, R.id.tv_favour_add_one, "field 'tvFavourAddOne'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    // The web view type is the one imported from com.tencent.smtt.sdk, not android.webkit, and the
    // cast checks against that class.
    target.ctssWebView = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWebView'", WebView.class);
    // The network-error and loading views are bound as plain View with no cast, so any view type
    // in the layout is accepted.
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.ivProjectPast = Utils.findRequiredViewAsType(source, R.id.iv_project_past, "field 'ivProjectPast'", ImageView.class);
    // The back icon has only a handler and no field, so it exists here only to be unbound later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewChildActivity target = this.target;
    // this.target is nulled before cleanup, so a repeated unbind fails at once instead of working
    // on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding onto the old layout after
    // unbinding.
    target.toolbar = null;
    target.ivVR = null;
    target.ivCollect = null;
    target.ivPromote = null;
    target.ivShare = null;
    target.llFavour = null;
    target.ivFavour = null;
    target.tvFavourNum = null;
    target.tvFavourAddOne = null;
    target.mSwipeLayout = null;
    target.ctssWebView = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.ivProjectPast = null;

    // Each stored clickable view loses its listener and is then dropped, so no callback can reach
    // the activity afterwards.
    viewVr.setOnClickListener(null);
    viewVr = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewPromote.setOnClickListener(null);
    viewPromote = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFavour.setOnClickListener(null);
    viewFavour = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
