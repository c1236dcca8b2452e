/*
 * Looks up the bid-information screen's views by id under a root view, stores them in the
 * activity's fields, and routes debounced clicks on four of them to activity methods. The binding
 * keeps its own references to those four clickable views so that unbind can detach their listeners
 * after the activity's fields are cleared. unbind nulls every bound field and may run once per
 * binding; a second call throws because the target is already gone.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class BidInformationActivity_ViewBinding implements Unbinder {
  private BidInformationActivity target;

  /**
   * Plain View references held by the binding, separate from the typed fields on the activity, so
   * the listeners can still be removed in unbind after the activity's fields are set to null.
   */
  private View vNetworkError;

  private View vEmpty;

  private View rlIndustrySelected;

  private View ivClearSearch;

  @UiThread
  public BidInformationActivity_ViewBinding(BidInformationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be in place; any
    // id missing from it makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidInformationActivity_ViewBinding(final BidInformationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The network-error view and the empty view both trigger reloadBidInformation(). findRequiredView
    // throws if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadBidInformation'");
    target.vNetworkError = view;
    // The binding's own copy is the one unbind uses to remove the listener.
    vNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadBidInformation();
      }
    });
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadBidInformation'");
    target.vEmpty = view;
    vEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadBidInformation();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_industry_selected, "field 'rlIndustrySelected' and method 'industrySelected'");
    // castView checks that the raw view found by id is a RelativeLayout before assigning it to the
    // typed field, while the binding keeps the untyped reference.
    target.rlIndustrySelected = Utils.castView(view, R.id.rl_industry_selected, "field 'rlIndustrySelected'", RelativeLayout.class);
    rlIndustrySelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.industrySelected();
      }
    });
    target.ivIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'ivIndustry'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    // Same find-then-cast pattern: the activity gets an ImageView, and the binding keeps a View
    // for clearing the listener later.
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    target.rvBidInformationList = Utils.findRequiredViewAsType(source, R.id.rv_bid_information_list, "field 'rvBidInformationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidInformationActivity target = this.target;
    // A null target means unbind has already run; nulling it right after this check makes any
    // repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.vEmpty = null;
    target.mSwipeLayout = null;
    target.rlIndustrySelected = null;
    target.ivIndustry = null;
    target.tvIndustry = null;
    target.llMenu = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.rvBidInformationList = null;

    // Listeners are removed through the binding's fields because the activity's references were
    // nulled above.
    vNetworkError.setOnClickListener(null);
    vNetworkError = null;
    vEmpty.setOnClickListener(null);
    vEmpty = null;
    rlIndustrySelected.setOnClickListener(null);
    rlIndustrySelected = null;
    ivClearSearch.setOnClickListener(null);
    ivClearSearch = null;
  }
}
