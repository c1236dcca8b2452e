/*
 * Shows the current user's client list with search, pull-to-refresh, paging, adding a client by
 * mobile number, removing a client through a long-press mask, and a confirm-to-dial dialog. Each
 * load goes through the presenter with userId and searchKeyword, and the answer comes back through
 * the view callbacks. Two things decide whether a page replaces the rows, starts a new adapter or
 * is appended: the refreshing flag and whether the adapter is empty. The loading, empty and
 * network-error views act as overlay states, and onRefresh reads the loading view to tell when a
 * load is pending. Each dialog is built on first use and then reused.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedClientAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedClientContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedClientPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.itemlongclick.ScrollCallbackRecyclerView;
import com.renlelin.www.qyhmobile.utils.ItemLongClickMaskHelper;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedClientActivity extends BaseMVPCompatActivity<StateOwnedClientContract.StateOwnedClientPresenter>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,StateOwnedClientContract.IStateOwnedClientView,ICallPhoneListaner,
        ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_partner_client)
    ScrollCallbackRecyclerView rvPartnerClient;
    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.ll_partner_client)
    LinearLayout llPartnerClient;
    @BindView(R.id.tv_add_client)
    TextView tvAddClient;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Starts as the empty adapter from initRecyclerView. Each first page replaces it through
     * setupAdapter, so an empty adapter means no page is shown yet.
     */
    private StateOwnedClientAdapter adapter;
    /**
     * Read from SpUtils under "userId", with 0 when the key is absent, and sent with every
     * presenter request.
     */
    private int userId;
    /**
     * Null until the first search and the trimmed search text after that. Reloads, refreshes, adds
     * and load-more all reuse it, so they keep the current filter.
     */
    private String searchKeyword;

    /**
     * When true, updateContentList replaces the list instead of appending to it. Refresh, search
     * and a successful add set it. New data, no data or a network error clears it.
     */
    private boolean refreshing = false;
    private ItemLongClickMaskHelper maskHelper;
    /**
     * Set by a long press and sent with the cancel request when the cancel dialog is confirmed.
     */
    private String selectedMobile;
    /**
     * Sent with the cancel request and handed back to cancelStateOwnedClientEnd as the row to
     * remove.
     */
    private int selectedPosition;
    /**
     * Starts empty, so showCallDialog refuses to open until callPhoneNum supplies a number.
     */
    private String phoneNumber = "";
    private NiftyDialogBuilder callDialog;
    private Effectstype noteEffect;
    private Effectstype addClientEffect;
    private NiftyDialogBuilder addClientDialog;

    /**
     * Uses the activity itself as its button listener, which is why the activity's onClick handles
     * only this dialog's ids.
     */
    private NiftyDialogBuilder cancelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_client;
    }

    @Override
    protected void initData() {
        super.initData();
        noteEffect = Effectstype.SlideRight;
        addClientEffect = Effectstype.SlideBottom;
        userId = SpUtils.getInt("userId",0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //为支持右滑返回
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);

        initToolbar( toolbar,"", false);

        // The add-client label is hidden when the screen opens.
        tvAddClient.setVisibility(View.GONE);
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the default handling still runs for them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索操作
                    doSearch();
                    //返回true，保持软键盘的状态
                    return true;
                }
                return false;
            }
        });
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //设置向下拉多少出现刷新
        mSwipeLayout.setDistanceToTriggerSync(400);
        //设置刷新图标的大小
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The mask shows the cancel_client label over a long-pressed row and reports taps back to
        // this activity.
        maskHelper = new ItemLongClickMaskHelper(mContext, false,ResourcesUtils.getString(R.string.cancel_client));
        maskHelper.setMaskItemListener(this);

        // On the first load refreshing is false and the adapter is empty, so updateContentList
        // sends the result to setupAdapter.
        showLoadingState();
        mPresenter.loadStateOwnedClient(userId,searchKeyword);
    }

    /**
     * Besides hiding the other states, a visible loading view tells onRefresh that a first load or
     * reload is still pending.
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return StateOwnedClientPresenter.newInstance();
    }


    @Override
    public void callPhoneNum(String mobile) {
        phoneNumber = mobile;
        showCallDialog();
    }

    @OnClick(R.id.iv_search)
    public void search(){
        doSearch();
    }


    @OnClick(R.id.tv_add_client)
    public void addClient(){
        // On first use the dialog is built and shown at once. Later calls only show it again, and
        // the dismiss listener has already cleared the old input and error.
        if (addClientDialog==null) {
            AddClientOnClickListener clickListener = new AddClientOnClickListener();
            addClientDialog = NiftyDialogBuilder.getInstance(this);
            addClientDialog.setTitle("添加客户").setLLContentListener(clickListener)
                    .setCancleBtListener(clickListener)
                    .setBtCancleBtListener(clickListener)
                    .setBtConfirm(clickListener)
                    .hideImage(true)
                    .hideNoteMsg()
                    .showPartnerMobile()
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .withEffect(addClientEffect)
                    .show();
            addClientDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //如果之前存在错误提示信息需清除
                    addClientDialog.getEtPartnerMobile().setText("");
                    addClientDialog.getTvErrorMsg().setVisibility(View.GONE);
                }
            });
        }else {
            addClientDialog.show();
        }
    }


    @OnClick({R.id.v_empty,R.id.v_network_error})
    public void reloadStateOwnedClient(){
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadStateOwnedClient(userId,searchKeyword);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                mPresenter.cancelStateOwnedClient( selectedPosition,userId,selectedMobile);
                cancelDialog.dismiss();
                break;
            case R.id.bt_cancel:
            case R.id.bt_cancelbt:
                cancelDialog.dismiss();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ignores another pull while a load is pending. The flag is cleared in updateContentList
        // , showNoData or showNetworkError. A pull while the first load or a reload is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // The spinner is stopped here because the pending load is not a refresh, and its reply
            // does not stop it.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwnedClient(userId,searchKeyword);
        }
    }

    private void doSearch(){
        // Setting refreshing makes the filtered result replace the current rows instead of being
        // added to them.
        refreshing = true;
        showLoadingState();
        searchKeyword = etSearchTxt.getText().toString().trim();
        mPresenter.loadStateOwnedClient(userId,searchKeyword);
    }


    @Override
    public void updateContentList(List<StateOwnedClientItemBean> productList) {
        //把加载等提示模块都隐藏
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        if (refreshing) {
            //如果时刷新
            refreshing = false;//把标识设为false
            // An empty adapter still goes through setupAdapter during a refresh, because the empty
            // adapter from initRecyclerView has no load-more or long-press handlers.
            if (adapter.getData().size() == 0) {
                setupAdapter(productList);
            } else {
                adapter.setNewData(productList);
            }
            // Only the refresh path stops the spinner. The other paths are never started by a
            // pull.
            mSwipeLayout.setRefreshing(false);//关闭刷新
        }else {
            if (adapter.getData().size() == 0) {
                //如果刚开始第一次加载
                //做出适配器
                setupAdapter(productList);
            }else {
                //否则是加载更多
                adapter.addData(productList);
            }
        }
    }

    @Override
    public void showNetworkError() {
        //把加载等提示模块都隐藏
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the rows makes the next successful load count as a first load.
        adapter.setNewData(null);
        //把标识设为false
        refreshing = false;
        //把错误视图显示
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the page load as failed so the adapter's footer can offer a retry.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the adapter's "no more data" footer visible instead of removing it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        adapter.setNewData(null);
        vEmpty.setVisibility(View.VISIBLE);
        mSwipeLayout.setRefreshing(false);
        refreshing = false;
    }

    @Override
    public void addStateOwnedClientEnd() {
        // Closes the dialog only when the add succeeded, then reloads as a refresh so the new
        // client appears in the current filtered list.
        if (addClientDialog!=null) {
            addClientDialog.dismiss();
            refreshing = true;
            //重新加载客户列表
            showLoadingState();
            mPresenter.loadStateOwnedClient( userId,searchKeyword);
        }
    }

    @Override
    public void failAddStateOwnedClientEnd(String errorMsg) {
        if (addClientDialog!=null) {
            //把提示信息显示并填入错误信息
            addClientDialog.getTvErrorMsg().setText("提示:"+errorMsg);
            addClientDialog.getTvErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancelStateOwnedClientEnd(int selectedItem) {
        ////把选择的项目从列表中移除，而不是刷新列表
        adapter.remove(selectedItem);
        // When the last row goes, the adapter is empty, so the next load counts as a first load.
        if (adapter.getItemCount()<=0) {
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void findSame() {

    }

    /**
     * Handles the call dialog. Confirm opens the dialer with the number already filled in through
     * ACTION_DIAL, and the user still has to place the call.
     */
    private class NoteOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                    callDialog.dismiss();
                    break;
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    callDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Handles the add-client dialog. Confirm does not close it: the dialog stays open until
     * addStateOwnedClientEnd closes it or failAddStateOwnedClientEnd shows the error.
     */
    private class AddClientOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    String partnerMobile = addClientDialog.getEtPartnerMobile().getText().toString().trim();
                    // A blank number only shows a toast and sends no request.
                    if (!TextUtils.isEmpty(partnerMobile)) {
                        //请求添加客户
                        mPresenter.addStateOwnedClient( userId,partnerMobile);
                    }else {
                        ToastUtils.showToast("请输入手机号码...");
                    }
                    break;
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    addClientDialog.dismiss();
                    break;
            }
        }
    }

    private void showCallDialog() {
        // Stops here before a number has been set, or when the number given is empty.
        if(StringUtils.isEmpty(phoneNumber)){
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }
        if (callDialog==null ) {
            NoteOnClickListener clickListener = new NoteOnClickListener();
            callDialog = NiftyDialogBuilder.getInstance(this);
            callDialog.setTitle("温馨提示").setLLContentListener(clickListener)
                    .setCancleBtListener(clickListener)
                    .setBtCancleBtListener(clickListener)
                    .setBtConfirm(clickListener)
                    .hideImage(true)
                    .setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(noteEffect)
                    .show();
        }else {
            // When the dialog is reused, only the message changes, so it always names the number
            // from the latest callPhoneNum.
            callDialog.setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                    .show();
        }
    }

    @Override
    public void cancelCollect() {
        // The message never changes, so a reused dialog only needs show(). The row to cancel comes
        // from selectedPosition and selectedMobile.
        if (cancelDialog==null) {
            cancelDialog = NiftyDialogBuilder.getInstance(this);
            cancelDialog.setTitle("温馨提示").setLLContentListener(this)
                    .setCancleBtListener(this)
                    .setBtCancleBtListener(this)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.client_delete)
                    .setNoteMsg("确定后此用户将不再是您的客户.")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(noteEffect)
                    .show();
        } else {
            cancelDialog.show();
        }
    }

    @Override
    public void scrollChanged() {
        // Hides any open long-press mask so it does not stay over a row that has moved.
        maskHelper.dismissMaskLayout();
    }


    private void initRecyclerView() {
        // Starts with an empty adapter without load-more or long-press handlers. The first page
        // swaps it for one built by setupAdapter.
        adapter = new StateOwnedClientAdapter(R.layout.adapter_partner_person);
        rvPartnerClient.setAdapter(adapter);
        rvPartnerClient.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerClient.setScrollCallbackListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void setupAdapter(List<StateOwnedClientItemBean> productList) {
        //给适配器赋值
        adapter = new StateOwnedClientAdapter( R.layout.adapter_partner_person,productList,this);
        //设置加载更多监听
        adapter.setOnLoadMoreListener(this, rvPartnerClient);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                maskHelper.dismissMaskLayout();
            }
        });
        // The row view is cast to FrameLayout for the mask, so each item layout's root must be a
        // FrameLayout or the long press throws.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                StateOwnedClientItemBean itemBean = (StateOwnedClientItemBean) adapter.getItem(position);
                selectedMobile = itemBean.getMobilePhone();
                selectedPosition = position;
                maskHelper.setRootFrameLayout((FrameLayout) view);
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        //设置适配器
        rvPartnerClient.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        mPresenter.loadMoreStateOwnedClient(userId,searchKeyword);
    }
}
