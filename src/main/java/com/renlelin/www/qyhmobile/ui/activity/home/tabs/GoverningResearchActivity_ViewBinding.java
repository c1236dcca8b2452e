/*
 * Connects the activity to its layout by looking up each view by id and assigning the bound
 * fields. It also wires clicks on the error and empty overlays, the five icons and the two "more"
 * links to the matching activity methods. A reference to every clicked view is kept in its own
 * field, because unbind needs these to detach the listeners after the activity's fields are
 * nulled. Construction must happen after the content view is set, and unbind may run only once; a
 * second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.stx.xhb.xbanner.XBanner;

public class GoverningResearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GoverningResearchActivity target;

  private View viewNetworkError;

  private View viewMoreExpert;

  private View viewEmpty;

  private View viewIcon1;

  private View viewIcon5;

  private View viewMoreReport;

  private View viewIcon2;

  private View viewIcon3;

  private View viewIcon4;

  @UiThread
  public GoverningResearchActivity_ViewBinding(GoverningResearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoverningResearchActivity_ViewBinding(final GoverningResearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is absent from the layout, naming the field or method
    // in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    viewNetworkError = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, which keeps a
    // rapid double tap from running reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The empty overlay routes to reload, the same as the network-error overlay.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reload'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rvGoverningExpert = Utils.findRequiredViewAsType(source, R.id.rv_governing_expert, "field 'rvGoverningExpert'", RecyclerView.class);
    target.rvGoverningReport = Utils.findRequiredViewAsType(source, R.id.rv_governing_report, "field 'rvGoverningReport'", RecyclerView.class);
    // icon_1 and tv_more_expert both route to expertLib, as icon_2 and tv_more_report do to
    // reportList. Each view gets its own listener and field.
    view = Utils.findRequiredView(source, R.id.icon_1, "method 'expertLib'");
    viewIcon1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertLib();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_expert, "method 'expertLib'");
    viewMoreExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertLib();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_2, "method 'reportList'");
    viewIcon2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_report, "method 'reportList'");
    viewMoreReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reportList();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_3, "method 'applyMember'");
    viewIcon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_4, "method 'conferceAct'");
    viewIcon4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.conferceAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_5, "method 'governingVideo'");
    viewIcon5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.governingVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoverningResearchActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.banner = null;
    target.rvGoverningExpert = null;
    target.rvGoverningReport = null;

    // Listeners are removed so the views stop referencing the activity once unbinding is done.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewIcon1.setOnClickListener(null);
    viewIcon1 = null;
    viewMoreExpert.setOnClickListener(null);
    viewMoreExpert = null;
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewMoreReport.setOnClickListener(null);
    viewMoreReport = null;
    viewIcon3.setOnClickListener(null);
    viewIcon3 = null;
    viewIcon4.setOnClickListener(null);
    viewIcon4 = null;
    viewIcon5.setOnClickListener(null);
    viewIcon5 = null;
  }
}
