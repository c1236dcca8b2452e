// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// A share or sign-in target. Nothing leaves the device: share and showUser hand the request to
// the platform's client, which on this host is not installed unless a test says so
// (setClientValid). Without it both report onError at once. With it the request stays pending
// until a test finishes it as the user would in the client (completePending / cancelPending /
// failPending). Results are reported on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;

    private final PlatformDb db = new PlatformDb();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private boolean clientValid;
    private boolean ssoDisabled;
    private int pendingAction;
    private ShareParams lastShareParams;

    public abstract String getName();

    public boolean isClientValid() {
        return clientValid;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * With SSO disabled, authorisation goes through a web page and needs no client.
     */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public void share(ShareParams params) {
        lastShareParams = params;
        if (!clientValid) {
            report(ACTION_SHARE, null, clientMissing());
            return;
        }
        pendingAction = ACTION_SHARE;
    }

    /**
     * Asks for the user's data, authorising first when no account is stored. A stored account
     * answers at once.
     */
    public void showUser(String account) {
        if (db.isValid()) {
            report(ACTION_USER_INFOR, db.copyValues(), null);
            return;
        }
        if (!clientValid && !ssoDisabled) {
            report(ACTION_USER_INFOR, null, clientMissing());
            return;
        }
        pendingAction = ACTION_USER_INFOR;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * removeCookie is ignored in this stub, which only clears the stored account; in ShareSDK,
     * passing true also clears the platform's web login cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Test hook: whether the platform's client is installed on this device.
     */
    public void setClientValid(boolean clientValid) {
        this.clientValid = clientValid;
    }

    /**
     * Test hook: the parameters of the last share, or null.
     */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    /**
     * Test hook: the action waiting in the client (ACTION_SHARE, ACTION_USER_INFOR), or 0.
     */
    public int getPendingAction() {
        return pendingAction;
    }

    /**
     * Test hook: the user finishes the pending action. For an authorisation, data is what the
     * account hands back (e.g. unionid, nickname, icon); it is stored and exportData returns it.
     */
    public void completePending(HashMap<String, Object> data) {
        int action = takePending();
        HashMap<String, Object> res = data == null ? new HashMap<String, Object>() : new HashMap<>(data);
        if (action == ACTION_USER_INFOR) {
            db.putAll(res);
        }
        report(action, res, null);
    }

    /**
     * Test hook: the user backs out of the pending action.
     */
    public void cancelPending() {
        int action = takePending();
        report(action, null, null);
    }

    /**
     * Test hook: the pending action fails with error.
     */
    public void failPending(Throwable error) {
        int action = takePending();
        report(action, null, error);
    }

    private int takePending() {
        int action = pendingAction;
        if (action == 0) {
            throw new IllegalStateException(getName() + " has no pending action");
        }
        pendingAction = 0;
        return action;
    }

    private Throwable clientMissing() {
        return new IllegalStateException(getName() + ": the WeChat client is not installed");
    }

    /**
     * Reports on the main thread: error set means onError, res set onComplete, neither onCancel.
     */
    private void report(final int action, final HashMap<String, Object> res, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener current = listener;
                if (current == null) {
                    return;
                }
                if (error != null) {
                    current.onError(Platform.this, action, error);
                } else if (res != null) {
                    current.onComplete(Platform.this, action, res);
                } else {
                    current.onCancel(Platform.this, action);
                }
            }
        });
    }

    /**
     * What one share carries.
     */
    public static class ShareParams {

        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Bitmap getImageData() {
            return imageData;
        }
    }
}
