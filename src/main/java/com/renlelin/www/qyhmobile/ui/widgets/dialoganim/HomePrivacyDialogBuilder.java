/*
 * Builds a full-screen dialog that shows a fixed web page in a WebView, with yes, no and close
 * controls. The constructor inflates the layout, configures the WebView and starts loading the
 * page right away, so loading can begin before show() is called. The chained with/is/set methods
 * store an effect, a duration, a cancel flag and control listeners. When the dialog is shown, the
 * show listener plays the effect, Shake by default, for the stored duration. A tap on the root
 * layout closes the dialog only while the cancel flag is true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HomePrivacyDialogBuilder extends Dialog implements DialogInterface {

    private Effectstype effect = null;
    /**
     * The value -1 means no duration was given, and playAnimation then keeps the animator's own
     * duration. Any other value is used as its absolute value.
     */
    private int duration = -1;
    /**
     * Both is... methods write this flag, so the last call decides what a tap on the root layout
     * does.
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;
    private ImageView closeImage;
    private TextView noButton;
    private TextView yesButton;
    private WebView webView;

    public HomePrivacyDialogBuilder(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomePrivacyDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static HomePrivacyDialogBuilder getInstance(Context context) {
        return new HomePrivacyDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_home_privacy, null);
        rootLayout = inflate.findViewById(R.id.rl_main);
        noButton = inflate.findViewById(R.id.tv_no);
        yesButton = inflate.findViewById(R.id.tv_yes);
        closeImage = inflate.findViewById(R.id.iv_close);
        webView = inflate.findViewById(R.id.ctss_wb);
        // The settings are applied before loadUrl, so the first load already uses them.
        configureWebSettings(webView.getSettings());
        // 设置WebView客户端
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        // Loading runs inside the constructor, so each new instance requests the page again.
        webView.loadUrl("http://app.example/app/appPrivacyClauseLook.htm?id=17");
        setContentView(inflate);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                if (effect == null) {
                    effect = Effectstype.Shake;
                }

                playAnimation(effect);
            }
        });

        // A tap that reaches the root layout closes the dialog while cancelable is true. A child
        // view with its own click listener takes its taps instead of passing them here.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
    }

    /**
     * For example, withDuration(-400) gives an animation of 400, and withDuration(-1) acts as if
     * the method was never called.
     */
    public HomePrivacyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public HomePrivacyDialogBuilder withEffect(Effectstype type) {
        effect = type;
        return this;
    }

    /**
     * Sets both the local flag used for root-layout taps and the platform setting for touches
     * outside the window.
     */
    public HomePrivacyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Also turns back-key cancelling on or off through setCancelable. The same local flag still
     * governs taps on the root layout.
     */
    public HomePrivacyDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Nothing here closes the dialog after the listener runs. The listener must call dismiss()
     * itself if the dialog should close. The same holds for setYesListener and setCloseListener.
     */
    public HomePrivacyDialogBuilder setNoListener(View.OnClickListener listener) {
        noButton.setOnClickListener(listener);
        return this;
    }

    public HomePrivacyDialogBuilder setYesListener(View.OnClickListener listener) {
        yesButton.setOnClickListener(listener);
        return this;
    }

    public HomePrivacyDialogBuilder setCloseListener(View.OnClickListener listener) {
        closeImage.setOnClickListener(listener);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Gets a BaseEffects object from the effect type and sets its duration only when one was
     * given. The animation then runs on the root layout.
     */
    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 对于WebView 配置
     *
     * @param settings
     */
    private void configureWebSettings(WebSettings settings) {
        String oldUserAgent = settings.getUserAgentString();
        // Adds a marker to the end of the current user agent string rather than replacing it, so
        // the default identification is kept.
        settings.setUserAgentString(oldUserAgent + " - appWebView");
        // Overview mode together with the wide viewport below makes the page zoom out to fit the
        // dialog's width.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        // JavaScript is on, and the page's scripts may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
    }
}
