/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): the
 * view every Kuaishou stand-in shows in place of an ad, a solid orange box with the word "AD" (a
 * tap is an ad click) and, where the ad can be closed, a "×" in the corner. It also says whether
 * a load can be served: the SDK must have been started with an app id and the position id must be
 * positive.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderAdView extends FrameLayout {

    public static final int COLOR = 0xFFFF6A00;

    public static final int ERROR_NOT_INITIALIZED = 40001;
    public static final int ERROR_BAD_POSITION = 40002;
    public static final int ERROR_NOT_SHOWABLE = 40003;

    private final TextView closeView;

    /**
     * onClose null shows no close mark.
     */
    public PlaceholderAdView(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        super(context);
        setBackgroundColor(COLOR);
        TextView adView = new TextView(context);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setTextSize(24);
        adView.setGravity(Gravity.CENTER);
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (onClick != null) {
            setOnClickListener(onClick);
        }
        if (onClose != null) {
            closeView = new TextView(context);
            closeView.setText("×");
            closeView.setTextColor(Color.WHITE);
            closeView.setTextSize(18);
            closeView.setPadding(16, 0, 16, 0);
            closeView.setOnClickListener(onClose);
            addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        } else {
            closeView = null;
        }
    }

    public TextView getCloseView() {
        return closeView;
    }

    /**
     * The error code a load for scene gets, or 0 when it can be served.
     */
    public static int loadError(KsScene scene) {
        if (!KsAdSDK.isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (scene == null || scene.getPosId() <= 0) {
            return ERROR_BAD_POSITION;
        }
        return 0;
    }

    public static String errorMessage(int code) {
        switch (code) {
            case ERROR_NOT_INITIALIZED:
                return "SDK not initialized";
            case ERROR_BAD_POSITION:
                return "position id is invalid";
            default:
                return "ad cannot be shown";
        }
    }
}
