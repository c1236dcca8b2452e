/*
 * Reports whether isFastClick was called again within 500 ms of its previous call, so repeated
 * taps can be ignored.
 */
package com.renlelin.www.qyhmobile.utils;

/*************************************************************************************************
 * Description：  用户操作工具辅助类
 *************************************************************************************************/
public class UserActionUtils {

    private static final int FAST_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    /**
     * 是否是快速点击
     */
    public static boolean isFastClick() {
        long current = System.currentTimeMillis();
        boolean ret = (current - lastClickTime) < FAST_CLICK_INTERVAL_MS;
        // This is updated on every call, even a fast one, so steady taps 300 ms apart all count as
        // fast. The first call compares against 0 and returns false.
        lastClickTime = current;
        return ret;
    }

}
