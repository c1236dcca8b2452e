/*
 * Runs once per process at start-up, giving AppUtils this context first and then starting the ad
 * SDK.
 */
package com.renlelin.www.qyhmobile.global;

import android.app.Application;

import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.cat.sdk.SadManager;

/**
 * 应用入口: 初始化全局Context与广告SDK
 */
public class GlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        SadManager.getInstance().initAd(this);
    }
}
