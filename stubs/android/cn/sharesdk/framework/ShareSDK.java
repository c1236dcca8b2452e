// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// Hands out one Platform per name, kept for the life of the process as the real service does;
// reset() lets a test start from no client, no authorisation and no pending action.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    /**
     * Returns the platform of that name, or null for a platform this stand-in does not carry.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: forgets every platform with its client setting, stored account and pending action.
     */
    public static synchronized void reset() {
        PLATFORMS.clear();
    }
}
