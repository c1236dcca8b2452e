/*
 * Looks up seven views of the partner details screen once, when the binding is built, and stores
 * each in the matching field of the activity. No listeners are set. unbind nulls all seven fields
 * again and releases the activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PartnerDetailsActivity_ViewBinding implements Unbinder {
  private PartnerDetailsActivity target;

  @UiThread
  public PartnerDetailsActivity_ViewBinding(PartnerDetailsActivity target) {
    // The window's decor view is the lookup root, so ids are searched in the whole activity
    // layout, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerDetailsActivity_ViewBinding(PartnerDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or its view is
    // not of the given class.
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPartnerReleaseName = Utils.findRequiredViewAsType(source, R.id.tv_partner_release_name, "field 'tvPartnerReleaseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerDetailsActivity target = this.target;
    // A second unbind throws here instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdmin = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvDate = null;
    target.tvPartnerReleaseName = null;
  }
}
