/*
 * Connects CorporationZoneDetailsActivity's annotated fields and click methods to views found by
 * id. The network error view fills the vNetworkError field and also calls reload on click. The
 * commit button is not stored on the activity and only gets a listener that calls commit. Both
 * clickable views are kept here so unbind can detach their listeners after clearing the fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class CorporationZoneDetailsActivity_ViewBinding implements Unbinder {
  private CorporationZoneDetailsActivity target;

  /**
   * Kept only so unbind can remove the button's listener, since the activity has no field for it.
   */
  private View commitView;

  private View networkErrorView;

  @UiThread
  public CorporationZoneDetailsActivity_ViewBinding(CorporationZoneDetailsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporationZoneDetailsActivity_ViewBinding(final CorporationZoneDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
    target.vNetworkError = view;
    networkErrorView = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap runs reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etLocal = Utils.findRequiredViewAsType(source, R.id.et_local, "field 'etLocal'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names only the method, because bt_commit is not stored on the activity; a
    // missing id throws with this text.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporationZoneDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vLoading = null;
    target.vNetworkError = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDesc = null;
    target.etLocal = null;
    target.etPhone = null;

    // Removing the listeners drops their references to the activity after it is unbound.
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
