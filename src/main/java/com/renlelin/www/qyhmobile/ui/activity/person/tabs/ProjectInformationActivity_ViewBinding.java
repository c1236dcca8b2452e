/*
 * Butter Knife binding for the profile page. The constructor finds each annotated view by id,
 * stores it in the activity's fields and wires the head row, card row and save button to
 * changeHead, uploadCard and save. The activity's layout must already be set, because every lookup
 * is required and fails on a missing id. unbind undoes this exactly once, clearing the fields and
 * listeners so the views no longer refer to the activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProjectInformationActivity_ViewBinding implements Unbinder {
  private ProjectInformationActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View headView;

  private View cardView;

  private View saveView;

  @UiThread
  public ProjectInformationActivity_ViewBinding(ProjectInformationActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInformationActivity_ViewBinding(final ProjectInformationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_info_head, "field 'civHead'", CircleImageView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_info_card, "field 'ivCard'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_info_user_name, "field 'etUserName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_info_company, "field 'etCompany'", EditText.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_info_duty, "field 'etDuty'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_info_email, "field 'etEmail'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_info_telephone, "field 'etTelephone'", EditText.class);
    target.etCredentialsNo = Utils.findRequiredViewAsType(source, R.id.et_info_credentials_no, "field 'etCredentialsNo'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_info_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_info_woman, "field 'rbWoman'", RadioButton.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_info_error_note, "field 'tvErrorNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info_head, "method 'changeHead'");
    headView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on a
    // row or on save runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_card, "method 'uploadCard'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_info_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInformationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above trips on any later call.
    this.target = null;

    target.llAdmin = null;
    target.toolbar = null;
    target.civHead = null;
    target.ivCard = null;
    target.etUserName = null;
    target.etCompany = null;
    target.etDuty = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.etCredentialsNo = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvErrorNote = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    headView.setOnClickListener(null);
    headView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
