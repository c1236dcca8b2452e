/*
 * Looks up the layout and card-image views into the fragment's fields and attaches debounced click
 * listeners that call uploadNameCard and personAuth. The two buttons are kept only so unbind can
 * remove their listeners. unbind nulls everything it set and throws if it is called a second time.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PersonAuthFragment_ViewBinding implements Unbinder {
  private PersonAuthFragment target;

  private View viewUploadNameCard;

  private View viewPersonAuth;

  @UiThread
  public PersonAuthFragment_ViewBinding(final PersonAuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.rlAdmin = Utils.findRequiredViewAsType(source, R.id.rl_admin, "field 'rlAdmin'", RelativeLayout.class);
    target.ivPresonAuth = Utils.findRequiredViewAsType(source, R.id.iv_preson_auth, "field 'ivPresonAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_namecard, "method 'uploadNameCard'");
    viewUploadNameCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadNameCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_person_auth, "method 'personAuth'");
    viewPersonAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAuthFragment target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdmin = null;
    target.ivPresonAuth = null;

    viewUploadNameCard.setOnClickListener(null);
    viewUploadNameCard = null;
    viewPersonAuth.setOnClickListener(null);
    viewPersonAuth = null;
  }
}
