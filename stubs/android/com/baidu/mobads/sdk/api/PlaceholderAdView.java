/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): the view
 * every Baidu stand-in shows in place of an ad, a solid red box with the word "AD" (a tap is an
 * ad click) and, where the ad can be closed, a "×" in the corner. It also says whether a load can
 * be served: the SDK must have been started with an appsid and the ad place id must not be empty.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlaceholderAdView extends FrameLayout {

    public static final int COLOR = 0xFFD93A3A;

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
     * The failure reason a load for adPlaceId gets, or null when it can be served.
     */
    public static String loadError(String adPlaceId) {
        if (!BDAdConfig.isInitialized()) {
            return "SDK not initialized";
        }
        if (adPlaceId == null || adPlaceId.length() == 0) {
            return "ad place id is empty";
        }
        return null;
    }
}
