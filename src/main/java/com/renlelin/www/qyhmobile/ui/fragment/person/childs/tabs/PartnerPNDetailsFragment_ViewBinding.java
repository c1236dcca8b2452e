/*
 * Connects a PartnerPNDetailsFragment to its inflated layout. The constructor finds each view by
 * id and fills the fragment's loading, empty, error, WebView and relevance-button fields. It sets
 * debounced click listeners that call reloadDetails for the empty and error views, relevance for
 * the relevance button and chatRoom for the chat button. The clicked views are kept in this object
 * so unbind can remove their listeners after clearing the fragment's fields, and unbind throws if
 * it is called twice.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class PartnerPNDetailsFragment_ViewBinding implements Unbinder {
  private PartnerPNDetailsFragment target;

  private View viewEmpty;

  private View viewNetworkError;

  private View viewRelevance;

  private View viewChatRoom;

  /**
   * Runs on the UI thread; every id is required, so a layout missing one fails during
   * construction.
   */
  @UiThread
  public PartnerPNDetailsFragment_ViewBinding(final PartnerPNDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reloadDetails'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadDetails'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDetails();
      }
    });
    target.webDesc = Utils.findRequiredViewAsType(source, R.id.web_desc, "field 'webDesc'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_relevance, "field 'btRelevance' and method 'relevance'");
    // The relevance view is looked up once as a plain View for the listener, then cast to Button
    // for the field, so a non-Button at that id fails here.
    target.btRelevance = Utils.castView(view, R.id.bt_relevance, "field 'btRelevance'", Button.class);
    viewRelevance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relevance();
      }
    });
    // The chat button has no fragment field, so viewChatRoom is its only reference and exists just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_chat_room, "method 'chatRoom'");
    viewChatRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPNDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.webDesc = null;
    target.btRelevance = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewRelevance.setOnClickListener(null);
    viewRelevance = null;
    viewChatRoom.setOnClickListener(null);
    viewChatRoom = null;
  }
}
