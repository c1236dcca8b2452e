/*
 * Binds PersonFragment to its layout in one pass. The constructor finds each required view by id,
 * writes the views the fragment reads into its fields, and attaches a debouncing click listener
 * that calls the matching fragment method. Views that only need a click handler are kept in
 * private fields of this class so unbind can later detach their listeners. unbind runs once: it
 * clears the fragment's view fields, then every listener, after which the fragment holds no
 * reference into the old view tree.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  private PersonFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener. Adding a new
   * click binding means adding a field here, a lookup and listener in the constructor, and a
   * matching clear in unbind.
   */
  private View viewLogin;

  private View viewNetError;

  private View viewHead;

  private View viewAuthNote;

  private View viewAuthStateOwned;

  private View viewStateOwnedClient;

  private View viewAgency;

  private View viewSignGold;

  private View viewGetGoldMethod;

  private View viewDayMission;

  private View viewMoreMission;

  private View viewMyWallet;

  private View viewApplyRecode;

  private View viewAuctionPro;

  private View viewAuctionSuccess;

  private View viewPerfectInfo;

  private View viewSoftSet;

  private View viewMyMessage;

  private View viewInvest;

  private View viewMyNameCard;

  private View viewSendProduct;

  private View viewRecommend;

  private View viewSendInvestment;

  private View viewCollect;

  private View viewCouns;

  private View viewInRegardToQyh;

  private View viewQyhHelp;

  private View viewSendSoProject;

  private View viewSendSoNeed;

  private View viewSoExclusiveProject;

  private View viewExclusiveNeed;

  private View viewSoClient;

  private View viewSoMyMessage;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Both containers are only read by the fragment and get no click handler.
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.llPersionTitle = Utils.findRequiredViewAsType(source, R.id.ll_persion_title, "field 'llPersionTitle'", LinearLayout.class);
    // This local is reused for every view that needs both a lookup and a listener. Each value is
    // copied to its own field before the next lookup overwrites it.
    View view;
    // A view that is both a field and a click target is found once and then cast with castView, so
    // the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'login'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    viewLogin = view;
    // The listener captures the constructor's target parameter, not this.target, so it keeps the
    // fragment reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // The network error panel is a field the fragment can show or hide, and tapping it calls
    // netError.
    view = Utils.findRequiredView(source, R.id.rl_net_error, "field 'rlNetError' and method 'netError'");
    target.rlNetError = Utils.castView(view, R.id.rl_net_error, "field 'rlNetError'", RelativeLayout.class);
    viewNetError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.netError();
      }
    });
    // The field keeps the name riv_head as declared in PersonFragment; tapping the image calls
    // changeHeadImg.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'changeHeadImg'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHeadImg();
      }
    });
    // Plain display fields with no click handler; the fragment writes profile text into them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // Tapping the authentication note calls handleAuth.
    view = Utils.findRequiredView(source, R.id.tv_auth_note, "field 'tvAuthNote' and method 'handleAuth'");
    target.tvAuthNote = Utils.castView(view, R.id.tv_auth_note, "field 'tvAuthNote'", TextView.class);
    viewAuthNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleAuth();
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // swipe_container must be a SwipeRefreshLayout in the layout, or the type check throws.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // tv_auth_state_owned is both a field and a click target that calls authStateOwned.
    view = Utils.findRequiredView(source, R.id.tv_auth_state_owned, "field 'tvAuthStateOwned' and method 'authStateOwned'");
    target.tvAuthStateOwned = Utils.castView(view, R.id.tv_auth_state_owned, "field 'tvAuthStateOwned'", TextView.class);
    viewAuthStateOwned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.authStateOwned();
      }
    });
    target.llStateOwnedContent = Utils.findRequiredViewAsType(source, R.id.ll_state_owned_content, "field 'llStateOwnedContent'", LinearLayout.class);
    target.tvSoMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_so_msg_count, "field 'tvSoMsgCount'", TextView.class);
    // tv_state_owned_client calls stateOwnedUsers, while ll_so_client further down calls
    // stateOwnedClient; these are two different fragment methods.
    view = Utils.findRequiredView(source, R.id.tv_state_owned_client, "field 'tvStateOwnedClient' and method 'stateOwnedUsers'");
    target.tvStateOwnedClient = Utils.castView(view, R.id.tv_state_owned_client, "field 'tvStateOwnedClient'", TextView.class);
    viewStateOwnedClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedUsers();
      }
    });
    // Display-only fields; the fragment sets the VIP icon, the new-version marker and the gold
    // count through them.
    target.ivPersonVip = Utils.findRequiredViewAsType(source, R.id.iv_person_vip, "field 'ivPersonVip'", ImageView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvQYGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_qygold_number, "field 'tvQYGoldNumber'", TextView.class);
    // From here on, views are bound only for clicks. The fragment has no field for them, so the
    // private fields of this class are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_agency, "method 'myAgency'");
    viewAgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myAgency();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_gold, "method 'signGold'");
    viewSignGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signGold();
      }
    });
    // tv_get_gold_method, ll_day_mission and ll_more_mission all call getGoldMethod, so changing
    // that method changes all three entries.
    view = Utils.findRequiredView(source, R.id.tv_get_gold_method, "method 'getGoldMethod'");
    viewGetGoldMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGoldMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_mission, "method 'getGoldMethod'");
    viewDayMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGoldMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_mission, "method 'getGoldMethod'");
    viewMoreMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGoldMethod();
      }
    });
    // rl_my_wallet calls wallet, and ll_apply_recode just below calls walletApplyRecode.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'wallet'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_recode, "method 'walletApplyRecode'");
    viewApplyRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.walletApplyRecode();
      }
    });
    // The two auction entries call different methods: ll_auction_pro calls joinAuction and
    // ll_auction_success calls auctionSuccess.
    view = Utils.findRequiredView(source, R.id.ll_auction_pro, "method 'joinAuction'");
    viewAuctionPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinAuction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auction_success, "method 'auctionSuccess'");
    viewAuctionSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.auctionSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_perfect_info, "method 'perfectInfo'");
    viewPerfectInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.perfectInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyh_softset, "method 'softSet'");
    viewSoftSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.softSet();
      }
    });
    // ll_my_message is wired to backLog, not to a method named after messages.
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'backLog'");
    viewMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invest, "method 'investment'");
    viewInvest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.investment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_namecard, "method 'myNameCard'");
    viewMyNameCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myNameCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_product, "method 'sendProduct'");
    viewSendProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendProduct();
      }
    });
    // tv_recommend calls a fragment method named tvRecommend; tv_collect, tv_couns and
    // tv_in_regard_to_qyh follow the same pattern of methods named like views.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'tvRecommend'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_investment, "method 'sendInvestment'");
    viewSendInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendInvestment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'tvCollect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_couns, "method 'tvCouns'");
    viewCouns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCouns();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_regard_to_qyh, "method 'tvInRegardToQyh'");
    viewInRegardToQyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvInRegardToQyh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qyh_help, "method 'qyhHelp'");
    viewQyhHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qyhHelp();
      }
    });
    // The state-owned section entries start here: ll_send_so_project calls sendStateOwnedProduct
    // and ll_send_so_need calls sendNeed.
    view = Utils.findRequiredView(source, R.id.ll_send_so_project, "method 'sendStateOwnedProduct'");
    viewSendSoProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendStateOwnedProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_so_need, "method 'sendNeed'");
    viewSendSoNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendNeed();
      }
    });
    // ll_so_exclusive_project calls soeProduct and ll_exclusive_need calls soeNeed.
    view = Utils.findRequiredView(source, R.id.ll_so_exclusive_project, "method 'soeProduct'");
    viewSoExclusiveProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.soeProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exclusive_need, "method 'soeNeed'");
    viewExclusiveNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.soeNeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_so_client, "method 'stateOwnedClient'");
    viewSoClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stateOwnedClient();
      }
    });
    // ll_so_my_message calls soeMessage, which is separate from the backLog method used by
    // ll_my_message.
    view = Utils.findRequiredView(source, R.id.ll_so_my_message, "method 'soeMessage'");
    viewSoMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.soeMessage();
      }
    });
  }

  /**
   * Must run only after the constructor has finished, since it dereferences every private view
   * field without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // this.target is nulled just below, so a second call fails here and does not clear the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in PersonFragment that touches these fields sees null, so view access
    // must stay within the bound lifetime.
    target.llAdmin = null;
    target.llPersionTitle = null;
    target.rlLogin = null;
    target.rlNetError = null;
    target.riv_head = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.tvAuthNote = null;
    target.tvMsgCount = null;
    target.mSwipeLayout = null;
    target.tvAuthStateOwned = null;
    target.llStateOwnedContent = null;
    target.tvSoMsgCount = null;
    target.tvStateOwnedClient = null;
    target.ivPersonVip = null;
    target.tvNewVersion = null;
    target.tvQYGoldNumber = null;

    // Each listener captures the fragment, so removing it drops the view's path back to
    // PersonFragment. A click-only view left out here would keep its listener.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewNetError.setOnClickListener(null);
    viewNetError = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAuthNote.setOnClickListener(null);
    viewAuthNote = null;
    viewAuthStateOwned.setOnClickListener(null);
    viewAuthStateOwned = null;
    viewStateOwnedClient.setOnClickListener(null);
    viewStateOwnedClient = null;
    viewAgency.setOnClickListener(null);
    viewAgency = null;
    viewSignGold.setOnClickListener(null);
    viewSignGold = null;
    viewGetGoldMethod.setOnClickListener(null);
    viewGetGoldMethod = null;
    viewDayMission.setOnClickListener(null);
    viewDayMission = null;
    viewMoreMission.setOnClickListener(null);
    viewMoreMission = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewApplyRecode.setOnClickListener(null);
    viewApplyRecode = null;
    viewAuctionPro.setOnClickListener(null);
    viewAuctionPro = null;
    viewAuctionSuccess.setOnClickListener(null);
    viewAuctionSuccess = null;
    viewPerfectInfo.setOnClickListener(null);
    viewPerfectInfo = null;
    viewSoftSet.setOnClickListener(null);
    viewSoftSet = null;
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewInvest.setOnClickListener(null);
    viewInvest = null;
    viewMyNameCard.setOnClickListener(null);
    viewMyNameCard = null;
    viewSendProduct.setOnClickListener(null);
    viewSendProduct = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewSendInvestment.setOnClickListener(null);
    viewSendInvestment = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewCouns.setOnClickListener(null);
    viewCouns = null;
    viewInRegardToQyh.setOnClickListener(null);
    viewInRegardToQyh = null;
    viewQyhHelp.setOnClickListener(null);
    viewQyhHelp = null;
    viewSendSoProject.setOnClickListener(null);
    viewSendSoProject = null;
    viewSendSoNeed.setOnClickListener(null);
    viewSendSoNeed = null;
    viewSoExclusiveProject.setOnClickListener(null);
    viewSoExclusiveProject = null;
    viewExclusiveNeed.setOnClickListener(null);
    viewExclusiveNeed = null;
    viewSoClient.setOnClickListener(null);
    viewSoClient = null;
    viewSoMyMessage.setOnClickListener(null);
    viewSoMyMessage = null;
  }
}
