/*
 * Drives a screen that loads three sections in a fixed chain and gates report viewing behind
 * login, membership or a coin charge. initView shows the loading overlay and asks the presenter
 * for the carousel. setSlideshow then requests experts, setExperts requests reports, and setReport
 * hides the overlays, so each stage starts only after the previous one has been delivered. Tapping
 * a report stores its id in selectedReportId and either opens it or starts a charge check;
 * consumeResultEnd and goldChangeEnd read that shared id and goldCost to show a confirmation
 * dialog, deduct the stored balance and open the report. Login state, user id, membership level
 * and balance are read from SpUtils at the moment they are needed.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.GoverningExpertAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.GoverningReportAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchContract;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningResearchSlideshowBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.GoverningResearchPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 国策研究
 */

public class GoverningResearchActivity extends BaseMVPCompatActivity<GoverningResearchContract.GoverningResearchPresenter> implements GoverningResearchContract.IGoverningResearchView {

    /**
     * Both adapters are replaced with new instances each time their list arrives, so no item state
     * survives a reload.
     */
    private GoverningExpertAdapter expertAdapter;
    private GoverningReportAdapter reportAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;

    @BindView(R.id.banner)
    XBanner banner;

    @BindView(R.id.rv_governing_expert)
    RecyclerView rvGoverningExpert;

    @BindView(R.id.rv_governing_report)
    RecyclerView rvGoverningReport;
    /**
     * Holds the id sent with menu-access and charge requests; it keeps its last value while the
     * user is logged out, and is 0 if it was never set.
     */
    private int userId;

    /**
     * 消耗权易豆相关
     */
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    private Effectstype dialogEffect;
    /**
     * The same value is used three ways: it is shown in the dialog text, compared against the
     * stored balance, and subtracted from that balance after a successful charge.
     */
    private int goldCost = 10;//消耗权易豆数
    /**
     * Set on each report tap before any request goes out, because the charge callbacks arrive
     * later and only have this field to know which report to open.
     */
    private int selectedReportId;//选中的精品报告id

    /**
     * Restarting from the carousel reruns the whole chain, since each stage's callback requests
     * the next one.
     */
    @OnClick({R.id.v_network_error,R.id.v_empty})
    public void reload(){
        showLoading();
        presenter.loadReportCarousel();
    }

    @OnClick({R.id.icon_1,R.id.tv_more_expert})
    public void expertLib(){
        //查询状态--判断是否允许进入
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        // Re-read here rather than relying on initData, so a login made after the screen opened is
        // used.
        userId = SpUtils.getInt("userId",0);
        // The access call does not gate navigation: the library screen opens right away without
        // waiting for the presenter.
        presenter.menuAccess(userId,8);
        startNewActivity(ExpertLibraryActivity.class);
    }
    @OnClick({R.id.icon_2,R.id.tv_more_report})
    public void reportList(){
        //查询状态--判断是否允许进入
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(GoverningResearchReportListActivity.class);
    }

    @OnClick(R.id.icon_3)
    public void applyMember() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        // A missing tankMembers value defaults to 1, so both the default and level 2 lead to the
        // membership splash; any other value does nothing.
        if (SpUtils.getInt("tankMembers", 1) == 1) {
            startNewActivity(TankMembersSplashActivity.class);
        } else if (SpUtils.getInt("tankMembers", 1) == 2) {
            startNewActivity(TankMembersSplashActivity.class);
        }
    }

    /**
     * There is no login gate here. The access call and the navigation happen either way, with
     * userId holding whatever it last held when logged out.
     */
    @OnClick(R.id.icon_4)
    public void conferceAct() {
        //权限判断
        if(SpUtils.getBoolean(context,"isLogin", false)){
            userId = SpUtils.getInt("userId",0);
        }
        presenter.menuAccess(userId,10);
        startNewActivity(ConferenceActActivity.class);
    }

    @OnClick(R.id.icon_5)
    public void governingVideo(){
        //查询状态--判断是否允许进入
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(StateOwnedVideoActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // userId stays 0 unless the user was logged in when the screen was created. It is read
        // again before the requests that need it, so a later login is picked up.
        if(SpUtils.getBoolean(context,"isLogin", false)){
            userId = SpUtils.getInt("userId",0);
        }
        // Kept for the charge dialog, which is built only when the first result that needs it
        // arrives.
        dialogEffect = Effectstype.SlideBottom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);
        initToolbar(toolbar, "", true);
        // With nested scrolling off, both lists move together with the enclosing scroll container
        // instead of scrolling on their own.
        rvGoverningExpert.setNestedScrollingEnabled(false);
        rvGoverningReport.setNestedScrollingEnabled(false);
        adjustBannerHeight();
        // First step of the load chain. The loading overlay stays up until setReport calls
        // doneLoading, or until the presenter reports an error or no data.
        showLoading();
        presenter.loadReportCarousel();
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return GoverningResearchPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_governing_research;
    }

    @Override
    public void setSlideshow(final GoverningResearchSlideshowBean slideshow) {

        // An extra page with informationType -1 is appended to the server list; it shows a bundled
        // image, and a tap on it goes to the membership splash. With three reports the banner gets
        // four pages, and position 3 is the added one.
        if(slideshow != null){
            GoverningResearchSlideshowBean.ReportsBean bean =
                    new GoverningResearchSlideshowBean.ReportsBean();
            bean.setInformationType(-1);
            slideshow.getReports().add(bean);
        }

        banner.setData(slideshow.getReports(),null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Real entries get their image path appended to the file host, skip the memory
                // cache and show error_img on failure; the -1 entry loads the local drawable
                // instead.
                if (slideshow.getReports().get(position).getInformationType() != -1) {
                    Glide.with(GoverningResearchActivity.this).load("http://app.example/files/" + slideshow.getReports().get(position).getCarouselImg())
                            .skipMemoryCache(true)
                            .error(R.drawable.error_img)
                            .into((ImageView) view);
                } else {
                    Glide.with(GoverningResearchActivity.this).load(R.drawable.apply_report_reader)
                                    .into((ImageView) view);
                }
            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                //查询状态--判断是否允许进入
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }

                // Type 1 opens report details keyed "id" and type 2 opens conference details keyed
                // "actId". Every other type, including the appended -1 page, falls through to the
                // splash.
                Bundle bundle = new Bundle();
                if(slideshow.getReports().get(position).getInformationType() == 1){
                    bundle.putInt("id",slideshow.getReports().get(position).getInformationId());
                    startNewActivity(GoverningResearchReportDetailsActivity.class,bundle);
                }else if(slideshow.getReports().get(position).getInformationType() == 2){
                    bundle.putInt("actId",slideshow.getReports().get(position).getInformationId());
                    startNewActivity(ConferenceActDetailsActivity.class,bundle);
                }else{
                    startNewActivity(TankMembersSplashActivity.class);
                }
            }
        });

        // Requested only after the banner is set up, making experts the second stage of the chain.
        presenter.loadExpertList();
    }

    @Override
    public void setExperts(final List<ExpertItemBean> experts) {
        expertAdapter = new GoverningExpertAdapter(R.layout.adapter_governing_expert, experts);
        rvGoverningExpert.setAdapter(expertAdapter);
        rvGoverningExpert.setLayoutManager(new LinearLayoutManager(context));

        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查询状态--判断是否允许进入
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The position indexes the experts list captured when the adapter was built, so it
                // stays matched to what the adapter shows.
                bundle.putInt("id", experts.get(position).getId());
                startNewActivity(ExpertDetailsActivity.class, bundle);
            }
        });

        // Third stage: reports are requested only once the experts are in place.
        presenter.loadReport();
    }

    @Override
    public void setReport(final List<GoverningReportItemBean> reports) {
        // The overlays are hidden before the list is filled, which ends the loading chain.
        doneLoading();

        reportAdapter = new GoverningReportAdapter(R.layout.adapter_governing_report, reports);
        rvGoverningReport.setAdapter(reportAdapter);
        rvGoverningReport.setLayoutManager(new LinearLayoutManager(context));
        rvGoverningReport.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
                1, R.color.line_gray));

        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!SpUtils.getBoolean(context, "isLogin", false)) {
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                // Saved first, since the charge callbacks that follow carry no position and read
                // this field.
                selectedReportId = reports.get(position).getId();
                userId = SpUtils.getInt("userId",0);
                // Level 2 members open the report straight away; anyone else, including the
                // default 1, goes through the charge check.
                if(SpUtils.getInt("tankMembers",1) == 2){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", reports.get(position).getId());
                    startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
                }else{
                    //消耗权易豆
                    presenter.consumeResult(userId,2,8,
                            goldCost,selectedReportId,0,0,0,4);
                }
            }
        });

    }

    @Override
    public void consumeResultEnd(ResultCodeBean result, final int requestType) {
        // Results with any other requestType are ignored.
        if(requestType == 4){
            // Code "1" leads to the charge dialog; any other code opens the report details
            // straight away.
            if("1".equals(result.getCode())){
                // The dialog is built once and then reused; later results only refresh the balance
                // line, the confirm label and the confirm listener.
                if(goldConsumeDialog == null){
                    //权易豆消耗数量弹框
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看精品报告")
                            .setDesc("查看精品报告，需要申请成为智库会员，或消耗" +goldCost+"个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .setCancelText("申请智库会员")
                            .setCancelBg()
                            .withEffect(dialogEffect);
                    // The choice uses the locally stored balance string. With "25" stored, 10 > 25
                    // is false and the button reads 查看; with "5", 10 > 5 is true and the button
                    // offers free coins instead.
                    if(goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))){
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The action is chosen by comparing the button's current label, so
                            // this string must match the one set for the confirm text.
                            if("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())){
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up,R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            }else{
                                // Passes on the requestType received here, which is 4, so
                                // goldChangeEnd handles the answer.
                                presenter.goldChange(userId,2,8,
                                        goldCost,selectedReportId,0,0,0,requestType);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cancel button is labelled for membership application, so it
                            // opens the membership splash rather than only closing.
                            startNewActivity(TankMembersSplashActivity.class);
                            goldConsumeDialog.dismiss();
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    // The balance may have changed since the dialog was built, so the balance text
                    // and the confirm label are recomputed. The cancel listener set at build time
                    // stays in place.
                    goldConsumeDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    if(goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))){
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    // The confirm listener is set again and behaves the same as in the build path.
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())){
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up,R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            }else{
                                presenter.goldChange(userId,2,8,
                                        goldCost,selectedReportId,0,0,0,requestType);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                }
            }else{
                // Any code other than "1" is treated as already allowed to view the report.
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedReportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean result, int requestType) {
        if(requestType == 4){
            // On code "0" the stored balance is reduced locally: "25" becomes "15" with goldCost
            // 10. The posted event lets other subscribers refresh their balance display.
            if("0".equals(result.getCode())){
                SpUtils.putString("QYGoldNumber",(Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))
                        -goldCost)+"");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedReportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }else if("3".equals(result.getCode())){
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedReportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * 界面更新完毕
     */
    public void doneLoading(){
        // Only one of the three overlays is shown at a time; hiding all of them reveals the
        // content.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * 显示加载中
     */
    public void showLoading(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkError(){
        // The error overlay is clickable and calls reload, which switches back to the loading
        // overlay.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示无数据
     */
    @Override
    public void showNoData(){
        // The empty overlay is clickable too and reloads in the same way.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Only screens flagged isBigScreen get a fixed 200dp banner; others keep the height set in the
     * layout.
     */
    private void adjustBannerHeight(){
        //大屏幕适配
        if(SpUtils.getBoolean(context,"isBigScreen",false)){
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = DisplayUtils.dp2px(200);
            banner.setLayoutParams(params);
        }
    }
}
