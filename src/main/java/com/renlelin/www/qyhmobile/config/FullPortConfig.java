/*
 * Configures a full-screen portrait one-key login authorization page through the verify helper.
 * configAuthPage first installs a click listener that reacts to page event codes with JSON
 * payloads. It then clears earlier custom registrations and adds a centered text that opens
 * LoginActivity. Finally it sets the page's colors, texts, images and sizes. The orientation check
 * matches only when SDK_INT equals Android 8.0 exactly, which uses SCREEN_ORIENTATION_BEHIND;
 * every other level, including later ones, uses sensor portrait. The inherited release undoes the
 * listener and custom views.
 */
package com.renlelin.www.qyhmobile.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.widget.Toast;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.activity.LoginActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {

    public FullPortConfig(Activity activity, UMVerifyHelper phoneAuthHelper) {
        super(activity, phoneAuthHelper);
    }

    @Override
    public void configAuthPage() {
        //设置授权页点击事件,每个控件的id说明如下：
        // returnBtn 授权页返回按钮 700000 checkbox状态变为 700003 协议 700004 登录按钮点击 700002
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {

            // Each event arrives as a string code with a JSON payload. Both are read only inside
            // the try block, so a payload that fails to parse ends handling for that click.
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    // Codes are compared as strings; any code not listed below does nothing.
                    switch (code) {
                        case "700000":
                            System.out.println("=================点击了授权页默认返回按钮");
                            //finish Authorization page
                            mAuthHelper.quitLoginPage();
                            mActivity.finish();
                            break;
                        case "700001":
                            System.out.println("=================点击了授权页默认切换其他登录方式");
                            break;
                        case "700002":
                            // getBoolean throws JSONException when "isChecked" is missing, which
                            // is caught. When the box is checked, nothing happens in this
                            // listener.
                            if (!jsonObject.getBoolean("isChecked")) {
                                Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "700003":
                            System.out.println("=================式checkbox状态变为" + jsonObject.getBoolean("isChecked"));
                            break;
                        case "700004":
                            System.out.println("=================点击协议，name: " + jsonObject.getString("name") + ", url: " + jsonObject.getString("url"));
                            break;
                    }
                } catch (JSONException e) {
                }
            }
        });

        // Both registration kinds are cleared so only the view added below stays registered on the
        // helper.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();


        //自定义切换其他方式按钮的样式
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new UMAuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {

                        //Jump to other page
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        // The boolean extra oneKeyLogin is set to true for LoginActivity to read.
                        intent.putExtra("oneKeyLogin",true);
                        mActivity.startActivity(intent);
                        // overridePendingTransition takes effect only right after startActivity,
                        // so it must follow that call.
                        mActivity.overridePendingTransition(R.anim.activity_start_trans_in,R.anim.activity_start_trans_out);
                    }
                })
                .build());

        //设置横竖屏--适配 Android 8.0 透明主题 不能指定应用显示方向

        int orientation = Build.VERSION_CODES.O == Build.VERSION.SDK_INT ? ActivityInfo.SCREEN_ORIENTATION_BEHIND: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //自定义授权页面样式
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setPrivacyTextSizeDp(12)//条款字体设置
                .setAppPrivacyColor(ResourcesUtils.getColor(R.color.txt_gray), ResourcesUtils.getColor(R.color.qyh_red))//授权协议文字颜色
                //授权协议名称
                .setAppPrivacyOne("《用户协议、隐私政策》", "http://app.example/app/appPrivacyClauseLook.htm?id=17")
                .setWebViewStatusBarColor(ResourcesUtils.getColor(R.color.qyh_red))  //设置授权协议页状态栏颜色
                .setWebNavColor(ResourcesUtils.getColor(R.color.qyh_red))   //设置授权协议页标题栏颜色
                .setUncheckedImgPath("cb_normal")//未选中时drawable地址
                .setCheckedImgPath("cb_pressed")//选中时drawable地址
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(ResourcesUtils.getColor(R.color.white))
                .setStatusBarUIFlag(0)
                .setNavColor(ResourcesUtils.getColor(R.color.white))
                .setNavHidden(true)
                .setNavText("一键登录")
                .setLightColor(true)
                .setSloganTextSize(12)
                .setWebNavTextSize(20)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("ic_launcher")
                .setLogBtnHeight(40)
                .setLogBtnTextSize(14)
                .setLogBtnBackgroundPath("one_key_login_bt_bg")
                .setScreenOrientation(orientation)
                .create());
    }

}
