/*
 * Entry effect that swings the target in from a 90-degree Y-axis turn while sliding it 300 pixels
 * from the left. The fade runs 1.5 times as long as the motion.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateLeft extends BaseEffects {

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target,"rotationY",90,0).setDuration(mDuration),
                ObjectAnimator.ofFloat(target,"translationX",-300,0).setDuration(mDuration),
                ObjectAnimator.ofFloat(target,"alpha",0,1).setDuration(mDuration*3/2)
        );
    }

}
