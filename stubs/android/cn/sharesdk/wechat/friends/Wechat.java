// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// The WeChat chat platform: shares to a chat and signs in with a WeChat account.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
