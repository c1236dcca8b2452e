/*
 * Loads one native ad from the KsAdSDK library for a configured position, builds a layout for it
 * and places it in a caller-supplied container. loadAd checks the position, initialises the
 * channel key and records the request, then asks the SDK for a single ad. On success it notifies
 * the listeners, records the result and calls renderNativeAds. renderNativeAds picks a layout
 * factory by material type, and each factory calls bindAdView to hook click, exposure and download
 * callbacks. Reporting goes through the shared SReporter and SARuler singletons, so the order of
 * these calls matters.
 */
package com.cat.sdk.ad.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.R;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADNativeExpressAd;
import com.cat.sdk.ad.ADNativeVideolistener;
import com.cat.sdk.model.NativADInfo;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.imageloader.QImageLoad;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KSNativExpressAdImpl {

    public Activity activity;
    public ViewGroup container;
    public String positionId;
    /**
     * Receives load-complete, click and exposure notifications; every use is null-checked, so null
     * is allowed.
     */
    public ADNativeExpressAd.NativeExpressAdListener listener;
    public ADNativeVideolistener videoListener;
    public boolean hasLoaded;
    /**
     * Holds the loop listener from the most recent loadAd call. The SDK callbacks use the method
     * parameter instead, so each request reports to the listener it was started with.
     */
    public ADLoopListener loopListener;
    public NativADInfo adInfo = new NativADInfo();

    /**
     * Only stores its arguments; nothing is requested until loadAd is called.
     */
    public KSNativExpressAdImpl(Activity activity, String positionId,
                                ViewGroup container, ADNativeExpressAd.NativeExpressAdListener listener, ADNativeVideolistener videoListener) {
        this.activity = activity;
        this.positionId = positionId;
        this.container = container;
        this.listener = listener;
        this.videoListener = videoListener;
    }

    public void pause() {

    }

    public void release() {
        releaseResources();
    }

    private void releaseResources() {

    }

    /**
     * Every failure path reports through the loop listener rather than throwing. Success and SDK
     * errors arrive later, in the SDK callbacks.
     */
    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;
        // A null position and an empty position give different first error codes, so a caller can
        // tell a missing config from a missing channel position.
        if (positionId == null) {
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }

        try {
            // The channel key must be initialised before the SDK load manager is used further
            // down.
            SadManager.getInstance().initChannelAppKey(activity, "ks");
            SReporter.getInstance().eventCollect(activity, positionId, 202, this.positionId);
            DeveloperLog.logChannel("KS_L :   ", "start load ad 202");
            // Records the request under RULER_ASK before loading. The success and click callbacks
            // later record RULER_SUC and RULER_CLK for the same position.
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, this.positionId, SARuler.RULER_ASK);
            // The position must be a decimal long. For example, "abc" makes parseLong throw
            // NumberFormatException, which the catch block reports.
            KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                    .adNum(1)
                    .build();
            scene.setAdNum(1);
            // The callback runs after this method has returned. Its references to loopListener
            // resolve to this call's parameter, which shadows the field.
            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

                /**
                 * 广告加载成功回调
                 * @param adList 推广列表
                 */
                @Override
                public void onNativeAdLoad(List<KsNativeAd> adList) {
                    // A null or empty list counts as a no-fill. It reports event 400 with the same
                    // error code as onError, and no listener success callback runs.
                    if (adList == null || adList.isEmpty()) {
                        SReporter.getInstance().eventCollect(activity, positionId, 400, positionId);
                        if (loopListener != null) {
                            loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD,ErrorMsg.LOAD_FAILE_NOAD + " sdkmsg=  adlist empty");
                        }
                        return;
                    }
                    // Listeners are told the load completed before the view is built. Any view
                    // work they do runs before renderNativeAds replaces the container contents.
                    if (listener != null) {
                        listener.onAdcomplete();
                    }
                    if (loopListener!=null) {
                        loopListener.onAdTurnsLoad(positionId);
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, KSNativExpressAdImpl.this.positionId, SARuler.RULER_SUC);
                    SReporter.getInstance().eventCollect(activity, positionId, 203, KSNativExpressAdImpl.this.positionId);
                    renderNativeAds(adList, positionId);
                }

                /**
                 * 广告加载失败回调
                 * @param code 错误码
                 * @param msg 错误内容
                 */
                @Override
                public void onError(int code, String msg) {
                    // Reports event 400, as the empty-list path does, and appends the SDK's code
                    // and message to the error text for diagnosis.
                    DeveloperLog.logChannel("KS_L :   ", "onAdLoadedFail");
                    SReporter.getInstance().eventCollect(activity, positionId, 400, positionId);
                    if (loopListener != null) {
                        loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD + " sdkcode= " + code + " sdkmsg= " + msg);
                    }
                }
            });


        } catch (Exception e) {
            // Catches synchronous failures in this block, such as a bad position number or an SDK
            // exception. It reports event 402, which is distinct from the asynchronous failure
            // code 400.
            DeveloperLog.logChannel("KS_L :   ", "exception occur");
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, positionId, 402, this.positionId);
        }
    }

    /**
     * Clears the container and adds one view, chosen by material type. An unknown type still
     * clears the container and shows the placeholder view.
     */
    private void renderNativeAds(List<KsNativeAd> list, String positionId) {
        if(list.size()>0) {
            container.removeAllViews();
            // Only the first ad is used; the request asks for one ad, so any others are ignored.
            KsNativeAd ksNativeAd = list.get(0);//默认拿一个广告
            View view;
            // 1: video, 2: single image, 3: image group
            switch (ksNativeAd.getMaterialType()) {
                case 1:
                    view = createVideoView(container, ksNativeAd);
                    break;
                case 3:
                    view = createGroupImageView(container, ksNativeAd);
                    break;
                case 2:
                    view = createSingleImageView(container, ksNativeAd);
                    break;
                default:
                    view = createEmptyView(container);
                    break;
            }
            // addView throws if the child already has a parent. The factories inflate without
            // attaching, so the check mainly guards against a future change to them.
            if (view != null && view.getParent() == null) {
                container.addView(view);
            }
        }

    }

    /**
     * 单图广告布局
     */
    public View createSingleImageView(ViewGroup viewGroup, KsNativeAd ksNativeAd) {
        // Inflates with attachToRoot false so that the view gets the container's layout params but
        // stays detached until renderNativeAds adds it.
        View view = LayoutInflater.from(activity).inflate(R.layout.native_item_single_image, viewGroup, false);
        AdSingleImageViewHolder holder = new AdSingleImageViewHolder(view);
        bindAdView((ViewGroup) view, holder, ksNativeAd);
        // Only the first valid image is shown. A missing or invalid first image leaves the image
        // view unloaded without throwing.
        if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty()) {
            KsImage image = ksNativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                QImageLoad.getInitializedInstance().loadImage(holder.image, image.getImageUrl());
            }
        }
        return view;
    }

    /**
     * 视频广告布局
     */
    public View createVideoView(ViewGroup viewGroup, KsNativeAd ksNativeAd) {
        // bindAdView runs before the SDK video view is attached, so click registration covers the
        // inflated item view as a whole.
        View view = LayoutInflater.from(activity).inflate(R.layout.x_native_item_video, viewGroup, false);
        AdVideoViewHolder holder = new AdVideoViewHolder(view);
        bindAdView((ViewGroup) view, holder, ksNativeAd);
        ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
            }

            @Override
            public void onVideoPlayComplete() {

            }
        });
        // Sound is enabled and dataFlowAutoStart is set to false. The config is passed straight to
        // getVideoView.
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(true)
                .dataFlowAutoStart(false)
                .build();
        View videoView = ksNativeAd.getVideoView(activity, videoPlayConfig);

        // The SDK may return null, or a view that already sits in another parent. In both cases
        // the video container keeps its current children.
        if (videoView != null && videoView.getParent() == null) {
            holder.videoContainer.removeAllViews();
            holder.videoContainer.addView(videoView);
        }
        return view;
    }


    /**
     * Maps image positions 0, 1 and 2 to the left, middle and right slots.
     */
    public View createGroupImageView(ViewGroup viewGroup, KsNativeAd ksNativeAd) {
        View view = LayoutInflater.from(activity).inflate(R.layout.native_item_group_image, viewGroup, false);
        AdGroupImageViewHolder holder = new AdGroupImageViewHolder(view);
        bindAdView((ViewGroup) view, holder, ksNativeAd);
        List<KsImage> imageList = ksNativeAd.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            // The slot follows the list index, not the count of valid images. With four images
            // where index 1 is invalid, the left and right slots load, the middle slot stays empty
            // and index 3 is ignored.
            for (int i = 0; i < imageList.size(); i++) {
                KsImage image = ksNativeAd.getImageList().get(i);
                if (image == null || !image.isValid()) {
                    continue;
                }
                if (i == 0) {
                    QImageLoad.getInitializedInstance().loadImage(holder.imageLeft, image.getImageUrl());
                } else if (i == 1) {
                    QImageLoad.getInitializedInstance().loadImage(holder.imageMid, image.getImageUrl());
                } else if (i == 2) {
                    QImageLoad.getInitializedInstance().loadImage(holder.imageRight, image.getImageUrl());
                }
            }
        }
        return view;
    }


    @SuppressLint("DefaultLocale")
    public View createEmptyView(ViewGroup viewGroup) {
        // Used when the material type is not 1, 2 or 3, so the container still shows something
        // after being cleared.
        View view = LayoutInflater.from(activity).inflate(R.layout.native_item_normal, viewGroup, false);
        NormalViewHolder holder = new NormalViewHolder(view);
        holder.textView.setText("没有广告");
        return view;
    }


    /**
     * Shared by all three ad layouts. It registers interaction callbacks and fills the download or
     * landing-page section of the holder according to the interaction type.
     */
    private void bindAdView(ViewGroup itemView, AdBaseViewHolder holder, KsNativeAd ksNativeAd) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(itemView); //所有View均可响应点击事件和双击事件，任如果容易触发误操作，可以只将开发者希望响应点击事件的view加入list
        ksNativeAd.registerViewForInteraction(itemView, clickViewList, new KsNativeAd.AdInteractionListener() {
            // Notifies the listener first, then records RULER_CLK and reports event 205. A null ad
            // in the callback skips all of these.
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    DeveloperLog.logChannel("KS_L :   ", "onClick");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, KSNativExpressAdImpl.this.positionId, SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, positionId, 205, KSNativExpressAdImpl.this.positionId);
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                // Exposure is reported as event 204 and forwarded as onADExposed. Unlike a click,
                // it makes no SARuler update.
                if (ksNativeAd != null) {
                    DeveloperLog.logChannel("KS_L :   ", "onADShow");
                    if (listener != null) {
                        listener.onADExposed();
                    }
                    SReporter.getInstance().eventCollect(activity, positionId, 204, KSNativExpressAdImpl.this.positionId);
                }
            }

            // Returns false for every dialog request and does not use the supplied click listener.
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });

        holder.descView.setText(ksNativeAd.getAdDescription());
        String appName = "应用名字 = " + ksNativeAd.getAppName();
        String appPackageName = "应用包名 = " + ksNativeAd.getAppPackageName();
        String appVersionStr = "应用版本 = " + ksNativeAd.getAppVersion();
        String corporationName = "开发者 = " + ksNativeAd.getCorporationName();
        String appPackageSize = "包大小 = " + ksNativeAd.getAppPackageSize();
        String appPrivacyUrl = "隐私条款链接 = " + ksNativeAd.getAppPrivacyUrl();
        String permissionInfo = "权限信息 = " + ksNativeAd.getPermissionInfo();
        String appScore = "应用评分 = " + ksNativeAd.getAppScore();
        String appDownloadCountDes = "app下载次数文案 = " + ksNativeAd.getAppDownloadCountDes();
        // 1: download, 2: landing page
        switch (ksNativeAd.getInteractionType()) {
            // Download ads hide the app icon when no icon URL is present, so an empty ImageView
            // takes no space.
            case 1:
                if (TextUtils.isEmpty(ksNativeAd.getAppIconUrl())) {
                    holder.appIcon.setVisibility(View.GONE);
                } else {
                    holder.appIcon.setVisibility(View.VISIBLE);
                    QImageLoad.getInitializedInstance().loadImage(holder.appIcon, ksNativeAd.getAppIconUrl());
                }
                holder.appTitle.setText(ksNativeAd.getAppName());
                holder.appDesc.setText(ksNativeAd.getAdDescription());
                holder.downloadButton.setText(ksNativeAd.getActionDescription());
                // 绑定下载listener
                bindDownloadListener(holder, ksNativeAd);

                holder.downloadContainer.setVisibility(View.VISIBLE);
                holder.h5Container.setVisibility(View.GONE);
                break;
            // Landing-page ads show the product name and action text and hide the download
            // section. Any other interaction type leaves both sections as the layout defines them.
            case 2:
                holder.h5Desc.setText(ksNativeAd.getAdDescription());
                holder.h5OpenButton.setText(ksNativeAd.getActionDescription());
                holder.downloadContainer.setVisibility(View.GONE);

                holder.productName.setText(ksNativeAd.getProductName());
                holder.h5Container.setVisibility(View.VISIBLE);
                break;
        }

        holder.dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * The holder and ad are captured by the listener, so the button text follows download state
     * for as long as the SDK keeps the listener.
     */
    private void bindDownloadListener(AdBaseViewHolder holder, KsNativeAd ksNativeAd) {
        ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                // Idle and failed both restore the ad's own action text, so a failed download
                // returns the button to its starting label.
                holder.downloadButton.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                holder.downloadButton.setText("开始下载");
            }

            @Override
            public void onProgressUpdate(int progress) {
                // Shows the raw progress value over 100; for example, a progress of 42 displays as
                // "42/100".
                holder.downloadButton.setText(String.format("%s/100", progress));
            }

            @Override
            public void onDownloadFinished() {
                holder.downloadButton.setText("立即安装");
            }

            @Override
            public void onDownloadFailed() {
                holder.downloadButton.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onInstalled() {
                holder.downloadButton.setText("立即打开");
            }
        });
    }

    /**
     * Looks up, once, the views shared by every ad layout. findViewById returns null for an id
     * missing from a layout, so every inflated layout must contain all these ids.
     */
    public static class AdBaseViewHolder {
        public TextView descView;
        public ViewGroup downloadContainer;
        public ImageView appIcon;
        public TextView appTitle;
        public TextView appDesc;
        public TextView downloadButton;
        public ViewGroup h5Container;
        public TextView h5Desc;
        public TextView h5OpenButton;
        public TextView productName;

        public ImageView dislikeButton;

        public AdBaseViewHolder(View itemView) {
            descView = itemView.findViewById(R.id.ad_desc);
            downloadContainer = itemView.findViewById(R.id.ad_download_container);
            appIcon = itemView.findViewById(R.id.app_icon);
            appTitle = itemView.findViewById(R.id.app_title);
            appDesc = itemView.findViewById(R.id.app_desc);
            downloadButton = itemView.findViewById(R.id.app_download_btn);

            h5Container = itemView.findViewById(R.id.ad_h5_container);
            h5Desc = itemView.findViewById(R.id.h5_desc);
            h5OpenButton = itemView.findViewById(R.id.h5_open_btn);
            productName = itemView.findViewById(R.id.product_name);

            dislikeButton = itemView.findViewById(R.id.ad_dislike);
        }
    }

    /**
     * Adds the frame that receives the SDK video view in createVideoView.
     */
    public static class AdVideoViewHolder extends KSNativExpressAdImpl.AdBaseViewHolder {
        public FrameLayout videoContainer;

        public AdVideoViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.video_container);
        }
    }

    /**
     * Adds the single image view filled from the first valid image.
     */
    public static class AdSingleImageViewHolder extends KSNativExpressAdImpl.AdBaseViewHolder {
        public ImageView image;

        public AdSingleImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ad_image);
        }
    }

    /**
     * Adds three image slots, filled by list index in createGroupImageView.
     */
    public static class AdGroupImageViewHolder extends KSNativExpressAdImpl.AdBaseViewHolder {
        public ImageView imageLeft;
        public ImageView imageMid;
        public ImageView imageRight;

        public AdGroupImageViewHolder(View itemView) {
            super(itemView);
            imageLeft = itemView.findViewById(R.id.ad_image_left);
            imageMid = itemView.findViewById(R.id.ad_image_mid);
            imageRight = itemView.findViewById(R.id.ad_image_right);
        }
    }

    /**
     * Standalone holder for the placeholder layout; it does not extend the base holder, because
     * that layout is never bound to an ad.
     */
    public static class NormalViewHolder {
        public TextView textView;

        public NormalViewHolder(View itemView) {
            textView = itemView.findViewById(R.id.tv);
        }
    }
}
