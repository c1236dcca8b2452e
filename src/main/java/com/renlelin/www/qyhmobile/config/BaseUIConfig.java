/*
 * Shared base for authorization page setups, holding a verify helper and the activity that shows
 * the page. The static init factory always returns the full-screen portrait configuration.
 * Subclasses implement configAuthPage, and release detaches the listeners and removes registered
 * custom views from the helper.
 */
package com.renlelin.www.qyhmobile.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseUIConfig implements AuthPageConfig {

    public UMVerifyHelper mAuthHelper;
    public Activity mActivity;
    public Context mContext;


    /**
     * The activity is not inspected; every call builds a new FullPortConfig.
     */
    public static AuthPageConfig init(Activity activity, UMVerifyHelper phoneAuthHelper) {
        return new FullPortConfig(activity, phoneAuthHelper);
    }


    public BaseUIConfig(Activity activity, UMVerifyHelper phoneAuthHelper) {
        this.mActivity = activity;
        // The application context is used to build custom views and toasts, while mActivity stays
        // available for navigation and finishing.
        this.mContext = mActivity.getApplicationContext();
        this.mAuthHelper = phoneAuthHelper;
    }


    /**
     * switch other login mode
     */
    protected View initSwitchView(int topYDp) {
        // Width wraps the text, height is fixed at 50dp, and the view is centered horizontally;
        // topYDp becomes a top margin, so 350 gives dp2px(350) pixels.
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(50.0F));
        layoutParams.setMargins(0, DisplayUtils.dp2px(topYDp), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText("其他方式登录");
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);

        textView.setLayoutParams(layoutParams);
        return textView;
    }


    @Override
    public void release() {
        // Passing null detaches the listeners so the helper no longer calls back into this
        // configuration.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }


}
