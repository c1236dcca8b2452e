/*
 * Finds flGroup and the rlAdDomain overlay under the given root, casts the overlay to
 * RelativeLayout and sends debounced taps on the overlay to adDomain and on the close view to
 * adClose. The close view is looked up for its listener only and is not stored in the activity.
 * unbind() clears both fields and both listeners, and throws on a second call.
 */
package com.renlelin.www.qyhmobile.ui.activity.projectlib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class ProjectLibActivity_ViewBinding implements Unbinder {
  private ProjectLibActivity target;

  private View adDomainView;

  private View adCloseView;

  @UiThread
  public ProjectLibActivity_ViewBinding(ProjectLibActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectLibActivity_ViewBinding(final ProjectLibActivity target, View source) {
    this.target = target;

    View view;
    target.flGroup = Utils.findRequiredViewAsType(source, R.id.flGroup, "field 'flGroup'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ad_domain, "field 'rlAdDomain' and method 'adDomain'");
    // Throws an IllegalStateException if the view under rl_ad_domain is not a RelativeLayout.
    target.rlAdDomain = Utils.castView(view, R.id.rl_ad_domain, "field 'rlAdDomain'", RelativeLayout.class);
    adDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adDomain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ad_close, "method 'adClose'");
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectLibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGroup = null;
    target.rlAdDomain = null;

    adDomainView.setOnClickListener(null);
    adDomainView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
