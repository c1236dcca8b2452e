/*
 * Fills the activity's view fields by id and connects click handlers from a root view, then undoes
 * this on unbind. Each click goes through a DebouncingOnClickListener that calls the matching
 * activity method. The five clickable views are also kept here so unbind can remove their
 * listeners. unbind may run only once; after it, the activity's view fields are null.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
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

public class GoverningResearchReportListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private GoverningResearchReportListActivity target;

  /**
   * These field names differ from their ids: myMessageErrorView holds v_network_error,
   * policyErrorView holds v_t_network_error, and policyEmptyView holds v_t_empty.
   */
  private View myMessageErrorView;

  private View policyErrorView;

  private View policyEmptyView;

  private View clearSearchView;

  private View emptyView;

  @UiThread
  public GoverningResearchReportListActivity_ViewBinding(GoverningResearchReportListActivity target) {
    // Binding from the decor view finds ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoverningResearchReportListActivity_ViewBinding(final GoverningResearchReportListActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws with the quoted field text when the id is not under source, so the
    // layout and the activity fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    View view;
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadReportClass'");
    target.vNetworkError = view;
    myMessageErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadReportClass();
      }
    });
    target.vtLoading = Utils.findRequiredView(source, R.id.v_t_loading, "field 'vtLoading'");
    // The list-level error and empty views both retry through reloadReport.
    view = Utils.findRequiredView(source, R.id.v_t_network_error, "field 'vtNetworkError' and method 'reloadReport'");
    target.vtNetworkError = view;
    policyErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_t_empty, "field 'vtEmpty' and method 'reloadReport'");
    target.vtEmpty = view;
    policyEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadReport();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // castView checks that the found view is an ImageView before it is stored.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.tvCountReport = Utils.findRequiredViewAsType(source, R.id.tv_count_report, "field 'tvCountReport'", TextView.class);
    target.rvReportClass = Utils.findRequiredViewAsType(source, R.id.rv_report_class, "field 'rvReportClass'", RecyclerView.class);
    target.rvNewReport = Utils.findRequiredViewAsType(source, R.id.rv_new_report, "field 'rvNewReport'", RecyclerView.class);
    // v_empty has no field on the activity. Only its click is bound, and it shares
    // reloadReportClass with the network error view.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'reloadReportClass'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadReportClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoverningResearchReportListActivity target = this.target;
    // target is set to null first, so a second unbind hits this check instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.vtLoading = null;
    target.vtNetworkError = null;
    target.vtEmpty = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.tvCountReport = null;
    target.rvReportClass = null;
    target.rvNewReport = null;

    // Removing the listeners drops the anonymous classes, which capture target, before the view
    // references are released.
    myMessageErrorView.setOnClickListener(null);
    myMessageErrorView = null;
    policyErrorView.setOnClickListener(null);
    policyErrorView = null;
    policyEmptyView.setOnClickListener(null);
    policyEmptyView = null;
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
