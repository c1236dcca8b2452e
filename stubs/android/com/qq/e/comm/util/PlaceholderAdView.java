/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the view
 * every GDT stand-in shows in place of an ad, a solid blue box with the word "AD" (a tap is an ad
 * click) and, where the ad can be closed, a "×" in the corner. It also says whether a load can be
 * served: the SDK must have been started with an app id and the placement id must not be empty.
 */
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;

public class PlaceholderAdView extends FrameLayout {

    public static final int COLOR = 0xFF2F6FDB;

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
     * The error a load for placementId gets, or null when it can be served.
     */
    public static AdError loadError(String placementId) {
        if (!GDTADManager.getInstance().isInitialized()) {
            return new AdError(AdError.NOT_INITIALIZED, "SDK not initialized");
        }
        if (placementId == null || placementId.length() == 0) {
            return new AdError(AdError.NO_PLACEMENT, "placement id is empty");
        }
        return null;
    }
}
