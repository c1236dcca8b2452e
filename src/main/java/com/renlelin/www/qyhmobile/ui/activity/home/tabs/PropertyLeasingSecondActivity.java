/*
 * Shows a filterable, paged list of property-leasing projects, starting from the location, rent
 * range and category passed in the intent extras. Startup is a chain of presenter callbacks:
 * initView asks for the address tree, setAddressArea builds the location popup and asks for the
 * categories, and setPropertyLeasingClass builds the type and screen popups and then requests the
 * first page. The search box and the rent, sort, location, type and screen popups each write a
 * filter field and call onRefresh, as does pull-to-refresh, which re-sends the query with every
 * current filter field. The shared refreshing flag blocks a second request while one is pending,
 * and updateContentList reads it to choose between replacing the list and appending a loaded-more
 * page. The loading, empty and network-error overlays are switched by showLoading, doneLoading,
 * showNoData and showNetworkError.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyLeasingContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.ISelectConfirmListener;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyLeasingPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, the swipe layout's refresh listener and the adapter's load-more
 * listener, so all three paths end in the same list update.
 */
public class PropertyLeasingSecondActivity extends BaseMVPCompatActivity<PropertyLeasingContract.PropertyLeasingPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PropertyLeasingContract.IPropertyLeasingView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_property_leasing)
    RecyclerView rvPropertyLeasing;
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * Stays null until setPropertyLeasingClass runs, so typeSelected does nothing before the
     * categories arrive.
     */
    private TypePopupWindowBuilder typePopup;

    /**
     * Set by onRefresh or errorLoad and cleared by updateContentList, showNetworkError or showNoData. While it
     * is set, further onRefresh calls send nothing.
     */
    private boolean refreshing = false;

    /**
     * Positions preselected in the address popup, read from the extras; they are kept apart from
     * the ids below and are not updated when a new area is picked.
     */
    private int provincePosition;                   //省级显示的位置
    private int cityPosition;                       //市级显示的位置
    private int townPosition;                       //区级显示的位置

    /**
     * The rent bounds stay strings and go to the presenter as given; these defaults apply when no
     * extra is supplied, and the rent popup's confirm callback replaces both.
     */
    private String monthlyAmountDown = "0";         //默认租金下限
    private String monthlyAmountUp = "";            //默认租金上限
    /**
     * Held as comma-joined values; setPropertyLeasingClass splits it on commas to preselect
     * matching category items, and the type popup replaces it with the label it returns.
     */
    private String secondLabel;                     //二级类别
    /**
     * Replaced by the value the sort popup passes to selectSort.
     */
    private String sortType = "zonghe";             //综合
    private String searchKeyword = "";            //关键词搜索
    /**
     * projectType and leaseType are sent with every query but are not changed anywhere in this
     * class.
     */
    private String projectType = "4";
    private String leaseType = "TENANCY";
    /**
     * Replaced as a whole by the map the screen popup returns, not merged with the previous one.
     */
    private Map<String, List<String>> screenConditions = new HashMap<>();//筛选条件

    /**
     * Built in setAddressArea once the address tree arrives; null before that, so locationSelected
     * does nothing.
     */
    private AddressAreaPopupWindowBuilder addressAreaPopup;
    private RentPopupWindowBuilder rentPopup;
    private ScreenPopupWindowBuilder screenPopup;
    private SortPopupWindowBuilder sortPopup;
    private PropertyLeasingAdapter adapter;

    /**
     * Zero stands for no selection; set from the extras, then from the strings the address popup
     * returns.
     */
    private int provinceId;                  //省ID
    private int cityId;                      //市ID
    private int townId;                      //区ID

    /**
     * Re-requests only the list with the current filters. It sets refreshing, so the result
     * replaces the list.
     */
    @OnClick(R.id.v_empty)
    public void emptyLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        refreshing = true;
        mPresenter.loadProjectPropertyLeasingData(provinceId, cityId, townId, monthlyAmountDown, monthlyAmountUp, secondLabel,
                searchKeyword, projectType, sortType, leaseType, screenConditions);
    }

    /**
     * Restarts the whole startup chain from the address tree, so the popups are built again before
     * the first page is fetched; setting refreshing makes that page replace the list.
     */
    @OnClick(R.id.v_network_error)
    public void errorLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        refreshing = true;
        mPresenter.loadAddressArea();
    }

    /**
     * Clears both the box and the stored keyword before re-querying; onRefresh sends nothing if a
     * refresh is still pending.
     */
    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        etSearch.setText("");
        searchKeyword = "";
        ivClearSearch.setVisibility(View.GONE);
        showLoading();
        onRefresh();
    }

    /**
     * The tab is drawn active when the popup opens and set back to gray by the popup's dismiss
     * listener; the type, price and screen tabs follow the same pattern.
     */
    @OnClick(R.id.ll_location)
    public void locationSelected() {
        if (addressAreaPopup != null) {
            addressAreaPopup.show();
            setLocationStyle(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
        }
    }

    @OnClick(R.id.ll_type)
    public void typeSelected() {
        if (typePopup != null) {
            typePopup.show();
            setTypeStyle(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
        }
    }

    @OnClick(R.id.ll_price)
    public void priceSelected() {
        if (rentPopup != null) {
            rentPopup.show();
            setPriceStyle(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
        }
    }

    @OnClick(R.id.ll_screen)
    public void screenSelected() {
        if (screenPopup != null) {
            screenPopup.show();
            setScreenStyle(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
        }
    }

    /**
     * Sort has only an icon, switched here to its selected image and back in the sort popup's
     * dismiss listener.
     */
    @OnClick(R.id.ll_sort)
    public void sortSelected() {
        if (sortPopup != null) {
            sortPopup.show();
            setSortIcon(R.drawable.icon_pl_synthesize_selected);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras every filter keeps its field default; with extras, missing keys fall back
        // to 0 for ids and positions and to "0" and "" for the rent bounds.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            provinceId = bundle.getInt("passProvince", 0);
            cityId = bundle.getInt("passCity", 0);
            townId = bundle.getInt("passTown", 0);
            provincePosition = bundle.getInt("passProvincePosition", 0);
            cityPosition = bundle.getInt("passCityPosition", 0);
            townPosition = bundle.getInt("passTownPosition", 0);
            monthlyAmountDown = bundle.getString("passMonthlyAmountDown", "0");
            monthlyAmountUp = bundle.getString("passMonthlyAmountUp", "");
            secondLabel = bundle.getString("passSecondLabel", "");
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull must travel 400 pixels before a refresh is triggered.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // Only the search action is consumed by returning true; other editor actions return false
        // and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed, and the clear icon is shown only when something is
                    // left after trimming.
                    searchKeyword = etSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(searchKeyword)) {
                        ivClearSearch.setVisibility(View.VISIBLE);
                    } else {
                        ivClearSearch.setVisibility(View.GONE);
                    }
                    showLoading();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });

        // The popup is seeded with the current bounds so it opens on the values passed in the
        // extras.
        rentPopup = RentPopupWindowBuilder.getInstance(this, llTab).isCancelable(true);
        rentPopup.setPriceRange(new ISelectConfirmListener() {
            @Override
            public void selectConfirm(String min, String max, String minText, String maxText) {
                monthlyAmountDown = min;
                monthlyAmountUp = max;
                showLoading();
                onRefresh();
            }
        }, monthlyAmountDown, monthlyAmountUp);
        rentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPriceStyle(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        sortPopup = SortPopupWindowBuilder.getInstance(this, llTab).isCancelable(true);
        sortPopup.setListener(new SortPopupWindowBuilder.ISelectSortListener() {
            @Override
            public void selectSort(String sort) {
                sortType = sort;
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
        // The flag is set before the first request so that a pull-to-refresh during startup sends
        // no second query, and so the first page creates the adapter.
        showLoading();
        refreshing = true;
        mPresenter.loadAddressArea();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyLeasingPresenter.newInstance();
    }

    /**
     * Sends a query only when none is pending; the flag is cleared when the result, an empty
     * result or a network error comes back.
     */
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            mPresenter.loadProjectPropertyLeasingData(provinceId, cityId, townId, monthlyAmountDown, monthlyAmountUp, secondLabel,
                    searchKeyword, projectType, sortType, leaseType, screenConditions);
        }
    }

    @Override
    public void setAddressArea(List<ProvinceBean> provinceVOS, ArrayList<ArrayList<CityBean>> citiesVOS,
                               ArrayList<ArrayList<ArrayList<AreaBean>>> secondAreaVOS) {

        // The popup opens with the province, city and town at the stored positions selected.
        addressAreaPopup = AddressAreaPopupWindowBuilder.getInstance(this, llTab)
                .isCancelable(true).setRvProvinceAdapter(provinceVOS, citiesVOS, secondAreaVOS)
                .setSelected(provincePosition, cityPosition, townPosition)
                .setListener(new IAddressAreaOnItemClickListener() {
                    @Override
                    public void addressAreaOnItem(String Province, String City, String Area) {
                        // Each id string maps to 0 when empty and is otherwise parsed as an int;
                        // for example ("12", "", "") gives provinceId 12, cityId 0 and townId 0.
                        if (StringUtils.isEmpty(Province)) {
                            provinceId = 0;
                        } else {
                            provinceId = Integer.valueOf(Province);
                        }
                        if (StringUtils.isEmpty(City)) {
                            cityId = 0;
                        } else {
                            cityId = Integer.valueOf(City);
                        }
                        if (StringUtils.isEmpty(Area)) {
                            townId = 0;
                        } else {
                            townId = Integer.valueOf(Area);
                        }
                        showLoading();
                        onRefresh();
                    }
                });
        addressAreaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setLocationStyle(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        // Next step of the startup chain; the presenter answers through setPropertyLeasingClass.
        mPresenter.loadPropertyLeasingClass();
    }

    @Override
    public void setPropertyLeasingClass(PropertyLeasingClassBean conditionVOs) {
        //类别搜索排列
        String[] secondLabelStr = this.secondLabel.split(",");
        // Marks every item of the first condition group whose value equals one of the
        // comma-separated labels; for example, a secondLabel of "a,b" selects the items with value
        // a or b, and the other items are left as they are.
        if (secondLabelStr.length > 0) {
            for (int i = 0; i < secondLabelStr.length; i++) {
                for (int j = 0; j < conditionVOs.getConditionVOs().get(0).getGreatGrandsons().size(); j++) {
                    if (secondLabelStr[i].equals(conditionVOs.getConditionVOs().get(0).getGreatGrandsons().get(j).getValue())) {
                        conditionVOs.getConditionVOs().get(0).getGreatGrandsons().get(j).setSelected(true);
                    }
                }
            }
        }
        // The type popup shows the same first-group items that were just marked, so the labels
        // passed in appear preselected.
        typePopup = TypePopupWindowBuilder.getInstance(this, llTab)
                .setRvAdapter(conditionVOs.getConditionVOs().get(0).getGreatGrandsons())
                .setListener(new ITypeOnItemClickListener() {
                    @Override
                    public void selectLabel(String label, String desc) {
                        secondLabel = label;
                        showLoading();
                        onRefresh();
                    }
                });
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTypeStyle(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        //筛选条件列表
        screenPopup = ScreenPopupWindowBuilder.getInstance(this, llTab)
                .setRvAdapter(conditionVOs.getConditionVOs());
        screenPopup.setListener(new ScreenPopupWindowBuilder.IScreenOnItemClickListener() {
            @Override
            public void screenSelected(Map<String, List<String>> mapStr) {
                screenConditions = mapStr;
                showLoading();
                onRefresh();
            }
        });
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenStyle(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        // The first page is requested directly, not through onRefresh. initView or errorLoad set
        // refreshing, so updateContentList creates the adapter or replaces its rows.
        mPresenter.loadProjectPropertyLeasingData(provinceId, cityId, townId, monthlyAmountDown, monthlyAmountUp, secondLabel,
                searchKeyword, projectType, sortType, leaseType, screenConditions);
    }

    @Override
    public void updateContentList(List<PropertyLeasingProjectItemBean> contents) {
        // Overlays are hidden before either branch, so a result always clears the loading view.
        doneLoading();
        // A set flag means the result answers a refresh or the first load, so it replaces the rows
        // and stops the swipe spinner.
        if (refreshing) {
            refreshing = false;
            if (adapter != null) {
                adapter.setNewData(contents);
            } else {
                initAdapter(contents);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // Otherwise it is a loaded-more page and is appended, unless there is no adapter or no
            // rows yet, in which case a new adapter is built from it.
            if (adapter == null || adapter.getData().size() == 0) {
                initAdapter(contents);
            } else {
                adapter.addData(contents);
            }
        }
    }

    private void initAdapter(List<PropertyLeasingProjectItemBean> contents) {
        // Each call builds a new adapter and sets it on the list, and also adds one more divider
        // decoration.
        adapter = new PropertyLeasingAdapter(contents, 682);
        adapter.setOnLoadMoreListener(this, rvPropertyLeasing);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter receives the clicked position and its item, with null as the third
                // argument.
                mPresenter.onItemClick(position, (PropertyLeasingProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvPropertyLeasing.setAdapter(adapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(PropertyLeasingSecondActivity.this));
        rvPropertyLeasing.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));
    }

    @Override
    public void showNetworkError() {
        // Clearing the flag lets a later pull-to-refresh send a query again.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Relies on the adapter existing, which holds once any page has been shown.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false the library keeps its end-of-list footer visible instead of hiding the
        // load-more view.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The pending load-more state is closed before the next page is requested with the same
        // filters; that page comes back through updateContentList with refreshing unset, so it is
        // appended.
        adapter.loadMoreComplete();
        mPresenter.loadMoreProjectPropertyLeasingData(provinceId, cityId, townId, monthlyAmountDown, monthlyAmountUp,
                secondLabel, searchKeyword, projectType, sortType, leaseType, screenConditions);
    }

    /**
     * Shows only the loading overlay; the list is not cleared until new data arrives.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * Active tabs use black bold text and the red arrow; dismiss listeners restore gray normal
     * text and the gray arrow. The three helpers below work the same way.
     */
    private void setLocationStyle(int colorId, int style, int iconId) {
        tvLocation.setTextColor(ResourcesUtils.getColor(colorId));
        tvLocation.setTypeface(Typeface.defaultFromStyle(style));
        ivLocation.setImageResource(iconId);
    }

    private void setTypeStyle(int colorId, int style, int iconId) {
        tvType.setTextColor(ResourcesUtils.getColor(colorId));
        tvType.setTypeface(Typeface.defaultFromStyle(style));
        ivType.setImageResource(iconId);
    }

    private void setPriceStyle(int colorId, int style, int iconId) {
        tvPrice.setTextColor(ResourcesUtils.getColor(colorId));
        tvPrice.setTypeface(Typeface.defaultFromStyle(style));
        ivPrice.setImageResource(iconId);
    }

    private void setScreenStyle(int colorId, int style, int iconId) {
        tvScreen.setTextColor(ResourcesUtils.getColor(colorId));
        tvScreen.setTypeface(Typeface.defaultFromStyle(style));
        ivScreen.setImageResource(iconId);
    }

    private void setSortIcon(int iconId) {
        ivSort.setImageResource(iconId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_leasing_second;
    }
}
