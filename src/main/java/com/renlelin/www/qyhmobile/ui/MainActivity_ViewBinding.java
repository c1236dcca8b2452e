/*
 * Connects MainActivity's fields and its four tab click handlers to views in a root view. The
 * constructor looks up every id with Butter Knife's required-view helpers, which throw if a view
 * is absent or has the wrong type. unbind reverses this by nulling the fields and detaching the
 * listeners. Binding must happen after the layout is inflated, and unbind may run only once per
 * binding.
 */
package com.renlelin.www.qyhmobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners it set on them.
   */
  private View viewCentral;

  private View viewHome;

  private View viewThermodynamicImg;

  private View viewPersonCenter;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so MainActivity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message thrown when the id is missing or the
    // view has another type.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivCentral = Utils.findRequiredViewAsType(source, R.id.iv_central, "field 'ivCentral'", ImageView.class);
    target.tvCentral = Utils.findRequiredViewAsType(source, R.id.tv_central, "field 'tvCentral'", TextView.class);
    target.ivThermodynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_thermodynamic_img, "field 'ivThermodynamicImg'", ImageView.class);
    target.tvThermodynamicImg = Utils.findRequiredViewAsType(source, R.id.tv_thermodynamic_img, "field 'tvThermodynamicImg'", TextView.class);
    target.ivPersonCenter = Utils.findRequiredViewAsType(source, R.id.iv_person_center, "field 'ivPersonCenter'", ImageView.class);
    target.tvPersonCenter = Utils.findRequiredViewAsType(source, R.id.tv_person_center, "field 'tvPersonCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_central, "method 'showCentral'");
    viewCentral = view;
    // Butter Knife's debouncing listener ignores a burst of repeated taps, so one tap calls
    // showCentral only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCentral();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'showHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thermodynamic_img, "method 'showThermodynamicImg'");
    viewThermodynamicImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showThermodynamicImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_center, "method 'showPersonCenter'");
    viewPersonCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPersonCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.tvHome = null;
    target.ivHome = null;
    target.ivCentral = null;
    target.tvCentral = null;
    target.ivThermodynamicImg = null;
    target.tvThermodynamicImg = null;
    target.ivPersonCenter = null;
    target.tvPersonCenter = null;

    // Detaching the anonymous listeners stops the views from holding references back to the
    // activity.
    viewCentral.setOnClickListener(null);
    viewCentral = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewThermodynamicImg.setOnClickListener(null);
    viewThermodynamicImg = null;
    viewPersonCenter.setOnClickListener(null);
    viewPersonCenter = null;
  }
}
