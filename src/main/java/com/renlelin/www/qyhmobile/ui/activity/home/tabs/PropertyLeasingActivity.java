/*
 * Shows a pageable list of property leasing projects with filter tabs whose choices feed one
 * shared query, plus bottom dialogs whose choices are only forwarded to
 * PropertyLeasingSecondActivity. Loading runs as a chain through the presenter: initView asks for
 * address areas, setAddressArea builds the location pickers and asks for classification data, and
 * setPropertyLeasingClass builds the type and screen pickers and asks for the first page, which
 * arrives in updateContentList. The loading flag decides whether an arriving page replaces the
 * list or is appended to it. A tab tapped while the app bar is expanded or idle first collapses
 * the bar, and its popup opens once the bar reports COLLAPSED.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingIconAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyLeasingContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.TenderingIconItemBean;
import com.renlelin.www.qyhmobile.listener.AppBarStateChangeListener;
import com.renlelin.www.qyhmobile.listener.IAddressAreaDialogOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.ISelectConfirmListener;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyLeasingPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.AddressAreaBottomDialog;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.RentBottomDialog;
import com.renlelin.www.qyhmobile.ui.widgets.TypeBottomDialog;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddressAreaPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.RentPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ScreenPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SortPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.TypePopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:物业租赁
 */

public class PropertyLeasingActivity extends BaseMVPCompatActivity<PropertyLeasingContract.PropertyLeasingPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TenderingIconAdapter.OnItemClickListener
        , PropertyLeasingContract.IPropertyLeasingView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound by ButterKnife to ids in the layout from getLayoutId; a required id missing from that
     * layout makes binding fail.
     */
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    @BindView(R.id.rv_property_leasing)
    RecyclerView rvPropertyLeasing;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;
    /**
     * Loading, error and empty overlays; showLoading, doneLoading, showNetworkError and showNoData
     * each leave at most one of them visible.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_price_info)
    TextView tvPriceInfo;

    /**
     * parentLayout and mainLine form the scroll indicator under the icon row; mainLine is shifted
     * within parentLayout's width as rvIcon scrolls.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.main_line)
    View mainLine;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;


    /**
     * Popups anchored to llTab, built at different steps: price and sort in initView, location in
     * setAddressArea, type and screen in setPropertyLeasingClass, so every tab handler null-checks
     * before show.
     */
    private TypePopupWindowBuilder typePopup;
    private AddressAreaPopupWindowBuilder addressAreaPopup;
    private AddressAreaBottomDialog addressAreaDialog;
    private ScreenPopupWindowBuilder screenPopup;
    private SortPopupWindowBuilder sortPopup;
    private RentPopupWindowBuilder pricePopup;

    /**
     * Bottom dialogs only store values for propertyLeasingSecond and update the info labels; none
     * of them reloads the list.
     */
    private RentBottomDialog priceDialog;
    private TypeBottomDialog typeDialog;

    private PropertyLeasingAdapter propertyAdapter;


    /**
     * Location filter sent with every list query, set by the address popup; a level left
     * unselected is stored as 0.
     */
    private int queryAreaId;
    private int queryCityId;
    private int queryProvinceId;


    /**
     * True while a replacing request is in flight: onRefresh sends nothing while it is set, and
     * updateContentList uses it to replace rather than append. A result, showNetworkError or
     * showNoData clears it.
     */
    private boolean loading = false;

    /**
     * Selections from addressAreaDialog, with their list positions, passed on by
     * propertyLeasingSecond; they never enter this screen's own query.
     */
    private int provinceId;
    private int cityId;
    private int townId;
    private int provincePosition;
    private int cityPosition;
    private int townPosition;

    private String monthlyAmountDown = "0";//月租下限
    private String monthlyAmountUp = "";//月租上限

    /**
     * Last state reported by AppBarStateChangeListener; starting as EXPANDED means a tab tapped
     * before any callback collapses the bar first.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Set when a tab tap had to collapse the app bar; pendingTab records which popup to open on
     * COLLAPSED: 1 location, 2 type, 3 price, 4 screen, 5 sort.
     */
    private boolean pendingExpand = false;
    private int pendingTab = 0;

    private ArrayList<TenderingIconItemBean> iconItems = new ArrayList<>();

    /**
     * Range used by the list query; these starting values are also handed to the price popup as
     * its initial range.
     */
    private String rentDown = "0";//租金下限
    private String rentUp = "";//租金上限

    /**
     * Type filter from typePopup; null until a type is picked, and passed as is in every query.
     */
    private String typeId;
    private String secondLabel;//二级分类
    /**
     * Sort key replaced by the sort popup's value; keyword, listType and leaseType below are never
     * reassigned in this class, so every query carries their initial values.
     */
    private String sortType = "zonghe";
    private String keyword = "";
    private String listType = "4";//列表类型
    private String leaseType = "TENANCY";
    /**
     * Conditions from the screen popup, replaced as a whole by each confirmation, never merged.
     */
    private Map<String,List<String>> screenConditions = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_leasing;
    }

    /**
    * describe:返回按钮
    */

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * describe:刷新
     */
    @OnClick(R.id.v_empty)
    public void emptyLoad(){
        // Retries only the list request with the current filters; loading is set directly instead
        // of going through onRefresh, so the request is sent even if an earlier one is still
        // marked in flight.
        showLoading();
        loading = true;
        presenter.loadProjectPropertyLeasingData(queryProvinceId,queryCityId,queryAreaId,rentDown,rentUp,typeId,keyword,listType,sortType,leaseType,screenConditions);
    }

    /**
     * describe:刷新
     */
    @OnClick(R.id.v_network_error)
    public void errorLoad(){
        // Restarts the chain from its first step, so address areas, classifications and the first
        // page are all requested again and the pickers rebuilt.
        showLoading();
        loading = true;
        presenter.loadAddressArea();
    }

    /**
     * describe:二级页面
     */
    @OnClick(R.id.iv_more)
    public void propertyLeasingSecond(){
        // Passes the bottom-dialog selections, not the tab filters; secondLabel stays null until
        // typeDialog reports a choice, and Bundle.putString accepts null.
        Bundle bundle = new Bundle();
        bundle.putInt("passProvince",provinceId);
        bundle.putInt("passCity",cityId);
        bundle.putInt("passTown",townId);
        bundle.putInt("passProvincePosition",provincePosition);
        bundle.putInt("passCityPosition",cityPosition);
        bundle.putInt("passTownPosition",townPosition);

        bundle.putString("passMonthlyAmountDown",monthlyAmountDown);
        bundle.putString("passMonthlyAmountUp",monthlyAmountUp);
        bundle.putString("passSecondLabel",secondLabel);
        startNewActivity(PropertyLeasingSecondActivity.class,bundle);
    }

    @OnClick(R.id.tv_location_info)
    public void locationInfo(){
        // addressAreaDialog and typeDialog exist only after their data step has run, so taps
        // before then do nothing.
        if(addressAreaDialog != null){
            addressAreaDialog.show();
        }
    }
    @OnClick(R.id.tv_price_info)
    public void priceInfo(){
        if(priceDialog != null){
            priceDialog.show();
        }
    }
    @OnClick(R.id.tv_type_info)
    public void typeInfo(){
        if(typeDialog != null){
            typeDialog.show();
        }
    }

    /**
     * Deferred open: with the bar expanded or idle the bar is collapsed with animation and the
     * popup left to the state listener; with any other state the popup opens at once. Example: a
     * tap while EXPANDED stores pendingTab 1, and the COLLAPSED callback then shows
     * addressAreaPopup.
     */
    @OnClick(R.id.v_location)
    public void locationSelected(){
        if (appBarState == AppBarStateChangeListener.State.EXPANDED
                || appBarState == AppBarStateChangeListener.State.IDLE) {
            appBar.setExpanded(false, true);
            pendingExpand = true;
            pendingTab = 1;
        } else {
            if (addressAreaPopup != null) {
                addressAreaPopup.show();
                // Highlights the tab in black, bold text and a red arrow; the popup's dismiss
                // listener restores gray, normal text.
                styleLocationTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same deferred-open pattern as locationSelected, for the type popup (pendingTab 2).
     */
    @OnClick(R.id.v_type)
    public void typeSelected(){
        if (appBarState == AppBarStateChangeListener.State.EXPANDED
                || appBarState == AppBarStateChangeListener.State.IDLE) {
            appBar.setExpanded(false, true);
            pendingExpand = true;
            pendingTab = 2;
        } else {
            if (typePopup != null) {
                typePopup.show();
                styleTypeTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same deferred-open pattern, for the price popup (pendingTab 3).
     */
    @OnClick(R.id.v_price)
    public void  priceSelected(){
        if (appBarState == AppBarStateChangeListener.State.EXPANDED
                || appBarState == AppBarStateChangeListener.State.IDLE) {
            appBar.setExpanded(false, true);
            pendingExpand = true;
            pendingTab = 3;
        } else {
            if (pricePopup != null) {
                pricePopup.show();
                stylePriceTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }
    /**
     * Same deferred-open pattern, for the screen popup (pendingTab 4).
     */
    @OnClick(R.id.v_screen)
    public void screenSelected(){
        if (appBarState == AppBarStateChangeListener.State.EXPANDED
                || appBarState == AppBarStateChangeListener.State.IDLE) {
            appBar.setExpanded(false, true);
            pendingExpand = true;
            pendingTab = 4;
        } else {
            if (screenPopup != null) {
                screenPopup.show();
                styleScreenTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }
    /**
     * Same deferred-open pattern, for the sort popup (pendingTab 5); the sort tab only swaps its
     * icon.
     */
    @OnClick(R.id.v_sort)
    public void sortSelected(){
        if (appBarState == AppBarStateChangeListener.State.EXPANDED
                || appBarState == AppBarStateChangeListener.State.IDLE) {
            appBar.setExpanded(false, true);
            pendingExpand = true;
            pendingTab = 5;
        } else {
            if (sortPopup != null) {
                sortPopup.show();
                setSortIcon(R.drawable.icon_pl_synthesize_selected);
            }
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Empties the list instance that initIconList hands to the icon adapter.
        iconItems.clear();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setStatusBarTextColor(this,false);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 转圈需要下拉的距离
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        //app bar 滑动监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only at offset 0, with the app bar fully expanded;
                // any negative offset means the bar is partly collapsed, and refresh is disabled
                // so a drag there scrolls instead.
                if (verticalOffset >= 0) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });
        //appBar状态监听
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stored before the pending check so tab handlers always compare against the
                // latest state.
                appBarState = state;

                if (pendingExpand) {
                    // Only the COLLAPSED state consumes the pending tab; other states leave it
                    // waiting. If the matching popup is still null the request is dropped, since
                    // pendingExpand is already cleared.
                    if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                        pendingExpand = false;
                        switch (pendingTab) {
                            case 1:
                                if (addressAreaPopup != null) {
                                    addressAreaPopup.show();
                                    styleLocationTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 2:
                                if (typePopup != null) {
                                    typePopup.show();
                                    styleTypeTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 3:
                                if (pricePopup != null) {
                                    pricePopup.show();
                                    stylePriceTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 4:
                                if (screenPopup != null) {
                                    screenPopup.show();
                                    styleScreenTab(R.color.black, 1, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 5:
                                if (sortPopup != null) {
                                    sortPopup.show();
                                    setSortIcon(R.drawable.icon_pl_synthesize_selected);
                                }
                                break;
                        }
                    }
                }
            }
        });

        initIconList();

        // Created with rentDown "0" and rentUp "" as its initial range.
        pricePopup = RentPopupWindowBuilder.getInstance(this, llTab).isCancelable(true);
        pricePopup.setPriceRange(new ISelectConfirmListener() {
            @Override
            public void selectConfirm(String rentDownLimit, String rentUpLimit, String rentDownLabel, String rentUpLabel) {
                // The new range replaces the old one; the loading overlay shows at once, and
                // onRefresh sends the query unless another replacing request is still in flight.
                rentDown = rentDownLimit;
                rentUp = rentUpLimit;
                showLoading();
                onRefresh();
            }
        },rentDown,rentUp);
        pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stylePriceTab(R.color.txt_gray, 0, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        priceDialog = RentBottomDialog.getInstance(this)
                .isCancelable(true);
        priceDialog.setPriceRange(new ISelectConfirmListener() {
            @Override
            public void selectConfirm(String minValue, String maxValue, String minLabel, String maxLabel) {
                // Stored only for propertyLeasingSecond; the label joins the two display labels,
                // so "1000" and "2000" show as "1000 ~ 2000".
                monthlyAmountDown = minValue;
                monthlyAmountUp = maxValue;
                tvPriceInfo.setText(minLabel + " ~ " + maxLabel);
            }
        });

        sortPopup = SortPopupWindowBuilder.getInstance(this, llTab).isCancelable(true);
        sortPopup.setListener(new SortPopupWindowBuilder.ISelectSortListener() {
            @Override
            public void selectSort(String value) {
                sortType = value;
                showLoading();
                onRefresh();
            }
        });
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSortIcon(R.drawable.icon_pl_synthesize_select);
            }
        });



        // Starts the load chain; loading is set so the first page takes the replacing branch in
        // updateContentList.
        showLoading();
        loading = true;
        presenter.loadAddressArea();
    }

    /**
     * describe:分类图标列表
     */
    private void initIconList() {
        TenderingIconAdapter iconAdapter = new TenderingIconAdapter(getApplicationContext(),iconItems,5);
        iconAdapter.setOnItemClickListener(this);
        rvIcon.setAdapter(iconAdapter);
        // One span with horizontal orientation lays the icons in a single row that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIcon.setLayoutManager(gridLayoutManager);
        rvIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // percent = offset / (range - extent), 0 at the left end and 1 at the right end,
                // and the line travels over the parent width minus its own width. Example: extent
                // 300, range 900, offset 300 give 300 / 600 = 0.5; with a 100 px parent and 40 px
                // line, translationX = 60 * 0.5 = 30.
                int offsetX = recyclerView.computeHorizontalScrollExtent();
                int sum = recyclerView.computeHorizontalScrollRange();
                float percent = recyclerView.computeHorizontalScrollOffset() / (float) (sum - offsetX);
                int mainLineWidth = parentLayout.getWidth() - mainLine.getWidth();
                mainLine.setTranslationX(mainLineWidth * percent);
            }
        });
    }



    @Override
    public void onTopicItemClick(TenderingIconItemBean itemBean) {
        Bundle bundle = new Bundle();
        // Maps each category name to a fixed label code for the second screen; an unlisted name
        // leaves the bundle without a label yet still opens it. The name must be non-null, as a
        // switch on a null String throws NullPointerException.
        switch (itemBean.getIconName()){
            case "商业":
                bundle.putString("passSecondLabel","19");
                break;
            case"办公":
                bundle.putString("passSecondLabel","20");
                break;
            case"土地":
                bundle.putString("passSecondLabel","23");
                break;
            case"厂房仓库":
                bundle.putString("passSecondLabel","21");
                break;
            case"住宅物业":
                bundle.putString("passSecondLabel","22");
                break;
            case"其他物业":
                bundle.putString("passSecondLabel","24");
                break;
        }
        startNewActivity(PropertyLeasingSecondActivity.class,bundle);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyLeasingPresenter.newInstance();
    }

    /**
     * describe:下拉刷新
     */

    @Override
    public void onRefresh() {
        // Drops the request while another replacing one is in flight; the filter field is already
        // updated, and a swipe spinner started by this pull stops when the in-flight result
        // arrives.
        if(!loading){
            loading = true;
            presenter.loadProjectPropertyLeasingData(queryProvinceId,queryCityId,queryAreaId,rentDown,rentUp,typeId,keyword,listType,sortType,leaseType,screenConditions);
        }
    }

    @Override
    public void setAddressArea(List<ProvinceBean> provinceBeans, ArrayList<ArrayList<CityBean>> cityBeans, ArrayList<ArrayList<ArrayList<AreaBean>>> areaBeans) {
        addressAreaPopup = AddressAreaPopupWindowBuilder.getInstance(this, llTab).isCancelable(true)
                .setRvProvinceAdapter(provinceBeans,cityBeans,areaBeans)
                .setListener(new IAddressAreaOnItemClickListener() {
                    @Override
                    public void addressAreaOnItem(String provinceId, String cityId, String areaId) {
                        // Empty ids become 0; any non-empty id must be a decimal integer, or
                        // Integer.valueOf throws NumberFormatException.
                        if(StringUtils.isEmpty(provinceId)){
                            queryProvinceId = 0;
                        }else {
                            queryProvinceId = Integer.valueOf(provinceId);
                        }
                        if(StringUtils.isEmpty(cityId)){
                            queryCityId = 0;
                        }else {
                            queryCityId = Integer.valueOf(cityId);
                        }
                        if(StringUtils.isEmpty(areaId)){
                            queryAreaId = 0;
                        }else {
                            queryAreaId = Integer.valueOf(areaId);
                        }
                        //网络请求
                        showLoading();
                        onRefresh();
                    }
                });
        addressAreaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleLocationTab(R.color.txt_gray, 0, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        // Dialog version of the location picker: it stores ids, positions and the label text for
        // propertyLeasingSecond and does not reload the list.
        addressAreaDialog = AddressAreaBottomDialog.getInstance(this)
                .isCancelable(true)
                .setRvProvinceAdapter(provinceBeans,cityBeans,areaBeans)
                .setListener(new IAddressAreaDialogOnItemClickListener() {
                    @Override
                    public void addressAreaOnItem(String provinceId, String cityId, String areaId, String provinceStr, String cityStr, String areaStr, int provincePosition, int cityPosition, int areaPosition) {
                        if(StringUtils.isEmpty(provinceId)){
                            PropertyLeasingActivity.this.provinceId = 0;
                        }else {
                            PropertyLeasingActivity.this.provinceId = Integer.valueOf(provinceId);
                        }
                        if(StringUtils.isEmpty(cityId)){
                            PropertyLeasingActivity.this.cityId = 0;
                        }else {
                            PropertyLeasingActivity.this.cityId = Integer.valueOf(cityId);
                        }
                        if(StringUtils.isEmpty(areaId)){
                            townId = 0;
                        }else {
                            townId = Integer.valueOf(areaId);
                        }
                        // Builds "province - city - area", skipping empty parts; province "A",
                        // empty city and area "C" give "A - C". An empty province shows the
                        // placeholder, with any city or area appended to it.
                        if(StringUtils.isEmpty(provinceStr)){
                            tvLocationInfo.setText("搜索位置");
                        }else {
                            tvLocationInfo.setText(provinceStr);
                        }
                        if(!StringUtils.isEmpty(cityStr)){
                            tvLocationInfo.setText(tvLocationInfo.getText().toString() + " - " + cityStr);
                        }
                        if(!StringUtils.isEmpty(areaStr)){
                            tvLocationInfo.setText(tvLocationInfo.getText().toString() + " - " + areaStr);
                        }

                        PropertyLeasingActivity.this.provincePosition = provincePosition;
                        PropertyLeasingActivity.this.cityPosition = cityPosition;
                        townPosition = areaPosition;
                    }
                });

        // Next step of the chain, sent only after both location pickers exist.
        presenter.loadPropertyLeasingClass();
    }

    /**
     * Requires getConditionVOs() to hold at least two entries: index 1 supplies the options for
     * both typePopup and typeDialog, while screenPopup gets the whole list. It ends by requesting
     * the first list page with the current filters.
     */
    @Override
    public void setPropertyLeasingClass(PropertyLeasingClassBean propertyLeasingClassBean) {
        //类型 筛选项
        typePopup = TypePopupWindowBuilder.getInstance(this, llTab)
                .setRvAdapter(propertyLeasingClassBean.getConditionVOs().get(1).getGreatGrandsons())
                .setListener(new ITypeOnItemClickListener() {
                    @Override
                    public void selectLabel(String typeStr1, String typeStr2) {
                        // Only typeStr1 feeds the query; typeStr2 is ignored here.
                        typeId = typeStr1;
                        showLoading();
                        onRefresh();
                    }
                });
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleTypeTab(R.color.txt_gray, 0, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        //二级分类 筛选项
        typeDialog = TypeBottomDialog.getInstance(this)
                .setRvAdapter(propertyLeasingClassBean.getConditionVOs().get(1).getGreatGrandsons())
                .setListener(new ITypeOnItemClickListener() {
                    @Override
                    public void selectLabel(String typeStr1, String typeStr2) {
                        // Kept for propertyLeasingSecond only; an empty typeStr2 restores the
                        // placeholder label.
                        secondLabel = typeStr1;
                        if(StringUtils.isEmpty(typeStr2)){
                            tvTypeInfo.setText("物业类型");
                        }else {
                            tvTypeInfo.setText(typeStr2);
                        }
                    }
                });
        //加载其他筛选条件
        screenPopup = ScreenPopupWindowBuilder.getInstance(this, llTab)
                .setRvAdapter(propertyLeasingClassBean.getConditionVOs());
        screenPopup.setListener(new ScreenPopupWindowBuilder.IScreenOnItemClickListener() {
            @Override
            public void screenSelected(Map<String, List<String>> selectedMap) {
                // The map from the popup replaces the previous conditions entirely.
                screenConditions = selectedMap;
                showLoading();
                onRefresh();
            }
        });
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleScreenTab(R.color.txt_gray, 0, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        //加载列表数据
        presenter.loadProjectPropertyLeasingData(queryProvinceId,queryCityId,queryAreaId,rentDown,rentUp,typeId,keyword,listType,sortType,leaseType,screenConditions);
    }



    /**
     * Hides all overlays, then either replaces or appends. With loading set (first page, refresh,
     * filter change) the data replaces the list and the swipe spinner stops; otherwise it is a
     * load-more page and is appended, unless the adapter is missing or has no items, in which case
     * a new adapter is built from this page.
     */
    @Override
    public void updateContentList(List<PropertyLeasingProjectItemBean> propertyList) {
        doneLoading();
        if(loading){
            loading = false;
            if(propertyAdapter == null){
                initPropertyAdapter(propertyList);
            }else {
                propertyAdapter.setNewData(propertyList);
            }
            mSwipeLayout.setRefreshing(false);
        }else {
            if(propertyAdapter == null || propertyAdapter.getData().size() == 0){
                initPropertyAdapter(propertyList);
            }else {
                propertyAdapter.addData(propertyList);
            }
        }
    }



    /**
     * Builds a new adapter for the given data, hooks load-more to this activity and item clicks to
     * the presenter, and installs it with a vertical layout and divider.
     */
    private void initPropertyAdapter(List<PropertyLeasingProjectItemBean> data) {
        propertyAdapter = new PropertyLeasingAdapter(data,682);
        propertyAdapter.setOnLoadMoreListener(this,rvPropertyLeasing);
        propertyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position and its item go to presenter.onItemClick, which decides
                // what happens next; the third argument is null.
                presenter.onItemClick(position,(PropertyLeasingProjectItemBean) adapter.getItem(position),null);
            }
        });

        rvPropertyLeasing.setAdapter(propertyAdapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(this));
        rvPropertyLeasing.addItemDecoration(new RecycleViewDivider(context,0, R.drawable.item_divider));

    }

    @Override
    public void showNetworkError() {
        // Clearing loading and the spinner lets a later retry or pull start a new request.
        loading = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        loading = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Requires propertyAdapter to exist, which holds once updateContentList has built it from
        // a first page.
        propertyAdapter.loadMoreFail();

    }

    @Override
    public void showNoMoreData() {
        // false keeps the adapter's end-of-list footer shown instead of removing it.
        propertyAdapter.loadMoreEnd(false);
    }



    @Override
    public void onLoadMoreRequested() {
        // Resets the adapter's load-more state, then asks for the next page with the same filters;
        // loading stays false so updateContentList appends it.
        propertyAdapter.loadMoreComplete();
        presenter.loadMoreProjectPropertyLeasingData(queryProvinceId,queryCityId,queryAreaId,rentDown,rentUp,typeId,keyword,listType,sortType,leaseType,screenConditions);
    }

    /**
     * Called before each filter-driven reload; doneLoading, showNetworkError or showNoData later
     * replaces it.
     */
    public void showLoading(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    public void doneLoading(){
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }


    /**
     * Shared by open and dismiss handlers: textStyle 1 is Typeface.BOLD and 0 is Typeface.NORMAL,
     * and colorId is resolved through ResourcesUtils.
     */
    private void styleLocationTab(int colorId, int textStyle, int iconId) {
        tvLocation.setTextColor(ResourcesUtils.getColor(colorId));
        tvLocation.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivLocation.setImageResource(iconId);
    }
    private void styleTypeTab(int colorId, int textStyle, int iconId ) {
        tvType.setTextColor(ResourcesUtils.getColor(colorId));
        tvType.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivType.setImageResource(iconId);
    }

    private void  stylePriceTab(int colorId, int textStyle, int iconId) {
        tvPrice.setTextColor(ResourcesUtils.getColor(colorId));
        tvPrice.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivPrice.setImageResource(iconId);
    }
    private void styleScreenTab(int colorId, int textStyle, int iconId) {
        tvScreen.setTextColor(ResourcesUtils.getColor(colorId));
        tvScreen.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivScreen.setImageResource(iconId);
    }
    /**
     * The sort tab has no text, so only its icon changes between open and dismissed.
     */
    private void setSortIcon(int iconId) {
        ivSort.setImageResource(iconId);
    }


}
