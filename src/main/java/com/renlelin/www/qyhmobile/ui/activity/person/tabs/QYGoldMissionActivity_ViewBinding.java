/*
 * Wires QYGoldMissionActivity to its layout with ButterKnife. The constructor looks up each
 * required view in the given root and stores it in the activity's fields. Where a view is
 * clickable, it also attaches a debouncing click listener that forwards to an activity method.
 * Clickable views are also kept in this object's own fields so unbind() can detach their listeners
 * later. unbind() is meant to run once after binding: it nulls every field it set and removes
 * every listener, and a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class QYGoldMissionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private QYGoldMissionActivity target;

  /**
   * Each of these view fields holds a clicked view only so unbind() can clear its listener; the
   * activity may also hold the same view in one of its own fields.
   */
  private View viewInfoDone;

  private View viewCentralEnterprise;

  private View viewSupplierEntry;

  private View viewReleaseStateOwnedProduct;

  private View viewReleaseStateOwnedInvestment;

  private View viewReleasePropertyAsk;

  private View viewReleaseProperty;

  private View viewShareProduct;

  private View viewShareInvestment;

  private View viewShareNameCard;

  private View viewDirectionForUse;

  private View viewPayRecord;

  private View viewSign;

  private View viewBack;

  @UiThread
  public QYGoldMissionActivity_ViewBinding(QYGoldMissionActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView call throws if the id is absent under source, and the quoted
   * description names the field or method in the error, so a layout missing any id fails here
   * instead of later.
   */
  @UiThread
  public QYGoldMissionActivity_ViewBinding(final QYGoldMissionActivity target, View source) {
    this.target = target;

    // Reused temporary for views that carry a click handler, with or without an activity field.
    View view;
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    // findRequiredViewAsType also checks that the found view is a TextView, failing with a
    // descriptive error instead of a later ClassCastException.
    target.tvGoldMission1 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_1, "field 'tvGoldMission1'", TextView.class);
    target.tvGoldMission2 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_2, "field 'tvGoldMission2'", TextView.class);
    target.tvGoldMission3 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_3, "field 'tvGoldMission3'", TextView.class);
    target.tvGoldMission4 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_4, "field 'tvGoldMission4'", TextView.class);
    target.tvGoldMission5 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_5, "field 'tvGoldMission5'", TextView.class);
    target.tvGoldMission6 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_6, "field 'tvGoldMission6'", TextView.class);
    target.tvGoldMission7 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_7, "field 'tvGoldMission7'", TextView.class);
    target.tvGoldMission8 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_8, "field 'tvGoldMission8'", TextView.class);
    target.tvGoldMission9 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_9, "field 'tvGoldMission9'", TextView.class);
    target.tvGoldMission10 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_10, "field 'tvGoldMission10'", TextView.class);
    target.tvGoldMission11 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_11, "field 'tvGoldMission11'", TextView.class);
    target.tvGoldMission12 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_12, "field 'tvGoldMission12'", TextView.class);
    target.tvGoldMission13 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_13, "field 'tvGoldMission13'", TextView.class);
    target.tvGoldMission14 = Utils.findRequiredViewAsType(source, R.id.tv_gold_mission_14, "field 'tvGoldMission14'", TextView.class);
    target.tvGoldDone1 = Utils.findRequiredViewAsType(source, R.id.tv_gold_done_1, "field 'tvGoldDone1'", TextView.class);
    target.tvGoldDone2 = Utils.findRequiredViewAsType(source, R.id.tv_gold_done_2, "field 'tvGoldDone2'", TextView.class);
    target.tvGoldDone3 = Utils.findRequiredViewAsType(source, R.id.tv_gold_done_3, "field 'tvGoldDone3'", TextView.class);
    target.tvGoldDone4 = Utils.findRequiredViewAsType(source, R.id.tv_gold_done_4, "field 'tvGoldDone4'", TextView.class);
    target.tvQYGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_qygold_number, "field 'tvQYGoldNumber'", TextView.class);
    // One lookup serves both purposes: castView checks the type for the activity field, and the
    // same view is kept in viewInfoDone and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_info_done, "field 'tvinfoDone' and method 'infoDone'");
    target.tvinfoDone = Utils.castView(view, R.id.tv_info_done, "field 'tvinfoDone'", TextView.class);
    viewInfoDone = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next loop turn, so a quick double tap calls infoDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoDone();
      }
    });
    target.tvInfoDoneProgress = Utils.findRequiredViewAsType(source, R.id.tv_info_done_progress, "field 'tvInfoDoneProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_central_enterprise, "field 'tvCentralEnterprise' and method 'centralEnterpriseIN'");
    target.tvCentralEnterprise = Utils.castView(view, R.id.tv_central_enterprise, "field 'tvCentralEnterprise'", TextView.class);
    viewCentralEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.centralEnterpriseIN();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplier_entry, "field 'tvSupplierEntry' and method 'supplierEntry'");
    target.tvSupplierEntry = Utils.castView(view, R.id.tv_supplier_entry, "field 'tvSupplierEntry'", TextView.class);
    viewSupplierEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supplierEntry();
      }
    });
    // From here on, views are bound only for clicks; the activity gets no field for them, so only
    // this object holds a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_release_state_owned_product, "method 'releaseStateOwnedProduct'");
    viewReleaseStateOwnedProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseStateOwnedProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_state_owned_investment, "method 'releaseStateOwnedInvestment'");
    viewReleaseStateOwnedInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseStateOwnedInvestment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_property_ask, "method 'releasePropertyAsk'");
    viewReleasePropertyAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releasePropertyAsk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_property, "method 'releasePropertyAsk'");
    viewReleaseProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releasePropertyAsk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_product, "method 'shareProduct'");
    viewShareProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_investment, "method 'shareInvestment'");
    viewShareInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareInvestment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_name_card, "method 'shareNameCard'");
    viewShareNameCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNameCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_direction_for_use, "method 'directionForUse'");
    viewDirectionForUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.directionForUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_record, "method 'goldPayRecord'");
    viewPayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goldPayRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'signQYGold'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signQYGold();
      }
    });
    // No type check is needed here because only setOnClickListener, a View method, is used on the
    // back icon.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishPager'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishPager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the rest of the method can
    // still null its views; the null check makes a second unbind throw.
    QYGoldMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references keeps the released view tree from staying reachable
    // through the activity.
    target.vLoading = null;
    target.vEmpty = null;
    target.vNetworkError = null;
    target.tvGoldMission1 = null;
    target.tvGoldMission2 = null;
    target.tvGoldMission3 = null;
    target.tvGoldMission4 = null;
    target.tvGoldMission5 = null;
    target.tvGoldMission6 = null;
    target.tvGoldMission7 = null;
    target.tvGoldMission8 = null;
    target.tvGoldMission9 = null;
    target.tvGoldMission10 = null;
    target.tvGoldMission11 = null;
    target.tvGoldMission12 = null;
    target.tvGoldMission13 = null;
    target.tvGoldMission14 = null;
    target.tvGoldDone1 = null;
    target.tvGoldDone2 = null;
    target.tvGoldDone3 = null;
    target.tvGoldDone4 = null;
    target.tvQYGoldNumber = null;
    target.tvinfoDone = null;
    target.tvInfoDoneProgress = null;
    target.tvCentralEnterprise = null;
    target.tvSupplierEntry = null;

    // Detaching each listener drops the anonymous class, and with it its captured reference to the
    // activity, before the view field itself is nulled.
    viewInfoDone.setOnClickListener(null);
    viewInfoDone = null;
    viewCentralEnterprise.setOnClickListener(null);
    viewCentralEnterprise = null;
    viewSupplierEntry.setOnClickListener(null);
    viewSupplierEntry = null;
    viewReleaseStateOwnedProduct.setOnClickListener(null);
    viewReleaseStateOwnedProduct = null;
    viewReleaseStateOwnedInvestment.setOnClickListener(null);
    viewReleaseStateOwnedInvestment = null;
    viewReleasePropertyAsk.setOnClickListener(null);
    viewReleasePropertyAsk = null;
    viewReleaseProperty.setOnClickListener(null);
    viewReleaseProperty = null;
    viewShareProduct.setOnClickListener(null);
    viewShareProduct = null;
    viewShareInvestment.setOnClickListener(null);
    viewShareInvestment = null;
    viewShareNameCard.setOnClickListener(null);
    viewShareNameCard = null;
    viewDirectionForUse.setOnClickListener(null);
    viewDirectionForUse = null;
    viewPayRecord.setOnClickListener(null);
    viewPayRecord = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
