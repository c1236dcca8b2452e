/*
 * Connects the child fragment's five @BindView fields to views in its inflated layout, and
 * releases them again. The constructor looks up each id in source; Butterknife's findRequired
 * helpers throw if a view is missing, and the typed variant also casts it. unbind clears its
 * target first, so a second call throws, and then sets every bound field to null.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class LookingForInvestmentChildsFragment_ViewBinding implements Unbinder {
  private LookingForInvestmentChildsFragment target;

  @UiThread
  public LookingForInvestmentChildsFragment_ViewBinding(LookingForInvestmentChildsFragment target,
      View source) {
    this.target = target;

    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.rvNeedList = Utils.findRequiredViewAsType(source, R.id.rv_need_list, "field 'rvNeedList'", RecyclerView.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForInvestmentChildsFragment target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.rvNeedList = null;
    target.tvPageCount = null;
  }
}
