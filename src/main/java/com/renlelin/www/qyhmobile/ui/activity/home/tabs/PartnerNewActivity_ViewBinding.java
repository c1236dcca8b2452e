/*
 * Connects the partner home screen's views to the activity's fields and attaches a debounced click
 * listener for each of its actions. These include reload, auth, partner, person center, the two
 * "more" links, card, sending a need or project, collect, client, and message. Some views become
 * both a field and a click target, and others only a click target; every clickable view is also
 * held here so unbind can remove its listener. Lookups fail at once on a missing id or wrong
 * class, so bind only after the layout is set and unbind exactly once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;

public class PartnerNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can null its fields; it is set to null on unbind, and that null
   * is what rejects a second call.
   */
  private PartnerNewActivity target;

  /**
   * There is one field for each clickable view. Views bound only to a method, such as v_empty and
   * the tv_ buttons below, have no activity field, so these are the only references unbind can use
   * to remove their listeners.
   */
  private View networkErrorView;

  private View authView;

  private View partnerView;

  private View emptyView;

  private View personCenterView;

  private View projectMoreView;

  private View needMoreView;

  private View myCardView;

  private View sendNeedView;

  private View sendProjectView;

  private View myCollectView;

  private View myClientView;

  private View myMessageView;

  @UiThread
  public PartnerNewActivity_ViewBinding(PartnerNewActivity target) {
    // Using the decor view lets lookups cover the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerNewActivity_ViewBinding(final PartnerNewActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout must be a VSwipeToRefresh, or this throws IllegalStateException naming
    // mSwipeLayout.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", VSwipeToRefresh.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The loading view is fetched as a plain View with no class check, so any kind of view may
    // back v_loading.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // Both the network error view and the empty view further down call reloadPartnerData, so
    // tapping either one triggers the same handler.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPartnerData'");
    // The same view is stored in the activity field and in networkErrorView, so clearing the field
    // in unbind does not stop unbind from removing its listener.
    target.vNetworkError = view;
    networkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the final constructor parameter, so the listener stays tied to the activity until
        // unbind removes it, even after the field is cleared.
        target.reloadPartnerData();
      }
    });
    target.salvExclusiveProject = Utils.findRequiredViewAsType(source, R.id.salv_exclusive_project, "field 'salvExclusiveProject'", ShowAllListView.class);
    target.salvExclusiveNeed = Utils.findRequiredViewAsType(source, R.id.salv_exclusive_need, "field 'salvExclusiveNeed'", ShowAllListView.class);
    // One lookup serves both the field and the listener. castView then throws, naming ivAuth, if
    // the view at iv_auth is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_auth, "field 'ivAuth' and method 'authPartner'");
    target.ivAuth = Utils.castView(view, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authPartner();
      }
    });
    // This has the same two-step pattern: a tv_partner view that is not a TextView fails here,
    // naming tvPartner.
    view = Utils.findRequiredView(source, R.id.tv_partner, "field 'tvPartner' and method 'partner'");
    target.tvPartner = Utils.castView(view, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    partnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partner();
      }
    });
    target.ivPartnerNeedNew = Utils.findRequiredViewAsType(source, R.id.iv_partner_need_new, "field 'ivPartnerNeedNew'", ImageView.class);
    target.ivPartnerNew = Utils.findRequiredViewAsType(source, R.id.iv_partner_new, "field 'ivPartnerNew'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // v_empty has no activity field, so emptyView is its only reference.
    view = Utils.findRequiredView(source, R.id.v_empty, "method 'reloadPartnerData'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPartnerData();
      }
    });
    // From here on each button is bound only to a method, which is why a missing id is reported
    // with the method's name.
    view = Utils.findRequiredView(source, R.id.tv_partner_person_center, "method 'partnerPersonCenter'");
    personCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.partnerPersonCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_more, "method 'moreExclusiveProject'");
    // Debounced listeners drop a second tap on any of these views until a reset posted to the main
    // thread has run, so two fast taps on "more" open one screen.
    projectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreExclusiveProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_more, "method 'moreExclusiveNeed'");
    needMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreExclusiveNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_card, "method 'myCard'");
    myCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_need, "method 'sendNeed'");
    sendNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_project, "method 'sendProject'");
    sendProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'myPartnerCollect'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myPartnerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_client, "method 'client'");
    myClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.client();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_message, "method 'message'");
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerNewActivity target = this.target;
    // Throws on a second unbind, so the activity must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the guard.
    this.target = null;

    // After this the activity's code must not read any of these eleven fields, because each one is
    // null.
    target.mSwipeLayout = null;
    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.salvExclusiveProject = null;
    target.salvExclusiveNeed = null;
    target.ivAuth = null;
    target.tvPartner = null;
    target.ivPartnerNeedNew = null;
    target.ivPartnerNew = null;
    target.tvMsgCount = null;

    // Each of these references was set by a required lookup in the constructor, so none is null
    // here on the first unbind; removing each listener also drops its hold on the activity.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    authView.setOnClickListener(null);
    authView = null;
    partnerView.setOnClickListener(null);
    partnerView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    personCenterView.setOnClickListener(null);
    personCenterView = null;
    projectMoreView.setOnClickListener(null);
    projectMoreView = null;
    needMoreView.setOnClickListener(null);
    needMoreView = null;
    myCardView.setOnClickListener(null);
    myCardView = null;
    sendNeedView.setOnClickListener(null);
    sendNeedView = null;
    sendProjectView.setOnClickListener(null);
    sendProjectView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    myClientView.setOnClickListener(null);
    myClientView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
  }
}
