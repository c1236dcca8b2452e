/*
 * Shows the clients managed by the current partner in a paged list, with keyword search,
 * pull-to-refresh, adding a client by mobile number, removing one through a long-press mask, and a
 * confirm step before dialling a client's phone. The activity asks the presenter for data, and the
 * presenter answers through the view callbacks: updateContentList, showNoData, showNetworkError,
 * the load-more results and the add or cancel results. The searching flag is state shared between
 * the methods that start a load and updateContentList. When it is set before a load, the next list
 * replaces the rows instead of being appended. The loading, empty and network-error views are
 * switched on and off by each callback as a status area for the list.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.PartnerClientAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerClientContract;
import com.renlelin.www.qyhmobile.entity.PartnerClientItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerClientPresenter;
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

/**
 * 我的合作伙伴 管理的客户 activity
 */

public class PartnerClientActivity extends BaseMVPCompatActivity<PartnerClientContract.PartnerClientPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PartnerClientContract.IPartnerClientView, ICallPhoneListaner, ScrollCallbackRecyclerView.ScrollCallbackListener, ItemLongClickMaskHelper.ItemMaskClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar               toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout    mSwipeLayout;
    @BindView(R.id.rv_partner_client)
    ScrollCallbackRecyclerView      rvPartnerClient;
    @BindView(R.id.et_search_txt)
    EditText              etSearchTxt;
    @BindView(R.id.ll_partner_client)
    LinearLayout          llPartnerClient;
    @BindView(R.id.tv_add_client)
    TextView              tvAddClient;

    //下面三个layout分别为进行中和加载时 空界面 网络异常界面
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Built on the first dial request and reused afterwards; only its message is rewritten with
     * the new number.
     */
    private NiftyDialogBuilder   callConfirmDialog;
    /**
     * 被搜索字符串
     */
    private String searchKeyword;

    /**
     * The current user's id, read from SpUtils under "userId" in initData, or 0 if absent; it is
     * sent with every load, add and cancel request.
     */
    private int userId;
    /**
     * 是否是刷新动作
     */
    private boolean searching = false;
    /**
     * 要拨打的手机号
     */
    private String phoneNumber   = "";

    /**
     * Replaced by setAdapterWithData whenever a list arrives while it holds no rows; only that
     * replacement carries the load-more, long-click and mask-closing click handlers.
     */
    private PartnerClientAdapter adapter;

    private Effectstype      slideRightEffect;
    private Effectstype      slideBottomEffect;
    /**
     * Created on the first tap of the add button and kept for later taps.
     */
    private NiftyDialogBuilder addClientDialog;
    private NiftyDialogBuilder cancelClientDialog;

    /**
     * Overlay shown on a long-pressed row, labelled with the cancel-client text; its cancelCollect
     * callback opens the removal confirmation.
     */
    private ItemLongClickMaskHelper maskHelper;

    //选中
    private String selectedMobile;
    /**
     * Recorded together with selectedMobile on a long press and consumed when the removal dialog
     * is confirmed, so the presenter can report back which row to remove.
     */
    private int selectedPosition;



    @OnClick(R.id.iv_search)
    public void search(){
        searchClients();
    }

    @OnClick(R.id.tv_add_client)
    public void addClient(){

        // The dialog is built only once; later taps just show it again.
        if(addClientDialog==null){
            AddClientOnClickListener l = new AddClientOnClickListener();
            addClientDialog = NiftyDialogBuilder.getInstance(this);

            addClientDialog.setTitle("添加客户")
                    .setLLContentListener(l)
                    .setCancleBtListener(l)
                    .setBtCancleBtListener(l)
                    .setBtConfirm(l)
                    .hideImage(true)
                    .hideNoteMsg()
                    .showPartnerMobile()
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .withEffect(slideBottomEffect)
                    .show();

            // Clearing on dismiss keeps a previous number or failure message from reappearing when
            // the dialog is next opened.
            addClientDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    addClientDialog.getEtPartnerMobile().setText("");
                    addClientDialog.getTvErrorMsg().setVisibility(View.GONE);
                }
            });

        }else{
            addClientDialog.show();
        }
    }


    /**
     * Retries with the last keyword. Searching is not set here; after showNetworkError the adapter
     * holds no rows, so the result builds a fresh adapter.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadPartnerClient() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadPartnerClient(userId, searchKeyword);
    }

    @Override
    protected void initData() {
        super.initData();
        slideRightEffect = Effectstype.SlideRight;
        slideBottomEffect = Effectstype.SlideBottom;
        userId = SpUtils.getInt("userId",0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        // The add button is shown only when the stored partnerStatus equals 2; item clicks use the
        // same check.
        int partnerStatus = SpUtils.getInt("partnerStatus",0);
        if(partnerStatus==2){
            tvAddClient.setVisibility(View.VISIBLE);
        }else{
            tvAddClient.setVisibility(View.GONE);
        }

        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; other actions fall through
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断搜索键
                    searchClients();

                    return true;
                }
                return false;
            }
        });

        // The adapter installed here has no load-more listener; the first list result swaps in the
        // full adapter.
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The user must pull 400 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // This activity receives the mask's click callbacks.
        maskHelper = new ItemLongClickMaskHelper(mContext,false, ResourcesUtils.getString(R.string.cancel_client));
        maskHelper.setMaskItemListener(this);

        // The first load runs with searching false and a null keyword. Its result takes the append
        // branch of updateContentList, which builds a new adapter because none has rows yet.
        showLoadingState();
        mPresenter.loadPartnerClient(userId,searchKeyword);

    }

    /**
     * Shows only the loading view. updateContentList, showNoData and showNetworkError hide it
     * again, and onRefresh reads its visibility to tell whether such a load is pending.
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView(){

        adapter = new PartnerClientAdapter(R.layout.adapter_partner_person);
        rvPartnerClient.setAdapter(adapter);
        rvPartnerClient.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerClient.setScrollCallbackListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int partnerStatus = SpUtils.getInt("partnerStatus",0);
                if(partnerStatus==2){
                    // Clicks are forwarded to the presenter with the row's position and item only
                    // when partnerStatus equals 2.
                    mPresenter.onItemClick(position,(PartnerClientItemBean)adapter.getItem(position),null);
                }
            }
        });
    }


    /**
     * 执行搜索动作
     * */
    private void searchClients() {
        // Set before the load so the result replaces the current rows instead of being appended to
        // them.
        searching = true;
        showLoadingState();
        // The trimmed keyword is kept, so later refreshes, reloads and load-more pages use the
        // same filter.
        searchKeyword = etSearchTxt.getText().toString().trim();

        mPresenter.loadPartnerClient(userId,searchKeyword);
    }

    @Override
    public void onRefresh() {
        // A pull is ignored while another replacing load is still pending, so only one such
        // request is in flight. A pull while the first load or a reload is pending is dropped too,
        // so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!searching) {
            searching = true;
            mPresenter.loadPartnerClient(userId,searchKeyword);
        }
    }


    @Override
    public void updateContentList(List<PartnerClientItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Replacing branch, reached after a search, a refresh or a successful add. Example: 20
        // rows are shown and a search returns 3, so the list shows those 3. The flag is cleared so
        // the next load-more page is appended.
        if (searching) {
            searching = false;
            // An adapter with no rows is rebuilt through setAdapterWithData rather than filled, so
            // the handlers attached only there are present.
            if (adapter.getData().size() == 0) {
                setAdapterWithData(list);
            } else {
                adapter.setNewData(list);
            }
            // Only this branch stops the refresh spinner. The append branch serves the first load,
            // reloads and load-more pages.
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setAdapterWithData(list);
            } else {
                // Append branch: a load-more page of 10 after 20 rows gives 30.
                adapter.addData(list);
            }
        }
    }

    private void setAdapterWithData(List<PartnerClientItemBean> list) {

        // A new adapter is built around the received list and installed in place of the previous
        // one, together with its listeners.
        adapter = new PartnerClientAdapter(R.layout.adapter_partner_person, list, this);
        // Load-more is enabled only on this adapter; reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvPartnerClient);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any open mask is closed before the click is handled.
                maskHelper.dismissMaskLayout();
                int partnerStatus = SpUtils.getInt("partnerStatus",0);
                if(partnerStatus==2){
                    mPresenter.onItemClick(position,(PartnerClientItemBean)adapter.getItem(position),null);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Remembers the row's mobile number and position for the removal dialog. The row's
                // root view must be a FrameLayout for the mask, otherwise the cast throws.
                selectedMobile = ((PartnerClientItemBean)adapter.getItem(position)).getMobilePhone();
                selectedPosition = position;
                maskHelper.setRootFrameLayout((FrameLayout)view);
                // Returning true marks the long press as consumed.
                return true;
            }
        });

        rvPartnerClient.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Dropping all rows makes the next successful load build a fresh adapter through
        // setAdapterWithData.
        adapter.setNewData(null);

        // Cleared so that a later pull-to-refresh is accepted by onRefresh.
        searching = false;

        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the pending page as failed in the adapter's load-more footer.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Shows the empty view and stops any refresh spinner; searching is cleared so a later pull
        // is accepted.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        searching = false;
        mSwipeLayout.setRefreshing(false);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void addPartnerClientEnd() {
        // After a successful add, the dialog closes and the list is reloaded with the current
        // keyword, replacing the rows so the new client appears.
        if(addClientDialog!=null){
            addClientDialog.dismiss();
            searching = true;
            showLoadingState();
            mPresenter.loadPartnerClient(userId,searchKeyword);
        }
    }

    @Override
    public void failAddPartnerClientEnd(String msg) {
        if(addClientDialog!=null){
            // The dialog stays open and shows the presenter's message after the "提示:" prefix, so
            // the number can be corrected.
            addClientDialog.getTvErrorMsg().setText("提示:"+msg);
            addClientDialog.getTvErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancelPartnerClientEnd(int position) {
        // The position is the one recorded on the long press and passed back through the
        // presenter; when the last row goes, the empty view is shown.
        adapter.remove(position);
        if(adapter.getItemCount()<=0){
            vEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击遮罩层后执行的回调
     */
    @Override
    public void findSame() {

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerClientPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_client;
    }

    @Override
    public void callPhoneNum(String phoneNumber) {
        // The number is stored for the confirm button, which dials it.
        this.phoneNumber = phoneNumber;
        showCallConfirmDialog();
    }

    /**
     * 拨打电话确认框
     */
    private void showCallConfirmDialog(){
        // An empty number only shows a toast; no dialog opens.
        if(StringUtils.isEmpty(phoneNumber)){
            ToastUtils.showToast("电话号码不能为空.");
            return;
        }
        if (callConfirmDialog == null) {

            NoteOnClickListener l = new NoteOnClickListener();
            callConfirmDialog = NiftyDialogBuilder.getInstance(this);

            callConfirmDialog.setTitle("温馨提示")
                    .setLLContentListener(l)
                    .setCancleBtListener(l)
                    .setBtCancleBtListener(l)
                    .setBtConfirm(l)
                    .hideImage(true)
                    .setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(slideRightEffect)
                    .show();
        } else {
            // The reused dialog gets its message rewritten for the new number before it is shown.
            callConfirmDialog
                    .setNoteMsg("您确定要打给" + phoneNumber + "吗?")
                    .show();
        }
    }


    @Override
    public void cancelCollect() {
        // Built once with this activity as its click listener, so its buttons are handled by
        // onClick below.
        if(cancelClientDialog == null){

            cancelClientDialog = NiftyDialogBuilder.getInstance(this);

            cancelClientDialog.setTitle("温馨提示")
                    .setLLContentListener(this)
                    .setCancleBtListener(this)
                    .setBtCancleBtListener(this)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.client_delete)
                    .setNoteMsg("确定后此用户将不再是您的客户.")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(slideRightEffect)
                    .show();
        }else{
            cancelClientDialog.show();
        }
    }

    @Override
    public void scrollChanged() {
        maskHelper.dismissMaskLayout();
    }

    /**
     * Handles the removal dialog's buttons. Confirm sends the recorded position and mobile number
     * to the presenter and closes the dialog; either cancel button just closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_cancelbt:
            case R.id.bt_cancel:
                cancelClientDialog.dismiss();
                break;
            case R.id.bt_confirm:
                mPresenter.cancelPartnerClient(selectedPosition,userId,selectedMobile);
                cancelClientDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is marked complete before the next page is requested. The presenter answers
        // with updateContentList (appended while searching is false), showNoMoreData or
        // showLoadMoreError.
        adapter.loadMoreComplete();
        mPresenter.loadMorePartnerClient(userId,searchKeyword);
    }

    /**
     * 自定义确定取消dialog
     * handler回调类
     */
    private class NoteOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Intent intent;

            // Both cancel buttons dismiss the dial dialog. Confirm opens the dialer through
            // ACTION_DIAL with the stored number filled in, leaving the user to place the call,
            // then dismisses.
            switch (v.getId()){
                case R.id.bt_cancelbt:
                case R.id.bt_cancel:
                    callConfirmDialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+phoneNumber));
                    startActivity(intent);
                    callConfirmDialog.dismiss();
                    break;
            }
        }
    }


    /**
     * Handles the add dialog. Its cancel buttons dismiss it, and confirm sends the trimmed mobile
     * number to the presenter, whose answer returns through addPartnerClientEnd or
     * failAddPartnerClientEnd. An empty entry shows a toast and keeps the dialog open.
     */
    private class AddClientOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.bt_cancelbt:
                case R.id.bt_cancel:
                    addClientDialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    String partnerMobile = addClientDialog.getEtPartnerMobile().getText().toString().trim();
                    if(TextUtils.isEmpty(partnerMobile)){
                        ToastUtils.showToast("请输入手机号码...");
                        return;
                    }

                    mPresenter.addPartnerClient(userId,partnerMobile);

                    break;
                default:
                    break;
            }
        }
    }

}
