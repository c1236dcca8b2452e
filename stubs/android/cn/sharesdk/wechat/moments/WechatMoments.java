// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// The WeChat Moments platform: shares to the user's Moments.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
