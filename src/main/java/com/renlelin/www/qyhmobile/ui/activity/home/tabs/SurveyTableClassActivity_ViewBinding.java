/*
 * Finds the five views SurveyTableClassActivity uses and stores them in its fields. The empty view
 * and the network-error view both get click handlers that call reloadSurveyTableClass. unbind()
 * clears the fields and removes those two listeners. A second call to unbind() throws.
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

public class SurveyTableClassActivity_ViewBinding implements Unbinder {
  private SurveyTableClassActivity target;

  private View viewEmpty;

  private View viewNetworkError;

  @UiThread
  public SurveyTableClassActivity_ViewBinding(SurveyTableClassActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyTableClassActivity_ViewBinding(final SurveyTableClassActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // This view is both a field of the activity and a click target, so it is kept here as well for
    // unbind() to detach. findRequiredView throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadSurveyTableClass'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSurveyTableClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadSurveyTableClass'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadSurveyTableClass();
      }
    });
    target.rvSurvey = Utils.findRequiredViewAsType(source, R.id.rv_survey, "field 'rvSurvey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyTableClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.rvSurvey = null;

    // The listeners are removed because the anonymous handlers capture the activity, which would
    // otherwise stay reachable through these views.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
  }
}
