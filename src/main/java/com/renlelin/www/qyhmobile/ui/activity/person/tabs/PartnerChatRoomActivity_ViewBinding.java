/*
 * Connects PartnerChatRoomActivity's five view fields to views found by id under a root view, the
 * window's decor view by default. It also wires the title and send views to toPartnerDetails and
 * sendMsg. A missing id or a wrong view type makes construction throw with a message naming the
 * field or method. unbind releases the fields and detaches both listeners.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerChatRoomActivity_ViewBinding implements Unbinder {
  private PartnerChatRoomActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on it.
   */
  private View viewPartnerTitle;

  private View viewSendMsg;

  @UiThread
  public PartnerChatRoomActivity_ViewBinding(PartnerChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerChatRoomActivity_ViewBinding(final PartnerChatRoomActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.etInputMsg = Utils.findRequiredViewAsType(source, R.id.et_input_msg, "field 'etInputMsg'", EditText.class);
    target.pbWait = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'pbWait'", ProgressBar.class);
    // tv_partner_title is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_partner_title, "field 'tvPartnerTitle' and method 'toPartnerDetails'");
    target.tvPartnerTitle = Utils.castView(view, R.id.tv_partner_title, "field 'tvPartnerTitle'", TextView.class);
    viewPartnerTitle = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPartnerDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'sendMsg'");
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerChatRoomActivity target = this.target;
    // A second unbind throws; target is cleared first so that check trips.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMsg = null;
    target.etInputMsg = null;
    target.pbWait = null;
    target.tvPartnerTitle = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    viewPartnerTitle.setOnClickListener(null);
    viewPartnerTitle = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
  }
}
