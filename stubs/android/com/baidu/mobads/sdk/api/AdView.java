/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): a banner
 * view that loads once it has a listener and is attached to a window. It then shows the
 * placeholder "AD" box and reports ready and show on the main thread (a failure without an appsid
 * or ad place id); a tap is a click and the "×" empties the view and reports close.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class AdView extends RelativeLayout {

    private final String adPlaceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewListener listener;
    private boolean requested;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        if (isAttachedToWindow()) {
            request();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        request();
    }

    private void request() {
        if (requested || listener == null) {
            return;
        }
        requested = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                String error = PlaceholderAdView.loadError(adPlaceId);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                removeAllViews();
                addView(new PlaceholderAdView(getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick(info());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAllViews();
                        listener.onAdClose(info());
                    }
                }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onAdReady(AdView.this);
                listener.onAdShow(info());
            }
        });
    }

    private JSONObject info() {
        JSONObject info = new JSONObject();
        try {
            info.put("adPlaceId", adPlaceId);
        } catch (Exception ignored) {
        }
        return info;
    }
}
