/*
 * Connects ExpertLibraryActivity's annotated fields to views in a given hierarchy and forwards
 * clicks to the activity's handler methods. The constructor looks up each view by id, fails if a
 * required view is absent, and wraps clicks in debouncing listeners. The empty view and the list
 * error view both call reloadExpertAll. Clickable views are also kept in this class so that unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseGridView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;

public class ExpertLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private ExpertLibraryActivity target;

  /**
   * Each clickable view is kept here so its listener can still be removed after the matching
   * activity field has been set to null.
   */
  private View vNetworkErrorView;

  private View iEmptyView;

  private View iNetworkErrorView;

  private View tvMoreView;

  @UiThread
  public ExpertLibraryActivity_ViewBinding(ExpertLibraryActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertLibraryActivity_ViewBinding(final ExpertLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The message text is used in the failure report when the id is missing from the hierarchy.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadExpertLibrary'");
    target.vNetworkError = view;
    vNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadExpertLibrary();
      }
    });
    target.iLoading = Utils.findRequiredView(source, R.id.i_loading, "field 'iLoading'");
    view = Utils.findRequiredView(source, R.id.i_empty, "field 'iEmpty' and method 'reloadExpertAll'");
    target.iEmpty = view;
    iEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadExpertAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.i_network_error, "field 'iNetworkError' and method 'reloadExpertAll'");
    target.iNetworkError = view;
    iNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadExpertAll();
      }
    });
    target.gvThreeExpert = Utils.findRequiredViewAsType(source, R.id.gl_three_expert, "field 'gvThreeExpert'", ShowAlllGridView.class);
    target.gvThreeVideo = Utils.findRequiredViewAsType(source, R.id.gl_three_video, "field 'gvThreeVideo'", ShowAlllGridView.class);
    target.rvExpertSplendid = Utils.findRequiredViewAsType(source, R.id.rv_expert_splendid, "field 'rvExpertSplendid'", RecyclerView.class);
    target.ocgvExpertType = Utils.findRequiredViewAsType(source, R.id.ocgv_expert_type, "field 'ocgvExpertType'", OpenCLoseGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'moreHotWords'");
    // The view is found as a plain View for the listener and then cast, because the field is
    // declared as TextView.
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHotWords();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertLibraryActivity target = this.target;
    // A second call throws instead of doing nothing, so a duplicate unbind is exposed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.iLoading = null;
    target.iEmpty = null;
    target.iNetworkError = null;
    target.gvThreeExpert = null;
    target.gvThreeVideo = null;
    target.rvExpertSplendid = null;
    target.ocgvExpertType = null;
    target.tvMore = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    vNetworkErrorView.setOnClickListener(null);
    vNetworkErrorView = null;
    iEmptyView.setOnClickListener(null);
    iEmptyView = null;
    iNetworkErrorView.setOnClickListener(null);
    iNetworkErrorView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
