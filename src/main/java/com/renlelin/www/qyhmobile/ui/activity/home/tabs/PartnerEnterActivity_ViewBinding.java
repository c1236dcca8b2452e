/*
 * Binds the views of a partner entry form to the activity's fields and connects its submit button
 * to the activity's commitQuestion method; unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor searches whatever root it is
 * given. Each lookup fails at once if an id is missing or points at a view of the wrong class. So
 * the layout must already be in place when binding starts, and unbind must be called exactly once
 * afterwards.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerEnterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity and clear its fields; it is set to null on unbind and
   * then serves as the marker that the bindings are gone.
   */
  private PartnerEnterActivity target;

  /**
   * The submit button is bound only to a method and has no activity field, so this reference is
   * the only way unbind can reach it to remove its listener.
   */
  private View commitQuestionView;

  @UiThread
  public PartnerEnterActivity_ViewBinding(PartnerEnterActivity target) {
    // Searching the decor view means any view in the window can be found, the toolbar included,
    // but the activity's content view has to be set before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerEnterActivity_ViewBinding(final PartnerEnterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class, so removing or retyping a view in the layout
    // fails here at bind time rather than later as a null or a cast error.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    // This field is found by the id ed_recommend_name, not an et_ id, so a layout rename has to
    // keep that exact id.
    target.etRecommendName = Utils.findRequiredViewAsType(source, R.id.ed_recommend_name, "field 'etRecommendName'", EditText.class);
    target.cbAppDownLoad = Utils.findRequiredViewAsType(source, R.id.cb_app_download, "field 'cbAppDownLoad'", CheckBox.class);
    target.cbWXChat = Utils.findRequiredViewAsType(source, R.id.cb_wxchat, "field 'cbWXChat'", CheckBox.class);
    target.cbRealWXChat = Utils.findRequiredViewAsType(source, R.id.cb_real_wxchat, "field 'cbRealWXChat'", CheckBox.class);
    target.etPersonalExpertise = Utils.findRequiredViewAsType(source, R.id.et_personal_expertise, "field 'etPersonalExpertise'", EditText.class);
    target.cbStock = Utils.findRequiredViewAsType(source, R.id.cb_stock, "field 'cbStock'", CheckBox.class);
    target.cbReal = Utils.findRequiredViewAsType(source, R.id.cb_real, "field 'cbReal'", CheckBox.class);
    target.cbResultOther = Utils.findRequiredViewAsType(source, R.id.cb_result_other, "field 'cbResultOther'", CheckBox.class);
    target.cbIndustry = Utils.findRequiredViewAsType(source, R.id.cb_industry, "field 'cbIndustry'", CheckBox.class);
    target.cbStockOrLicense = Utils.findRequiredViewAsType(source, R.id.cb_stock_or_license, "field 'cbStockOrLicense'", CheckBox.class);
    target.cbVCProduct = Utils.findRequiredViewAsType(source, R.id.cb_vc_product, "field 'cbVCProduct'", CheckBox.class);
    target.cbPEProduct = Utils.findRequiredViewAsType(source, R.id.cb_pe_product, "field 'cbPEProduct'", CheckBox.class);
    target.cbResultProduct = Utils.findRequiredViewAsType(source, R.id.cb_result_product, "field 'cbResultProduct'", CheckBox.class);
    target.cbStateOwnedProject = Utils.findRequiredViewAsType(source, R.id.cb_state_owned_project, "field 'cbStateOwnedProject'", CheckBox.class);
    target.etOtherSupplementDirection = Utils.findRequiredViewAsType(source, R.id.et_other_supplement_direction, "field 'etOtherSupplementDirection'", EditText.class);
    target.cbJJJ = Utils.findRequiredViewAsType(source, R.id.cb_jjj, "field 'cbJJJ'", CheckBox.class);
    target.cbLongSJ = Utils.findRequiredViewAsType(source, R.id.cb_long_sj, "field 'cbLongSJ'", CheckBox.class);
    target.cbZSJ = Utils.findRequiredViewAsType(source, R.id.cb_zsj, "field 'cbZSJ'", CheckBox.class);
    target.cbSecondHand = Utils.findRequiredViewAsType(source, R.id.cb_second_hand, "field 'cbSecondHand'", CheckBox.class);
    target.cbHotel = Utils.findRequiredViewAsType(source, R.id.cb_hotel, "field 'cbHotel'", CheckBox.class);
    target.cbHotelLease = Utils.findRequiredViewAsType(source, R.id.cb_hotel_lease, "field 'cbHotelLease'", CheckBox.class);
    target.cbRealEstateFinancing = Utils.findRequiredViewAsType(source, R.id.cb_real_estate_financing, "field 'cbRealEstateFinancing'", CheckBox.class);
    target.etRealOtherSupplement = Utils.findRequiredViewAsType(source, R.id.et_real_other_supplement, "field 'etRealOtherSupplement'", EditText.class);
    target.etThreeOther = Utils.findRequiredViewAsType(source, R.id.et_three_other, "field 'etThreeOther'", EditText.class);
    target.etThirdResult = Utils.findRequiredViewAsType(source, R.id.et_third_result, "field 'etThirdResult'", EditText.class);
    target.cbProductOffer = Utils.findRequiredViewAsType(source, R.id.cb_product_offer, "field 'cbProductOffer'", CheckBox.class);
    target.cbInvestorSupport = Utils.findRequiredViewAsType(source, R.id.cb_investor_support, "field 'cbInvestorSupport'", CheckBox.class);
    target.cbKnowledgeTraining = Utils.findRequiredViewAsType(source, R.id.cb_knowledge_training, "field 'cbKnowledgeTraining'", CheckBox.class);
    target.etOtherSupplemnentHelp = Utils.findRequiredViewAsType(source, R.id.et_other_supplement_help, "field 'etOtherSupplemnentHelp'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The quoted description names the method, so a missing button is reported as a failed binding
    // for commitQuestion.
    view = Utils.findRequiredView(source, R.id.bt_commit_question, "method 'commitQuestion'");
    commitQuestionView = view;
    // The debouncing listener drops further clicks on debounced views until a reset posted to the
    // main thread has run, so a fast double tap reaches commitQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the final constructor parameter, not this.target, so the listener keeps
        // reaching the activity even after unbind clears the field; only removing the listener in
        // unbind stops it.
        target.commitQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerEnterActivity target = this.target;
    // A second unbind lands here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    // After this the activity's code must not use any of these fields, because each one reads as
    // null.
    target.tvNote = null;
    target.etName = null;
    target.etDuty = null;
    target.etRecommendName = null;
    target.cbAppDownLoad = null;
    target.cbWXChat = null;
    target.cbRealWXChat = null;
    target.etPersonalExpertise = null;
    target.cbStock = null;
    target.cbReal = null;
    target.cbResultOther = null;
    target.cbIndustry = null;
    target.cbStockOrLicense = null;
    target.cbVCProduct = null;
    target.cbPEProduct = null;
    target.cbResultProduct = null;
    target.cbStateOwnedProject = null;
    target.etOtherSupplementDirection = null;
    target.cbJJJ = null;
    target.cbLongSJ = null;
    target.cbZSJ = null;
    target.cbSecondHand = null;
    target.cbHotel = null;
    target.cbHotelLease = null;
    target.cbRealEstateFinancing = null;
    target.etRealOtherSupplement = null;
    target.etThreeOther = null;
    target.etThirdResult = null;
    target.cbProductOffer = null;
    target.cbInvestorSupport = null;
    target.cbKnowledgeTraining = null;
    target.etOtherSupplemnentHelp = null;
    target.toolbar = null;

    // Removing the listener also drops the anonymous listener's hold on the activity.
    commitQuestionView.setOnClickListener(null);
    commitQuestionView = null;
  }
}
