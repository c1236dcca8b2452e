/*
 * Shows the detail page of one auction project and passes bid and deposit actions to a presenter.
 * initData reads the project id from the intent extras and, if the login flag is set, the user id
 * from preferences. initView then shows the loading view and asks the presenter for the detail,
 * which comes back through loadProjectDetailEnd. The first non-null result fills the text fields,
 * the extra info rows, the attachment list and the banner, then attaches a child fragment; later
 * results change nothing on screen. A sticky login event reloads the detail with the new user id,
 * and payDepositCash and auctionBid send the current ids to the presenter, whose result codes
 * return as toasts.
 */
package com.renlelin.www.qyhmobile.ui.activity.auction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.auction.AuctionProjectFilesAdapter;
import com.renlelin.www.qyhmobile.adapter.auction.ImgPageAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.contract.auction.tabs.AuctionDetailContract;
import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.renlelin.www.qyhmobile.entity.ImageInfo;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.auction.tabs.AuctionDetailPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.InvestmentThoughtActivity;
import com.renlelin.www.qyhmobile.ui.fragment.auction.childs.tabs.AuctionChildFragment;
import com.renlelin.www.qyhmobile.ui.widgets.loopview.LoopViewPager;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionDetailActivity extends BaseMVPCompatActivity<AuctionDetailContract.AuctionDetailPresenter> implements AuctionDetailContract.IAuctionDetailView {
    @BindView(R.id.wb_digest)
    WebView wbDigest;
    @BindView(R.id.lvp_guide_img)
    LoopViewPager lvpGuideImg;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * Stays 0 when the intent carries no extras.
     */
    private int projectId; //详情id ，从上个页面获取

    @BindView(R.id.ll_detail_content)
    LinearLayout llDetailContent;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_loca_name)
    TextView tvLocaName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_qualifications)
    TextView tvQualifications;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_files)
    TextView tvNoFiles;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    /**
     * Receives one entry, the project thumbnail, inside the first-load block of showProjectDetail.
     */
    private List<ImageInfo> imageInfos = new ArrayList<>();
    /**
     * Indicator dots whose index matches the banner page position; cleared and rebuilt by
     * createPointIndicators.
     */
    private List<View> pointViews = new ArrayList<>();
    /**
     * One params object of 30 by 30 pixels (not dp) is shared by every dot, and its margin is set
     * again for each dot.
     */
    private LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(30, 30);
    /**
     * Guards showProjectDetail so that a reload, such as the one after login, does not add extra
     * rows, banner images or a second child fragment.
     */
    private boolean firstLoad = true;

    /**
     * Taken from the bidding record of the first detail result and sent with every bid and deposit
     * request.
     */
    private int bidId;//竞价id（项目下的id） 用于竞价
    /**
     * 0 while logged out; replaced when a login event arrives.
     */
    private int userId;//用户id ，用于竞价等操作
    private ImgPageAdapter imgPageAdapter;
    private AuctionProjectFilesAdapter filesAdapter;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.v_loading, R.id.v_network_error})
    public void reloadAuctionDetail() {
        // Same state switch as showLoadingState; it is reached by tapping either the loading view
        // or the error view.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadAuctionProjectDetail(projectId, userId);
    }

    @OnClick(R.id.tv_invest)
    public void invest() {
        startNewActivity(InvestmentThoughtActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_project_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        // EventBus delivers an already-posted sticky LogInResultEB as soon as the subscriber
        // registers, so isLoginOrLogout may run right here.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectId = bundle.getInt("projectId");
        }
        // userId is read only when the stored login flag is true; otherwise it keeps 0.
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (isLogin) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so that unregister runs only for a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        StatusBarUtils.setStatusBarTextColor(this, false);

        // Installs an empty adapter before any data arrives; bindFileList later swaps in one that
        // carries the files.
        initFilesRecycler();

        // The loading view stays up until showNetworkError or another state change hides it.
        showLoadingState();

        presenter.loadAuctionProjectDetail(projectId, userId);
    }

    private void initFilesRecycler() {
        filesAdapter = new AuctionProjectFilesAdapter(R.layout.adapter_project_file);
        rvFiles.setAdapter(filesAdapter);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AuctionDetailPresenter.newInstance();
    }

    //监听是否登录或退出登陆
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB event) {
        try {
            // Only code 1 (login) triggers a reload; logout and other codes are ignored, and any
            // exception is only printed.
            if (event.getCode() == 1) {
                //登录
                showLoadingState();
                // The new id is read from preferences, not from the event.
                userId = SpUtils.getInt("userId", 0);
                presenter.loadAuctionProjectDetail(projectId, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 出价
     * 1：出价成功
     * 2：报价价格不能低于或等于当前价格,请重新报价！
     * 3：您已经是当前最高报价方,无需继续报价！
     * 4：报价价格不能等于当前价格,请重新报价！
     */
    @Override
    public void auctionBidEnd(ResultCodeBean result) {
        // The code arrives as a string and is parsed to an int; codes other than 1 to 4 show
        // nothing.
        switch (Integer.valueOf(result.getCode())) {
            case 1:
                ToastUtils.showToast("出价成功！", 1);
                break;
            case 2:
                ToastUtils.showToast("报价价格不能低于或等于当前价格,请重新报价！", 1);
                break;
            case 3:
                ToastUtils.showToast("您已经是当前最高报价方,无需继续报价！", 1);
                break;
            case 4:
                ToastUtils.showToast("报价价格不能等于当前价格,请重新报价！", 1);
                break;
            default:
                break;
        }
    }

    /**
     * 保证金缴纳
     *  1：缴纳成功
     *  其他：您的账户余额不足,请充值后再进行此操作.
     */
    @Override
    public void payDepositCashEnd(ResultCodeBean result) {
        // Compared as a string, so every code other than "1", including null, shows the
        // insufficient-balance message.
        if ("1".equals(result.getCode())) {
            ToastUtils.showToast("保证金缴纳成功！", 1);
        } else {
            ToastUtils.showToast("您的账户余额不足,请充值后再进行此操作.", 1);
        }
    }

    /**
     * 项目详情加载结束
     */
    @Override
    public void loadProjectDetailEnd(AuctionProjectBean result) {
        // A null result leaves the loading, error and content views as they are.
        if (result != null) {
            showProjectDetail(result);
        }
    }

    /**
     * 填充控件信息
     */
    private void showProjectDetail(AuctionProjectBean auctionProjectBean) {
        // All filling happens once; the flag is cleared only after a non-null result has been
        // processed.
        if (firstLoad) {
            bidId = auctionProjectBean.getBiddingMainPO().getId();
            tvTitle.setText(auctionProjectBean.getProjectInformationPO().getInformationName());
            // When both bounds are 0 the price reads as negotiable; otherwise the bounds are shown
            // as a range, e.g. 1000 and 5000 give "1000元 - 5000元".
            if (auctionProjectBean.getProjectInformationPO().getCapitalDown() == 0 && auctionProjectBean.getProjectInformationPO().getCapitalUp() == 0) {
                tvPrice.setText("面议");
            } else {
                tvPrice.setText(auctionProjectBean.getProjectInformationPO().getCapitalDown() + "元 - " + auctionProjectBean.getProjectInformationPO().getCapitalUp() + "元");
            }
            //拍卖种类
            tvKind.setText(WalletConstant.getProductKind(auctionProjectBean.getProjectInformationPO().getProjectKind()));
            //拍卖性质
            tvNature.setText(WalletConstant.getAuctionNature(auctionProjectBean.getProjectInformationPO().getProjectNature()));
            tvLastTime.setText(auctionProjectBean.getSurplusDay());
            tvLocaName.setText(auctionProjectBean.getLocaName());
            tvReason.setText(auctionProjectBean.getProjectInformationPO().getRecommendReason());
            tvQualifications.setText(auctionProjectBean.getProjectInformationPO().getQualifications());
            showGrandsonInfo(auctionProjectBean);
            setDigest(auctionProjectBean.getProjectInformationPO().getDigest());
            //项目附件
            loadProjectFiles(auctionProjectBean);
            //轮播图
            ImageInfo info = new ImageInfo();
            // Any path starting with "http" (which includes "https") is used as is; a relative
            // path such as "img/a.jpg" gets the file-host prefix.
            if (!auctionProjectBean.getProjectInformationPO().getThumbnailPath().startsWith("http") && !auctionProjectBean.getProjectInformationPO().getThumbnailPath().startsWith("https")) {
                info.setUrl("http://app.auction-host.example/files/" + auctionProjectBean.getProjectInformationPO().getThumbnailPath());
            } else {
                info.setUrl(auctionProjectBean.getProjectInformationPO().getThumbnailPath());
            }
            imageInfos.add(info);
            setupBanner(imageInfos);
            // Auto-cycling is switched on only when there is more than one banner image, with a
            // cycle time of 5000.
            if (imageInfos != null && imageInfos.size() > 1) {
                //设置轮播时间
                lvpGuideImg.setAuto(true);
                lvpGuideImg.setCyclesTime(5000);
            }
            lvpGuideImg.setOnPageChangeListener(createPageChangeListener());

            // The child fragment is attached to fl_auction_child once, with the first detail.
            loadRootFragment(R.id.fl_auction_child, AuctionChildFragment.newInstance());
        }
        firstLoad = false;
    }

    private void loadProjectFiles(AuctionProjectBean data) {
        List<AuctionProjectBean.LfilePOsBean> files = data.getLfilePOs();
        // An empty list hides the recycler and shows the "no files" text instead.
        if (files.size() > 0) {
            tvNoFiles.setVisibility(View.GONE);
            rvFiles.setVisibility(View.VISIBLE);
            bindFileList(files);
        } else {
            rvFiles.setVisibility(View.GONE);
            tvNoFiles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充其他拍卖信息（动态）
     */
    private void showGrandsonInfo(AuctionProjectBean auctionProjectBean) {
        // The params come from llDetailContent, so its parent must be a RelativeLayout for the
        // cast to succeed; the same object, with a 5dp top margin, is reused for every row.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llDetailContent.getLayoutParams();
        layoutParams.setMargins(0, DisplayUtils.dp2px(5), 0, 0);
        if (auctionProjectBean.getGrandsons() != null && auctionProjectBean.getGrandsons().size() > 0) {
            for (int i = 0; i < auctionProjectBean.getGrandsons().size(); i++) {
                TextView textView = new TextView(this);
                // Each row reads as "typeName：typeValue", in the order the server list gives.
                textView.setText(auctionProjectBean.getGrandsons().get(i).getTypeName() + "：" + auctionProjectBean.getGrandsons().get(i).getTypeValue());
                textView.setLayoutParams(layoutParams);
                llDetailContent.addView(textView);
            }
        }
    }

    private void bindFileList(List<AuctionProjectBean.LfilePOsBean> files) {
        // Replaces the empty adapter set in initFilesRecycler with one built from this file list.
        filesAdapter = new AuctionProjectFilesAdapter(R.layout.adapter_project_file, files);
        filesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The stored file path is relative, so it is joined to the file host before being
                // opened with ACTION_VIEW.
                Uri content_url = Uri.parse("http://app.auction-host.example/files/" + ((AuctionProjectBean.LfilePOsBean)adapter.getItem(position)).getFilePath());
                intent.setData(content_url);
                // A null result means no installed app can open the URL; the toast shown instead
                // avoids startActivity throwing ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    Toast.makeText(getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvFiles.setAdapter(filesAdapter);
    }

    ///////////////////////////////////轮播图start////////////////////////////////////////
    private void setupBanner(List<ImageInfo> infos) {
        // The dots are rebuilt before the adapter so that their count matches the image list.
        createPointIndicators(infos);
        // The adapter is created on the first call; later calls pass the list to the existing
        // adapter through upData.
        if (imgPageAdapter == null) {
            this.imgPageAdapter = new ImgPageAdapter(this, infos);
            if (lvpGuideImg != null) {
                lvpGuideImg.setAdapter(imgPageAdapter);
            }
        } else {
            imgPageAdapter.upData(infos);
        }
    }

    /**
     * 创建指示器
     */
    private void createPointIndicators(List<ImageInfo> infos) {
        // Old dots are removed from both the list and the layout, so repeated calls do not pile up
        // indicators.
        pointViews.clear();
        llPoint.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            View point = new View(getApplicationContext());
            // Gives each dot a 5dp left margin through the shared params object.
            pointLayoutParams.setMargins(DisplayUtils.dp2px( 5), 0, 0, 0);
            point.setLayoutParams(pointLayoutParams);
            // The first dot starts focused, matching the banner's initial page 0.
            if (i == 0) {
                point.setBackgroundResource(R.drawable.point_focus);
            } else {
                point.setBackgroundResource(R.drawable.point_normal);
            }
            pointViews.add(point);
            llPoint.addView(point);
        }
    }

    @NonNull
    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With no dots there is nothing to highlight.
                if (pointViews.size() == 0) return;
                if (pointViews.get(position) != null) {
                    // Exactly one dot, the one at the selected position, gets the focus drawable.
                    for (int i = 0; i < pointViews.size(); i++) {
                        if (i == position) {
                            pointViews.get(i).setBackgroundResource(R.drawable.point_focus);
                        } else {
                            pointViews.get(i).setBackgroundResource(R.drawable.point_normal);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }
    /////////////////////////////////////轮播图over///////////////////////////////////////

    private void setDigest(String content) {
    }

    /**
     * 为 img 标签中不以 http:// 或 https:// 开头的 src 补上前缀 head
     */
    public static String repairContent(String url, String head) {
        // Matches each img tag case-insensitively and captures the src value as group 2, stopping
        // lazily at the next quote. For example, with head "H/", a src of "a/b.png" becomes
        // "H/a/b.png".
        Pattern pInputs = Pattern.compile("<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>", Pattern.CASE_INSENSITIVE);
        Matcher m = pInputs.matcher(url);
        String tag;
        while (m.find()) {
            tag = m.group(2);
            String img = "";
            // img is rebuilt from the parts before and from the last dot, so it equals tag
            // whenever a dot appears after the first character.
            if (tag.lastIndexOf(".") > 0) {
                img = tag.substring(0, tag.lastIndexOf(".")) + tag.substring(tag.lastIndexOf("."));
            }
            if (!(tag.startsWith("http://") || tag.startsWith("https://"))) {
                img = head + img;
            }
            // String.replace swaps every literal occurrence of the src text in the result, while m
            // keeps scanning the original input string.
            url = url.replace(tag, img);
        }
        return url;
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkError() {
        // The error view replaces the loading and empty views; tapping it calls
        // reloadAuctionDetail.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示项目详情，隐藏所有其他布局
     */
    public void showProjectInfo() {
        // The state views are hidden only when at least one of them is showing.
        if (vLoading.getVisibility() == View.VISIBLE || vEmpty.getVisibility() == View.VISIBLE || vNetworkError.getVisibility() == View.VISIBLE) {
            vLoading.setVisibility(View.GONE);
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
        }
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    ///////////////////////////////////fragment callback///////////////////////////////////
    public int getBidId() {
        // Returns the id set on first load, or 0 before the first detail result.
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    @Override
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void payDepositCash(String payPass) {
        // Sends the given pay password with the current user and bid ids; the outcome returns
        // through payDepositCashEnd.
        presenter.payDepositCash(userId, bidId, payPass);
    }

    public void auctionBid(String price) {
        // The price string is passed on unparsed; the outcome returns through auctionBidEnd.
        presenter.auctionBid(userId, bidId, price);
    }

}
