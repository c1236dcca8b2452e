/*
 * Shows a paged, pull-to-refresh list of partners. Loading, empty and network-error overlays are
 * switched by the presenter's view callbacks. initView shows the loading overlay and requests the
 * first page. The presenter then answers through updateContentList, showNoData, showNetworkError,
 * showLoadMoreError or showNoMoreData. The isRefreshing flag and the adapter's current size
 * together decide whether a delivered list builds a new adapter, replaces its rows or is appended
 * to them. A row can call callPhoneNum, which stores the number and shows a confirm dialog whose
 * confirm button opens the dialer.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.PartnerPersonAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPersonContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerPersonPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类描述：合作伙伴的activity
 * 项目名称：qyhmobile
 * 类名称：PartnerPersonActivity
 */
public class PartnerPersonActivity extends BaseMVPCompatActivity<PartnerPersonContract.PartnerPersonPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        PartnerPersonContract.IPartnerPersonView, ICallPhoneListaner, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * True from an accepted pull-to-refresh until the next result callback; updateContentList
     * reads it to replace rows instead of appending them.
     */
    private boolean isRefreshing = false;
    /**
     * Starts as the empty placeholder from initRecyclerView; initAdapter swaps in a new instance,
     * and only that one has the load-more, item-click and phone listeners.
     */
    private PartnerPersonAdapter partnerAdapter;
    private Effectstype effectType;
    private NiftyDialogBuilder noteDialog;
    /**
     * Last number passed to callPhoneNum, read both for the dialog message and by
     * NoteOnClickListener when confirm is tapped.
     */
    private String phoneNumber = "";

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerPerson() {//点击重新加载按钮后需要出现加载圆环
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // isRefreshing stays false here, so the result goes through the non-refresh branch of
        // updateContentList.
        presenter.loadPartnerPerson();
    }

    @Override
    protected void initData() {
        super.initData();
        effectType = Effectstype.SlideRight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_person;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerPersonPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);//可以滑动
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull distance is in pixels, so a longer drag is needed than the default before
        // onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The overlay is made visible before the request so that onRefresh drops pulls until the
        // first result arrives.
        showLoadingState();//显示加载状态
        presenter.loadPartnerPerson();
    }

    private void initRecyclerView() {
        // Placeholder with no rows: getData().size() is 0, so the first delivered list goes to
        // initAdapter.
        partnerAdapter = new PartnerPersonAdapter(R.layout.adapter_partner_person);
        rvPartner.setAdapter(partnerAdapter);
        rvPartner.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The isRefreshing flag drops pulls made while a refresh is still loading; updateContentList,
     * showNoData or showNetworkError clears it. A pull while the first load or a reload is pending
     * is dropped too, so its page is not appended a second time.
     */
    @Override
    public void onRefresh() {
        if (vLoading.getVisibility() == View.VISIBLE) {
            // No request is made, so the spinner the pull started is hidden here.
            mSwipeLayout.setRefreshing(false);
        } else if (isRefreshing == false) {//isRefreshing当前的转态
            isRefreshing = true;//把状态设置为已经刷新
            presenter.loadPartnerPerson();//开始加载合作伙伴信息
        }
    }

    @Override
    public void updateContentList(List<PartnerPersonItemBean> contactList) {
        vLoading.setVisibility(View.GONE);//隐藏加载状态
        vEmpty.setVisibility(View.GONE);//隐藏空状态
        vNetworkError.setVisibility(View.GONE);//隐藏网络错误状态
        if (isRefreshing) {
            isRefreshing = false;
            // Example: a pull while 10 rows are shown calls setNewData, and the 10 rows become
            // only the fresh page; with no rows shown, a new adapter is built instead.
            if (partnerAdapter.getData().size() == 0) {
                initAdapter(contactList);//初始化适配器
            } else {
                partnerAdapter.setNewData(contactList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // Example: a load-more page of 10 after 10 shown rows gives 20 rows through addData.
            if (partnerAdapter.getData().size() == 0) {
                initAdapter(contactList);//初始化适配器
            } else {
                partnerAdapter.addData(contactList);//添加数据
            }
        }

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter(List<PartnerPersonItemBean> fastProductItemBeans) {
        partnerAdapter = new PartnerPersonAdapter(R.layout.adapter_partner_person, fastProductItemBeans, this);
        partnerAdapter.setOnLoadMoreListener(this, rvPartner);//开启自动加载功能。
        partnerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position, (PartnerPersonItemBean) adapter.getItem(position), null);
            }
        });
        rvPartner.setAdapter(partnerAdapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the rows makes the next successful result find size 0 and rebuild through
        // initAdapter.
        partnerAdapter.setNewData(null);
        isRefreshing = false;//设置刷新状态为：不需要刷新
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {//调用partnerAdapter的.loadMoreFail()方法
        partnerAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {//调用partnerAdapter的.loadMoreEnd()方法，使其处于底部状态
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        partnerAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {//没有数据时，显示空状态
        vLoading.setVisibility(View.GONE);
        // The adapter's rows are left as they are here, unlike showNetworkError.
        mSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载状态
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is reset to idle before the next page is requested; that page is appended
        // when it returns through updateContentList with isRefreshing false.
        partnerAdapter.loadMoreComplete();
        presenter.loadMorePartnerPerson();
    }

    @Override
    public void callPhoneNum(String phoneNum) {
        phoneNumber = phoneNum;
        showCallDialog();
    }

    /**
     * 打电话
     */
    private void showCallDialog() {
        NoteOnClickListener noteOnClickListener;
        // An empty number shows a toast and no dialog.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }
        // The dialog is built once and reused; later calls only change its message, and the
        // listener reads phoneNumber at click time, so it dials the current number.
        if (noteDialog == null) {
            noteOnClickListener = new NoteOnClickListener();
            noteDialog = NiftyDialogBuilder.getInstance(this);
            noteDialog
                    .setTitle("温馨提示")
                    .setLLContentListener(noteOnClickListener)
                    .setCancleBtListener(noteOnClickListener)
                    .setBtCancleBtListener(noteOnClickListener)
                    .setBtConfirm(noteOnClickListener)
                    .hideImage(true)
                    .setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            noteDialog.setNoteMsg("您确定要打给" + phoneNumber + "吗?").show();
        }
    }

    /**
     * Set as four dialog listeners; only bt_confirm, bt_cancel and bt_cancelbt are handled, and
     * clicks on any other id do nothing.
     */
    private class NoteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm://确认
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                    noteDialog.dismiss();
                    break;
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    noteDialog.dismiss();
                    break;
            }
        }
    }
}
