/*
 * Shows a list of survey items for the logged-in user, fetched through a presenter. The activity
 * switches between loading, empty, network-error and list states by toggling three overlay views.
 * When an item is deleted, a confirmation dialog opens first. On confirm, the stored id is sent to
 * the presenter, and when the deletion ends the matching item is marked unselected. EventBus links
 * this screen to others. An incoming SurveyTableClassItemEB marks an item selected, and a finished
 * deletion posts a FlashEB.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SurveyTableClassAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.SurveyTableClassContract;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemEB;
import com.renlelin.www.qyhmobile.listener.DelWatchfulListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.SurveyTableClassPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyTableClassActivity extends BaseMVPCompatActivity<SurveyTableClassContract.SurveyTableClassPresenter> implements SurveyTableClassContract.ISurveyTableClassView, DelWatchfulListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.rv_survey)
    RecyclerView rvSurvey;
    private SurveyTableClassAdapter adapter;
    /**
     * Stays 0 unless the preferences say the user is logged in. Every presenter call made here
     * passes this value.
     */
    private int userId = 0;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effectType;
    /**
     * Holds the id passed to the latest delWatchfull call. The shared dialog's confirm button
     * reads it, because the dialog itself carries no item.
     */
    private int watchfulId;
    /**
     * Points to the list last passed to updateContentList. The event handlers change items in this
     * list in place and then refresh the adapter.
     */
    private List<SurveyTableClassItemBean> itemList;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadSurveyTableClass() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Runs when the empty view or the network-error view is tapped. The loading view is shown
        // first and the other two are hidden, so the user sees progress while the same load runs
        // again.
        presenter.loadSurveyTableClass(userId);
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy applies the same guard when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
        effectType = Effectstype.SlideBottom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(SurveyTableClassItemEB product) {
        // Runs on the main thread, so changing the list and the adapter here is allowed. Each item
        // whose id equals the event's id gets whetherSelect set to 1, and the adapter is refreshed
        // after each match.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == product.getId()) {
                itemList.get(i).setWhetherSelect(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView(Bundle state) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);
        initToolbar(toolbar, "", false);
        initAdapter();
        showLoading();
        presenter.loadSurveyTableClass(userId);
    }

    private void initAdapter() {
        // This first adapter starts with no data, so the RecyclerView has an adapter set before
        // any results arrive.
        adapter = new SurveyTableClassAdapter(R.layout.adapter_survey_item);
        rvSurvey.setAdapter(adapter);
        rvSurvey.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void updateContentList(List<SurveyTableClassItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        itemList = list;
        // A new adapter replaces the one from initAdapter. It gets the list and this activity,
        // which acts as the delete listener.
        adapter = new SurveyTableClassAdapter(R.layout.adapter_survey_item, list, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is taken from the adapter at that position and passed to the
                // presenter with its position.
                presenter.onItemClick(position, (SurveyTableClassItemBean) adapter.getItem(position), null);
            }
        });
        rvSurvey.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void delWatchfulEnd(int position) {
        // The argument is matched against item ids, not list positions. For example, 42 resets
        // whetherSelect to 0 on the item whose id is 42. For each match the activity refreshes the
        // adapter and posts a FlashEB so other subscribers can update.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == position) {
                itemList.get(i).setWhetherSelect(0);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new FlashEB());
            }
        }
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SurveyTableClassPresenter.newInstance();
    }

    @Override
    public void delWatchfull(int id) {
        this.watchfulId = id;
        // The dialog is built once on the first delete and then only shown again. Because its
        // listener reads watchfulId when a button is clicked, reusing the dialog still confirms
        // the most recent item.
        if (dialogBuilder == null) {
            DialogOnClickListener onClickListener = new DialogOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(this);
            dialogBuilder.setTitle("温馨提示")
                    .setLLContentListener(onClickListener)
                    .setCancleBtListener(onClickListener)
                    .setBtCancleBtListener(onClickListener)
                    .setBtConfirm(onClickListener)
                    .hideImage(true)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setNoteMsg("删除后，可能会影响系统为您自动推荐项目需求的精准性。您也可以在删除后重新填写。确认删除吗?")
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            dialogBuilder.show();
        }
    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_survey_table_class;
    }

    private class DialogOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the confirm button sends the delete, using the stored user and item ids. The
            // two cancel buttons just dismiss the dialog. Other views that use this listener, such
            // as the content area, fall through and do nothing.
            switch (v.getId()) {
                case R.id.bt_cancel:
                    dialogBuilder.dismiss();
                    break;
                case R.id.bt_confirm:
                    presenter.delWatchful(userId, watchfulId);
                    dialogBuilder.dismiss();
                    break;
                case R.id.bt_cancelbt:
                    dialogBuilder.dismiss();
                    break;
            }
        }
    }
}
