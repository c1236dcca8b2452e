/*
 * Shows a partner's profile header above two swipeable list pages, and lets the user edit a short
 * business description. initData reads the cached user ID and partner status, creates the two
 * child pages and asks the presenter for the profile. The presenter answers through
 * updatePartnerPersonInfo or showNetworkError, which swap the loading and error overlays. initUI
 * then links the tab strip and the pager to each other and hands pull-to-refresh to whichever page
 * is current, and onRefreshEnd stops the spinner. Edits go from a lazily built dialog through
 * onClick to the presenter's saveBusiness, and saveBusinessEnd copies the stored text onto the
 * screen.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonCenterBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerPersonCenterPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：伙伴个人中心
 */

public class PartnerPersonCenterFragment extends BaseMVPCompatFragment<PartnerPersonCenterContract.PartnerPersonCenterPresenter>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PartnerPersonCenterContract.IPartnerPersonCenterView {


    /**
     * Its offset listener in initUI decides when pull-to-refresh is allowed.
     */
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    //下拉刷新
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    //分段按钮
    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    //ViewPager
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    //加载数据
    @BindView(R.id.v_loading)
    View vLoading;
    //网络异常
    @BindView(R.id.v_network_error)
    View vNetworkError;
    //个人头像
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    //姓名
    @BindView(R.id.tv_name)
    TextView tvName;
    //职务
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    //简介
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    //VVIP标签
    @BindView(R.id.iv_vvip_tag)
    ImageView ivVvipTag;

    //编辑对话框
    private NiftyDialogBuilder businessDialog;

    /**
     * Animation for the edit dialog; it is set to SlideBottom in initData and applied only when
     * the dialog is first built.
     */
    private Effectstype dialogEffect;

    //最新项目页
    private PartnerPersonCenterProjectFragment projectFragment;

    //最新需求页
    private PartnerPersonCenterNeedFragment needFragment;
    //分段按钮数据
    private String[] tabTitles;

    //两个分段子页面
    private List<Fragment> fragments;

    //当前登录人ID
    private int userId;

    /**
     * Last text accepted by the edit dialog; it starts empty and is what saveBusinessEnd writes
     * into tvBusiness.
     */
    private String business = "";

    //构造方法
    public static PartnerPersonCenterFragment newInstance() {
        // The bundle is empty, so the page takes no arguments and reads its user from SpUtils
        // instead.
        Bundle args = new Bundle();
        PartnerPersonCenterFragment fragment = new PartnerPersonCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_person_center;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so the list exists before initUI adds the two child pages to it.
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();

        dialogEffect = Effectstype.SlideBottom;

        //获取缓存中的用户ID
        userId = SpUtils.getInt("userId", 0);

        //设置分段按钮选项数据
        tabTitles = new String[]{"最新项目", "最新需求"};

        //判断是否为VVIP（1不是VVIP，2是VVIP）
        if (SpUtils.getInt("partnerStatus", 0) == 1){
            // Status 1 hides the tag and 2 shows it; any other value, including the 0 default,
            // leaves the visibility set by the layout.
            ivVvipTag.setVisibility(View.GONE);
        }else if (SpUtils.getInt("partnerStatus", 0) == 2) {
            ivVvipTag.setVisibility(View.VISIBLE);
        }

        //初始化页面
        projectFragment = PartnerPersonCenterProjectFragment.newInstance();
        // Each child page gets this fragment's reference, which lets it reach public methods such
        // as onRefreshEnd.
        projectFragment.setmPartnerPersonCenterFragment(PartnerPersonCenterFragment.this);

        needFragment = PartnerPersonCenterNeedFragment.newInstance();
        needFragment.setmPartnerPersonCenterFragment(PartnerPersonCenterFragment.this);

        //加载个人信息
        showLoading();
        // The request uses the cached user ID, which is 0 when none is cached; the loading overlay
        // stays until the presenter calls updatePartnerPersonInfo or showNetworkError.
        mPresenter.loadPartnerPersonInfo(userId);

    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
        // refresh is enabled only at the top; e.g. an offset of -40 disables it, and a downward
        // drag then expands the bar instead of refreshing.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0){
                    mSwipeLayout.setEnabled(true);
                }else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });
        //下拉刷新
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The drag must reach 200 pixels before a refresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);


        //设置分段按钮数据
        tlTabs.setTabData(tabTitles);
        // Order matters: index 0 is the project page and 1 the need page, matching tabTitles and
        // the index checks in onRefresh.
        fragments.add(projectFragment);
        fragments.add(needFragment);
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);


        // This tab listener and the page listener below keep the strip and the pager in step both
        // ways, so tapping a tab or swiping a page selects the same index in each.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(0);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPersonCenterPresenter.newInstance();
    }

    //点击重新加载
    @OnClick(R.id.v_network_error)
    public void reloadPartnerPersonInfo() {
        showLoading();
        mPresenter.loadPartnerPersonInfo(userId);
    }
    @Override
    public void onRefresh() {
        // Only the visible page is refreshed, chosen by tab index; the spinner keeps running until
        // onRefreshEnd is called.
        if (tlTabs.getCurrentTab() == 0){
            projectFragment.onRefresh();
        }else if (tlTabs.getCurrentTab() == 1){
            needFragment.onRefresh();
        }
    }

    /**
     * Stops the refresh spinner; nothing in this class calls it, so stopping is left to the pages
     * that were given this fragment's reference.
     */
    public void onRefreshEnd() {
        mSwipeLayout.setRefreshing(false);
    }

    //加载到信息并设置到界面UI上
    @Override
    public void updatePartnerPersonInfo(PartnerPersonCenterBean bean) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // A path beginning with "http" is loaded as it is; any other value is treated as relative
        // and appended to the server's files address, e.g. "a/b.png" becomes that address followed
        // by "a/b.png". Glide skips its memory cache here and shows header_icon if loading fails.
        if (bean.getUser().getAvatarPath().startsWith("http") || bean.getUser().getAvatarPath().startsWith("https")) {
            Glide.with(context).load(bean.getUser().getAvatarPath()).skipMemoryCache(true)
                    .error(R.drawable.header_icon).into(ivHead);
        } else {
            Glide.with(context).load("http://app.example/files/" + bean.getUser().getAvatarPath()).skipMemoryCache(true)
                    .error(R.drawable.header_icon).into(ivHead);
        }
        tvName.setText("姓名：" + bean.getUser().getUserName());
        tvDuty.setText("职务：" + bean.getUser().getTitle());
        tvBusiness.setText(bean.getUser().getSynopsis());
    }

    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void saveBusinessEnd() {
        // Shows the text kept from the confirmed dialog rather than reading the profile again.
        tvBusiness.setText(business);
    }

    public void showLoading(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    //编辑业务范畴
    @OnClick(R.id.iv_edit)
    public void editBusiness(){

        // The dialog is built and wired on the first tap only; later taps show the same instance
        // again.
        if (businessDialog == null){
            businessDialog = NiftyDialogBuilder.getInstance(activity);
            // Every button and the content area report to this fragment's onClick, which tells
            // them apart by view ID.
            businessDialog.setTitle("业务范畴")
                    .setLLContentListener(PartnerPersonCenterFragment.this)
                    .setCancleBtListener(PartnerPersonCenterFragment.this)
                    .setBtCancleBtListener(PartnerPersonCenterFragment.this)
                    .setBtConfirm(PartnerPersonCenterFragment.this)
                    .hideImage(true)
                    .hideNoteMsg()
                    .showBusinessContent(true)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setNoteMsg("")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(dialogEffect)
                    .show();
        }else {
            businessDialog.show();
        }



    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel buttons only close the dialog, without saving.
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                businessDialog.dismiss();
                break;
            case R.id.bt_confirm:
                // The limit counts characters, so 20 Chinese characters pass, while 21 are
                // rejected with a prompt and the dialog stays open.
                if (businessDialog.getEtBusiness().getText().length() <= 20){
                    business = businessDialog.getEtBusiness().getText().toString();
                    // The success toast and the dismiss run right after the request is sent;
                    // tvBusiness changes only once saveBusinessEnd is called.
                    mPresenter.saveBusiness(userId, business);
                    ToastUtils.showToast("修改成功.");
                    businessDialog.dismiss();
                }else {
                    ToastUtils.showToast("请输入20字以内.");
                }

                break;
        }
    }
}
