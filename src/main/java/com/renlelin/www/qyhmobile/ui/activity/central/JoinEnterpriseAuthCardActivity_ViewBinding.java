/*
 * Binds JoinEnterpriseAuthCardActivity to its layout: it looks up the toolbar, popup anchor and
 * card image views, and wires the card area and commit button to upLoadCard and commitCardAuth.
 * unbind reverses all of it.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

/**
 *    功能：ButterKnife 绑定
 */
public class JoinEnterpriseAuthCardActivity_ViewBinding implements Unbinder {
  private JoinEnterpriseAuthCardActivity target;

  private View cardView;
  private View commitView;


  @UiThread
  public JoinEnterpriseAuthCardActivity_ViewBinding(JoinEnterpriseAuthCardActivity target) {
    // The one-argument form uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEnterpriseAuthCardActivity_ViewBinding(final JoinEnterpriseAuthCardActivity target,
      View source) {
    this.target = target;

    // In ButterKnife the required lookups throw when a view id is missing or has the wrong type,
    // so a layout mismatch fails at bind time instead of as a later null dereference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'upLoadCard'");
    cardView = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs, so a quick double tap
    // calls upLoadCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadCard();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commitCardAuth'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitCardAuth();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEnterpriseAuthCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llAdmin = null;
    target.ivCard = null;

    // The listeners are removed so the views no longer reference the activity through the
    // anonymous click classes.
    cardView.setOnClickListener(null);
    cardView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
