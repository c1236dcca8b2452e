// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// How the login page looks. The stand-in page shows the navigation text, the privacy terms and
// the login and switch controls from it; the colours, sizes and images are kept but not drawn.
package com.umeng.umverify.view;

public class UMAuthUIConfig {

    private int privacyTextSizeDp;
    private int privacyBaseColor;
    private int privacyColor;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private int webViewStatusBarColor;
    private int webNavColor;
    private int webNavTextSize;
    private String uncheckedImgPath;
    private String checkedImgPath;
    private boolean switchAccHidden;
    private boolean logBtnToastHidden;
    private int statusBarColor;
    private int statusBarUIFlag;
    private int navColor;
    private boolean navHidden;
    private String navText;
    private boolean lightColor;
    private int sloganTextSize;
    private String vendorPrivacyPrefix = "";
    private String vendorPrivacySuffix = "";
    private String pageBackgroundPath;
    private String logoImgPath;
    private int logBtnHeight;
    private int logBtnTextSize;
    private String logBtnBackgroundPath;
    private int screenOrientation;

    private UMAuthUIConfig() {
    }

    public String getAppPrivacyOneName() {
        return appPrivacyOneName;
    }

    public String getAppPrivacyOneUrl() {
        return appPrivacyOneUrl;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public boolean isLogBtnToastHidden() {
        return logBtnToastHidden;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public String getNavText() {
        return navText;
    }

    public String getVendorPrivacyPrefix() {
        return vendorPrivacyPrefix;
    }

    public String getVendorPrivacySuffix() {
        return vendorPrivacySuffix;
    }

    /**
     * Has only some of the SDK builder's setters; the library's UMAuthUIConfig.Builder also sets
     * the login button text, the number field and other parts of the page.
     */
    public static class Builder {

        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setPrivacyTextSizeDp(int size) {
            config.privacyTextSizeDp = size;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            config.privacyBaseColor = baseColor;
            config.privacyColor = privacyColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            config.webViewStatusBarColor = color;
            return this;
        }

        public Builder setWebNavColor(int color) {
            config.webNavColor = color;
            return this;
        }

        public Builder setWebNavTextSize(int size) {
            config.webNavTextSize = size;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            config.switchAccHidden = hidden;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            config.logBtnToastHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            config.statusBarUIFlag = flag;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            config.navHidden = hidden;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            config.lightColor = lightColor;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            config.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            config.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            config.pageBackgroundPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
