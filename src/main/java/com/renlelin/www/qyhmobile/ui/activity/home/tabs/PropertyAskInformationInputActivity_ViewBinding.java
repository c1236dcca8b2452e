/*
 * Wires PropertyAskInformationInputActivity to its layout by id. It assigns 25 view fields on the
 * activity and attaches debouncing click listeners to seven views, each calling one no-argument
 * activity method. A view that is both a field and a click target is looked up once, cast into the
 * field, and also kept in a private field here. unbind reverses both steps: it nulls the
 * activity's fields and removes the seven listeners, and it can run only once per binding.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import org.angmarch.views.NiceSpinner;

public class PropertyAskInformationInputActivity_ViewBinding implements Unbinder {
  private PropertyAskInformationInputActivity target;

  /**
   * The seven private views exist only so unbind can remove their listeners. Two of them, for
   * submitInformation and browserIn, have no matching activity field.
   */
  private View areaView;

  private View propertyAttributeView;

  private View personTypeView;

  private View rentalDateView;

  private View submitCancelView;

  private View submitInformationView;

  private View browserInView;

  @UiThread
  public PropertyAskInformationInputActivity_ViewBinding(
      PropertyAskInformationInputActivity target) {
    // Searches ids under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyAskInformationInputActivity_ViewBinding(
      final PropertyAskInformationInputActivity target, View source) {
    this.target = target;

    View view;
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with this description if tv_area is missing. castView then checks
    // that the view is a TextView before it is stored in tvArea and used for areaSelect.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'areaSelect'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap calls areaSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaSelect();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRentalPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_rental_price_tag, "field 'tvRentalPriceTag'", TextView.class);
    target.etPriceDown = Utils.findRequiredViewAsType(source, R.id.et_price_down, "field 'etPriceDown'", EditText.class);
    target.etPriceUp = Utils.findRequiredViewAsType(source, R.id.et_price_up, "field 'etPriceUp'", EditText.class);
    // These two stay plain Views, so no type check is made on them.
    target.vNetworkError = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // A single lookup serves both the tvPropertyAttribute field and the propertyAttribute click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_property_attribute, "field 'tvPropertyAttribute' and method 'propertyAttribute'");
    target.tvPropertyAttribute = Utils.castView(view, R.id.tv_property_attribute, "field 'tvPropertyAttribute'", TextView.class);
    propertyAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.propertyAttribute();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etBuildArea = Utils.findRequiredViewAsType(source, R.id.et_build_area, "field 'etBuildArea'", EditText.class);
    target.etOtherNeed = Utils.findRequiredViewAsType(source, R.id.et_other_need, "field 'etOtherNeed'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Both spinners are checked as NiceSpinner, so a view of any other type at these ids fails
    // binding.
    target.nsYear = Utils.findRequiredViewAsType(source, R.id.ns_year, "field 'nsYear'", NiceSpinner.class);
    target.nsPercentage = Utils.findRequiredViewAsType(source, R.id.ns_percentage, "field 'nsPercentage'", NiceSpinner.class);
    target.llRentalDate = Utils.findRequiredViewAsType(source, R.id.ll_rental_date, "field 'llRentalDate'", LinearLayout.class);
    // The id ll_rental_add_level is bound to the field llRentalASddLevel. The quoted name in the
    // failure message follows the field, not the id.
    target.llRentalASddLevel = Utils.findRequiredViewAsType(source, R.id.ll_rental_add_level, "field 'llRentalASddLevel'", LinearLayout.class);
    target.llRentalPersonType = Utils.findRequiredViewAsType(source, R.id.ll_rental_person_type, "field 'llRentalPersonType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rental_date, "field 'tvRentalDate' and method 'rentalDate'");
    target.tvRentalDate = Utils.castView(view, R.id.tv_rental_date, "field 'tvRentalDate'", TextView.class);
    rentalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rentalDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_type, "field 'tvPersonType' and method 'personType'");
    target.tvPersonType = Utils.castView(view, R.id.tv_person_type, "field 'tvPersonType'", TextView.class);
    personTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personType();
      }
    });
    target.etRentalRange = Utils.findRequiredViewAsType(source, R.id.et_rental_range, "field 'etRentalRange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_cancel, "field 'btSubmitCancel' and method 'submitCancel'");
    target.btSubmitCancel = Utils.castView(view, R.id.bt_submit_cancel, "field 'btSubmitCancel'", Button.class);
    submitCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitCancel();
      }
    });
    target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", ImageView.class);
    // Submit and browser-in have click handlers only, so just the listener view is kept.
    view = Utils.findRequiredView(source, R.id.bt_submit_information, "method 'submitInformation'");
    submitInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browser_in, "method 'browserIn'");
    browserInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAskInformationInputActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling covers all 25 field assignments made in the constructor, so the activity holds no
    // bound view after unbinding.
    target.llAdmin = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvPhone = null;
    target.tvRentalPriceTag = null;
    target.etPriceDown = null;
    target.etPriceUp = null;
    target.vNetworkError = null;
    target.vLoading = null;
    target.tvPropertyAttribute = null;
    target.etTitle = null;
    target.etBuildArea = null;
    target.etOtherNeed = null;
    target.etName = null;
    target.nsYear = null;
    target.nsPercentage = null;
    target.llRentalDate = null;
    target.llRentalASddLevel = null;
    target.llRentalPersonType = null;
    target.tvRentalDate = null;
    target.tvPersonType = null;
    target.etRentalRange = null;
    target.btSubmitCancel = null;
    target.ivFlow = null;

    // Removing each listener drops the anonymous class that holds the final target reference.
    areaView.setOnClickListener(null);
    areaView = null;
    propertyAttributeView.setOnClickListener(null);
    propertyAttributeView = null;
    rentalDateView.setOnClickListener(null);
    rentalDateView = null;
    personTypeView.setOnClickListener(null);
    personTypeView = null;
    submitCancelView.setOnClickListener(null);
    submitCancelView = null;
    submitInformationView.setOnClickListener(null);
    submitInformationView = null;
    browserInView.setOnClickListener(null);
    browserInView = null;
  }
}
