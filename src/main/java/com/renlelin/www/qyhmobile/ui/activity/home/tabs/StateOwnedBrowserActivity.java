/*
 * Shows a paged banner of case grids with dot indicators, a category list and a filtered, pageable
 * policy list. Loading runs as a chain: initView asks the presenter for hot words and classes,
 * setStateOwnedNewCase then requests the screen options, and setPolicyScreen requests the first
 * policy page, which arrives in updateContentList. Category clicks, the date and business filter
 * dialogs, reloads and load-more all call getAllPolicy or getAllPolicyMore with the shared
 * selectedClassId, dateFilter and organizationFilter. The needRefresh flag decides whether the
 * next result replaces the list or extends it. Opening a policy whose alreadyGold flag is not 1
 * goes through consumeResult, then possibly a confirmation dialog and goldChange, all tagged with
 * request code 12, before the catalog screen opens.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserAllPolicyAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserAllPolicyClassAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserNewCaseAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserContract;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PolicyScreenBusinessRightInDialog;
import com.renlelin.www.qyhmobile.ui.widgets.PolicyScreenDateRightInDialog;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view for the StateOwnedBrowser contract and as the load-more listener of the
 * policy adapter. Every presenter callback below reads and writes the fields declared here, so the
 * selected class, the filters and the selected policy persist across requests.
 */
public class StateOwnedBrowserActivity extends BaseMVPCompatActivity<StateOwnedBrowserContract.StateOwnedBrowserPresenter> implements StateOwnedBrowserContract.IStateOwnedBrowserView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner_new_case)
    XBanner bannerNewCase;
    @BindView(R.id.ll_new_case_point)
    LinearLayout llNewCasePoint;
    @BindView(R.id.tv_count_policy)
    TextView tvCountPolicy;

    @BindView(R.id.rv_new_policy)
    RecyclerView rvNewPolicy;
    @BindView(R.id.rv_policy_class)
    RecyclerView rvPolicyClass;

    /**
     * vLoading and vNetworkError cover the section loaded by
     * getStateOwnedBrowserHotWordsAndHotClass, as reloadHotWordsAndClasses shows; the vt views
     * below cover the policy list, as reloadPolicy shows.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.v_t_loading)
    View vtLoading;
    @BindView(R.id.v_t_network_error)
    View vtNetworkError;
    @BindView(R.id.v_t_empty)
    View vtEmpty;

    private StateOwnedBrowserNewCaseAdapter newCaseAdapter;
    private StateOwnedBrowserAllPolicyAdapter allPolicyAdapter;
    private StateOwnedBrowserAllPolicyClassAdapter policyClassAdapter;
    /**
     * Holds one dot per banner page; it is rebuilt in setStateOwnedNewCase and read by the
     * page-change listener to move the highlight.
     */
    private List<ImageView> pointViews;
    //筛选弹框
    private PolicyScreenDateRightInDialog dateScreenDialog;
    private PolicyScreenBusinessRightInDialog businessScreenDialog;

    //消耗权易豆弹框
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    /**
     * Set in initData and applied only when the consume dialog is first built.
     */
    private Effectstype effectType;

    //消耗权易豆相关数据
    private int userId;
    /**
     * type and projectId are passed unchanged, together with goldCost and the selected policy id,
     * to both consumeResult and goldChange.
     */
    private final int type = 2;
    private final int projectId = 10;
    /**
     * Also shown in the dialog text, compared with the cached balance, and subtracted from that
     * balance after goldChange returns code "0".
     */
    private int goldCost = 10;//消耗权易豆数目
    /**
     * The id and position are saved at click time because the presenter answers later through
     * consumeResultEnd and goldChangeEnd, which read them back.
     */
    private int selectedPolicyId;//选中的政策项的id
    private int pendingIndex;
    private int selectedPolicyPosition;//选中的政策项的position

    //筛选条件
    private String dateFilter = "";//时间筛选
    /**
     * Both filters hold comma-joined selections from the dialogs and are empty when nothing is
     * chosen or after a reset; they go with every getAllPolicy and getAllPolicyMore call.
     */
    private String organizationFilter = "";//行业筛选

    /**
     * Stays 0 until a category is clicked; reloads, filter changes and load-more reuse whatever
     * value it holds.
     */
    private int selectedClassId = 0;
    /**
     * Starts at 0, which matches the entry that setStateOwnedHotClass inserts at index 0 already
     * marked selected.
     */
    private int selectedClassPosition;//选中的分类的position
    /**
     * Set to true before any request whose result must replace the list instead of being appended;
     * updateContentList clears it on the next result.
     */
    private boolean needRefresh = false;//是否需要刷新

    /**
     * Both search handlers open the same screen and differ only in the spinnerIndex extra, which
     * is 0 here and 1 in searchBrowser.
     */
    @OnClick(R.id.tv_search_browser_item)
    public void searchBrowserItem() {
        Bundle bundle = new Bundle();
        bundle.putInt("spinnerIndex", 0);
        startNewActivity(BrowserSearchActivity.class, bundle);
    }

    @OnClick(R.id.tv_search_browser)
    public void searchBrowser() {
        Bundle bundle = new Bundle();
        bundle.putInt("spinnerIndex", 1);
        startNewActivity(BrowserSearchActivity.class, bundle);
    }

    @OnClick({R.id.ll_v_network_error, R.id.tv_v_network_error_reload})
    public void reloadHotWordsAndClasses() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        presenter.getStateOwnedBrowserHotWordsAndHotClass();
    }

    @OnClick({R.id.ll_v_t_network_error, R.id.tv_v_t_network_error_reload})
    public void reloadPolicy() {
        vtLoading.setVisibility(View.VISIBLE);
        vtNetworkError.setVisibility(View.GONE);
        presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
    }

    @OnClick(R.id.ll_select_send_date)
    public void selectSendDate() {
        // This is a no-op until setPolicyScreen has built the dialog.
        if (dateScreenDialog != null) {
            dateScreenDialog.showDialog();
        }
    }

    @OnClick(R.id.ll_select_send_business)
    public void selectSendBusiness() {
        if (businessScreenDialog != null) {
            businessScreenDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_upload_file)
    public void uploadFile() {
        startNewActivity(StaffServiceActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        initRecyclerViews();

        // Shows the top-section loading view (vLoading), which stays until updateContentList or
        // showNetworkError hides it.
        showPolicyLoading();

        // Starts the loading chain; setStateOwnedNewCase and setPolicyScreen carry out the next
        // steps.
        presenter.getStateOwnedBrowserHotWordsAndHotClass();
    }

    @Override
    protected void initData() {
        super.initData();
        // userId stays 0 unless the stored isLogin flag is true, and that value is what
        // consumeResult and goldChange receive.
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
        effectType = Effectstype.SlideBottom;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_browser;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedBrowserPresenter.newInstance();
    }

    private void initRecyclerViews() {
        // Installs a policy adapter with no data, so the first updateContentList sees zero items
        // and replaces it through setNewPolicyList.
        allPolicyAdapter = new StateOwnedBrowserAllPolicyAdapter(R.layout.adapter_state_owned_browser_new_policy);
        rvNewPolicy.setLayoutManager(new LinearLayoutManager(this));
        rvNewPolicy.setAdapter(allPolicyAdapter);
        rvNewPolicy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        policyClassAdapter = new StateOwnedBrowserAllPolicyClassAdapter(R.layout.adapter_state_owned_browser_new_policy_class);
        rvPolicyClass.setLayoutManager(new LinearLayoutManager(this));
        rvPolicyClass.setAdapter(allPolicyAdapter);
    }

    @Override
    public void setStateOwnedHotClass(final List<StateOwnedBrowserHotClassItemBean> data) {
        StateOwnedBrowserHotClassItemBean classItemBean = new StateOwnedBrowserHotClassItemBean();
        classItemBean.setLabelName("全部");
        classItemBean.setSelected(true);
        data.add(0, classItemBean);

        policyClassAdapter = new StateOwnedBrowserAllPolicyClassAdapter(R.layout.adapter_state_owned_browser_new_policy_class, data);
        policyClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showVtLoading();
                selectedClassId = data.get(position).getId();
                //更新选中状态
                data.get(selectedClassPosition).setSelected(false);
                policyClassAdapter.notifyItemChanged(selectedClassPosition);
                data.get(position).setSelected(true);
                policyClassAdapter.notifyItemChanged(position);
                selectedClassPosition = position;
                // The results for the new category must replace the list rather than be appended
                // to the old category's items.
                needRefresh = true;
                presenter.getAllPolicy(data.get(position).getId(), dateFilter, organizationFilter);
            }
        });
        rvPolicyClass.setAdapter(policyClassAdapter);
    }

    @Override
    public void setStateOwnedNewCase(final List<List<StateOwnedBrowserNewCaseItemBean>> data) {
        // Returning here also skips the loadPolicyScreen request at the end, so this path never
        // reaches setPolicyScreen.
        if (data == null || data.size() == 0) {
            return;
        }

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These values are raw pixels, as LayoutParams takes them, so each dot is 18 by 18 with 8
        // on each side.
        params.leftMargin = 8;
        params.rightMargin = 8;
        params.width = 18;
        params.height = 18;
        pointViews = new ArrayList<>();

        //移除所有子view
        llNewCasePoint.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView point = new ImageView(context);
            // The first dot starts highlighted to match the banner's first page; three pages give
            // selected, normal, normal.
            if (i == 0) {
                point.setImageResource(R.drawable.shape_pointer_selected);
            } else {
                point.setImageResource(R.drawable.shape_pointer_normal);
            }
            pointViews.add(point);

            llNewCasePoint.addView(point, params);
        }

        bannerNewCase.setData(R.layout.adapter_browser_new_case, data, null);
        bannerNewCase.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                List<StateOwnedBrowserNewCaseItemBean> caseData = data.get(position);
                ShowAlllGridView gridView = (ShowAlllGridView) view.findViewById(R.id.gl_new_case);

                newCaseAdapter = new StateOwnedBrowserNewCaseAdapter(context, caseData);
                gridView.setAdapter(newCaseAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://app.policy-portal.example/app/caseLook.htm?id=" + caseData.get(position).getId());
                        startNewActivity(WebViewChildActivity.class, bundle);
                    }
                });
            }
        });
        bannerNewCase.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < pointViews.size(); i++) {
                    if (position == i) {
                        pointViews.get(i).setImageResource(R.drawable.shape_pointer_selected);
                    } else {
                        pointViews.get(i).setImageResource(R.drawable.shape_pointer_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This is the next step of the loading chain, and its result comes back in
        // setPolicyScreen.
        presenter.loadPolicyScreen();
    }

    @Override
    public void updateContentList(List<StateOwnedBrowserItemBean> contentList) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        vtLoading.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
        vtNetworkError.setVisibility(View.GONE);

        if (needRefresh) {
            needRefresh = false;
            setNewPolicyList(contentList);
        } else {
            if (allPolicyAdapter.getData().size() == 0) {
                setNewPolicyList(contentList);
            } else {
                allPolicyAdapter.addData(contentList);
            }
        }
    }

    /**
     * 设置政策列表
     */
    private void setNewPolicyList(List<StateOwnedBrowserItemBean> contentList) {
        allPolicyAdapter = new StateOwnedBrowserAllPolicyAdapter(R.layout.adapter_state_owned_browser_new_policy, contentList);
        allPolicyAdapter.setOnLoadMoreListener(this, rvNewPolicy);
        allPolicyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断是否已经消耗过，已经消耗了就直接查看政策，否则提示。
                if (contentList.get(position).getAlreadyGold() == 1) {
                    // Items with alreadyGold equal to 1 go straight to the presenter's onItemClick
                    // with a null third argument.
                    presenter.onItemClick(position, (StateOwnedBrowserItemBean) adapter.getItem(position), null);
                } else {
                    // Otherwise the id and position are stored for the later callbacks, and
                    // consumeResult is called with request code 12, the only code that
                    // consumeResultEnd and goldChangeEnd act on.
                    selectedPolicyId = contentList.get(position).getId();
                    selectedPolicyPosition = position;
                    int requestCode = 12;
                    presenter.consumeResult(userId, type, projectId, goldCost, selectedPolicyId, requestCode);
                }
            }
        });
        rvNewPolicy.setAdapter(allPolicyAdapter);
    }

    private void showPolicyLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Used before every policy-list request started by a category click or a filter change, so
     * only the list area shows progress.
     */
    private void showVtLoading() {
        vtLoading.setVisibility(View.VISIBLE);
        vtNetworkError.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
    }

    /**
     * Each state setter below shows one view and hides its siblings in the same section, so only
     * one state view is visible per section.
     */
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);

        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void showVtNetworkError() {
        vtNetworkError.setVisibility(View.VISIBLE);

        vtLoading.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showVTEmpty() {
        vtEmpty.setVisibility(View.VISIBLE);

        vtLoading.setVisibility(View.GONE);
        vtNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void setCountPolicy(int countPolicy) {
        // Concatenating with an empty string turns the count into text, because passing the int
        // itself to setText would be read as a string resource id.
        tvCountPolicy.setText(countPolicy + "");
    }

    @Override
    public void showNoMoreData() {
        // false keeps the adapter's end-of-list view shown rather than gone.
        allPolicyAdapter.loadMoreEnd(false);
    }

    @Override
    public void setPolicyScreen(PolicyScreenBean contentList) {
        if (dateScreenDialog == null) {
            dateScreenDialog = new PolicyScreenDateRightInDialog();
            dateScreenDialog.initDialog(this, contentList);
            dateScreenDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> listDate = dateScreenDialog.getListDate();
                    // Rebuilds the filter from scratch each time. For example, ["a","b"] becomes
                    // "a,b," and the substring drops the last comma to give "a,b", while an empty
                    // selection leaves "".
                    dateFilter = "";
                    if (listDate.size() > 0) {
                        for (String item : listDate) {
                            dateFilter = dateFilter + item + ",";
                        }
                        dateFilter = dateFilter.substring(0, dateFilter.lastIndexOf(","));
                    }
                    showVtLoading();
                    // The filtered results must replace the list instead of being appended.
                    needRefresh = true;
                    presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
                    dateScreenDialog.close();
                }
            });
            dateScreenDialog.getTvDefault().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default button acts as a reset only when its label reads 重置. It then
                    // reloads the dialog, clears dateFilter and refetches; with any other label it
                    // calls cancleRecycler and leaves the dialog open.
                    if ("重置".equals(dateScreenDialog.getTvDefault().getText().toString())) {
                        showVtLoading();
                        dateScreenDialog.reload();
                        dateFilter = "";
                        needRefresh = true;
                        presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
                        dateScreenDialog.close();
                    } else {
                        dateScreenDialog.cancleRecycler();
                    }
                }
            });
        }
        // Mirrors the date dialog but drives organizationFilter, and each filter is kept when the
        // other one changes.
        if (businessScreenDialog == null) {
            businessScreenDialog = new PolicyScreenBusinessRightInDialog();
            businessScreenDialog.initDialog(this, contentList);
            businessScreenDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> listOrganization = businessScreenDialog.getListOrganization();
                    organizationFilter = "";
                    if (listOrganization.size() > 0) {
                        for (String item : listOrganization) {
                            organizationFilter = organizationFilter + item + ",";
                        }
                        organizationFilter = organizationFilter.substring(0, organizationFilter.lastIndexOf(","));
                    }
                    showVtLoading();
                    needRefresh = true;
                    presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
                    businessScreenDialog.close();
                }
            });
            businessScreenDialog.getTvDefault().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("重置".equals(businessScreenDialog.getTvDefault().getText().toString())) {
                        showVtLoading();
                        businessScreenDialog.reload();
                        organizationFilter = "";
                        needRefresh = true;
                        presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
                        businessScreenDialog.close();
                    } else {
                        businessScreenDialog.cancleRecycler();
                    }
                }
            });
        }
        // Runs on every call, with needRefresh untouched, so this result replaces the list only
        // when the list is still empty.
        presenter.getAllPolicy(selectedClassId, dateFilter, organizationFilter);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean result, final int requestCode) {
        if (requestCode == 12) {
            if ("1".equals(result.getCode())) {

                // The dialog is built only once. The else branch reuses it and resets the confirm
                // label, the click listener and the balance text before showing it again.
                if (goldConsumeDialog == null) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看政策法规")
                            .setDesc("查看政策法规,需要消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);
                    //判断权易豆余额不足时，提示游戏任务
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        // For example, a stored balance of "8" against goldCost 10 gives 10 > 8,
                        // so the button offers the free task screen instead of viewing. The stored
                        // balance must be a decimal integer string, otherwise Integer.valueOf
                        // throws.
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The branch is chosen by comparing against the label set just above,
                            // so the label text and this comparison must stay the same.
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                //跳转权易豆任务界面
                                startNewActivity(QYGoldMissionActivity.class);
                                // The transition has to be applied right after the activity is
                                // started to replace the default animation.
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                // goldChange does the spending, and its answer arrives in
                                // goldChangeEnd with the same request code.
                                presenter.goldChange(userId, type, projectId, goldCost, selectedPolicyId, requestCode);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    //判断权易豆余额不足时，提示游戏任务
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                //跳转权易豆任务界面
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, type, projectId, goldCost, selectedPolicyId, requestCode);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    goldConsumeDialog.show();
                }

            } else {
                // Marks the stored position as unlocked so later clicks skip the cost check, then
                // opens the catalog with the policy id.
                allPolicyAdapter.getData().get(selectedPolicyPosition).setAlreadyGold(1);
                allPolicyAdapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }

    }

    @Override
    public void goldChangeEnd(ResultCodeBean result, final int requestCode) {
        if (requestCode == 12) {
            if ("0".equals(result.getCode())) {
                allPolicyAdapter.getData().get(selectedPolicyPosition).setAlreadyGold(1);
                allPolicyAdapter.notifyDataSetChanged();

                // For example, a cached "25" with goldCost 10 is stored back as "15".
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            } else if ("3".equals(result.getCode())) {
                allPolicyAdapter.getData().get(selectedPolicyPosition).setAlreadyGold(1);
                allPolicyAdapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("id", selectedPolicyId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }

    }

    @Override
    public void showLoadMoreError() {
        allPolicyAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        allPolicyAdapter.loadMoreComplete();
        presenter.getAllPolicyMore(selectedClassId, dateFilter, organizationFilter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
