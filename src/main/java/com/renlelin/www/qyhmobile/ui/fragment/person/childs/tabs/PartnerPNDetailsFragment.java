/*
 * Shows the description page of a partner project or investment need inside a WebView. initData
 * reads the partner id, type and originating screen from the host PartnerDetailsActivity. When
 * lazy init runs, the fragment shows the loading overlay and asks the presenter for details,
 * choosing the request by type. The presenter answers through showNetworkError, showNoData or one
 * of the two load...End callbacks, which decide which overlay stays visible and load the content
 * page. Tapping the empty or error view repeats the request, and the relevance and chat buttons
 * open follow-up screens.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPNDetailsContract;
import com.renlelin.www.qyhmobile.entity.PartnerNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectDetailsBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerPNDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerChatRoomActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class PartnerPNDetailsFragment extends BaseMVPCompatFragment<PartnerPNDetailsContract.PartnerPNDetailsPresenter>
        implements PartnerPNDetailsContract.IPartnerPNDetailsView {
    /**
     * 1 means partner project and 2 means investment need, as loadDetails and relevance read it;
     * it is copied from the host activity in initData.
     */
    private int partnerType;
    private int partnerId;
    private int userId;
    /**
     * Both stay 0 until a loaded record reports a positive id, and only then does this code make
     * btRelevance visible.
     */
    private int projectId;
    private int capitalId;
    /**
     * Compared with "chatRoomMessage" in chatRoom to choose between closing this screen and
     * opening a new chat screen.
     */
    private String fromActivity;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.web_desc)
    WebView webDesc;
    @BindView(R.id.bt_relevance)
    Button btRelevance;

    public static PartnerPNDetailsFragment newInstance() {
        Bundle args = new Bundle();
        PartnerPNDetailsFragment fragment = new PartnerPNDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPNDetailsPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_pndetails;
    }

    @Override
    public void initData() {
        super.initData();

        // These casts assume the host is a PartnerDetailsActivity; any other host throws
        // ClassCastException here.
        partnerId = ((PartnerDetailsActivity) activity).getId();
        partnerType = ((PartnerDetailsActivity) activity).getType();
        // Falls back to 0 when no user id is stored.
        userId = SpUtils.getInt("userId", 0);
        fromActivity = ((PartnerDetailsActivity) activity).getFromActivity();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        WebSettings settings = webDesc.getSettings();
        configureWebSettings(settings);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The request is made from the lazy-init hook rather than initData, so it waits until the
        // base class fires lazy init.
        showLoadingState();

        loadDetails();
    }

    /**
     * Each state method leaves exactly one of the three overlays visible; success callbacks hide
     * all three.
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPartnerProjectDetailsEnd(PartnerProjectDetailsBean data) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // A zero or negative id leaves projectId at its previous value and does not touch the
        // button's visibility.
        if (data.getProphaseProject().getProjectId() > 0) {
            projectId = data.getProphaseProject().getProjectId();
            btRelevance.setVisibility(View.VISIBLE);
        }
        // The content path is appended directly after the fixed files prefix, so it must be
        // relative to that prefix.
        webDesc.loadUrl("http://mobile.example/files/" + data.getProphaseProject().getContentPath());
    }

    @Override
    public void loadPartnerNeedDetailsEnd(PartnerNeedDetailsBean data) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Same rule as the project branch, but keyed on the capital id.
        if (data.getProphaseCapital().getCapitalId() > 0) {
            capitalId = data.getProphaseCapital().getCapitalId();
            btRelevance.setVisibility(View.VISIBLE);
        }
        webDesc.loadUrl("http://mobile.example/files/" + data.getProphaseCapital().getContentPath());
    }

    /**
     * 配置webSettings
     */
    private void configureWebSettings(WebSettings settings) {
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        settings.setBlockNetworkImage(false); // 是否阻塞加载网络图片  协议http or https
        settings.setJavaScriptEnabled(true); // 允许使用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//JS打开新窗口
        settings.setAppCacheEnabled(false);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadDetails() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        loadDetails();
    }

    private void loadDetails() {
        // Any type other than 1 or 2 sends no request, so the loading overlay stays up with no
        // callback to clear it.
        switch (partnerType) {
            case 1://合伙人项目
                mPresenter.loadPartnerProjectDetails(partnerId);
                break;
            case 2:
                mPresenter.loadPartnerNeedDetails(partnerId);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.bt_relevance)
    public void relevance() {
        Bundle bundle = new Bundle();
        // Every type other than 1, including 0, opens the capital page; only the project page
        // carries userId.
        if (partnerType == 1) {
            bundle.putString("url", "http://mobile.example/app/project/homeProjectLook.htm?id=" + projectId + "&userId=" + userId);
        } else {
            bundle.putString("url", "http://mobile.example/app/capital/capitalDetails.htm?id=" + capitalId);

        }
        startNewActivity(WebViewChildActivity.class, bundle);
    }

    @OnClick(R.id.bt_chat_room)
    public void chatRoom() {
        // When the details screen was opened from the chat room, finishing returns there instead
        // of stacking a second chat screen.
        if ("chatRoomMessage".equals(fromActivity)) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, PartnerChatRoomActivity.class);
            // The values are read fresh from the host activity rather than from this fragment's
            // fields, and the "partnerPNDetails" tag tells the chat screen where it was opened
            // from.
            intent.putExtra("id", ((PartnerDetailsActivity) activity).getId());
            intent.putExtra("type", ((PartnerDetailsActivity) activity).getType());
            intent.putExtra("title", ((PartnerDetailsActivity) activity).getName());
            intent.putExtra("date", ((PartnerDetailsActivity) activity).getDate());
            intent.putExtra("code", ((PartnerDetailsActivity) activity).getCode());
            intent.putExtra("fromActivity", "partnerPNDetails");
            startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
    }
}
