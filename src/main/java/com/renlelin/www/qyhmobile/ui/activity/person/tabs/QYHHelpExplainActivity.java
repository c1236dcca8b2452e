/*
 * Shows one help section chosen by the title passed in the launching Intent. initData reads the
 * title and puts it in the header. initView then colours the status bar, sets up the toolbar and
 * makes the matching section layout visible. For the agreement-and-privacy title it also
 * configures the embedded web view and loads a page into it. A title matching none of the five
 * cases changes no section's visibility.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QYHHelpExplainActivity extends BaseCompatActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_use)
    LinearLayout llUse;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_clause)
    LinearLayout llClause;

    @BindView(R.id.ctss_wb)
    WebView ctssWb;

    /**
     * Set from the "title" extra in initData. initView switches on it, so initData must have run
     * first.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qyhhelp_explain;
    }

    @Override
    protected void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));

        //设置状态栏深色浅色
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // The cases compare exact strings, so the title extra must match one of them character for
        // character for a section to appear.
        switch (title){
            case "注册须知":
                llRegister.setVisibility(View.VISIBLE);
                break;
            case "使用说明":
                llUse.setVisibility(View.VISIBLE);
                break;
            case "名词解释":
                llWord.setVisibility(View.VISIBLE);
                break;
            case "常见问题":
                llQuestion.setVisibility(View.VISIBLE);
                break;
            case "协议条款及隐私政策":
                llClause.setVisibility(View.VISIBLE);

                WebSettings s = ctssWb.getSettings();
                configWebSettings(s);
                // A plain WebViewClient keeps link navigation inside this web view instead of
                // handing it to another app.
                ctssWb.setWebViewClient(new WebViewClient());

                    String url =  "http://app.company.example/app/appPrivacyClauseLook.htm?id=17";
                    ctssWb.loadUrl(url);

                    break;
        }
    }

    /**
     * Appends an app marker to the existing user agent and fits pages into a single column at
     * screen width. It also enables JavaScript, zoom and a wide viewport, and turns off the app
     * cache.
     */
    private void configWebSettings(WebSettings settings) {
        // 设置浏览器标识
        settings.setUserAgentString(settings.getUserAgentString() + " - appWebView");
        // 设置浏览器默认属性
        // 网页内容的宽度是否可大于WebView控件的宽度
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);

        // 设置是否支持JS
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 关闭应用缓存功能
        settings.setAppCacheEnabled(false);
        // 下面是启用缩放机制
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
    }
}
