/*
 * Connects a MyWalletFragment to its inflated layout. The constructor finds the tab bar and pager
 * by id, fails if either is missing or of another type, and stores them in the fragment's fields.
 * It also wires the recharge and deposit rows to the fragment's click methods. unbind reverses
 * this once, clearing the fields and removing both listeners so the views are no longer held.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  private View viewWalletRecharge;

  private View viewWalletDeposit;

  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet_recharge, "method 'walletRecharge'");
    viewWalletRecharge = view;
    // Debounced listener, so taps that arrive in quick succession call walletRecharge only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.walletRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_deposit, "method 'walletDeposit'");
    viewWalletDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.walletDeposit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletFragment target = this.target;
    // A second unbind call throws here, because the target was already released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;

    viewWalletRecharge.setOnClickListener(null);
    viewWalletRecharge = null;
    viewWalletDeposit.setOnClickListener(null);
    viewWalletDeposit = null;
  }
}
