/*
 * Entrance effect that drops the target 100 pixels down into place while fading it in; the fade
 * lasts half again as long as the move.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.animation.ObjectAnimator;
import android.view.View;

public class SlideTop extends BaseEffects {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -100, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(mDuration*3/2)
                );
    }

}
