// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// One-key login asks the carrier for a token over the mobile network. This host has none, so
// checkEnvAvailable, accelerateLoginPage and getLoginToken report CODE_ERROR_NO_MOBILE_NETWORK_FAIL
// and the app goes on to its other login screens. A test may supply a carrier (setTestCarrier):
// then the environment check passes and getLoginToken shows a plain login page in a dialog with
// the masked number, the privacy terms, the login button and the views the app registered; the
// token is handed back only when the login button is clicked with the terms checked.
// Results are reported on the main thread.
package com.umeng.umverify;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMVerifyHelper {

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    /** Tags of the page's own views, for tests to find them. */
    public static final String TAG_RETURN = "umverify_return";
    public static final String TAG_NUMBER = "umverify_number";
    public static final String TAG_LOGIN = "umverify_login";
    public static final String TAG_SWITCH = "umverify_switch";
    public static final String TAG_CHECKBOX = "umverify_checkbox";
    public static final String TAG_PRIVACY = "umverify_privacy";
    public static final String TAG_LOADING = "umverify_loading";

    private static UMVerifyHelper instance;
    private static String testVendor;
    private static String testMaskedNumber;
    private static String testToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> registerViewConfigs = new LinkedHashMap<>();
    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private String authSDKInfo;
    private Dialog loginPage;
    private View loading;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        // The key is stored but never checked, so no request fails here for a missing or wrong
        // key, unlike the SDK, which verifies it before it fetches a token.
        this.authSDKInfo = info;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, UMAuthRegisterViewConfig config) {
        registerViewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViewConfigs.clear();
    }

    /**
     * No XML configs are kept; there is nothing to remove.
     */
    public void removeAuthRegisterXmlConfig() {
    }

    public void checkEnvAvailable(int serviceType) {
        String vendor = carrier();
        if (vendor == null) {
            reportFailed(noNetwork());
            return;
        }
        reportSuccess(ret(UMResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null, vendor));
    }

    /**
     * timeout is not used here: the answer comes on the next turn of the main loop, whereas the
     * SDK fails the pre-login once the given time runs out.
     */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        final String vendor = carrier();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (vendor == null) {
                    listener.onTokenFailed("", noNetwork().toJsonString());
                } else {
                    listener.onTokenSuccess(vendor);
                }
            }
        });
    }

    /**
     * timeout is ignored here as in accelerateLoginPage, so the page waits for the user with no
     * limit.
     */
    public void getLoginToken(Context context, int timeout) {
        String vendor = carrier();
        if (vendor == null) {
            reportFailed(noNetwork());
            return;
        }
        showLoginPage(context, vendor);
        reportSuccess(ret(UMResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null, vendor));
    }

    public void hideLoginLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public void quitLoginPage() {
        if (loginPage != null) {
            Dialog page = loginPage;
            loginPage = null;
            loading = null;
            page.setOnCancelListener(null);
            page.dismiss();
        }
    }

    /**
     * Test hook: gives this host a carrier, so the environment check passes and the login page
     * hands back token when its login button is clicked with the terms checked.
     */
    public static synchronized void setTestCarrier(String vendorName, String maskedNumber, String token) {
        testVendor = vendorName;
        testMaskedNumber = maskedNumber;
        testToken = token;
    }

    /**
     * Test hook: back to no carrier, and forgets the helper with its listeners and configs.
     */
    public static synchronized void resetForTest() {
        testVendor = null;
        testMaskedNumber = null;
        testToken = null;
        if (instance != null) {
            instance.quitLoginPage();
        }
        instance = null;
    }

    /**
     * Test hook: the page shown by getLoginToken, or null.
     */
    public Dialog getLoginPage() {
        return loginPage;
    }

    /**
     * Test hook: the page config the app set, or null.
     */
    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    /**
     * Test hook: the views the app registered, by their ids.
     */
    public Map<String, UMAuthRegisterViewConfig> getAuthRegisterViewConfigs() {
        return Collections.unmodifiableMap(registerViewConfigs);
    }

    private static synchronized String carrier() {
        return testVendor;
    }

    private static synchronized String carrierNumber() {
        return testMaskedNumber;
    }

    private static synchronized String carrierToken() {
        return testToken;
    }

    private static UMTokenRet noNetwork() {
        return ret(UMResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL, "移动网络未开启", null, null);
    }

    private static UMTokenRet ret(String code, String msg, String token, String vendor) {
        UMTokenRet ret = new UMTokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        ret.setVendorName(vendor);
        return ret;
    }

    private void reportSuccess(final UMTokenRet ret) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UMTokenResultListener listener = authListener;
                if (listener != null) {
                    listener.onTokenSuccess(ret.toJsonString());
                }
            }
        });
    }

    private void reportFailed(final UMTokenRet ret) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UMTokenResultListener listener = authListener;
                if (listener != null) {
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }

    private void reportClick(String code, Context context, JSONObject state) {
        UMAuthUIControlClickListener listener = uiClickListener;
        if (listener != null) {
            listener.onClick(code, context, state.toString());
        }
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // Keys are non-null strings, so put does not fail.
        }
        return object;
    }

    /**
     * The user leaves the page by its return control, the back key or the switch control.
     */
    private void leavePage(Context context, String code) {
        reportClick(code, context, json());
        quitLoginPage();
        reportFailed(ret(code, UMResultCode.CODE_ERROR_USER_CANCEL.equals(code) ? "用户取消" : "用户切换其他登录方式",
                null, carrier()));
    }

    private void showLoginPage(final Context context, final String vendor) {
        quitLoginPage();
        final UMAuthUIConfig config = authUIConfig;
        // The stub shows the page as a full-screen Dialog so that tests can reach it through
        // getLoginPage, while the SDK opens its authorization page as an activity of its own.
        final Dialog page = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        RelativeLayout root = new RelativeLayout(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(body, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Of the page config, only the nav bar and its text, the switch control, the login toast,
        // and the vendor and first app terms are read. The SDK also applies the config's colors,
        // sizes, positions, logo and further terms, which are ignored here.
        if (config == null || !config.isNavHidden()) {
            LinearLayout nav = new LinearLayout(context);
            TextView back = new TextView(context);
            back.setText("返回");
            back.setTag(TAG_RETURN);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leavePage(context, UMResultCode.CODE_ERROR_USER_CANCEL);
                }
            });
            nav.addView(back);
            TextView title = new TextView(context);
            title.setText(config == null || config.getNavText() == null ? "" : config.getNavText());
            nav.addView(title);
            body.addView(nav);
        }

        TextView number = new TextView(context);
        number.setText(carrierNumber());
        number.setTag(TAG_NUMBER);
        body.addView(number);
        TextView slogan = new TextView(context);
        slogan.setText("认证服务由" + vendor + "提供");
        body.addView(slogan);

        final CheckBox checkBox = new CheckBox(context);
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setTag(TAG_LOGIN);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBox.isChecked();
                reportClick(UMResultCode.CODE_ERROR_USER_LOGIN_BTN, context, json("isChecked", checked));
                if (!checked) {
                    if (config == null || !config.isLogBtnToastHidden()) {
                        Toast.makeText(context, "请先同意服务条款", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
                reportSuccess(ret(UMResultCode.CODE_SUCCESS, "获取token成功", carrierToken(), vendor));
            }
        });
        body.addView(login);
        ProgressBar progress = new ProgressBar(context);
        progress.setTag(TAG_LOADING);
        progress.setVisibility(View.GONE);
        body.addView(progress);

        if (config == null || !config.isSwitchAccHidden()) {
            TextView switchAccount = new TextView(context);
            switchAccount.setText("切换到其他方式");
            switchAccount.setTag(TAG_SWITCH);
            switchAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leavePage(context, UMResultCode.CODE_ERROR_USER_SWITCH);
                }
            });
            body.addView(switchAccount);
        }

        LinearLayout terms = new LinearLayout(context);
        checkBox.setTag(TAG_CHECKBOX);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                reportClick(UMResultCode.CODE_ERROR_USER_CHECKBOX, context, json("isChecked", isChecked));
            }
        });
        terms.addView(checkBox);
        TextView vendorTerms = new TextView(context);
        String prefix = config == null ? "" : config.getVendorPrivacyPrefix();
        String suffix = config == null ? "" : config.getVendorPrivacySuffix();
        vendorTerms.setText("同意" + prefix + vendor + "认证服务条款" + suffix);
        terms.addView(vendorTerms);
        if (config != null && config.getAppPrivacyOneName() != null) {
            TextView appTerms = new TextView(context);
            appTerms.setText(config.getAppPrivacyOneName());
            appTerms.setTag(TAG_PRIVACY);
            appTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(UMResultCode.CODE_ERROR_USER_PROTOCOL_CONTROL, context,
                            json("name", config.getAppPrivacyOneName(), "url", config.getAppPrivacyOneUrl()));
                }
            });
            terms.addView(appTerms);
        }
        body.addView(terms);

        for (UMAuthRegisterViewConfig viewConfig : registerViewConfigs.values()) {
            View view = viewConfig.getView();
            if (view == null) {
                continue;
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            final UMAuthRegisterViewConfig registered = viewConfig;
            if (registered.getCustomInterface() != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registered.getCustomInterface().onClick(context);
                    }
                });
            }
            if (view.getLayoutParams() != null) {
                root.addView(view);
            } else {
                root.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        page.setContentView(root);
        page.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                leavePage(context, UMResultCode.CODE_ERROR_USER_CANCEL);
            }
        });
        loginPage = page;
        loading = progress;
        page.show();
    }
}
