/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): loads
 * native express ads. loadAd answers on the main thread with the asked number of placeholder ads,
 * or no ad without an app id or placement id.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError adError);
    }

    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int widthDp = -1;
    private int heightDp = -2;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Size in dp; -1 is the full width and -2 the natural height.
     */
    public void setAdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void loadAd(final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = PlaceholderAdView.loadError(posId);
                if (error == null && count < 1) {
                    error = new AdError(AdError.NO_PLACEMENT, "ad count must be at least 1");
                }
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                List<NativeExpressADData2> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    // Only heightDp reaches the ads, so the width set through setAdSize has no
                    // effect in this stub and every ad fills its parent's width; GDT renders the
                    // express ad at the set width.
                    list.add(new NativeExpressADData2(context, heightDp));
                }
                listener.onLoadSuccess(list);
            }
        });
    }
}
