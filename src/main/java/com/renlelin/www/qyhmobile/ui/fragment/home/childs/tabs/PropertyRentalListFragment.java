/*
 * Shows a paged list of rental properties under five filter tabs (location, type, price, screen
 * conditions, sort), each opening a popup anchored below the tab bar. Start-up is a chain through
 * the presenter: initUI asks for address areas, setAddressArea builds the location popup and asks
 * for categories, and setPropertyLeasingClass builds the type and screen popups and requests the
 * first page, which arrives in updateContentList. Every filter change rewrites a field, sets
 * refreshing and reloads the list, so the next result replaces the rows instead of being appended.
 * When the host app bar is still open, a tab tap first collapses it and the popup is shown later
 * from the offset callback.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.listener.AppBarStateChangeListener;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.IPropertyRentalListener;
import com.renlelin.www.qyhmobile.listener.ISelectConfirmListener;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyRentalListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddressAreaPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.RentPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ScreenPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SortPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.TypePopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 物业出租：项目物业一级列表界面
 */

public class PropertyRentalListFragment extends BaseMVPCompatFragment<PropertyRentalListContract.PropertyRentalListPresenter>
        implements PropertyRentalListContract.IPropertyRentalListView, BaseQuickAdapter.RequestLoadMoreListener {

    // 地址数据弹框
    private AddressAreaPopupWindowBuilder addressAreaPopup;
    // 类型选择弹框
    private TypePopupWindowBuilder typePopup;
    // 价格选择弹框
    private RentPopupWindowBuilder pricePopup;
    // 筛选选择弹框
    private ScreenPopupWindowBuilder screenPopup;
    // 综合排序弹框
    private SortPopupWindowBuilder sortPopup;

    /**
     * All five popup builders are created with this bar as their anchor view.
     */
    @BindView(R.id.ll_tab)
    LinearLayout llTab;// 条件筛选栏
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

    // 物业出租列表适配器
    private PropertyLeasingAdapter propertyLeasingAdapter;

    /**
     * The three overlay views are switched together by showLoading, doneLoading, showNoData and
     * showNetworkError, so at most one of them is visible at a time.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;


    /**
     * Must be set before initUI runs and before any tab is tapped, because getAppBar and
     * refreshEnd are called on it without a null check.
     */
    private IPropertyRentalListener listener;

    public void setListener(IPropertyRentalListener listener) {
        this.listener = listener;
    }

    /**
     * Retries only the list request with the current filters and leaves refreshing unchanged,
     * unlike errorLoad, which restarts the whole start-up chain.
     */
    @OnClick(R.id.v_empty)
    public void emptyLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectPropertyLeasingData(userId, contentLabel, provinceId, cityId, areaId, minPrice, maxPrice, typeId, searchKeyword, propertyType, sortType, leaseType, screenConditions);
    }

    @OnClick(R.id.v_network_error)
    public void errorLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Retry restarts the whole chain from the address areas rather than the list, because the
        // failure may have come from any earlier step. Rows still shown are replaced rather than
        // extended.
        refreshing = propertyLeasingAdapter != null && propertyLeasingAdapter.getData().size() != 0;
        mPresenter.loadAddressArea();
    }

    /**
     * When an app bar exists and is expanded or idle, it is collapsed with animation and the tab
     * index is stored; the offset callback in initUI shows the popup once the state reaches
     * COLLAPSED. If the bar is absent or already collapsed, the popup opens at once and the tab is
     * styled black and bold with a red arrow.
     */
    @OnClick(R.id.fl_location)
    public void locationSelected() {
        if (listener.getAppBar() != null) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                listener.getAppBar().setExpanded(false, true);
                expandPending = true;
                pendingTabIndex = 1;
            } else {
                // App bar 已经是 COLLAPSED，直接弹出
                if (addressAreaPopup != null) {
                    addressAreaPopup.show();
                    styleLocationTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            if (addressAreaPopup != null) {
                addressAreaPopup.show();
                styleLocationTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same collapse-then-show pattern as locationSelected, with index 2; typePopup exists only
     * after setPropertyLeasingClass.
     */
    @OnClick(R.id.fl_type)
    public void typeSelected() {
        if (listener.getAppBar() != null) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                listener.getAppBar().setExpanded(false, true);
                expandPending = true;
                pendingTabIndex = 2;
            } else {
                if (typePopup != null) {
                    typePopup.show();
                    styleTypeTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            if (typePopup != null) {
                typePopup.show();
                styleTypeTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same pattern with index 3; pricePopup is built in initUI, so it is available from the start.
     */
    @OnClick(R.id.fl_price)
    public void priceSelected() {
        if (listener.getAppBar() != null) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                listener.getAppBar().setExpanded(false, true);
                expandPending = true;
                pendingTabIndex = 3;
            } else {
                if (pricePopup != null) {
                    pricePopup.show();
                    stylePriceTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            if (pricePopup != null) {
                pricePopup.show();
                stylePriceTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same pattern with index 4; screenPopup is built in setPropertyLeasingClass.
     */
    @OnClick(R.id.fl_screen)
    public void screenSelected() {
        if (listener.getAppBar() != null) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                listener.getAppBar().setExpanded(false, true);
                expandPending = true;
                pendingTabIndex = 4;
            } else {
                if (screenPopup != null) {
                    screenPopup.show();
                    styleScreenTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            if (screenPopup != null) {
                screenPopup.show();
                styleScreenTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same pattern with index 5, but sort has no text label, so only its icon is changed to the
     * selected one.
     */
    @OnClick(R.id.fl_sort)
    public void sortSelected() {
        if (listener.getAppBar() != null) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) {
                listener.getAppBar().setExpanded(false, true);
                expandPending = true;
                pendingTabIndex = 5;
            } else {
                if (sortPopup != null) {
                    sortPopup.show();
                    setSortIcon(R.drawable.icon_pl_synthesize_selected);
                }
            }
        } else {
            if (sortPopup != null) {
                sortPopup.show();
                setSortIcon(R.drawable.icon_pl_synthesize_selected);
            }
        }
    }

    /**
     * Stays 0 unless the stored isLogin flag is true when initData runs.
     */
    private int userId;
    private int contentLabel;
    /**
     * A value of 0 means no province, city or area is selected; the address popup callback resets
     * a level to 0 when it receives an empty string.
     */
    private int provinceId, cityId, areaId;
    /**
     * Strings sent as-is to the presenter; the price popup stores the entered number times 10000,
     * or the empty string when a bound is left blank.
     */
    private String minPrice = "0", maxPrice = "";
    /**
     * typeId stays null until a type label is picked; sortType is replaced with whatever string
     * the sort popup reports.
     */
    private String typeId, sortType = "zonghe";
    private String searchKeyword = "";
    /**
     * Not changed anywhere in this class, so every request made here sends these same two values.
     */
    private String propertyType = "4", leaseType = "TENANCY";
    /**
     * true while a request should replace the list rather than extend it. Set by onRefresh,
     * searchList and errorLoad, cleared when the result or a network error arrives.
     */
    private boolean refreshing = false;
    /**
     * Tab to open after the app bar collapses: 1 location, 2 type, 3 price, 4 screen, 5 sort.
     */
    private int pendingTabIndex;
    /**
     * Replaced as a whole by the map that the screen popup reports, not merged with the previous
     * selection.
     */
    private Map<String, List<String>> screenConditions = new HashMap<>();
    /**
     * Starts as EXPANDED, so a tap made before the first offset callback collapses the bar instead
     * of opening the popup.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Set when a tap triggers a collapse and cleared only when a COLLAPSED state arrives. If the
     * collapse never completes, the flag stays set and the stored tab opens on the next collapse.
     */
    private boolean expandPending = false;

    /**
     * 创建fragment实例
     *
     * @return fragment实例
     */
    public static PropertyRentalListFragment newInstance(int resourcesId, String searchKeyword) {
        // The keys used here must match the ones read in initData. Use this factory to create the
        // fragment, because initData reads getArguments without a null check.
        Bundle bundle = new Bundle();
        bundle.putInt("contentLabel", resourcesId);
        bundle.putString("searchFiled", searchKeyword);
        PropertyRentalListFragment propertyRentalFrag = new PropertyRentalListFragment();
        propertyRentalFrag.setArguments(bundle);
        return propertyRentalFrag;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyRentalListPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_rental_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The key is read with a default of 0, so a logged-in user without a stored id also sends
        // 0.
        if (SpUtils.getBoolean(mContext, "isLogin", false))
            userId = SpUtils.getInt("userId", 0);

        Bundle bundle = getArguments();
        contentLabel = bundle.getInt("contentLabel", 0);
        // When the argument is absent, an empty string is used, so the first request goes out with
        // no keyword.
        searchKeyword = bundle.getString("searchFiled", "");
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Only these two contentLabel values get the first price label; every other value gets the
        // second.
        if (contentLabel == 682 || contentLabel == 684) {
            tvPrice.setText("租金");
        } else {
            tvPrice.setText("金额");
        }
        if (listener.getAppBar() != null) {
            listener.getAppBar().addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    appBarState = state;
                    // Only the first COLLAPSED state after a tap acts. The flag is cleared before
                    // the switch, so a popup that is still null is skipped and not retried.
                    if (expandPending && appBarState == State.COLLAPSED) {
                        expandPending = false;
                        switch (pendingTabIndex) {
                            case 1:
                                if (addressAreaPopup != null) {
                                    addressAreaPopup.show();
                                    styleLocationTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 2:
                                if (typePopup != null) {
                                    typePopup.show();
                                    styleTypeTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 3:
                                if (pricePopup != null) {
                                    pricePopup.show();
                                    stylePriceTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                                }
                                break;
                            case 4:
                                if (screenPopup != null) {
                                    screenPopup.show();
                                    styleScreenTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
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
            });
        }
        // 设置价格选择弹框的价格范围
        pricePopup = RentPopupWindowBuilder.getInstance(mContext, llTab).isCancelable(true);
        // The popup receives the current minPrice "0" and maxPrice "" as its starting range.
        pricePopup.setPriceRange(new ISelectConfirmListener() {
            @Override
            public void selectConfirm(String minText, String maxText, String minPriceText, String maxPriceText) {
                if (!StringUtils.isEmpty(minText)) {
                    // Example: minText "3" becomes minPrice "30000". The text must be a plain
                    // integer or Integer.valueOf throws, and the product is computed in int.
                    int min = Integer.valueOf(minText) * 10000;
                    minPrice = min + "";
                } else {
                    // An empty min replaces the default "0" with an empty string, so a blank lower
                    // bound is sent as "".
                    minPrice = minText;
                }
                if (!StringUtils.isEmpty(maxText)) {
                    int max = Integer.valueOf(maxText) * 10000;
                    maxPrice = max + "";
                } else {
                    maxPrice = maxText;
                }
                // showLoading covers the list, and onRefresh marks the reply as a replacement of
                // the current rows.
                showLoading();
                onRefresh();
            }
        }, minPrice, maxPrice);
        pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stylePriceTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        // 设置综合排序弹框
        sortPopup = SortPopupWindowBuilder.getInstance(mContext, llTab).isCancelable(true);
        // The sort popup reports a type string that replaces sortType and triggers a full reload.
        sortPopup.setListener(new SortPopupWindowBuilder.ISelectSortListener() {
            @Override
            public void selectSort(String type) {
                sortType = type;
                showLoading();
                onRefresh();
            }
        });
        // Dismissing by any route restores the unselected sort icon, just as the other tabs reset
        // to gray on dismiss.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setSortIcon(R.drawable.icon_pl_synthesize_select);
            }
        });
        // Starts the start-up chain; setAddressArea is the next step, and the list is requested
        // only at the end of setPropertyLeasingClass.
        showLoading();
        mPresenter.loadAddressArea();
    }

    @Override
    public void setAddressArea(List<ProvinceBean> provinceBeans, ArrayList<ArrayList<CityBean>> cityBeans, ArrayList<ArrayList<ArrayList<AreaBean>>> areaBeans) {
        // 设置地址弹框
        addressAreaPopup = AddressAreaPopupWindowBuilder.getInstance(mContext, llTab).isCancelable(true).setRvProvinceAdapter(provinceBeans, cityBeans, areaBeans).setListener(new IAddressAreaOnItemClickListener() {
            @Override
            public void addressAreaOnItem(String province, String city, String area) {
                // Each level is parsed on its own. For example, ("12", "", "") gives provinceId
                // 12, cityId 0 and areaId 0, and a non-numeric id would make Integer.valueOf
                // throw.
                if (StringUtils.isEmpty(province)) {
                    provinceId = 0;
                } else {
                    provinceId = Integer.valueOf(province);
                }
                if (StringUtils.isEmpty(city)) {
                    cityId = 0;
                } else {
                    cityId = Integer.valueOf(city);
                }
                if (StringUtils.isEmpty(area)) {
                    areaId = 0;
                } else {
                    areaId = Integer.valueOf(area);
                }
                showLoading();
                onRefresh();
            }
        });
        // Resets the location tab to gray and normal on dismiss. The category request that follows
        // is the next link in the start-up chain, so the type and screen popups cannot exist
        // before this point.
        addressAreaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleLocationTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        // 加载一级分类的内容
        mPresenter.loadPropertyLeasingClass();
    }

    @Override
    public void setPropertyLeasingClass(final PropertyLeasingClassBean propertyLeasingClassBean) {
        // 设置一级页面分类弹框
        PropertyLeasingClassBean.ConditionVOsBean conditionVOsBean = propertyLeasingClassBean.getConditionVOs().remove(1);
        // The preceding remove(1) takes the entry at index 1 out of the bean's own list, so that
        // list needs at least two entries. Its great-grandsons fill the type popup, and the
        // shortened list is what the screen popup receives below.
        typePopup = TypePopupWindowBuilder.getInstance(mContext, llTab).setRvAdapter(conditionVOsBean.getGreatGrandsons()).setListener(new ITypeOnItemClickListener() {
            @Override
            public void selectLabel(String id, String text) {
                typeId = id;
                showLoading();
                onRefresh();
            }
        });
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleTypeTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        // 设置一级分类筛选条件
        screenPopup = ScreenPopupWindowBuilder.getInstance(mContext, llTab).setRvAdapter(propertyLeasingClassBean.getConditionVOs());
        // Receives the condition list with the type entry already removed, so the same condition
        // is not offered in both popups.
        screenPopup.setListener(new ScreenPopupWindowBuilder.IScreenOnItemClickListener() {
            @Override
            public void screenSelected(Map<String, List<String>> screens) {
                // The popup's map is stored by reference and sent with every later request,
                // including load-more calls.
                screenConditions = screens;
                showLoading();
                onRefresh();
            }
        });
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleScreenTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });
        // 加载项目资产数据
        // The chain's page replaces the rows, so a pull answered during the chain is not doubled.
        refreshing = true;
        // This request uses whatever filters are set at this moment, which are the defaults unless
        // a popup was used before the categories arrived.
        mPresenter.loadProjectPropertyLeasingData(userId, contentLabel, provinceId, cityId, areaId, minPrice, maxPrice, typeId, searchKeyword, propertyType, sortType, leaseType, screenConditions);
    }

    @Override
    public void updateContentList(List<PropertyLeasingProjectItemBean> propertyLeasingProjectItemBeans) {
        // The overlay state depends only on this page: an empty or null page shows the empty view
        // even when appending to rows that are already shown.
        if (propertyLeasingProjectItemBeans == null || propertyLeasingProjectItemBeans.size() == 0) {
            showNoData();
        } else {
            doneLoading();
        }
        // Replacement path for onRefresh, searchList, errorLoad and the start-up chain. The
        // adapter is built on first use, and the host's refresh indicator is stopped only here.
        if (refreshing) {
            refreshing = false;
            if (propertyLeasingAdapter != null) {
                propertyLeasingAdapter.setNewData(propertyLeasingProjectItemBeans);
            } else {
                setupAdapter(propertyLeasingProjectItemBeans);
            }
            listener.refreshEnd();
        } else {
            // Append path used by load-more pages. If no rows are shown yet, a new adapter is
            // built from this page instead.
            if (propertyLeasingAdapter != null && propertyLeasingAdapter.getData().size() != 0) {
                propertyLeasingAdapter.addData(propertyLeasingProjectItemBeans);
            } else {
                setupAdapter(propertyLeasingProjectItemBeans);
            }
        }
    }

    /**
     * 通过传入的列表数据为列表设置适配器
     *
     * @param propertyList 列表数据
     */
    private void setupAdapter(List<PropertyLeasingProjectItemBean> propertyList) {
        // Called from both branches of updateContentList, so a null or empty page reaches here
        // only when no rows are shown.
        if (propertyList == null || propertyList.size() == 0) {
            showNoData();
        }
        // Each call replaces the adapter and registers this fragment for load-more and the
        // item-click handler on the new one.
        propertyLeasingAdapter = new PropertyLeasingAdapter(propertyList, contentLabel);
        propertyLeasingAdapter.setOnLoadMoreListener(this, rvPropertyLeasing);
        propertyLeasingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position and its item are passed to the presenter, with null as the
                // third argument.
                mPresenter.onItemClick(position, (PropertyLeasingProjectItemBean) adapter.getItem(position), null);
            }
        });
        rvPropertyLeasing.setAdapter(propertyLeasingAdapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(mContext));
        // addItemDecoration adds a divider each time setupAdapter runs, on top of any already
        // added.
        rvPropertyLeasing.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));
    }

    @Override
    public void showNetworkError() {
        // refreshEnd is called only when a replacement request failed, which mirrors the success
        // path in updateContentList. refreshing is cleared in both cases so the next reply is not
        // treated as a replacement.
        if (refreshing) {
            listener.refreshEnd();
        }
        refreshing = false;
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
    public void showLoadMoreError() {
        // Assumes the adapter already exists; load-more results can only follow
        // onLoadMoreRequested, which runs on an existing adapter.
        propertyLeasingAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // BaseQuickAdapter's loadMoreEnd with false keeps the end-of-list footer visible instead
        // of hiding it.
        propertyLeasingAdapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The current load-more state is marked complete before the next page is requested. The
        // presenter then replies through updateContentList, showLoadMoreError or showNoMoreData.
        propertyLeasingAdapter.loadMoreComplete();
        // Sends the same filter values as the first-page request, so later pages match the rows
        // already shown.
        mPresenter.loadMoreProjectPropertyLeasingData(userId, contentLabel, provinceId, cityId, areaId, minPrice, maxPrice, typeId, searchKeyword, propertyType, sortType, leaseType, screenConditions);
    }

    /**
     * Shows the loading view and hides the other two overlays; this is called before every
     * filter-driven reload.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * Hides all three overlays so the list itself is visible.
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    public void onRefresh() {
        // Does not touch the overlays, so a reload started by the host keeps the rows visible; the
        // filter callbacks call showLoading first themselves.
        refreshing = true;
        mPresenter.loadProjectPropertyLeasingData(userId, contentLabel, provinceId, cityId, areaId, minPrice, maxPrice, typeId, searchKeyword, propertyType, sortType, leaseType, screenConditions);
    }

    public void searchList(String text) {
        // The keyword is kept for every later request, including load-more, until searchList is
        // called again.
        searchKeyword = text;
        refreshing = true;
        showLoading();
        mPresenter.loadProjectPropertyLeasingData(userId, contentLabel, provinceId, cityId, areaId, minPrice, maxPrice, typeId, searchKeyword, propertyType, sortType, leaseType, screenConditions);
    }

    /**
     * The four style helpers take the same three arguments. Tab taps pass black, bold and the red
     * arrow, and popup dismissals pass gray, normal and the gray arrow.
     */
    private void styleLocationTab(int colorRes, int textStyle, int iconRes) {
        tvLocation.setTextColor(ResourcesUtils.getColor(colorRes));
        tvLocation.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivLocation.setImageResource(iconRes);
    }

    private void styleTypeTab(int colorRes, int textStyle, int iconRes) {
        tvType.setTextColor(ResourcesUtils.getColor(colorRes));
        tvType.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivType.setImageResource(iconRes);
    }

    private void stylePriceTab(int colorRes, int textStyle, int iconRes) {
        tvPrice.setTextColor(ResourcesUtils.getColor(colorRes));
        tvPrice.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivPrice.setImageResource(iconRes);
    }

    private void styleScreenTab(int colorRes, int textStyle, int iconRes) {
        tvScreen.setTextColor(ResourcesUtils.getColor(colorRes));
        tvScreen.setTypeface(Typeface.defaultFromStyle(textStyle));
        ivScreen.setImageResource(iconRes);
    }

    /**
     * Sort has no text view, so only its icon changes between the selected and unselected
     * drawables.
     */
    private void setSortIcon(int resId) {
        ivSort.setImageResource(resId);
    }
}
