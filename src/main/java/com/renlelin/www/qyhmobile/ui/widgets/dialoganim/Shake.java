/*
 * Shakes the target sideways. ObjectAnimator spaces the 14 translationX values evenly over
 * mDuration, so the view alternates between near-zero offsets and 25 pixels either side, ending at
 * 0.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.animation.ObjectAnimator;
import android.view.View;

public class Shake extends BaseEffects {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration)
        );
    }

}
