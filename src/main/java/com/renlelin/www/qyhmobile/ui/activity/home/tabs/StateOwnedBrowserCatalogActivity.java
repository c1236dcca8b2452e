/*
 * Shows the catalog page for one regulation, whose id arrives in the launching intent: a header, a
 * clickable list of catalog entries, two side panels (experts and policy cases) that slide in from
 * the right edge, and a share dialog. initData reads the regulation id and the stored user id, and
 * initView hides both panels and sends three presenter requests. The presenter answers through the
 * view callbacks, which fill the views and clear the loading overlay. The two panels share one
 * animation lock, and pending flags make opening one panel first slide the other one shut.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserCatalogAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserCatalogExpertListAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserCatalogPolicyListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserCatalogContract;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogResultBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserCatalogPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the MVP view: the presenter returned by initPresenter calls back
 * setStateOwnedBrowserCatalogHead, the three list setters and the error or empty handlers, while
 * this class also serves as the click handler for the share dialog buttons.
 */
public class StateOwnedBrowserCatalogActivity extends BaseMVPCompatActivity<StateOwnedBrowserCatalogContract.StateOwnedBrowserCatalogPresenter> implements View.OnClickListener, StateOwnedBrowserCatalogContract.IStateOwnedBrowserCatalogView {

    /**
     * Regulation id taken from the intent extra "id"; it is sent with every presenter request,
     * passed on to the details page and added to the share link.
     */
    private int lawsId;
    /**
     * Logged-in user id read from SpUtils, or 0 when none is stored; it is sent with addVisit and
     * added to the share link.
     */
    private int userId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number_tag)
    TextView tvNumberTag;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_state_owned_browser_catalog)
    RecyclerView rvStateOwnedBrowserCatalog;
    @BindView(R.id.sagv_expert_list)
    ShowAlllGridView sagvExpertList;
    @BindView(R.id.rl_expert_list)
    RelativeLayout rlExpertList;
    @BindView(R.id.iv_open_arrow)
    ImageView ivOpenArrow;
    @BindView(R.id.iv_close_arrow)
    ImageView ivCloseArrow;
    @BindView(R.id.sagv_policy_list)
    ShowAlllGridView sagvPolicyList;
    @BindView(R.id.rl_policy_list)
    RelativeLayout rlPolicyList;
    @BindView(R.id.iv_policy_open_arrow)
    ImageView ivPolicyOpenArrow;
    @BindView(R.id.iv_policy_close_arrow)
    ImageView ivPolicyCloseArrow;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * One lock shared by all four panel animators; while any slide runs, every open or close call
     * returns without doing anything, so two slides never overlap.
     */
    private boolean isAnimating = false;
    /**
     * Set only when an open slide finishes and cleared when a close slide finishes, so during a
     * slide it still holds the state from before that slide.
     */
    private boolean isExpertListOpen = false;
    private boolean isPolicyListOpen = false;

    /**
     * Each animator is built the first time it is needed and then restarted on later calls, so its
     * listener is attached only once.
     */
    private ObjectAnimator expertOpenAnimator;
    private ObjectAnimator expertCloseAnimator;
    private ObjectAnimator policyOpenAnimator;
    private ObjectAnimator policyCloseAnimator;

    private StateOwnedBrowserCatalogExpertListAdapter expertListAdapter;
    private StateOwnedBrowserCatalogPolicyListAdapter policyListAdapter;
    private StateOwnedBrowserCatalogAdapter catalogAdapter;

    /**
     * Header values stored by setStateOwnedBrowserCatalogHead and read later by the catalog item
     * click and the share texts; they stay null until that callback has run.
     */
    private String lawName;
    private String postNumber;
    private String dispatchAgency;
    private String releaseDate;

    // 伪互斥，改为点击时：根据当前正在展开时的列表 自动 去收回当前展开列表

    private boolean pendingPolicyOpen = false;   // 专家列表收回后 展开政策列表 标志
    private boolean pendingExpertOpen = false;   // 政策列表收回后 展开专家列表 标志

    @OnClick(R.id.shared)
    public void shared() {
        showShareDialog();
    }

    @OnClick({R.id.netWorkError, R.id.retry})
    public void reloadCatalog() {
        // Puts the loading overlay back before the request, and only the catalog request is sent
        // again here; the expert and policy lists are not reloaded.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.getStateOwnedBrowserCatalog(lawsId);
    }

    // 点击展开 专家列表
    @OnClick(R.id.btn_expert_open)
    public void translationXExpertListOpen() {
        // If the policy panel is open, the expert panel opens only after the policy close slide
        // finishes: the flag set here is read in that animator's end listener, which then calls
        // openExpertList.
        if (isPolicyListOpen) {  // 政策列表已展开 先收回
            pendingExpertOpen = true;
            closePolicyList();
        } else {
            openExpertList();
        }
    }

    // 点击关闭 专家列表
    @OnClick(R.id.btn_expert_close)
    public void translationXExpertListClose() {
        closeExpertList();
    }

    // 点击展开 政策列表
    @OnClick(R.id.btn_policy_open)
    public void policyOpen() {
        // Mirror of translationXExpertListOpen: an open expert panel is slid shut first, and its
        // close listener opens the policy panel once pendingPolicyOpen is seen.
        if (isExpertListOpen) {  // 专家列表已展开 先收回
            pendingPolicyOpen = true;
            closeExpertList();
        } else {
            openPolicyList();
        }
    }

    // 点击关闭 政策列表
    @OnClick(R.id.btn_policy_close)
    public void policyClose() {
        closePolicyList();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Reads the regulation id from the intent extras; getInt gives 0 when the key is absent.
        lawsId = extras.getInt("id");
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // A zero-duration translationX from 0 to the screen width moves the expert panel fully off
        // screen at once, so both panels start hidden; the open animators later slide them back
        // from that same offset to 0.
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rlExpertList, "translationX", 0, DisplayUtils.getScreenWidthPixels(this));
        animator.setDuration(0);
        animator.start();

        animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rlPolicyList, "translationX", 0, DisplayUtils.getScreenWidthPixels(this));
        animator.setDuration(0);
        animator.start();

        // The loading overlay stays up until one of the presenter callbacks below hides it.
        showLoadingView();

        // The three requests are sent together and may answer in any order; each list setter hides
        // the loading view on its own.
        presenter.getStateOwnedBrowserCatalog(lawsId);
        presenter.getStateOwnedBrowserCatalogExperts(lawsId);
        presenter.getStateOwnedBrowserCatalogPolicy(lawsId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedBrowserCatalogPresenter.newInstance();
    }

    @Override
    public void setStateOwnedBrowserCatalogHead(StateOwnedBrowserCatalogResultBean bean) {
        // 给详情头部 赋值
        lawName = bean.getLawsRegulationsMainPO().getLawName();
        // The value from getPostShopName is shown and passed on as the document number.
        postNumber = bean.getLawsRegulationsMainPO().getPostShopName();
        dispatchAgency = bean.getDispatchagency();

        tvTitle.setText(lawName);
        // Formats the release time in epoch milliseconds as year-month-day, for example
        // 1546300800000 gives 2019-01-01 in UTC+8; the same string goes to the details page.
        releaseDate = DateUtils.getDateToString(bean.getLawsRegulationsMainPO().getReleaseTime().getTime(), "yyyy-MM-dd");
        // A blank issuing agency is shown as dashes, so the label line always has a value.
        if (StringUtils.isEmpty(dispatchAgency))
            tvCompany.setText("发文机构：" + "----");
        else
            tvCompany.setText("发文机构：" + dispatchAgency);
        // Both branches set the same label, and only the number text changes: the stored value, or
        // dashes when it is empty.
        if (StringUtils.isEmpty(bean.getLawsRegulationsMainPO().getPostShopName())) {
            tvNumberTag.setText("发文字号：");
            tvNumber.setText("----");
        } else {
            tvNumberTag.setText("发文字号：");
            tvNumber.setText(bean.getLawsRegulationsMainPO().getPostShopName());
        }
        // The date is shown only when the release time is a positive millisecond count, so a time
        // of 0 shows dashes instead of the 1970 epoch date.
        if ((bean.getLawsRegulationsMainPO() != null && bean.getLawsRegulationsMainPO().getReleaseTime().getTime() > 0)) {
            tvTime.setText("发布日期：" + releaseDate);
        } else {
            tvTime.setText("发布日期：" + "----");
        }

    }

    @Override
    public void setStateOwnedBrowserCatalog(List<StateOwnedBrowserCatalogBean> list) {
        // Clears all three status overlays, and does so even when the list is empty; an empty or
        // null list then leaves the RecyclerView with no adapter.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            // Builds the ids passed to the details page, leaving out entries whose catalog name
            // equals the literal marker string; for example entries with ids 3, 4 (marker) and 7
            // give [3, 7].
            List<Integer> catalogIdList = new ArrayList<Integer>();
            for (int a = 0; a < list.size(); a++) {
                if (!"见正文".equals(list.get(a).getCatalogName())) {
                    catalogIdList.add(Integer.valueOf(list.get(a).getCatalogID()));
                }
            }
            // The adapter still gets the full list, marker entries included, so those entries are
            // still shown and can be clicked.
            catalogAdapter = new StateOwnedBrowserCatalogAdapter(this, list);
            catalogAdapter.setOnItemClickListener(new StateOwnedBrowserCatalogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StateOwnedBrowserCatalogBean stateOwnedBrowserCatalogBean) {
                    // 给国有资产公用资料详情 传 lawsId
                    presenter.addVisit(lawsId, userId);
                    // Records a visit through the presenter first, then opens the details page
                    // with the clicked entry's id plus the header fields saved earlier, which are
                    // null if the header callback has not arrived yet.
                    Intent intent = new Intent(StateOwnedBrowserCatalogActivity.this, StateOwnedBrowserDetailsActivity.class);
                    intent.putExtra("directoryId", Integer.valueOf(stateOwnedBrowserCatalogBean.getCatalogID()));
                    intent.putExtra("title", lawName);
                    intent.putExtra("number", postNumber);
                    intent.putExtra("dispatchagency", dispatchAgency);
                    intent.putExtra("time", releaseDate);
                    intent.putExtra("id", lawsId);
                    // The details page receives the filtered id list, so it can work with the
                    // chapters apart from the marker entries.
                    intent.putIntegerArrayListExtra("catalogIdList", (ArrayList<Integer>) catalogIdList);
                    startActivity(intent);
                    // Swaps in the custom enter and exit animations for this transition;
                    // overridePendingTransition has to follow startActivity to take effect.
                    overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
            });
            rvStateOwnedBrowserCatalog.setLayoutManager(new LinearLayoutManager(this));
            rvStateOwnedBrowserCatalog.setAdapter(catalogAdapter);
        }
    }

    @Override
    public void setStateOwnedBrowserCatalogExpertList(final List<ExpertItemBean> expertList) {
        // Unlike the catalog setter, this leaves the empty view as it is, so a no-data state shown
        // earlier stays visible.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Each call creates a new adapter and listener; the listener reads positions from the
        // expertList captured here, which must match the list the adapter shows.
        expertListAdapter = new StateOwnedBrowserCatalogExpertListAdapter(this, expertList);
        sagvExpertList.setAdapter(expertListAdapter);
        sagvExpertList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // 跳转到专家详情页面 传id值
                Bundle bundle = new Bundle();
                // The expert page gets the id of the expert that was tapped, under the key "id".
                bundle.putInt("id", expertList.get(position).getId());
                startNewActivity(ExpertDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void setStateOwnedBrowserCatalogPolicyList(final List<StateOwnedBrowserNewCaseItemBean> policyList) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        policyListAdapter = new StateOwnedBrowserCatalogPolicyListAdapter(this, policyList);
        sagvPolicyList.setAdapter(policyListAdapter);
        sagvPolicyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // 跳转到 活动案例 详情页面 传 other url
                Bundle bundle = new Bundle();
                // Builds the case page address by adding the tapped item's id as the id query
                // parameter, then opens it in the web view activity.
                bundle.putString("url", "http://app.company.example/app/caseLook.htm?id=" + policyList.get(position).getId());
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });
    }

    // 加载框
    protected void showLoadingView() {
        // Loading is the only overlay shown; the empty and error views are hidden so that at most
        // one status view is visible.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    // 网络加载策略  点击重试
    @Override
    public void showNetworkError() {
        // Hides loading and empty and shows the error view; its retry targets are bound to
        // reloadCatalog.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    // 没有数据
    @Override
    public void showNoData() {
        // Shows the empty view in place of loading or error, and it stays until reloadCatalog
        // hides it.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 打开专家列表
     */
    private void openExpertList() {
        // Checks the shared lock, so a tap during any slide does nothing, and the arrows are
        // swapped only when the slide really starts.
        if (!isAnimating) {
            ivOpenArrow.setVisibility(View.INVISIBLE);
            ivCloseArrow.setVisibility(View.VISIBLE);

            if (expertOpenAnimator == null) {
                ObjectAnimator animator = new ObjectAnimator();
                // Slides from the screen-width offset set in initView back to 0 over 700 ms; the
                // width is read once, on first use, and kept in the animator.
                expertOpenAnimator = ObjectAnimator.ofFloat(rlExpertList, "translationX", DisplayUtils.getScreenWidthPixels(this), 0);
                expertOpenAnimator.setDuration(700);
                expertOpenAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Releases the lock and marks the panel open only at the end, so taps made
                        // during the slide see the old state.
                        isAnimating = false;
                        isExpertListOpen = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                expertOpenAnimator.start();
            } else {
                expertOpenAnimator.start();
            }
        }
    }

    /**
     * 关闭专家列表
     */
    private void closeExpertList() {
        // Same gate as openExpertList; while it blocks, a pending flag set by policyOpen stays set
        // and is handled by a later close.
        if (!isAnimating) {
            ivCloseArrow.setVisibility(View.INVISIBLE);
            ivOpenArrow.setVisibility(View.VISIBLE);

            if (expertCloseAnimator == null) {
                ObjectAnimator animator = new ObjectAnimator();
                // Reverse of the open slide: from 0 out to the screen width, to the same hidden
                // spot set up in initView.
                expertCloseAnimator = ObjectAnimator.ofFloat(rlExpertList, "translationX", 0, DisplayUtils.getScreenWidthPixels(this));
                expertCloseAnimator.setDuration(700);
                expertCloseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                        isExpertListOpen = false;
                        // The flag is cleared before openPolicyList runs; because isAnimating is
                        // already false at this point, the policy slide can start at once.
                        if (pendingPolicyOpen) {
                            pendingPolicyOpen = false;
                            openPolicyList();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                expertCloseAnimator.start();
            } else {
                expertCloseAnimator.start();
            }
        }
    }

    /**
     * 打开政策列表
     */
    private void openPolicyList() {
        // Same gate and arrow swap as openExpertList, applied to the policy panel's own arrow
        // pair.
        if (!isAnimating) {
            ivPolicyOpenArrow.setVisibility(View.INVISIBLE);
            ivPolicyCloseArrow.setVisibility(View.VISIBLE);

            if (policyOpenAnimator == null) {
                ObjectAnimator animator = new ObjectAnimator();
                // Slides the policy panel in from the screen-width offset to 0 over 700 ms, like
                // the expert panel.
                policyOpenAnimator = ObjectAnimator.ofFloat(rlPolicyList, "translationX", DisplayUtils.getScreenWidthPixels(this), 0);
                policyOpenAnimator.setDuration(700);
                policyOpenAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                        isPolicyListOpen = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                policyOpenAnimator.start();
            } else {
                policyOpenAnimator.start();
            }
        }
    }

    /**
     * 关闭政策列表
     */
    private void closePolicyList() {
        // Same gate as the other three; while it blocks, a pendingExpertOpen set by
        // translationXExpertListOpen stays set.
        if (!isAnimating) {
            ivPolicyCloseArrow.setVisibility(View.INVISIBLE);
            ivPolicyOpenArrow.setVisibility(View.VISIBLE);

            if (policyCloseAnimator == null) {
                ObjectAnimator animator = new ObjectAnimator();
                policyCloseAnimator = ObjectAnimator.ofFloat(rlPolicyList, "translationX", 0, DisplayUtils.getScreenWidthPixels(this));
                policyCloseAnimator.setDuration(700);
                policyCloseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        isAnimating = false;
                        isPolicyListOpen = false;
                        // Completes the chain started by translationXExpertListOpen: the policy
                        // panel is now hidden, so the expert panel starts sliding in.
                        if (pendingExpertOpen) {
                            pendingExpertOpen = false;
                            openExpertList();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                policyCloseAnimator.start();
            } else {
                policyCloseAnimator.start();
            }
        }
    }


    /**
     * 分享对话框
     */
    private void showShareDialog() {
        // Gets the bottom dialog from DialogUtils and routes its three share buttons to onClick in
        // this activity.
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        (dialog.findViewById(R.id.qq)).setOnClickListener(this);
        (dialog.findViewById(R.id.weixin)).setOnClickListener(this);
        (dialog.findViewById(R.id.wechar_friend)).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A new ShareParams is built for each tap, so values from one platform never carry over to
        // the next share.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.qq:
                break;
            // Shares a web page to the Wechat platform: a fixed title, the regulation name as body
            // text, the launcher icon as the image, and a link that carries the sharer's userId
            // and the lawsId.
            case R.id.weixin:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("示例平台-政策分享");
                shareParams.setText(lawName);
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                shareParams.setUrl("http://www.company.example/jsp/weChat/lawsDirectory_oauth.jsp?shareUserId=" + userId + "&lawsId=" + lawsId);
                Platform weChatFriend = ShareSDK.getPlatform(Wechat.NAME);
                weChatFriend.setPlatformActionListener(shareActionListener);
                weChatFriend.share(shareParams);
                break;
            // The WechatMoments branch puts the regulation name into the title and sets no body
            // text; the image and link are the same as in the Wechat branch.
            case R.id.wechar_friend:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("【示例平台-政策分享】" + lawName);
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                shareParams.setUrl("http://www.company.example/jsp/weChat/lawsDirectory_oauth.jsp?shareUserId=" + userId + "&lawsId=" + lawsId);
                Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
                weChat.setPlatformActionListener(shareActionListener);
                weChat.share(shareParams);
                break;
        }
    }

    /**
     * The same listener serves both share branches and only reports the result as a toast:
     * success, the error's text, or cancelled.
     */
    private PlatformActionListener shareActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Shows the throwable's toString, so the user sees the raw exception class name and
            // message.
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; it must contain every view id bound above with
        // BindView and OnClick.
        return R.layout.activity_state_owned_browser_catalog;
    }
}
