/*
 * Connects MyWalletRootFragment to its layout: the constructor finds the five header views by id,
 * stores them in the fragment's fields, and sends clicks on tv_auction_note to auctionNote. unbind
 * undoes this once, clearing the fields and removing the listener so the fragment no longer
 * reaches the old view tree.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWalletRootFragment_ViewBinding implements Unbinder {
  private MyWalletRootFragment target;

  private View viewAuctionNote;

  @UiThread
  public MyWalletRootFragment_ViewBinding(final MyWalletRootFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has a
    // different type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tvPersonInfo'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_auction_note, "method 'auctionNote'");
    viewAuctionNote = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open
    // AuctionNoteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auctionNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletRootFragment target = this.target;
    // Because this.target is nulled just below, a second unbind call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvPersonInfo = null;
    target.tvLock = null;
    target.tvCredit = null;
    target.tvSum = null;

    // The listener holds the fragment through the captured target parameter, so it is removed to
    // drop that reference from the view.
    viewAuctionNote.setOnClickListener(null);
    viewAuctionNote = null;
  }
}
