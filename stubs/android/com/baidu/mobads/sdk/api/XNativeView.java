/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): the view a
 * native ad plays its video in. The placeholder ads have no video, so it is a plain frame.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {

    public XNativeView(Context context) {
        super(context);
    }
}
