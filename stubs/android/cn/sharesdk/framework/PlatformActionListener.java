// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// The callback a Platform reports a share or an authorisation through.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
