/*
 * Shows the detail page of one state-owned project (type 1) or need (type 2), taking the id, type
 * and origin from the hosting StateOwnedDetailsActivity, which the code casts to without checking.
 * initData copies those values and the stored user id, onLazyInitView shows the loading view and
 * asks the presenter for the record, and the presenter answers through showNetworkError,
 * showNoData or one of the two End callbacks. A loaded record hides the overlay views and loads
 * its content page into the WebView. When the record links to a project or capital id above zero,
 * the relevance button is shown and opens that linked page. The chat-room button either opens the
 * chat room or finishes back to it.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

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
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPNDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectDetailsBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedPNDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedChatRoomActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Function : 国资对接-项目/需求详情
 */
public class StateOwnedPNDetailsFragment extends BaseMVPCompatFragment<StateOwnedPNDetailsContract.StateOwnedPNDetailsPresenter> implements StateOwnedPNDetailsContract.IStateOwnedPNDetailsView {

    /**
     * vLoading, vEmpty and vNetworkError overlay the content; each state method below leaves
     * exactly one of them visible, and the End callbacks hide all three.
     */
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

    /**
     * ownedId and ownedType come from the host in initData; projectId and capitalId stay 0 until a
     * loaded record carries a positive link id.
     */
    private int ownedId;
    private int projectId;
    private int capitalId;
    private int ownedType;
    /**
     * Compared in chatRoom to tell whether this screen was opened from the chat room message
     * screen.
     */
    private String fromActivity;
    private int userId;

    @OnClick(R.id.bt_relevance)
    public void relevance() {
        Bundle bundle = new Bundle();
        if (ownedType == 1) {
            bundle.putString("url", "http://app.example/app/project/homeProjectLook.htm?id=" + projectId + "&userId=" + userId);
        } else {
            bundle.putString("url", "http://app.example/app/capital/capitalDetails.htm?id=" + capitalId);
        }
        startNewActivity(WebViewChildActivity.class, bundle);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadDetails() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        loadDetails();
    }

    private void loadDetails() {
        // Any type other than 1 or 2 sends no request, so nothing hides the loading view
        // afterwards.
        switch (ownedType) {
            case 1:
                mPresenter.loadStateOwnedProjectDetails(ownedId);
                break;
            case 2:
                mPresenter.loadStateOwnedNeedDetails(ownedId);
                break;
            default:
                break;
        }
    }

    public static StateOwnedPNDetailsFragment newInstance() {
        // The bundle stays empty; every input is read from the host activity instead of from
        // arguments.
        Bundle args = new Bundle();
        StateOwnedPNDetailsFragment fragment = new StateOwnedPNDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.bt_chat_room)
    public void chatRoom() {
        if ("stateOwnedChatRoomMessage".equals(fromActivity)) {
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, StateOwnedChatRoomActivity.class);
        intent.putExtra("id", ((StateOwnedDetailsActivity) activity).getId());
        intent.putExtra("type", ((StateOwnedDetailsActivity) activity).getType());
        intent.putExtra("title", ((StateOwnedDetailsActivity) activity).getName());
        intent.putExtra("date", ((StateOwnedDetailsActivity) activity).getDate());
        intent.putExtra("code", ((StateOwnedDetailsActivity) activity).getCode());
        intent.putExtra("fromActivity", "stateOwnedPNDetails");
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedPNDetailsPresenter.newInstance();
    }


    /**
     * userId falls back to 0 when no value is stored under "userId"; the host must already be
     * attached, since activity is cast here.
     */
    @Override
    public void initData() {
        super.initData();
        ownedId = ((StateOwnedDetailsActivity) activity).getId();
        ownedType = ((StateOwnedDetailsActivity) activity).getType();
        userId = SpUtils.getInt("userId", 0);
        fromActivity = ((StateOwnedDetailsActivity) activity).getFromActivity();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        configureWebSettings(webDesc.getSettings());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoadingState();
        loadDetails();
    }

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
    public void loadStateOwnedProjectDetailsEnd(StateOwnedProjectDetailsBean bean) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        if (bean.getOwnedProjectPO().getProjectId() > 0) {
            projectId = bean.getOwnedProjectPO().getProjectId();
            btRelevance.setVisibility(View.VISIBLE);
        }
        webDesc.loadUrl("http://app.example/files/" + bean.getOwnedProjectPO().getContentPath());
    }

    @Override
    public void loadStateOwnedNeedDetailsEnd(StateOwnedNeedDetailsBean bean) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        if (bean.getDemandPO().getCapitalId() > 0) {
            capitalId = bean.getDemandPO().getCapitalId();
            btRelevance.setVisibility(View.VISIBLE);
        }
        webDesc.loadUrl("http://app.example/files/" + bean.getDemandPO().getContentPath());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_pndetails;
    }

    /**
     * Enables JavaScript and window opening for the content page, fits it to the screen width in a
     * single column, and lets network images load.
     */
    private void configureWebSettings(WebSettings mWebSettings) {
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //关闭 cache API 功能
        mWebSettings.setAppCacheEnabled(false);
    }
}
