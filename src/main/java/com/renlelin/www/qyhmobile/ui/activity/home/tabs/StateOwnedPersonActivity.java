/*
 * Shows a pull-to-refresh, paged list of state-owned contacts loaded by a presenter, and can dial
 * a number after confirmation. The isRefreshing flag, together with whether the adapter holds
 * rows, decides whether a result seeds, replaces or extends the list. The adapter built in
 * setAdapterWithData is given this activity, which implements ICallPhoneListaner. callPhoneNum
 * stores the number and shows a confirmation dialog, whose confirm button opens the system dialer
 * with that number.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedPersonAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPersonContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedPersonPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedPersonActivity extends BaseMVPCompatActivity<StateOwnedPersonContract.StateOwnedPersonPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateOwnedPersonContract.IStateOwnedPersonView,
        ICallPhoneListaner, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_partner)
    RecyclerView rvPartner;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Swapped out by setAdapterWithData; the first adapter from initRecyclerView gets no call
     * listener, load-more or item-click listener.
     */
    private StateOwnedPersonAdapter adapter;

    /**
     * Built on the first successful showCallDialog and reused afterwards, with only its message
     * updated.
     */
    private NiftyDialogBuilder dialog;
    /**
     * Set in initData and applied only when the dialog is first built.
     */
    private Effectstype effectType;

    private boolean isRefreshing = false;   //标记当前是否处于刷新状态
    /**
     * Last number passed to callPhoneNum; the confirm button reads it when tapped, so the dialer
     * gets the most recent number.
     */
    private String phoneNumber = "";

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadStateOwnedPerson() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadStateOwnedPerson();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stateowned_person;
    }

    @Override
    protected void initData() {
        super.initData();

        effectType = Effectstype.SlideRight;

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedPersonPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        initRecyclerView();
        //下拉刷新相关的代码
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoading();
        // The loading view stays visible until the first answer, so onRefresh drops pulls made
        // before then.
        presenter.loadStateOwnedPerson();

    }

    private void initRecyclerView() {
        adapter = new StateOwnedPersonAdapter(R.layout.adapter_partner_person);
        rvPartner.setAdapter(adapter);
        rvPartner.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        // Stops overlapping refresh requests. The flag is cleared in updateContentList,
        // showNetworkError or showNoData.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // updateContentList only stops the spinner when isRefreshing is set, so a dropped pull
            // must stop it here.
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {    //如果当前不是刷新状态，则开始进行刷新操作
            isRefreshing = true;
            presenter.loadStateOwnedPerson();
        }
    }

    @Override
    public void updateContentList(List<StateOwnedPersonItemBean> data) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: a first answer of 8 rows on an empty adapter goes to setAdapterWithData; a next
        // page of 8 is added for 16; a pull then replaces the 16 with the fresh rows.
        if (isRefreshing) {//试图刷新
            isRefreshing = false;
            // An empty adapter is rebuilt rather than filled, so the new one carries the
            // listeners.
            if (adapter.getData().size() == 0) {
                setAdapterWithData(data);
            } else {
                adapter.setNewData(data);
            }
            mSwipeLayout.setRefreshing(false);
        } else {//试图加载更多
            if (adapter.getData().size() == 0) {//首次加载数据
                setAdapterWithData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    private void setAdapterWithData(List<StateOwnedPersonItemBean> Data) {

        // Passes this activity as the third argument, matching the ICallPhoneListaner it
        // implements.
        adapter = new StateOwnedPersonAdapter(R.layout.adapter_partner_person, Data, this);

        adapter.setOnLoadMoreListener(this, rvPartner);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the clicked adapter passed to the callback, not from the
                // field.
                presenter.onItemClick(position, (StateOwnedPersonItemBean) adapter.getItem(position), null);
            }
        });
        rvPartner.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        mSwipeLayout.setRefreshing(false);
        // Clearing the rows sends the error view's reload back through setAdapterWithData.
        adapter.setNewData(null);
        isRefreshing = false;

        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        isRefreshing = false;
        vNetworkError.setVisibility(View.GONE);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vEmpty.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载至下一页
        // Ends the adapter's current load-more state before the presenter is asked for more rows.
        adapter.loadMoreComplete();
        presenter.loadMoreStateOwnedPerson();
    }

    @Override
    public void callPhoneNum(String phoneNumber) {
        // Stored in a field because the dialog's confirm handler reads it later, not at show time.
        this.phoneNumber = phoneNumber;
        showCallDialog();
    }

    private void showCallDialog() {
        // An empty number stops here with a toast, so neither the dialog nor the dialer is
        // reached.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }

        if (null == dialog) {
            // One listener instance serves every button and tells them apart by view id.
            final NoteOnClickListener listener = new NoteOnClickListener();

            dialog = NiftyDialogBuilder.getInstance(this);
            dialog.setTitle("温馨提示")
                    .setLLContentListener(listener)
                    .setCancleBtListener(listener)
                    .setBtCancleBtListener(listener)
                    .setBtConfirm(listener)
                    .hideImage(true)
                    .setNoteMsg("您确定要打给" + this.phoneNumber + "吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            // Reuse only refreshes the message before showing again; the listeners are not set
            // again.
            dialog.setNoteMsg("您确定要打给" + this.phoneNumber + "吗?")
                    .show();
        }

    }


    private class NoteOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Any id other than these three does nothing, since the switch has no default.
            switch (v.getId()) {
                case R.id.bt_cancel:
                    dialog.dismiss();
                    break;
                case R.id.bt_cancelbt:
                    dialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                    // Dismissed after the dialer is started, so the dialog is gone when the user
                    // returns.
                    dialog.dismiss();

                    break;
            }
        }

    }

}
