/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the frame a
 * native ad plays its video in. The placeholder ads have no video, so it is a plain frame.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
