/*
 * Shows the current user's partner projects in a RecyclerView and switches between loading, empty
 * and network-error overlays as the presenter reports results. The first load, overlay reloads and
 * pull-to-refresh all ask the presenter for page 1, and every result returns through
 * updateContentList or one of the show* callbacks. Refresh is started by the parent
 * PartnerPersonCenterFragment, which must be set through setmPartnerPersonCenterFragment before
 * results arrive, because most result paths call its onRefreshEnd. Adapter rows call back through
 * PartnerSharePromoteListener. A share opens a bottom dialog whose icons start a WeChat share, and
 * a cancel opens a confirm dialog whose confirm button asks the presenter to cancel, which later
 * calls cancelPromoteEnd.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerPersonCenterProjectAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.listener.PartnerSharePromoteListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerPersonCenterProjectPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PartnerPersonCenterProjectFragment extends BaseMVPCompatFragment<PartnerPersonCenterProjectContract.PartnerPersonCenterProjectPresenter> implements View.OnClickListener, PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectView,
        PartnerSharePromoteListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_partner_person_center_project)
    RecyclerView rvPartnerPersonCenterProject;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private PartnerPersonCenterProjectAdapter adapter;
    /**
     * True only while a pull-to-refresh request is pending. updateContentList reads it to choose
     * between replacing and appending rows, and onRefresh reads it to drop repeated pulls.
     */
    private boolean isRefreshing = false;
    /**
     * Read from SpUtils in initData, defaulting to 0 and "". userName becomes the bracketed prefix
     * of every share title.
     */
    private int userId;
    private String userName;
    /**
     * The four share fields are stored by shareExec and read later in onClick, once the user picks
     * a platform in the share dialog.
     */
    private int shareId;
    private String shareTitle;
    private String shareText;
    private String shareImage;
    /**
     * Built on the first cancelPromote and reused for every later one.
     */
    private NiftyDialogBuilder dialogBuilder;
    /**
     * Stored by cancelPromote and read by DialogOnClickListener when confirm is tapped. Because
     * the dialog is reused, these fields are what tell it which row to cancel.
     */
    private int promoteId;
    private int promotePosition;
    private Effectstype effectType;
    private PartnerPersonCenterFragment partnerPersonCenterFragment;

    public void setmPartnerPersonCenterFragment(PartnerPersonCenterFragment partnerPersonCenterFragment){
        this.partnerPersonCenterFragment = partnerPersonCenterFragment;
    }

    /**
     * Called from taps on the empty and error overlays. isRefreshing stays false, so the result
     * takes the non-refresh branch of updateContentList, and the earlier clear of the list sends
     * it through setupAdapter.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerProject() {
        showLoading();
        mPresenter.loadPartnerPersonCenterProject(userId, 1);
    }

    /**
     * The Bundle is empty and nothing reads it; the user comes from SpUtils instead.
     */
    public static PartnerPersonCenterProjectFragment newInstance() {
        Bundle args = new Bundle();
        PartnerPersonCenterProjectFragment fragment = new PartnerPersonCenterProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPersonCenterProjectPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_person_center_project;
    }

    @Override
    public void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        userName = SpUtils.getString("userName", "");
        // Animation used by the cancel-promote dialog.
        effectType = Effectstype.SlideBottom;
    }

    @Override
    public void initUI(View parentView, @Nullable Bundle savedInstanceState) {
        initRecyclerView();

        // The loading overlay is shown before the request so that onRefresh ends any pull made
        // before this first result arrives.
        showLoading();
        mPresenter.loadPartnerPersonCenterProject(userId, 1);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        // This first adapter has no load-more or item-click listener. setupAdapter replaces it
        // when the first batch arrives.
        adapter = new PartnerPersonCenterProjectAdapter(R.layout.adapter_partner_person_center_project);
        adapter.setmShareListener(this);
        rvPartnerPersonCenterProject.setAdapter(adapter);
        rvPartnerPersonCenterProject.setLayoutManager(new LinearLayoutManager(mContext));
        rvPartnerPersonCenterProject.addItemDecoration(new RecycleViewDivider(mActivity,
                LinearLayoutManager.HORIZONTAL, 1, R.color.bg));
    }

    /**
     * Its VISIBLE state is the signal onRefresh checks to tell that a load is already pending.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Entry point for pull-to-refresh. Does nothing while an earlier refresh is still pending. A
     * pull while the first load or a reload is pending is dropped too.
     */
    public void onRefresh() {
        // A pull made while an overlay load is pending starts no request. The parent is told at
        // once so its refresh indicator stops.
        if (vLoading.getVisibility() == View.VISIBLE) {
            partnerPersonCenterFragment.onRefreshEnd();
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadPartnerPersonCenterProject(userId, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The pending load-more is marked complete before the next request. The new batch arrives
        // through updateContentList and is appended, because isRefreshing is false; otherwise
        // showNoMoreData or showLoadMoreError is called.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartnerPersonCenterProject(userId, 1);
    }

    @Override
    public void updateContentList(List<PartnerProjectItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            // Only the refresh path ends the parent's indicator; overlay reloads and load-more
            // never started it.
            partnerPersonCenterFragment.onRefreshEnd();

        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * 首次加载数据时创建适配器并设置监听
     *
     * @param list 项目列表
     */
    private void setupAdapter(List<PartnerProjectItemBean> list) {
        adapter = new PartnerPersonCenterProjectAdapter(R.layout.adapter_partner_person_center_project, list);
        adapter.setmShareListener(this);
        adapter.setOnLoadMoreListener(this, rvPartnerPersonCenterProject);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (PartnerProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvPartnerPersonCenterProject.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Clearing the rows means the next successful result goes through setupAdapter again.
        adapter.setNewData(null);
        // The flag is reset and the parent's indicator stopped, so a failed refresh does not block
        // the next pull.
        isRefreshing = false;
        partnerPersonCenterFragment.onRefreshEnd();
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Lets the adapter's footer offer a retry of the failed page.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false the end-of-list footer stays visible rather than being hidden.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Ends a pending refresh the same way showNetworkError does, but shows the empty overlay,
        // which also reloads when tapped.
        isRefreshing = false;
        adapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        partnerPersonCenterFragment.onRefreshEnd();
    }

    @Override
    public void cancelPromoteEnd(int position) {
        // Other EventBus subscribers are told that the page changed before the row is removed
        // locally.
        EventBus.getDefault().post(new RefreshPageEvent());
        adapter.remove(position);
        // Removing the last row shows the empty overlay.
        if (adapter.getItemCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shareExec(String shareTitle, int shareId, String shareText, String shareImage) {
        this.shareTitle = shareTitle;
        this.shareId = shareId;
        this.shareText = shareText;
        this.shareImage = shareImage;
        // All three icons send their clicks to this fragment's onClick, which reads the share
        // fields stored above.
        Dialog dialog = DialogUtils.getBottomDialog(getActivity(), R.layout.dialog_share);
        ImageView qq = (ImageView) dialog.findViewById(R.id.qq);
        ImageView weixin = (ImageView) dialog.findViewById(R.id.weixin);
        ImageView wecharFriend = (ImageView) dialog.findViewById(R.id.wechar_friend);
        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        wecharFriend.setOnClickListener(this);
    }

    @Override
    public void cancelPromote(int promoteId, int promotePosition) {
        this.promoteId = promoteId;
        this.promotePosition = promotePosition;
        // The dialog and its listener are built and shown on the first call only; later calls just
        // show the same dialog again. The promote fields updated above carry the new row to its
        // confirm button.
        if (dialogBuilder == null) {
            DialogOnClickListener mDialogOnClickListener = new DialogOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
            dialogBuilder.setTitle("温馨提示")
                    .setLLContentListener(mDialogOnClickListener)
                    .setCancleBtListener(mDialogOnClickListener)
                    .setBtCancleBtListener(mDialogOnClickListener)
                    .hideImage(true)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setBtConfirm(mDialogOnClickListener)
                    .setNoteMsg("您确定要取消推广吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }

    }

    @Override
    public void onClick(View v) {
        // Both cases build the same webpage share. With userName "A" and shareTitle "B" the title
        // is "【A】B", and the link carries userId and shareId. Only the target platform differs:
        // Wechat or WechatMoments. Any other view id builds the params and shares nothing.
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【" + userName + "】" + shareTitle);
                sp.setText(shareText);
                sp.setImageUrl("http://app.partner-share.example/files/" + shareImage);
                String weiXinUrl = "http://www.partner-share.example/jsp/weChat/businessCard/partnerProject_oauth.jsp?shareUserId=" + userId +
                        "&id=" + shareId + "&flowSource=android";
                sp.setUrl(weiXinUrl);
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                weixin.share(sp);
                break;
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【" + userName + "】" + shareTitle);
                sp.setText(shareText);
                sp.setImageUrl("http://app.partner-share.example/files/" + shareImage);
                String friendUrl = "http://www.partner-share.example/jsp/weChat/businessCard/partnerProject_oauth.jsp?shareUserId=" + userId +
                        "&id=" + shareId + "&flowSource=android";
                sp.setUrl(friendUrl);
                Platform wechat_friend = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat_friend.setPlatformActionListener(shareListener); // 设置分享事件回调
                // 执行图文分享
                wechat_friend.share(sp);
                break;
        }
    }

    /**
     * Every share outcome is reported only as a toast; an error shows the Throwable's text.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * Handles clicks from the cancel-promote dialog. Both cancel buttons just dismiss it. Confirm
     * sends the stored id and position to the presenter, which reports back through
     * cancelPromoteEnd. Other ids, such as the content area, do nothing.
     */
    private class DialogOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    dialogBuilder.dismiss();
                    break;
                case R.id.bt_confirm:
                    mPresenter.cancelPromote(promoteId, promotePosition);
                    dialogBuilder.dismiss();
                    break;
            }
        }
    }
}
