/*
 * Binds a StateOwnedPrefectureActivity to its layout. The constructor fills the activity's
 * toolbar, loading and error views, three ShowAllListView lists, the flipper, the swipe layout and
 * two ImageViews. It also attaches a debounced click listener to each tappable view, and each
 * listener forwards to one action method on the activity. Every view that gets a listener is also
 * held in a private field, because unbind needs it to detach the listener after the activity's
 * fields are nulled. Construction and unbind run on the UI thread, and unbind may run only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;

public class StateOwnedPrefectureActivity_ViewBinding implements Unbinder {
  private StateOwnedPrefectureActivity target;

  /**
   * One field per clickable view, sixteen in all, each set in the constructor and cleared in
   * unbind. Only the network-error view and the apply icon are also stored on the activity, so for
   * the other fourteen these fields are the binding's only references.
   */
  private View viewNetworkError;
  private View viewApplyStateOwned;
  private View viewCaseMore;
  private View viewStateOwnedNewsIcon;
  private View viewStateOwnedNewsText;
  private View viewMemberApply;
  private View viewStateOwnedQuestion;
  private View viewStateOwnedBrowser;
  private View viewExpertLib;
  private View viewStateOwnedVideo;
  private View viewMyEnterprise;
  private View viewInMixed;
  private View viewSendProject;
  private View viewSendNeed;
  private View viewFindBrowser;
  private View viewFindExpert;

  @UiThread
  public StateOwnedPrefectureActivity_ViewBinding(StateOwnedPrefectureActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateOwnedPrefectureActivity_ViewBinding(StateOwnedPrefectureActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException with its quoted description if the
    // id is absent. The AsType variants also throw when the view has another class, so a layout
    // lacking any of these ids fails here rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The network-error view retries via reloadPrefecture.
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reloadPrefecture'");
    target.vNetworkError = view;
    viewNetworkError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadPrefecture();
      }
    });
    target.salvNewPolicy = Utils.findRequiredViewAsType(source, R.id.salv_new_policy, "field 'salvNewPolicy'", ShowAllListView.class);
    // salvProject is bound to R.id.salv_three_video, so that list in the layout backs the
    // activity's salvProject field.
    target.salvProject = Utils.findRequiredViewAsType(source, R.id.salv_three_video, "field 'salvProject'", ShowAllListView.class);
    target.salvCase = Utils.findRequiredViewAsType(source, R.id.salv_case, "field 'salvCase'", ShowAllListView.class);
    // Found once as a plain View for the listener. castView then checks it is an ImageView before
    // it goes into ivApplyStateOwned, and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_apply_state_owned, "field 'ivApplyStateOwned' and method 'applyStateOwnedUser'");
    target.ivApplyStateOwned = Utils.castView(view, R.id.iv_apply_state_owned, "field 'ivApplyStateOwned'", ImageView.class);
    viewApplyStateOwned = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap runs applyStateOwnedUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyStateOwnedUser();
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVIP'", ImageView.class);
    // From here on, each view is looked up only for its click and gets no activity field. The
    // private field is therefore the one place the binding keeps it.
    view = Utils.findRequiredView(source, R.id.tv_case_more, "method 'caseMore'");
    viewCaseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.caseMore();
      }
    });
    // The news icon and the news text both call stateOwnedNews. They are two tap targets for one
    // action, each with its own listener and field.
    view = Utils.findRequiredView(source, R.id.iv_state_owned_news, "method 'stateOwnedNews'");
    viewStateOwnedNewsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_owned_news, "method 'stateOwnedNews'");
    viewStateOwnedNewsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_apply, "method 'memberApply'");
    viewMemberApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memberApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state_owned_question, "method 'stateOwnedQuestion'");
    viewStateOwnedQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_owned_browser, "method 'stateOwnedBrowser'");
    viewStateOwnedBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expert_lib, "method 'expertLibrary'");
    viewExpertLib = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state_owned_video, "method 'stateOwnedVideo'");
    viewStateOwnedVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_enterprise, "method 'myEnterprise'");
    viewMyEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myEnterprise();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_mixed, "method 'inMixed'");
    viewInMixed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inMixed();
      }
    });
    // Each remaining view maps to exactly one action method, named in its description string.
    view = Utils.findRequiredView(source, R.id.ll_send_so_project, "method 'sendStateOwnedProduct'");
    viewSendProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendStateOwnedProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_so_need, "method 'sendNeed'");
    viewSendNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_browser, "method 'findBrowser'");
    viewFindBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_expert, "method 'findExpert'");
    viewFindExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findExpert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StateOwnedPrefectureActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. The listener views below stay reachable through the
    // private fields, which is why those fields exist.
    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.salvNewPolicy = null;
    target.salvProject = null;
    target.salvCase = null;
    target.ivApplyStateOwned = null;
    target.marqueeView = null;
    target.mSwipeLayout = null;
    target.ivVIP = null;

    // Removing each listener drops the anonymous class's hold on the activity, so a view that
    // outlives it does not keep it reachable.
    viewNetworkError.setOnClickListener(null);
    viewNetworkError = null;
    viewApplyStateOwned.setOnClickListener(null);
    viewApplyStateOwned = null;
    viewCaseMore.setOnClickListener(null);
    viewCaseMore = null;
    viewStateOwnedNewsIcon.setOnClickListener(null);
    viewStateOwnedNewsIcon = null;
    viewStateOwnedNewsText.setOnClickListener(null);
    viewStateOwnedNewsText = null;
    viewMemberApply.setOnClickListener(null);
    viewMemberApply = null;
    viewStateOwnedQuestion.setOnClickListener(null);
    viewStateOwnedQuestion = null;
    viewStateOwnedBrowser.setOnClickListener(null);
    viewStateOwnedBrowser = null;
    viewExpertLib.setOnClickListener(null);
    viewExpertLib = null;
    viewStateOwnedVideo.setOnClickListener(null);
    viewStateOwnedVideo = null;
    viewMyEnterprise.setOnClickListener(null);
    viewMyEnterprise = null;
    viewInMixed.setOnClickListener(null);
    viewInMixed = null;
    viewSendProject.setOnClickListener(null);
    viewSendProject = null;
    viewSendNeed.setOnClickListener(null);
    viewSendNeed = null;
    viewFindBrowser.setOnClickListener(null);
    viewFindBrowser = null;
    viewFindExpert.setOnClickListener(null);
    viewFindExpert = null;
  }
}
