/*
 * ButterKnife view binding for TankMembersApplyActivity. It finds each bound view under the source
 * view and assigns it to the activity's package-visible fields. Taps on the birthday text and the
 * apply button are wired to selectBirthday and applyTankMembers through debouncing listeners.
 * unbind reverses this: it nulls every field, detaches both listeners and drops the target, so a
 * second unbind throws. The assignments here must stay in step with the activity's @BindView
 * fields and ids.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class TankMembersApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind depends on that.
   */
  private TankMembersApplyActivity target;

  /**
   * This view and the apply button are the only click targets, and they are kept so that unbind
   * can remove their listeners.
   */
  private View birthdayView;
  private View applyButton;

  @UiThread
  public TankMembersApplyActivity_ViewBinding(TankMembersApplyActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TankMembersApplyActivity_ViewBinding(final TankMembersApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the hierarchy or the view has
    // another type; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    View view;
    // The birthday view is both a field and a click target, so it is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_select_birthday, "field 'tvSelectBirthday' and method 'selectBirthday'");
    target.tvSelectBirthday = Utils.castView(view, R.id.tv_select_birthday, "field 'tvSelectBirthday'", TextView.class);
    birthdayView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectBirthday();
      }
    });
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etNativePlace = Utils.findRequiredViewAsType(source, R.id.et_native_place, "field 'etNativePlace'", EditText.class);
    target.etPoliticalOutlook = Utils.findRequiredViewAsType(source, R.id.et_political_outlook, "field 'etPoliticalOutlook'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", EditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etWorkNnit = Utils.findRequiredViewAsType(source, R.id.et_work_nnit, "field 'etWorkNnit'", EditText.class);
    target.etDuties = Utils.findRequiredViewAsType(source, R.id.et_duties, "field 'etDuties'", EditText.class);
    target.etPostalAddress = Utils.findRequiredViewAsType(source, R.id.et_postal_address, "field 'etPostalAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etSocialAppointments = Utils.findRequiredViewAsType(source, R.id.et_social_appointments, "field 'etSocialAppointments'", EditText.class);
    target.etResume = Utils.findRequiredViewAsType(source, R.id.et_resume, "field 'etResume'", EditText.class);
    // The apply button has no field in the activity; it is looked up only to attach the click that
    // runs the form checks.
    view = Utils.findRequiredView(source, R.id.bt_apply_tank_members, "method 'applyTankMembers'");
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applyTankMembers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TankMembersApplyActivity target = this.target;
    // A second unbind, or an unbind after the target is cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.sexGroup = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvSelectBirthday = null;
    target.etNation = null;
    target.etNativePlace = null;
    target.etPoliticalOutlook = null;
    target.etTitle = null;
    target.etEducation = null;
    target.etMajor = null;
    target.etSchoolName = null;
    target.etWorkNnit = null;
    target.etDuties = null;
    target.etPostalAddress = null;
    target.etEmail = null;
    target.etSocialAppointments = null;
    target.etResume = null;

    // Listeners are cleared so these views no longer call back into the released activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    applyButton.setOnClickListener(null);
    applyButton = null;
  }
}
