/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): one native
 * express ad. render builds the placeholder "AD" view (full width, the asked height) and reports
 * render success and then exposure on the main thread; a tap is a click and the "×" reports
 * closed. A destroyed ad renders nothing. The download listener is kept; the placeholder never
 * downloads.
 */
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.PlaceholderAdView;

public class NativeExpressADData2 {

    private final Context context;
    private final int heightDp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdEventListener adEventListener;
    private MediaEventListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private View adView;
    private boolean destroyed;

    NativeExpressADData2(Context context, int heightDp) {
        this.context = context;
        this.heightDp = heightDp;
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
        mediaListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                PlaceholderAdView view = new PlaceholderAdView(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adEventListener != null) {
                            adEventListener.onClick();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adEventListener != null) {
                            adEventListener.onAdClosed();
                        }
                    }
                });
                int height = heightDp > 0
                        ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics())
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                adView = view;
                if (adEventListener != null) {
                    adEventListener.onRenderSuccess();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && adEventListener != null) {
                            adEventListener.onExposed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Null until render has succeeded.
     */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
