/*
 * Connects the chat room activity's view fields to the views under a root view, and sends clicks
 * on the unread label, the title label and the send button to the activity's unRead,
 * toStateOwnedProject and sendMsg methods. Each lookup throws if the view is missing or has the
 * wrong type. The three clickable views are kept so that unbind can detach their listeners. Unbind
 * runs once, and afterwards the activity's view fields are null.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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

public class StateOwnedChatRoomActivity_ViewBinding implements Unbinder {
  private StateOwnedChatRoomActivity target;

  /**
   * Kept only so unbind can clear its listener, because the send button has no matching field in
   * the activity.
   */
  private View viewSendMsg;

  private View viewPartnerUnread;

  private View viewPartnerTitle;

  @UiThread
  public StateOwnedChatRoomActivity_ViewBinding(StateOwnedChatRoomActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedChatRoomActivity_ViewBinding(final StateOwnedChatRoomActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.etInputMsg = Utils.findRequiredViewAsType(source, R.id.et_input_msg, "field 'etInputMsg'", EditText.class);
    target.pbWait = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'pbWait'", ProgressBar.class);
    // This view both fills a field and gets a click handler, so it is looked up once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_partner_unread, "field 'tvPartnerUnread' and method 'unRead'");
    target.tvPartnerUnread = Utils.castView(view, R.id.tv_partner_unread, "field 'tvPartnerUnread'", TextView.class);
    viewPartnerUnread = view;
    // Butter Knife's debouncing listener drops quick repeated clicks, so a double tap calls unRead
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_title, "field 'tvPartnerTitle' and method 'toStateOwnedProject'");
    target.tvPartnerTitle = Utils.castView(view, R.id.tv_partner_title, "field 'tvPartnerTitle'", TextView.class);
    viewPartnerTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toStateOwnedProject();
      }
    });
    // Only the click is bound here, so no cast is needed.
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
    StateOwnedChatRoomActivity target = this.target;
    // This.target is cleared just below, so a second unbind fails here instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMsg = null;
    target.etInputMsg = null;
    target.pbWait = null;
    target.tvPartnerUnread = null;
    target.tvPartnerTitle = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    viewPartnerUnread.setOnClickListener(null);
    viewPartnerUnread = null;
    viewPartnerTitle.setOnClickListener(null);
    viewPartnerTitle = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
  }
}
