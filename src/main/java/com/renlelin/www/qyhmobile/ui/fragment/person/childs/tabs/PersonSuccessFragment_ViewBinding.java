/*
 * Binds PersonSuccessFragment's view fields by id and routes clicks on the online-service button,
 * the image and the back icon to its handler methods. The three clicked views are kept here so
 * that unbind can detach their listeners. Create it after the layout is inflated and call unbind
 * at most once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PersonSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonSuccessFragment target;

  private View viewOnlineService;

  private View viewEwm;

  private View viewBack;

  @UiThread
  public PersonSuccessFragment_ViewBinding(PersonSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_online_service, "field 'btOnLineService' and method 'onlineService'");
    target.btOnLineService = Utils.castView(view, R.id.bt_online_service, "field 'btOnLineService'", Button.class);
    viewOnlineService = view;
    // DebouncingOnClickListener drops further clicks until the main loop has run again, so a
    // double tap starts StaffServiceActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onlineService();
      }
    });
    target.rlAdmin = Utils.findRequiredViewAsType(source, R.id.rl_admin, "field 'rlAdmin'", RelativeLayout.class);
    target.tvSuccessNote = Utils.findRequiredViewAsType(source, R.id.tv_success_note, "field 'tvSuccessNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ewm, "field 'ivEWM' and method 'ivEWM'");
    target.ivEWM = Utils.castView(view, R.id.iv_ewm, "field 'ivEWM'", ImageView.class);
    viewEwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivEWM();
      }
    });
    // The back icon has no field on the fragment; it is held only in viewBack so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSuccessFragment target = this.target;
    // A second unbind fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the view tree be released while the fragment lives on.
    target.toolBar = null;
    target.btOnLineService = null;
    target.rlAdmin = null;
    target.tvSuccessNote = null;
    target.ivEWM = null;

    viewOnlineService.setOnClickListener(null);
    viewOnlineService = null;
    viewEwm.setOnClickListener(null);
    viewEwm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
