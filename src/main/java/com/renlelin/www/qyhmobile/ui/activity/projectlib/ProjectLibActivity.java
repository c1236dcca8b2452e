/*
 * Hosts the project library's root fragment and, when the stored "showAd" preference is true,
 * loads a native express ad into flGroup. The ad SDK reports progress through two listeners that
 * only print to standard output, apart from onADExposed, which reveals the rlAdDomain overlay. A
 * tap on the overlay or on its close view hides it again. nativeAd stays null unless an ad was
 * requested, and onDestroy releases it only then.
 */
package com.renlelin.www.qyhmobile.ui.activity.projectlib;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.ProjectLibRootFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.cat.sdk.ad.ADNativeExpressAd;
import com.cat.sdk.ad.ADNativeVideolistener;

public class ProjectLibActivity extends BaseCompatActivity {

    @BindView(R.id.flGroup)
    FrameLayout flGroup;
    @BindView(R.id.rl_ad_domain)
    RelativeLayout rlAdDomain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        // The root fragment goes into fl_container whether or not an ad is shown.
        loadRootFragment(R.id.fl_container, ProjectLibRootFragment.newInstance());
        // The preference defaults to false, so with no stored value no ad is requested and
        // nativeAd stays null.
        if (SpUtils.getBoolean(this, "showAd", false)) {
            // flGroup, the container handed to the ad, gets a white background only on this path.
            flGroup.setBackgroundColor(getResources().getColor(R.color.km_sdk_white));
            nativeAd = new ADNativeExpressAd(this, flGroup, new ADNativeExpressAd.NativeExpressAdListener() {
                @Override
                public void onAdcomplete(){
                    System.out.println("====================onAdcomplete");
                }

                @Override
                public void onAdShow() {
                    System.out.println("====================onAdShow");
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    System.out.println("====================onAdFailed");
                }

                @Override
                public void onAdClicked() {
                    System.out.println("====================onAdClicked");
                }

                @Override
                public void onADExposed() {
                    System.out.println("====================onADExposed");
                    // The only callback that changes the UI: the overlay appears once the ad is
                    // exposed, and no ad callback hides it again.
                    rlAdDomain.setVisibility(View.VISIBLE);
                }

            });
            // Every callback on this video listener only logs.
            nativeAd.setADMediaListener(new ADNativeVideolistener() {
                @Override
                public void onVideoInit() {
                    System.out.println("====================onVideoInit");
                }

                @Override
                public void onVideoReady() {
                    System.out.println("====================onVideoReady");
                }

                @Override
                public void onVideoLoading() {
                    System.out.println("====================onVideoLoading");

                }

                @Override
                public void onVideoLoaded(int i) {
                    System.out.println("====================onVideoLoaded");
                }

                @Override
                public void onVideoStart() {
                    System.out.println("====================onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    System.out.println("====================onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    System.out.println("====================onVideoResume");
                }

                @Override
                public void onVideoCompleted() {
                    System.out.println("====================onVideoCompleted");
                }

                @Override
                public void onVideoStop() {
                    System.out.println("====================onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    System.out.println("====================onVideoClicked");
                }

                @Override
                public void onVideoError(String error) {
                    System.out.println("====================onVideoError");
                }
            });
            // The request starts after both listeners are attached.
            nativeAd.loadAD();
        }
    }

    /**
     * Set only on the ad path of initView and read by onDestroy.
     */
    private ADNativeExpressAd nativeAd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the preference was off, leaving no ad to release.
        if(nativeAd !=null) {
            nativeAd.destory();
        }
    }

    /**
     * A tap on the overlay itself hides it, the same as a tap on the close view.
     */
    @OnClick(R.id.rl_ad_domain)
    public void adDomain(){
        rlAdDomain.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_ad_close)
    public void adClose(){
        rlAdDomain.setVisibility(View.GONE);
    }

}
