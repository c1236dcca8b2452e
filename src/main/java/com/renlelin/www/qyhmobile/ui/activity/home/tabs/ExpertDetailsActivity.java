/*
 * Shows an expert's profile: at startup it reads the expert id from the launch extras, shows the
 * loading view and asks the presenter for details. The presenter answers through the view
 * callbacks, which fill in the portrait, the name, the title list, and the success-case and video
 * grids, and load a description page into an embedded WebView. After each page load the WebView
 * calls back through a JavaScript bridge named App, which sizes the WebView to the page height and
 * hides the loading and error views. A call button appears only when a phone number arrives, and
 * it opens a confirm dialog that hands the number to the dialer.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertSuccessCaseAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertThreeVideoAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertTitlesAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertDetailsContract;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsBean;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsSuccessCaseItemBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ExpertDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class ExpertDetailsActivity extends BaseMVPCompatActivity<ExpertDetailsContract
        .ExpertDetailsPresenter> implements ExpertDetailsContract.IExpertDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.salv_titles)
    ShowAllListView salvTitles;
    @BindView(R.id.webview_desc)
    WebView webViewDesc;
    @BindView(R.id.gl_success_case)
    ShowAlllGridView gvSuccessCase;
    @BindView(R.id.gl_three_video)
    ShowAlllGridView gvThreeVideo;
    @BindView(R.id.bt_call_telephone)
    Button btCallTelephone;

    /**
     * Read from the "id" extra in initData() and passed to the presenter in initView();
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int expertId;
    private ExpertTitlesAdapter titlesAdapter;
    private ExpertSuccessCaseAdapter successCaseAdapter;
    private ExpertThreeVideoAdapter threeVideoAdapter;

    private Effectstype effectType;
    private NiftyDialogBuilder dialog;
    /**
     * 预约电话
     */
    private String appointmentPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        expertId = bundle.getInt("id");
        effectType = Effectstype.SlideRight;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // A transparent selector removes the default pressed highlight from grid cells.
        gvSuccessCase.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvThreeVideo.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The client and the App bridge are installed before any URL is loaded, so the first
        // page's onPageFinished can already reach App.resize.
        configWebView(webViewDesc.getSettings());

        // The loading view stays up until resize() reports the page height, or until
        // showNetworkError() replaces it.
        showLoading();
        presenter.loadExpertDetails(expertId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ExpertDetailsPresenter.newInstance();
    }

    @Override
    public void updateExpertDetails(ExpertDetailsBean expert) {

        // The call button is hidden when no number is supplied, and appointmentPhone keeps its
        // empty value in that case.
        if (!StringUtils.isEmpty(expert.getExperts().getAppointmentPhone())) {
            btCallTelephone.setVisibility(View.VISIBLE);
            appointmentPhone = expert.getExperts().getAppointmentPhone();
        } else {
            btCallTelephone.setVisibility(View.GONE);
        }

        // A portrait path starting with "http" is loaded as given, and any other path is appended
        // to the files base URL. On a load failure the default header icon is shown.
        if (expert.getExperts().getHeadPortrait().startsWith("http") || expert.getExperts().getHeadPortrait().startsWith("https"))
            Glide.with(this)
                    .load(expert.getExperts().getHeadPortrait())
                    .error(R.drawable.header_icon)
                    .dontAnimate()
                    .into(rivHead);
        else
            Glide.with(this).
                    load("http://mobile.portal.example/files/" + expert.getExperts().getHeadPortrait())
                    .error(R.drawable.header_icon)
                    .dontAnimate()
                    .into(rivHead);
        // Name and appellation are joined with no separator between them.
        tvName.setText(expert.getExperts().getExpertsName() + expert.getExperts().getAppellation());
        titlesAdapter = new ExpertTitlesAdapter(this, expert.getDutyList());
        salvTitles.setAdapter(titlesAdapter);

        // The description is a file path under the same files base, loaded as a page; its height
        // later drives resize().
        webViewDesc.loadUrl("http://mobile.portal.example/files/" + expert.getExperts().getDepict());
    }

    @Override
    public void updateExpertDesc(String description) {
    }

    @Override
    public void updateExpertSuccessCase(final List<ExpertDetailsSuccessCaseItemBean> successCases) {
        successCaseAdapter = new ExpertSuccessCaseAdapter(this, successCases);
        gvSuccessCase.setAdapter(successCaseAdapter);
        // Tapping a case opens WebViewChildActivity with the case page URL, whose id query
        // parameter is that case's id, looked up by position in the list captured here.
        gvSuccessCase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://mobile.portal.example/app/caseLook.htm?id=" + successCases.get(position).getId());
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });
    }

    @Override
    public void updateExpertVideo(final List<VideoItemBean> videos) {
        threeVideoAdapter = new ExpertThreeVideoAdapter(this, videos);
        gvThreeVideo.setAdapter(threeVideoAdapter);
        // Tapping a video opens ExpertVideoPlayerActivity with that video's id, looked up by
        // position in the list captured here.
        gvThreeVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", videos.get(position).getId());
                startNewActivity(ExpertVideoPlayerActivity.class, bundle);
            }
        });
    }

    private void configWebView(final WebSettings webSettings) {

        webSettings.setLoadWithOverviewMode(true);
        // The overview mode and single-column layout fit content to the view width, so the
        // measured body height matches what the view must show.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setBlockNetworkImage(false);
        // JavaScript must be on for the injected resize script and the App bridge to run.
        webSettings.setJavaScriptEnabled(true);
        // 设置是否支持JavaScript弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAppCacheEnabled(false);
        webViewDesc.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes loading, this script measures the body height and
                // passes it to the App bridge's resize().
                webViewDesc.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
        // Registered under the name "App", which the injected script calls.
        webViewDesc.addJavascriptInterface(new SupportJavascriptInterface(), "App");
    }

    /**
     * Bridge object the page reaches as App.
     */
    public class SupportJavascriptInterface {

        /**
         * Called from JavaScript off the UI thread; resizes the WebView to the
         * page height on the UI thread and hides the loading and error views.
         *
         * @param height page height in CSS pixels
         */
        @JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The width is the full screen width, and the height is CSS pixels times
                    // density, truncated. For example, 600.5 at density 2.0 gives 1201 px.
                    webViewDesc.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                            (int) (height * getResources().getDisplayMetrics().density)));
                    vLoading.setVisibility(View.GONE);
                    vNetworkError.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        // Shows the error view and hides the loading view, the reverse of showLoading().
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_call_telephone)
    public void callTelephone() {
        showCallDialog();
    }

    private void showCallDialog() {
        // With no number, a toast is shown and no dialog is built.
        if (StringUtils.isEmpty(appointmentPhone)) {
            ToastUtils.showToast("对不起,此专家暂无联系方式.");
            return;
        }
        // The dialog is built once, with the number in its message fixed at that point, and later
        // clicks only show it again.
        if (dialog == null) {
            // One listener serves all four dialog targets and dispatches on the clicked view's id.
            NoteOnClickListener onClickListener = new NoteOnClickListener();
            dialog = NiftyDialogBuilder.getInstance(this);
            dialog.setTitle("温馨提示")
                    .setLLContentListener(onClickListener)
                    .setCancleBtListener(onClickListener)
                    .setBtCancleBtListener(onClickListener)
                    .setBtConfirm(onClickListener)
                    .hideImage(true)
                    .setNoteMsg("您确定要打给" + appointmentPhone + "吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialog.show();
        }
    }

    private class NoteOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the ids listed here act; any other id falls to default and leaves the dialog
            // open.
            switch (v.getId()) {
                case R.id.bt_cancel:
                    dialog.dismiss();
                    break;
                case R.id.bt_cancelbt:
                    dialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    // The dial action opens the dialer with the number filled in, and the user
                    // still places the call.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse("tel:" + appointmentPhone));
                    startActivity(phoneIntent);

                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
