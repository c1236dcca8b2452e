/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): one
 * native ad, a landing-page ad whose "video" is the placeholder "AD" box. Once the registered
 * container is attached it reports the show; a tap on a registered view or on the placeholder is a
 * click. It has no images, no app and no video playback, so the image list is empty, the app
 * fields are empty and no play or download event is sent.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd {

    public static final int MATERIAL_TYPE_VIDEO = 1;
    public static final int INTERACTION_TYPE_H5 = 2;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayComplete();
    }

    private AdInteractionListener interactionListener;
    private VideoPlayListener videoPlayListener;
    private KsAppDownloadListener downloadListener;
    private boolean showReported;

    KsNativeAd() {
    }

    public int getMaterialType() {
        return MATERIAL_TYPE_VIDEO;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_H5;
    }

    public String getAdDescription() {
        return "AD";
    }

    public String getActionDescription() {
        return "查看详情";
    }

    public String getProductName() {
        return "AD";
    }

    public String getAppName() {
        return "";
    }

    public String getAppPackageName() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getCorporationName() {
        return "";
    }

    public long getAppPackageSize() {
        return 0;
    }

    public String getAppPrivacyUrl() {
        return "";
    }

    public String getPermissionInfo() {
        return "";
    }

    public float getAppScore() {
        return 0;
    }

    public String getAppDownloadCountDes() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return new PlaceholderAdView(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        }, null);
    }

    public void registerViewForInteraction(final ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        interactionListener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click(v);
                    }
                });
            }
        }
        if (container.isAttachedToWindow()) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    reportShow();
                }
            });
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void click(View view) {
        if (interactionListener != null) {
            interactionListener.onAdClicked(view, this);
        }
    }

    private void reportShow() {
        if (!showReported && interactionListener != null) {
            showReported = true;
            interactionListener.onAdShow(this);
        }
    }
}
