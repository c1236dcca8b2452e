/*
 * Base for dialog entrance effects: start centers the pivot, lets the subclass's animate fill the
 * shared AnimatorSet through getAnimatorSet, then starts that set.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Dialog弹出效果基类
 */
public abstract class BaseEffects {

  private static final int DEFAULT_DURATION = 500;
  protected long mDuration = DEFAULT_DURATION;
  private AnimatorSet animatorSet = new AnimatorSet();

  public void start(View view) {
    centerPivot(view);
    animate(view);
    animatorSet.start();
  }

  /**
   * set the normal pivot
   *
   * @param view
   */
  private void centerPivot(View view) {
    // The pivot sits at the measured center, e.g. a 1080x600 view gives (540, 300); an unmeasured
    // view gives (0, 0).
    view.setPivotX(view.getMeasuredWidth() / 2f);
    view.setPivotY(view.getMeasuredHeight() / 2f);
  }


  public AnimatorSet getAnimatorSet() {
    return animatorSet;
  }

  protected abstract void animate(View view);


  public void setDuration(long duration) {
    this.mDuration = duration;
  }

}
