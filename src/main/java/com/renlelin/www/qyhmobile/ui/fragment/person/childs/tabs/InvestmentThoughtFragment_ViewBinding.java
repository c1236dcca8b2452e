/*
 * Binds InvestmentThoughtFragment to its layout. It looks up the six required views and stores
 * them in the fragment's fields. It also routes clicks on bt_confirm to sendInvestment through a
 * debouncing listener. unbind clears all of these and throws if called again.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class InvestmentThoughtFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private InvestmentThoughtFragment target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View viewConfirm;

  @UiThread
  public InvestmentThoughtFragment_ViewBinding(final InvestmentThoughtFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong view type.
    target.etThoughtName = Utils.findRequiredViewAsType(source, R.id.et_thought_name, "field 'etThoughtName'", EditText.class);
    target.tvThoughtNameNote = Utils.findRequiredViewAsType(source, R.id.tv_thought_name_note, "field 'tvThoughtNameNote'", TextView.class);
    target.etThoughtPhone = Utils.findRequiredViewAsType(source, R.id.et_thought_phone, "field 'etThoughtPhone'", EditText.class);
    target.tvThoughtPhoneNote = Utils.findRequiredViewAsType(source, R.id.tv_thought_phone_note, "field 'tvThoughtPhoneNote'", TextView.class);
    target.etThoughtContent = Utils.findRequiredViewAsType(source, R.id.et_thought_content, "field 'etThoughtContent'", EditText.class);
    target.tvThoughtContentNote = Utils.findRequiredViewAsType(source, R.id.tv_thought_content_note, "field 'tvThoughtContentNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'sendInvestment'");
    viewConfirm = view;
    // The listener captures target, so it keeps the fragment reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvestment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentThoughtFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the old layout can be released.
    target.etThoughtName = null;
    target.tvThoughtNameNote = null;
    target.etThoughtPhone = null;
    target.tvThoughtPhoneNote = null;
    target.etThoughtContent = null;
    target.tvThoughtContentNote = null;

    // Detaches the listener so the button no longer refers back to the fragment.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
