/*
 * Lists suppliers in a paged, pull-to-refresh list filtered by a search keyword, an industry and a
 * province/city/area choice, with panels for loading, empty and network-error states. Start-up is
 * chained: initView asks the presenter for industries, setIndustry builds the industry popup and
 * asks for address areas, and setAddressArea builds the area popup and requests the first supplier
 * page. Every list request sends the current keyword, industryId, province, city and area fields,
 * so changing one filter keeps the others. The refreshing flag, set by search, clear, filter picks
 * and swipes, tells showSupplierList to replace the rows instead of appending a further page.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierBaseAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierBaseContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.IIndustryOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.SupplierBasePresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddressAreaPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.IndustryPopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SupplierBaseActivity extends BaseMVPCompatActivity<SupplierBaseContract.SupplierBasePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SupplierBaseContract.ISupplierBaseView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_supplier_list)
    RecyclerView rvSupplierList;
    @BindView(R.id.bt_apply_supplier)
    Button btApplySupplier;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_industry)
    ImageView ivIndustry;
    @BindView(R.id.iv_address_area)
    ImageView ivAddressArea;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.rl_address_area_selected)
    RelativeLayout rlAddressSelected;
    @BindView(R.id.rl_industry_selected)
    RelativeLayout rlIndustrySelected;

    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    private SupplierBaseAdapter adapter;
    /**
     * While true, the next showSupplierList result replaces the rows; while false it is appended
     * as another page.
     */
    private boolean refreshing = false;
    private IndustryPopupWindowBuilder industryPopup;
    private AddressAreaPopupWindowBuilder addressPopup;
    /**
     * Current filters, all null until first set; every list request passes all five in this order.
     */
    private String keyword, industryId, province, city, area;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_base;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        //回车键监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索事件
                    searchSupplier();
                    hideKeybord();
                    return true;
                }
                return false;
            }
        });
        // A non-zero stored supplier status hides the apply button; with no stored value the
        // default 0 keeps it shown.
        if (SpUtils.getInt("suppliersStatue", 0) != 0) {
            btApplySupplier.setVisibility(View.GONE);
        }
        initRecyclerView();
        // The loading panel shown here stays up through the industry and area requests, until a
        // supplier result or a failure callback hides it.
        showLoading();
        // Only industries are requested here; the supplier list is requested later, from
        // setAddressArea.
        mPresenter.loadInduustry();
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);
        // With the box already empty the method stops after hiding the icon, so no reload is sent.
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
        } else {
            return;
        }
        // The keyword field is reset as well as the text box, since every request reads the field.
        keyword = "";
        hideKeybord();
        refreshing = true;
        showLoading();
        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
    }



    private void searchSupplier() {
        // Trimmed text is stored, so a query of only spaces becomes an empty keyword and hides the
        // clear icon.
        keyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        // Set before the request so the result replaces the list instead of being added after it.
        refreshing = true;
        showLoading();
        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SupplierBasePresenter.newInstance();
    }

    @Override
    public void onRefresh() {
        // Extra swipes are ignored while a refresh is outstanding. A swipe while the first load or
        // a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            //下拉刷新
            mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
        }
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadSupplierBase() {
        // refreshing is not set here; the empty and error panels that call this have cleared the
        // rows, so the result starts a new list through initAdapter.
        showLoading();
        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
    }


    @OnClick(R.id.rl_industry_selected)
    public void industrySelected() {
        // Stays null until setIndustry has run, so a tap before the industries arrive does
        // nothing.
        if (industryPopup != null) {
            industryPopup.show();
            // Highlights the header while the popup is open; the dismiss listener set in
            // setIndustry restores the white background, black text and gray arrow.
            rlIndustrySelected.setBackgroundColor(ResourcesUtils.getColor(R.color.qyh_red));
            tvIndustry.setTextColor(ResourcesUtils.getColor(R.color.white));
            ivIndustry.setImageResource(R.drawable.down_white_arrow);
        }
    }

    @OnClick(R.id.rl_address_area_selected)
    public void addressSelected() {
        // Null until setAddressArea has run; the dismiss listener set there undoes this highlight.
        if (addressPopup != null) {
            addressPopup.show();
            rlAddressSelected.setBackgroundColor(ResourcesUtils.getColor(R.color.qyh_red));
            tvAddressArea.setTextColor(ResourcesUtils.getColor(R.color.white));
            ivAddressArea.setImageResource(R.drawable.down_white_arrow);
        }
    }

    @OnClick(R.id.bt_apply_supplier)
    public void applySupplier() {
        startNewActivity(SupplierEntryActivity.class);
    }

    @Override
    public void setAddressArea(List<ProvinceBean> provinceBeans, ArrayList<ArrayList<CityBean>> options2Items, ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items ) {
        // Rebuilt on each call; a pick stores province, city and area and starts a reload that
        // replaces the rows.
        addressPopup = AddressAreaPopupWindowBuilder.
                getInstance(this,llMenu).
                isCancelable(true).
                setRvProvinceAdapter(provinceBeans,options2Items,options3Items)
                .setListener(new IAddressAreaOnItemClickListener() {
                    @Override
                    public void addressAreaOnItem(String pro, String cit, String are) {
                        province = pro;
                        city = cit;
                        area = are;
                        showLoading();
                        refreshing = true;
                        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
                    }
                });
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlAddressSelected.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
                tvAddressArea.setTextColor(ResourcesUtils.getColor(R.color.txt_black));
                ivAddressArea.setImageResource(R.drawable.down_gray_arrow);
            }
        });
        // First supplier request of the screen; with no rows yet, showSupplierList passes the
        // result to initAdapter whichever value refreshing holds.
        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
    }


    @Override
    public void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> list) {
        industryPopup = IndustryPopupWindowBuilder.
                getInstance(this,llMenu).setRvAdapter(list)
                .setListener(new IIndustryOnItemClickListener() {
                    @Override
                    public void industryOnItem(String id, String name) {
                        // An id of "0" is sent as an empty industryId; any other id is sent as
                        // given.
                        if ("0".equals(id)) {
                            industryId = "";
                        } else {
                            industryId = id;
                        }
                        showLoading();
                        refreshing = true;
                        mPresenter.loadSupplierBase(keyword, industryId, province, city, area);
                    }
                });
        industryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlIndustrySelected.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
                tvIndustry.setTextColor(ResourcesUtils.getColor(R.color.txt_black));
                ivIndustry.setImageResource(R.drawable.down_gray_arrow);
            }
        });
        // Address areas are requested only after the industry popup exists, which keeps the
        // start-up order fixed.
        mPresenter.loadAddressArea();
    }

    private void initRecyclerView() {
        // This first adapter has no load-more or click listeners; they are attached in initAdapter
        // when a result arrives while the list is empty.
        adapter = new SupplierBaseAdapter(R.layout.adapter_supplier_base_item);
        rvSupplierList.setAdapter(adapter);
        rvSupplierList.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void showSupplierList(List<SupplierBaseItemBean> dataList) {
        // doneLoading hides all three state panels before any rows are placed.
        doneLoading();

        // Example: with 20 rows shown, a filter change returning 10 items leaves 10 rows, while a
        // next page of 10 items leaves 30.
        if (refreshing) {
            refreshing = false;
            // A replacing result on an empty list still goes through initAdapter, so the listeners
            // get attached.
            if (adapter.getData().size() == 0) {
                initAdapter(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                initAdapter(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
    }


    private void initAdapter(List<SupplierBaseItemBean> dataList) {
        // A new adapter replaces the old one each time the list restarts from empty, with paging
        // tied to rvSupplierList.
        adapter = new SupplierBaseAdapter(R.layout.adapter_supplier_base_item, dataList);
        adapter.setOnLoadMoreListener(this, rvSupplierList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The tapped row's bean is read back by position and passed to the presenter with
                // null as the third argument.
                mPresenter.onItemClick(pos, (SupplierBaseItemBean) adapter.getItem(pos), null);
            }
        });
        rvSupplierList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // A failed later page keeps the rows already loaded and leaves the adapter's footer in its
        // failed-load state.
        adapter.loadMoreFail();

    }

    @Override
    public void showNoMoreData() {

        // false keeps the adapter's end-of-list footer visible after the last page.
        adapter.loadMoreEnd(false);

    }

    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        // Sends the same filter values as the first load; the presenter keeps the page number.
        mPresenter.loadSupplierBaseMore(keyword, industryId, province, city, area);
    }

    /**
     * onRefresh reads the loading panel's visibility set here to drop swipes while a full load is
     * pending.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * Called for every supplier result, later pages included, so it also clears a panel left from
     * an earlier state.
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }
}
