/*
 * Shows a paged list of rental-request items for one project, with tab popups for address area,
 * type and sort that each restart the list. Loading runs as a chain of presenter callbacks: initUI
 * asks for address areas, setAddressArea builds the address popup and asks for type classes,
 * setPropertyLeasingClass builds the type popup and asks for the first page, and updateContentList
 * fills the RecyclerView. Filter fields are shared state passed whole into every list request, and
 * isRefresh decides whether a result replaces or extends the rows.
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
import com.renlelin.www.qyhmobile.adapter.need.NewNeedListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.listener.AppBarStateChangeListener;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.IPropertyRentalListener;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyAskRentalListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddressAreaPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SortNeedPopupWindowBuilder;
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
 * 物业求租列表
 */

public class PropertyAskRentalListFragment extends BaseMVPCompatFragment<PropertyAskRentalListContract.PropertyAskRentalListPresenter>
        implements PropertyAskRentalListContract.IPropertyAskRentalListView,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Loading, empty and network-error overlays; each show method, doneLoading and the two retry
     * handlers leave at most one of the three visible.
     */
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    /**
     * Anchor view passed to all three popup builders.
     */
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

    /**
     * Replaced by initAdapterWithData on the first result. Only that replacement has the
     * load-more and item-click listeners.
     */
    private NewNeedListAdapter adapter;

    /**
     * Host callbacks. This must be set before the view is created, because initUI, the tab
     * handlers and the refresh endings call it without a null check.
     */
    private IPropertyRentalListener listener;

    /**
     * The sort popup is built in initUI. The address popup is built in setAddressArea and the type
     * popup in setPropertyLeasingClass, so until their data arrives, tapping those tabs only
     * styles nothing and shows nothing.
     */
    private AddressAreaPopupWindowBuilder addressAreaPopup;
    private TypePopupWindowBuilder typePopup;
    private SortNeedPopupWindowBuilder sortPopup;

    /**
     * Null until a type is picked; passed as-is into every list request.
     */
    private String typeLabel;

    /**
     * projectLabel comes from the arguments. An id of 0 means no selection for province, city and
     * area, and userId stays 0 when not logged in.
     */
    private int projectLabel;
    private int provinceId, cityId, areaId, userId;

    // 标记当前选中的筛选面板（1=地址, 2=类型, 5=排序）
    private int selectedFilter;
    // 标记AppBar收起后是否需要自动打开面板
    private boolean reopenNeedFilter = false;
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    // 标记为刷新操作
    private boolean isRefresh = false;
    /**
     * Passed unchanged into every list request; nothing in this class alters statusCode,
     * provinceName or labelMap.
     */
    private String statusCode = "0";
    private String provinceName = "";
    private String sortField = "";// 排序字段
    private String sortType = "";// 排序类型
    private String memo = "";// 搜索值
    private Map<String, List<String>> labelMap = new HashMap<>();

    public void setListener(IPropertyRentalListener listener) {
        this.listener = listener;
    }

    /**
     * Retries only the list request with the current filters. isRefresh is left as it was, so the
     * result is appended to any existing rows unless a refresh was already pending.
     */
    @OnClick(R.id.v_empty)
    public void emptyLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        mPresenter.loadProjectPropertyLeasingData(userId, projectLabel, provinceId,
                cityId, areaId, statusCode, provinceName, typeLabel, memo, sortField, sortType, labelMap);
    }

    /**
     * Restarts the whole chain: address area, then type classes, then the list. The popups depend
     * on the first two steps, so retrying only the list could leave them null. Rows still shown
     * are replaced rather than extended.
     */
    @OnClick(R.id.v_network_error)
    public void errorLoad() {
        isRefresh = adapter.getData().size() != 0;
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // 重新加载地址区域
        mPresenter.loadAddressArea();
    }

    /**
     * With an expanded or idle AppBar the popup is not shown here. The bar is collapsed with
     * animation and filter 1 is stored, so the offset listener opens the popup on COLLAPSED. With
     * a collapsed bar, or no AppBar, the popup opens at once and the tab stays styled as selected
     * until the dismiss listener resets it.
     */
    @OnClick(R.id.rl_location)
    public void locationSelected() {
        // 判断是否有AppBar
        if (listener.getAppBar() != null) {
            // 判断是否展开
            if (appBarState == AppBarStateChangeListener.State.EXPANDED
                    || appBarState == AppBarStateChangeListener.State.IDLE) {
                // 展开状态 - 先收起AppBar
                listener.getAppBar().setExpanded(false, true);
                reopenNeedFilter = true;
                selectedFilter = 1;
            } else {
                // 弹出popup
                if (addressAreaPopup != null) {
                    addressAreaPopup.show();

                    // 改变TabLayout样式
                    styleLocationTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            // 弹出popup
            if (addressAreaPopup != null) {
                addressAreaPopup.show();

                // 改变TabLayout样式
                styleLocationTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same flow as locationSelected for the type popup, stored as filter 2.
     */
    @OnClick(R.id.rl_type)
    public void typeSelected() {
        // 判断是否有AppBar
        if (listener.getAppBar() != null) {
            // 判断是否展开
            if (appBarState == AppBarStateChangeListener.State.EXPANDED
                    || appBarState == AppBarStateChangeListener.State.IDLE) {
                // 展开状态 - 先收起AppBar
                listener.getAppBar().setExpanded(false, true);
                reopenNeedFilter = true;
                selectedFilter = 2;
            } else {
                // 弹出popup
                if (typePopup != null) {
                    typePopup.show();

                    // 改变TabLayout样式
                    styleTypeTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
                }
            }
        } else {
            // 弹出popup
            if (typePopup != null) {
                typePopup.show();

                // 改变TabLayout样式
                styleTypeTab(R.color.black, Typeface.BOLD, R.drawable.icon_pl_down_arrow_red);
            }
        }
    }

    /**
     * Same flow for the sort popup, stored as filter 5. Only the sort icon changes, and the
     * popup's dismiss listener set in initUI restores it.
     */
    @OnClick(R.id.iv_sort)
    public void sortSelected() {
        // 判断是否有AppBar
        if (listener.getAppBar() != null) {
            // 判断是否展开
            if (appBarState == AppBarStateChangeListener.State.EXPANDED
                    || appBarState == AppBarStateChangeListener.State.IDLE) {
                // 展开状态 - 先收起AppBar
                listener.getAppBar().setExpanded(false, true);
                reopenNeedFilter = true;
                selectedFilter = 5;
            } else {
                // 弹出popup
                if (sortPopup != null) {
                    sortPopup.show();

                    // 改变TabLayout样式
                    setSortIcon(R.drawable.icon_pl_synthesize_selected);
                }
            }
        } else {
            // 弹出popup
            if (sortPopup != null) {
                sortPopup.show();

                // 改变TabLayout样式
                setSortIcon(R.drawable.icon_pl_synthesize_selected);
            }
        }
    }

    /**
     * initData reads searchFiled back as the initial search value (memo); Bundle.getString with a
     * default turns a null value into an empty string.
     */
    public static PropertyAskRentalListFragment newInstance(int projectLabel, String searchFiled){
        Bundle args = new Bundle();
        args.putInt("projectLabel", projectLabel);
        args.putString("searchFiled", searchFiled);

        PropertyAskRentalListFragment fragment = new PropertyAskRentalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyAskRentalListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();

        // userId stays 0 unless the stored login flag is true.
        if (SpUtils.getBoolean(mContext, "isLogin", false))
            userId = SpUtils.getInt("userId", 0);

        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle args = getArguments();
        projectLabel = args.getInt("projectLabel", 0);
        memo = args.getString("searchFiled", "");
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Only projectLabel 684 gets the first price caption; every other label gets the second.
        if(projectLabel == 684) tvPrice.setText("租金");
        else tvPrice.setText("金额");

        if (listener.getAppBar() != null) {
            listener.getAppBar().addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // The state is stored on every change, because the tab handlers read it to
                    // decide whether to collapse the bar first.
                    appBarState = state;

                    // Opens a popup at most once per tap. The flag is cleared before the switch,
                    // so later collapses from scrolling do not reopen it. If the chosen popup is
                    // still null, the request is dropped.
                    if (reopenNeedFilter && appBarState == State.COLLAPSED) {
                        reopenNeedFilter = false;
                        switch (selectedFilter) {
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
                            case 5:
                                if (sortPopup != null) {
                                    sortPopup.show();
                                    setSortIcon(R.drawable.icon_pl_synthesize_selected);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        // 排序
        sortPopup = SortNeedPopupWindowBuilder.getInstance(mContext, llTab)
                .isCancelable(true);

        sortPopup.setListener(new SortNeedPopupWindowBuilder.ISelectSortListener() {
            @Override
            public void selectSort(String sortType) {
                // Example: "zonghe" clears both sort fields; any other value v sets sortField to
                // "shijian" and sortType to v. Either way the loading overlay is shown and the
                // list is refreshed, so the result replaces the rows.
                if("zonghe".equals(sortType)){
                    PropertyAskRentalListFragment.this.sortField = "";
                    PropertyAskRentalListFragment.this.sortType = "";
                } else {
                    PropertyAskRentalListFragment.this.sortField = "shijian";
                    PropertyAskRentalListFragment.this.sortType = sortType;
                }

                // 加载数据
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

        // A placeholder adapter without listeners keeps adapter non-null for errorLoad and the
        // load-more callbacks until the first result arrives. Loading is then shown and the
        // address step of the chain starts.
        initAdapter();

        showLoading();
        // 加载地址区域数据
        mPresenter.loadAddressArea();
    }

    private void initAdapter(){
        adapter = new NewNeedListAdapter(R.layout.adapter_need_item);
        rvPropertyLeasing.setAdapter(adapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Second link of the load chain. It builds the address popup from the three nested lists, then
     * requests the type classes. A tapped address sets the ids and refreshes the list.
     */
    @Override
    public void setAddressArea(List<ProvinceBean> provinceBeanList, ArrayList<ArrayList<CityBean>> cityBeanList, ArrayList<ArrayList<ArrayList<AreaBean>>> areaBeanList) {
        // 设置地址区域
        addressAreaPopup = AddressAreaPopupWindowBuilder.getInstance(mContext, llTab)
                .isCancelable(true)
                .setRvProvinceAdapter(provinceBeanList, cityBeanList, areaBeanList)
                .setListener(new IAddressAreaOnItemClickListener() {
            @Override
            public void addressAreaOnItem(String province, String city, String area) {
                // An empty string maps to 0; any other text must parse as an integer, or
                // Integer.valueOf throws NumberFormatException. Example: ("12", "", "") gives
                // provinceId 12, cityId 0 and areaId 0.
                if (StringUtils.isEmpty(province))
                    provinceId = 0;
                else provinceId = Integer.valueOf(province);
                if (StringUtils.isEmpty(city))
                    cityId = 0;
                else cityId = Integer.valueOf(city);
                if (StringUtils.isEmpty(area))
                    areaId = 0;
                else areaId = Integer.valueOf(area);

                PropertyAskRentalListFragment.this.showLoading();
                PropertyAskRentalListFragment.this.onRefresh();
            }
        });

        addressAreaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleLocationTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        // 加载类型数据
        mPresenter.loadPropertyLeasingClass();
    }

    @Override
    public void setPropertyLeasingClass(PropertyLeasingClassBean propertyLeasingClassBean) {
        // remove(1) takes the second condition group out of the bean's own list, and the type
        // popup is built from its getGreatGrandsons. The list needs at least two entries, or
        // remove throws IndexOutOfBoundsException.
        PropertyLeasingClassBean.ConditionVOsBean typeBean = propertyLeasingClassBean.getConditionVOs().remove(1);
        // 设置类型
        typePopup = TypePopupWindowBuilder.getInstance(mContext, llTab)
                .setRvAdapter(typeBean.getGreatGrandsons())
                .setListener(new ITypeOnItemClickListener() {
            @Override
            public void selectLabel(String label, String labelName) {
                PropertyAskRentalListFragment.this.typeLabel = label;

                // 加载数据
                PropertyAskRentalListFragment.this.showLoading();
                PropertyAskRentalListFragment.this.onRefresh();
            }
        });

        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                styleTypeTab(R.color.txt_gray, Typeface.NORMAL, R.drawable.icon_pl_down_arrow_gray);
            }
        });

        // 加载列表数据
        mPresenter.loadProjectPropertyLeasingData(userId, projectLabel, provinceId,
                cityId, areaId, statusCode, provinceName, typeLabel, memo, sortField, sortType, labelMap);
    }

    /**
     * The overlay is switched first: a null or empty result shows the empty view, and otherwise
     * all overlays are hidden. A refresh result replaces the rows and ends the host's refresh. Any
     * other result is appended, or it creates the adapter when no rows are shown.
     */
    @Override
    public void updateContentList(List<NewNeedItemBean> contents) {
        if (contents == null || contents.size() == 0) showNoData();
        else doneLoading();

        if (isRefresh) {
            isRefresh = false;
            // No rows means the placeholder adapter without listeners may still be installed, so
            // it is replaced rather than given new data.
            if (adapter.getData().size() == 0) initAdapterWithData(contents);
            else adapter.setNewData(contents);
            listener.refreshEnd();
        } else {
            if (adapter != null && adapter.getData().size() != 0)
                adapter.addData(contents);
            else initAdapterWithData(contents);
        }
    }

    /**
     * The item-click listener forwards the position and its row to the presenter. The layout
     * manager is set again alongside the new adapter.
     */
    private void initAdapterWithData(List<NewNeedItemBean> contents) {
        if (contents == null || contents.size() == 0) showNoData();

        adapter = new NewNeedListAdapter(R.layout.adapter_need_item, contents);
        adapter.setOnLoadMoreListener(this, rvPropertyLeasing);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (NewNeedItemBean) adapter.getItem(position), null);
            }
        });

        rvPropertyLeasing.setAdapter(adapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void showNetworkError() {
        // Ends a pending host refresh and clears the flag, so the next result is treated as an
        // append.
        if (isRefresh) listener.refreshEnd();
        isRefresh = false;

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
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_ask_rental_list;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The footer is marked complete before the request. The page then arrives through
        // updateContentList, and it is appended unless a refresh is pending.
        adapter.loadMoreComplete();

        // 加载更多数据
        mPresenter.loadMoreProjectPropertyLeasingData(userId, projectLabel, provinceId,
                cityId, areaId, statusCode, provinceName, typeLabel, memo, sortField, sortType, labelMap);
    }

    /**
     * 显示加载中视图
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * 关闭加载视图
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Does not show the loading overlay itself; callers that want it, such as the popup
        // listeners, call showLoading first.
        isRefresh = true;

        // 加载列表数据
        mPresenter.loadProjectPropertyLeasingData(userId, projectLabel, provinceId,
                cityId, areaId, statusCode, provinceName, typeLabel, memo, sortField, sortType, labelMap);
    }

    /**
     * 搜索结果
     *
     * @param filed 搜索值
     */
    public void searchList(String filed) {
        // The new search value is used for this request and every later one, and the result
        // replaces the current rows.
        memo = filed;
        isRefresh = true;
        showLoading();

        // 加载列表数据
        mPresenter.loadProjectPropertyLeasingData(userId, projectLabel, provinceId,
                cityId, areaId, statusCode, provinceName, typeLabel, memo, sortField, sortType, labelMap);
    }

    // region 样式变化

    // 选中地址
    private void styleLocationTab(int colorId, int styleId, int drawId) {
        // Shared by the tab handlers, the AppBar listener and the dismiss listeners. While the
        // popup is open the tab is black, bold and has a red arrow; after dismiss it is gray,
        // normal and has a gray arrow.
        tvLocation.setTextColor(ResourcesUtils.getColor(colorId));
        tvLocation.setTypeface(Typeface.defaultFromStyle(styleId));
        ivLocation.setImageResource(drawId);
    }

    // 选中类型
    private void styleTypeTab(int colorId, int styleId, int drawId) {
        tvType.setTextColor(ResourcesUtils.getColor(colorId));
        tvType.setTypeface(Typeface.defaultFromStyle(styleId));
        ivType.setImageResource(drawId);
    }

    // 选中金额
    private void stylePriceTab(int colorId, int styleId, int drawId) {
        tvPrice.setTextColor(ResourcesUtils.getColor(colorId));
        tvPrice.setTypeface(Typeface.defaultFromStyle(styleId));
        ivPrice.setImageResource(drawId);
    }

    // 选中筛选
    private void styleScreenTab(int colorId, int styleId, int drawId) {
        tvScreen.setTextColor(ResourcesUtils.getColor(colorId));
        tvScreen.setTypeface(Typeface.defaultFromStyle(styleId));
        ivScreen.setImageResource(drawId);
    }

    // 排序
    private void setSortIcon(int drawId) {
        ivSort.setImageResource(drawId);
    }

    // endregion
}
