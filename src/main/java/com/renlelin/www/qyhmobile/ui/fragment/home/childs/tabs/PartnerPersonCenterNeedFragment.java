/*
 * Shows the partner needs for the user id stored in preferences in a paged RecyclerView, swapping
 * between loading, empty and network error placeholders, and lets each row be shared to WeChat or
 * have its promotion cancelled after a confirm dialog. The presenter loads pages with that user id
 * and the fixed value 2, then calls back updateContentList, showNoData, showNetworkError,
 * showNoMoreData or showLoadMoreError. The refreshing flag tells updateContentList whether a
 * result replaces the rows or is added to them. The adapter calls back shareExec and
 * cancelPromote, which store the row's values in fields that the share buttons and the dialog's
 * confirm button read later.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.app.Dialog;
import android.graphics.BitmapFactory;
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.PartnerPersonCenterNeedAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterNeedContract;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.listener.PartnerSharePromoteListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerPersonCenterNeedPresenter;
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

/**
 * @description 需求管理
 */
public class PartnerPersonCenterNeedFragment extends BaseMVPCompatFragment<PartnerPersonCenterNeedContract.PartnerPersonCenterNeedPresenter> implements View.OnClickListener, PartnerPersonCenterNeedContract.IPartnerPersonCenterNeedView, PartnerSharePromoteListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_partner_person_center_need)
    RecyclerView rvPartnerPersonCenterNeed;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Starts as an empty placeholder from setupRecyclerView, then is replaced in
     * setupAdapterWithData; only that replacement has the load-more and item-click listeners.
     */
    private PartnerPersonCenterNeedAdapter adapter;
    /**
     * True from an accepted pull-to-refresh until updateContentList, showNoData or
     * showNetworkError runs; while true the next result replaces the rows instead of being
     * appended.
     */
    private boolean refreshing = false;
    /**
     * Hosts the pull-to-refresh and must be set before onRefresh or any presenter callback, since
     * onRefreshEnd is called on it without a null check.
     */
    private PartnerPersonCenterFragment partnerPersonCenterFragment;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effectType;
    /**
     * These two are set by cancelPromote and read when the dialog's confirm button is pressed, so
     * confirm always acts on the row asked for last.
     */
    private int promoteId;      //推广Id
    private int promotePosition;    //待取消要请求的位置
    //分享相关
    private int userId;     //分享者
    /**
     * Set by shareExec for the row being shared and read by onClick when a share button is
     * pressed.
     */
    private String shareTitle;
    private int capitalId;
    private String shareText;
    private String shareImageUrl;
    private String userName;
    /**
     * Reports the share outcome as a toast; on error the toast shows the throwable's text.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showToast("取消分享");
        }
    };

    public void setmPartnerPersonCenterFragment(PartnerPersonCenterFragment partnerPersonCenterFragment) {
        this.partnerPersonCenterFragment = partnerPersonCenterFragment;
    }

    /**
     * Bound to clicks on the empty and network error views; leaves refreshing false, so the result
     * goes through the first-load or append path of updateContentList.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerNeed() {
        showLoading();
        mPresenter.loadPartnerPersonCenterNeed(userId, 2);
    }

    public static PartnerPersonCenterNeedFragment newInstance() {
        Bundle args = new Bundle();
        PartnerPersonCenterNeedFragment fragment = new PartnerPersonCenterNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPersonCenterNeedPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Stays 0 or an empty name when nothing is stored; userId goes into every load request and
        // share link, and userName prefixes the share title.
        userId = SpUtils.getInt("userId", 0);
        userName = SpUtils.getString("userName", "");
        effectType = Effectstype.SlideBottom;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // 初始化recycleView
        setupRecyclerView();
        showLoading();
        //加载数据
        mPresenter.loadPartnerPersonCenterNeed(userId, 2);
    }

    /**
     * 初始化recycleView
     */
    private void setupRecyclerView() {
        // Holds no rows and no load-more listener; the first result delivered while the adapter is
        // empty replaces it.
        adapter = new PartnerPersonCenterNeedAdapter(R.layout.adapter_partner_person_center_need);
        adapter.setmShareListener(this);
        rvPartnerPersonCenterNeed.setAdapter(adapter);
        rvPartnerPersonCenterNeed.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPartnerPersonCenterNeed.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, R.color.bg));
    }

    /**
     * The loading view's visibility also serves as the "load pending" signal that onRefresh
     * checks.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 下拉刷新加载数据
     */
    public void onRefresh() {
        // Ignores repeated pulls while one is in flight; showNetworkError, showNoData and
        // updateContentList clear the flag. A pull while the first load or a reload is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // No request is sent, so the parent's refresh state is ended here.
            partnerPersonCenterFragment.onRefreshEnd();
        } else if (!refreshing) {
            refreshing = true;
            //加载数据
            mPresenter.loadPartnerPersonCenterNeed(userId, 2);
        }
    }

    /**
     * The adapter calls this when the list reaches its end; the result is appended unless a
     * refresh is pending, and the presenter may answer with showNoMoreData or showLoadMoreError
     * instead.
     */
    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        //加载更多数据
        mPresenter.loadMorePartnerPersonCenterNeed(userId, 2);
    }

    /**
     * Example: a first load of 10 rows builds the adapter, a load-more of 10 appends to make 20,
     * and a later refresh returning 10 resets the list to those 10. After showNoData or
     * showNetworkError the adapter is empty, so the next result rebuilds it.
     */
    @Override
    public void updateContentList(List<PartnerNeedItemBean> contentList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapterWithData(contentList);
            } else {
                adapter.setNewData(contentList);
            }
            partnerPersonCenterFragment.onRefreshEnd();
        } else if (adapter.getData().size() == 0) {
            setupAdapterWithData(contentList);
        } else {
            adapter.addData(contentList);
        }
    }

    /**
     * 初始化adapter
     */
    private void setupAdapterWithData(List<PartnerNeedItemBean> contentList) {
        adapter = new PartnerPersonCenterNeedAdapter(R.layout.adapter_partner_person_center_need, contentList);
        adapter.setmShareListener(this);
        adapter.setOnLoadMoreListener(this, rvPartnerPersonCenterNeed);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped position and its row to the presenter; the third argument is
                // always null here.
                mPresenter.onItemClick(position, (PartnerNeedItemBean) adapter.getItem(position), null);
            }
        });
        rvPartnerPersonCenterNeed.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Clearing the rows means the next successful result goes through setupAdapterWithData
        // again.
        adapter.setNewData(null);
        refreshing = false;
        partnerPersonCenterFragment.onRefreshEnd();
        vNetworkError.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the adapter's end-of-list footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        refreshing = false;
        // Emptied so that a later result rebuilds the adapter; like showNetworkError, this also
        // ends any refresh.
        adapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        partnerPersonCenterFragment.onRefreshEnd();
    }

    /**
     * Both WeChat buttons build the same webpage share from the fields stored by shareExec, with
     * the user name in 【】 before the row title, and differ only in the target platform: WeChat
     * chat or Moments.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【" + userName + "】" + shareTitle);
                sp.setText(shareText);
                sp.setImageData(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_share_need));
                // The query carries the sharer's userId and the row's capitalId, plus a fixed
                // android source marker.
                sp.setUrl("http://www.partnerhub.example/jsp/weChat/businessCard/partnercapitalDetail_oauth.jsp?shareUserId=" + userId + "&capitalId=" + capitalId + "&flowSource=android");
                //微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                // 执行分享
                wechat.share(sp);
                break;
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【" + userName + "】" + shareTitle);
                sp.setText(shareText);
                sp.setImageData(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_share_need));
                sp.setUrl("http://www.partnerhub.example/jsp/weChat/businessCard/partnercapitalDetail_oauth.jsp?shareUserId=" + userId + "&capitalId=" + capitalId + "&flowSource=android");
                //微信朋友圈
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(shareListener);
                // 执行分享
                wechatMoments.share(sp);
                break;
            default:
        }
    }

    /**
     * Posts a RefreshPageEvent on the default EventBus, removes the row at position, and shows the
     * empty view once no rows remain.
     */
    @Override
    public void cancelPromoteEnd(int position) {
        //通知页面刷新
        EventBus.getDefault().post(new RefreshPageEvent());
        adapter.remove(position);
        if (adapter.getItemCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shareExec(String shareTitle, int capitalId, String shareText, String shareImageUrl) {
        this.shareTitle = shareTitle;
        this.capitalId = capitalId;
        this.shareText = shareText;
        this.shareImageUrl = shareImageUrl;
        //分享弹框
        Dialog dialog = DialogUtils.getBottomDialog(getActivity(), R.layout.dialog_share);
        //设置分享按钮点击事件
        ImageView imgQQ = (ImageView) dialog.findViewById(R.id.qq);
        ImageView imgWx = (ImageView) dialog.findViewById(R.id.weixin);
        ImageView imgWechatFriend = (ImageView) dialog.findViewById(R.id.wechar_friend);
        imgQQ.setOnClickListener(this);
        imgWx.setOnClickListener(this);
        imgWechatFriend.setOnClickListener(this);
    }

    /**
     * The dialog is built on the first call and only re-shown afterwards; its listener reads
     * promoteId and promotePosition at click time, so the reused dialog still acts on the latest
     * row.
     */
    @Override
    public void cancelPromote(int promoteId, int promotePosition) {
        this.promoteId = promoteId;
        this.promotePosition = promotePosition;
        if (dialogBuilder == null) {
            //创建自定义的dialog
            DialogOnClickListener dialogOnClickListener = new DialogOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(mActivity);
            dialogBuilder
                    .setTitle("温馨提示")
                    .setLLContentListener(dialogOnClickListener)
                    .setCancleBtListener(dialogOnClickListener)
                    .setBtCancleBtListener(dialogOnClickListener)
                    .setBtConfirm(dialogOnClickListener)
                    .hideImage(true)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setNoteMsg("您确定要取消推广吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }
    }

    /**
     * Both cancel buttons only dismiss the dialog; confirm sends the stored id and position to the
     * presenter and then dismisses it.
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
                    //取消推广
                    mPresenter.cancelPromote(promoteId, promotePosition);
                    dialogBuilder.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_person_center_need;
    }
}
