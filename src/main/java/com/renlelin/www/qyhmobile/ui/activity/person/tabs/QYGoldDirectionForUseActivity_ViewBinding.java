/*
 * Butter Knife binding for the QY-bean help page. It finds the toolbar and the four text views by
 * id, stores them in the activity's fields and routes clicks on the record link to goldPayRecord.
 * unbind clears those fields and the link's listener, and may be called only once.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class QYGoldDirectionForUseActivity_ViewBinding implements Unbinder {
  private QYGoldDirectionForUseActivity target;

  /**
   * Held only so unbind can remove the link's click listener.
   */
  private View viewPayRecord;

  @UiThread
  public QYGoldDirectionForUseActivity_ViewBinding(QYGoldDirectionForUseActivity target) {
    // Searches the activity's whole decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QYGoldDirectionForUseActivity_ViewBinding(final QYGoldDirectionForUseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQYGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_qygold_number, "field 'tvQYGoldNumber'", TextView.class);
    target.tvDirectionEarn = Utils.findRequiredViewAsType(source, R.id.tv_direction_earn, "field 'tvDirectionEarn'", TextView.class);
    target.tvDirectionUse = Utils.findRequiredViewAsType(source, R.id.tv_direction_use, "field 'tvDirectionUse'", TextView.class);
    target.tvDirectionRule = Utils.findRequiredViewAsType(source, R.id.tv_direction_rule, "field 'tvDirectionRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_record, "method 'goldPayRecord'");
    viewPayRecord = view;
    // After the first tap, further taps in quick succession are ignored, so the record list is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goldPayRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QYGoldDirectionForUseActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvQYGoldNumber = null;
    target.tvDirectionEarn = null;
    target.tvDirectionUse = null;
    target.tvDirectionRule = null;

    viewPayRecord.setOnClickListener(null);
    viewPayRecord = null;
  }
}
