/*
 * Lets the user pick answers for one demand and submit them. The title and demand id arrive in the
 * launching intent. initView shows a loading overlay and asks the presenter for the options, and
 * showWatchfulSelect puts them into an adapter and reveals the commit button. Pressing commit
 * reads the chosen answers back from that adapter, stamps them with the demand and user ids,
 * serializes them to JSON and submits the string. commitAnswerEnd treats code "2" as success,
 * posts two events and closes the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.WatchfulSelectAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.WatchfulSelectContract;
import com.renlelin.www.qyhmobile.entity.DemandAnswerBean;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemEB;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.WatchfulSelectPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchfulSelectActivity extends BaseMVPCompatActivity<WatchfulSelectContract.WatchfulSelectPresenter> implements WatchfulSelectContract.IWatchfulSelectView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.rv_watchful)
    RecyclerView rvWatchful;

    @BindView(R.id.bt_commit)
    Button btCommit;

    private WatchfulSelectAdapter adapter;
    private int userId;
    /**
     * Taken from the "demandMainId" extra, or 0 when absent; used for loading, submitting and the
     * completion event.
     */
    private int demandId;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watchful_select;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Null if the launching intent carries no "title" extra.
        title = intent.getStringExtra("title");
        userId = SpUtils.getInt("userId", 0);
        demandId = intent.getIntExtra("demandMainId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor( WatchfulSelectActivity.this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor( WatchfulSelectActivity.this, false);
        initToolbar(toolbar, "", false);

        tvTitle.setText(title);

        showLoading();
        presenter.loadWatchfulSelect(userId, demandId);
    }

    @Override
    public void commitAnswerEnd(ResultCodeBean resultCodeBean) {
        // Any code other than "2" only shows a retry message and keeps the screen open.
        if ("2".equals(resultCodeBean.getCode())) {
            ToastUtils.showToast("提交成功", 1);
            // The first event carries demandId, and a FlashEB with no data follows it.
            SurveyTableClassItemEB stcieb = new SurveyTableClassItemEB();
            stcieb.setId( demandId );
            EventBus.getDefault().post( stcieb );
            EventBus.getDefault().post( new FlashEB() );
            finish();
        } else {
            showToast("网络异常.请稍后重试...");
        }
    }

    @OnClick(R.id.bt_commit)
    public void commitAnswer() {
        // The adapter is created in showWatchfulSelect and builds the answer bean from its current
        // selections.
        DemandAnswerBean demandAnswerBean = adapter.getSelectWatchfulList();
        // A null list and an empty list both count as nothing selected, so nothing is sent.
        if (demandAnswerBean.getDemandQuestionAndAnswerVOs() == null || demandAnswerBean.getDemandQuestionAndAnswerVOs().size() == 0) {
            ToastUtils.showToast("请您选择后提交...", 1);
            return;
        }
        demandAnswerBean.setDemandId( demandId );
        demandAnswerBean.setUserId( userId );
        Gson gson = new Gson();
        // The presenter receives JSON text, not the bean; Gson writes the bean's fields, including
        // the ids set just above.
        String commitString = gson.toJson( demandAnswerBean );
        presenter.commitWatchfulSelect( commitString );
    }

    @Override
    public void showWatchfulSelect(List<WatchfulHandleBean> watchfulSelect) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // The commit button is made visible here, once the options are shown.
        btCommit.setVisibility(View.VISIBLE);

        // A new adapter is built on each load and replaces any earlier one.
        adapter = new WatchfulSelectAdapter(watchfulSelect, WatchfulSelectActivity.this);
        rvWatchful.setAdapter(adapter);
        rvWatchful.setLayoutManager(new LinearLayoutManager( WatchfulSelectActivity.this));
    }

    private void showLoading() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WatchfulSelectPresenter.newInstance();
    }

}
