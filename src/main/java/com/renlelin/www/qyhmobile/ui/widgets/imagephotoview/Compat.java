/*
 * Wraps two calls whose best form depends on the Android API level. One schedules a Runnable for
 * the next animation frame. The other extracts the pointer index from a MotionEvent action code.
 */
package com.renlelin.www.qyhmobile.ui.widgets.imagephotoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class Compat {

    /**
     * API level 16 is where View.postOnAnimation became available.
     */
    private static final int ANIMATION_API_LEVEL = 16;

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= ANIMATION_API_LEVEL) {
            postOnAnimationApi16(view, runnable);
        } else {
            // On older versions, a fixed 16 ms delay is used, which is roughly one frame at 60
            // fps.
            view.postDelayed(runnable, 16);
        }
    }

    @TargetApi(ANIMATION_API_LEVEL)
    private static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    /**
     * Both branches compute the same value. For action 0x0105 (ACTION_POINTER_DOWN for the second
     * pointer), masking with 0xff00 gives 0x0100, and shifting right by 8 gives 1.
     */
    public static int getPointerIndex(int action) {
        if (Build.VERSION.SDK_INT >= 11) {
            return getPointerIndexHoneycomb(action);
        } else {
            return getPointerIndexLegacy(action);
        }
    }

    @TargetApi(5)
    private static int getPointerIndexLegacy(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    @TargetApi(11)
    private static int getPointerIndexHoneycomb(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
