/*
 * Displays a paged list of PartnerItemBean rows fetched through the presenter, with a keyword
 * search box, a popup of thirteen filter choices, swipe-to-refresh and load-more paging. Every
 * load goes through mPresenter.loadPartner or loadMorePartner with the same four inputs (listType,
 * partnerUserId, keyword, statusFilter), and results come back through the IPartnerView callbacks.
 * The refreshing flag is the shared state that tells updateContentList whether the next result
 * replaces the rows or is appended, so each caller that wants a replacement sets it before
 * loading. The first load in initUI sends listType and partnerUserId, which initData fills from
 * the arguments and the host activity.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.PartnerReleaseAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerReleaseActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：供求发布列表
 */

public class PartnerReleaseListFragment extends BaseMVPCompatFragment<PartnerContract.PartnerPresenter> implements SwipeRefreshLayout.OnRefreshListener, PartnerContract.IPartnerView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Anchor for the filter popup, which drops down just below it.
     */
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.rv_partner_list)
    RecyclerView rvPartnerList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    /**
     * vLoading, vEmpty and vNetworkError are overlay states; every method here that shows one of
     * them hides the other two, and updateContentList hides all three.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Built on the first tap of ivType and reused afterwards; the tab fields below stay null until
     * then.
     */
    private PopupWindow typePopup;
    private PartnerReleaseAdapter adapter;

    /**
     * Thirteen popup entries; resetTabColors paints them all white and PopClickListener then
     * highlights the chosen one.
     */
    private TextView allTab;
    private TextView gqTab;
    private TextView zqTab;
    private TextView fdcTab;
    private TextView wyzpTab;
    private TextView rzTab;
    private TextView kyqTab;
    private TextView lqTab;
    private TextView zscqTab;
    private TextView gmcpTab;
    private TextView jqsbTab;
    private TextView jtgjTab;
    private TextView outerTab;

    /**
     * When true, the next updateContentList replaces the rows and stops the swipe spinner; when
     * false, it appends. It is cleared by updateContentList, showNoData and showNetworkError.
     */
    private boolean refreshing = false;//是否刷新

    /**
     * Kept in the arguments by newInstance and read back in initData.
     */
    private int listType;
    /**
     * Trimmed search text, empty until the first search; it stays in effect for later refreshes,
     * reloads, load-more requests and filter changes.
     */
    private String keyword = "";
    /**
     * 0 means no filter; the popup sets values from 10 to 21.
     */
    private int statusFilter = 0;
    /**
     * Filled in initData from the host activity and sent with every load.
     */
    private int partnerUserId;


    @OnClick(R.id.iv_search)
    public void search() {
        // Same path as the keyboard search action set up in initUI.
        doSearch();
    }

    @OnClick(R.id.iv_type)
    public void partnerListType() {
        // The popup view and its listeners are built only once; later taps just show it again.
        if (typePopup == null) {
            View partnerTypeView = ResourcesUtils.inflate(R.layout.popwindow_partner_type);
            PopClickListener popClickListener = new PopClickListener();
            allTab = partnerTypeView.findViewById(R.id.tv_all);
            allTab.setOnClickListener(popClickListener);
            gqTab = partnerTypeView.findViewById(R.id.tv_gq);
            gqTab.setOnClickListener(popClickListener);
            zqTab = partnerTypeView.findViewById(R.id.tv_zq);
            zqTab.setOnClickListener(popClickListener);
            fdcTab = partnerTypeView.findViewById(R.id.tv_fdc);
            fdcTab.setOnClickListener(popClickListener);
            wyzpTab = partnerTypeView.findViewById(R.id.tv_wyzp);
            wyzpTab.setOnClickListener(popClickListener);
            rzTab = partnerTypeView.findViewById(R.id.tv_rz);
            rzTab.setOnClickListener(popClickListener);
            kyqTab = partnerTypeView.findViewById(R.id.tv_kyq);
            kyqTab.setOnClickListener(popClickListener);
            lqTab = partnerTypeView.findViewById(R.id.tv_lq);
            lqTab.setOnClickListener(popClickListener);
            zscqTab = partnerTypeView.findViewById(R.id.tv_zscq);
            zscqTab.setOnClickListener(popClickListener);
            gmcpTab = partnerTypeView.findViewById(R.id.tv_gmcp);
            gmcpTab.setOnClickListener(popClickListener);
            jqsbTab = partnerTypeView.findViewById(R.id.tv_jqsb);
            jqsbTab .setOnClickListener(popClickListener);
            jtgjTab = partnerTypeView.findViewById(R.id.tv_jtgj);
            jtgjTab.setOnClickListener(popClickListener);
            outerTab = partnerTypeView.findViewById(R.id.tv_outer);
            outerTab.setOnClickListener(popClickListener);
            // The last argument makes the popup focusable.
            typePopup = new PopupWindow(partnerTypeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Drops down from ivType, offset 10 pixels below its bottom edge.
        typePopup.showAsDropDown(ivType, 0, 10);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartner() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Retries with the current filters. refreshing stays false, but showNoData and
        // showNetworkError have already emptied the adapter, so the result builds a fresh adapter
        // in updateContentList.
        mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
    }

    public static PartnerReleaseListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // Kept in the arguments, so a fragment the system recreates loads the same list.
        bundle.putInt("list_type", type);
        PartnerReleaseListFragment partnerFragment = new PartnerReleaseListFragment();
        partnerFragment.setArguments(bundle);
        return partnerFragment;
    }

    @Override
    public void updateReadNew(int readNewId) {

    }

    @Override
    public void updateContentList(List<PartnerItemBean> partnerItemBeans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            // An empty adapter is either the placeholder from initEmptyAdapter or one emptied by
            // showNoData or showNetworkError. It is swapped for one that has the load-more
            // listener.
            if (adapter.getData().size() == 0) {
                setupAdapter(partnerItemBeans);
            } else {
                adapter.setNewData(partnerItemBeans);
            }
            // Only the replacing path stops the swipe spinner, and onRefresh relies on this.
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(partnerItemBeans);
            } else {
                // Load-more pages land here, since they never set refreshing.
                adapter.addData(partnerItemBeans);
            }
        }
    }

    /**
     * Replaces the placeholder adapter with one holding the first page. It keeps the layout
     * manager set in initEmptyAdapter, and registering this fragment as load-more listener on
     * rvPartnerList is what makes onLoadMoreRequested fire at the end of the list.
     */
    private void setupAdapter(List<PartnerItemBean> partnerItemBeans) {
        adapter = new PartnerReleaseAdapter(R.layout.adapter_partner, partnerItemBeans, listType);
        adapter.setOnLoadMoreListener(this, rvPartnerList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tap to the presenter with the row's position and item; the null
                // argument and listType are passed through as given.
                mPresenter.onItemClick(position, (PartnerItemBean) adapter.getItem(position), null, listType);
            }
        });
        rvPartnerList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clears the rows so that the next successful result goes back through setupAdapter.
        // Resetting refreshing lets that result take the first-load path.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Switches the adapter's load-more footer to its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer shown instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 0 if the key is absent. getArguments() is not null-checked, so the fragment
        // needs arguments such as those set by newInstance.
        listType = getArguments().getInt("list_type", 0);
        // The host must be a PartnerReleaseActivity, or this cast throws.
        partnerUserId = ((PartnerReleaseActivity) mActivity).getPartnerUserId();
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(CreatePartnerBean partnerBean) {
        //加载发布供求
        refreshing = true;
        // EventBus calls this on the main thread for each CreatePartnerBean delivered, and the
        // event's content is not read. With refreshing set and no loading overlay, the rows are
        // replaced in place when the result arrives.
        mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Set before the request, so the result replaces the current rows rather than appending to
        // them.
        refreshing = true;
        showLoading();
        // Input that is blank after trimming clears the keyword, so the next search lists
        // everything again.
        keyword = etSearchTxt.getText().toString().trim();
        mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
    }

    private void initEmptyAdapter() {
        // The placeholder has no data and no load-more listener. It exists so the list has an
        // adapter and a layout manager before the first page arrives.
        adapter = new PartnerReleaseAdapter(R.layout.adapter_partner, listType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (PartnerItemBean) adapter.getItem(position), null, listType);
            }
        });
        // The layout manager is set only here; setupAdapter swaps adapters without touching it.
        rvPartnerList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPartnerList.setAdapter(adapter);
    }

    /**
     * onRefresh checks vLoading's visibility to tell whether a load started through here is still
     * pending.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action triggers a search. Returning true consumes it;
                // other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        //初始化显示空
        initEmptyAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The value is in pixels, so the physical pull distance varies with screen density.
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        //加载发布供求
        showLoading();
        // First page. refreshing is false and the adapter is empty, so updateContentList builds
        // the real adapter through setupAdapter.
        mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPresenter.newInstance();
    }

    @Override
    public void onRefresh() {
        // Ignores a pull while another replacing load is pending. A pull while the first load or a
        // reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // The spinner is stopped here because the pending load may not be a replacing one, and
            // only a replacing result stops it in updateContentList.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the footer's current load as done before asking for the next page. That page
        // arrives through updateContentList with refreshing false and is appended.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartner(listType, partnerUserId, keyword, statusFilter);
    }

    /**
     * Called only from PopClickListener, after the popup and its tabs exist.
     */
    private void resetTabColors() {
        allTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        gqTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        zqTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        fdcTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        wyzpTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        rzTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        kyqTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        lqTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        zscqTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        gmcpTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        jqsbTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        jtgjTab.setTextColor(ResourcesUtils.getColor(R.color.white));
        outerTab.setTextColor(ResourcesUtils.getColor(R.color.white));
    }

    /**
     * Maps each tab to a filter code: tv_all gives 0, and tv_gq through tv_outer give 10 through
     * 21 in order, so for example tv_rz gives 14.
     */
    private class PopClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_all:
                    resetTabColors();
                    allTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 0;
                    break;
                case R.id.tv_gq:
                    resetTabColors();
                    gqTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 10;
                    break;
                case R.id.tv_zq:
                    resetTabColors();
                    zqTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 11;
                    break;
                case R.id.tv_fdc:
                    resetTabColors();
                    fdcTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 12;
                    break;
                case R.id.tv_wyzp:
                    resetTabColors();
                    wyzpTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 13;
                    break;
                case R.id.tv_rz:
                    resetTabColors();
                    rzTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 14;
                    break;
                case R.id.tv_kyq:
                    resetTabColors();
                    kyqTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 15;
                    break;
                case R.id.tv_lq:
                    resetTabColors();
                    lqTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 16;
                    break;
                case R.id.tv_zscq:
                    resetTabColors();
                    zscqTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 17;
                    break;
                case R.id.tv_gmcp:
                    resetTabColors();
                    gmcpTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 18;
                    break;
                case R.id.tv_jqsb:
                    resetTabColors();
                    jqsbTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 19;
                    break;
                case R.id.tv_jtgj:
                    resetTabColors();
                    jtgjTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 20;
                    break;
                case R.id.tv_outer:
                    resetTabColors();
                    outerTab.setTextColor(ResourcesUtils.getColor(R.color.color_6a6a6a));
                    statusFilter = 21;
                    break;
                // An unknown id keeps the previous filter, yet the reload below still runs.
                default:
                    break;

            }
            // Every tap reloads the first page under the chosen filter as a replacement, shows the
            // loading overlay, then closes the popup.
            refreshing = true;
            showLoading();
            mPresenter.loadPartner(listType, partnerUserId, keyword, statusFilter);
            typePopup.dismiss();
        }
    }
}
