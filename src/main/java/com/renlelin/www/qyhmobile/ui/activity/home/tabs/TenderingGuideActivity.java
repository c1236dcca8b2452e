/*
 * Guides a user through choosing tender subscription filters and saves them. initView shows the
 * loading overlay and asks the presenter for data. The presenter answers through setIndustry (a
 * four-column grid of toggleable industries) and setEnterprise (a searchable sliding dialog of
 * enterprises), or through showNetworkError or showNoData. Industry taps collect indexes, an
 * enterprise pick sets groupId, and doneSave combines these with the keyword into one condition
 * string for commitTenderingGuide, whose success arrives in commitTenderingGuideEnd.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingBusinessTypeAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingIndustryAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingScreeningAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingGuideContract;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IChangeEditSearchListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderingGuidePresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.widgets.RightSlidingInDialog;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenderingGuideActivity extends BaseMVPCompatActivity<TenderingGuideContract.TenderingGuidePresenter> implements TenderingGuideContract.ITenderingGuideView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    @BindView(R.id.tv_select_enterprise)
    TextView tvSelectEnterprise;
    @BindView(R.id.et_notice_name)
    EditText etNoticeName;
    /**
     * Id of the chosen enterprise. 0 means none; it is both the initial value and what the
     * placeholder entry selects, and doneSave then leaves out the groupId condition.
     */
    private int groupId;
    private TenderingIndustryAdapter industryAdapter;
    private TenderingBusinessTypeAdapter businessTypeAdapter;
    private TenderingScreeningAdapter screeningAdapter;
    /**
     * Backing list of the enterprise adapter; it holds the currently filtered entries, while the
     * full list lives in setEnterprise's enterpriseList.
     */
    private List<TenderingScreeningBean.ConfigMainPOsBean> enterprises = new ArrayList<>();
    private RightSlidingInDialog screeningDialog;
    /**
     * Indexes of checked industries as strings, in tap order; toggling an item off removes its
     * first matching string.
     */
    private List<String> selectedCategories = new ArrayList<>();
    private String selectedCategoryIds = "";
    /**
     * 0 until a logged-in state is found in SpUtils or a login event with code 1 arrives.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tendring_guide;
    }


    @Override
    protected void initData() {
        super.initData();
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initData from throwing; registering here also delivers any sticky LogInResultEB at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        SpUtils.putBoolean(mContext, "showTenderingGuide", true);
        // The loading overlay stays up until the presenter calls setIndustry, which calls
        // doneLoading, or switches to the error or empty overlay.
        showLoading();
        mPresenter.loadTenderingGuide();
    }

    /**
     * Sticky delivery means the last posted login result reaches this method right after
     * registration; only code 1 refreshes userId, and other codes leave it as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        try {
            if (logInResultEB.getCode() == 1) {
                userId = SpUtils.getInt("userId", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderingGuidePresenter.newInstance();
    }

    @OnClick(R.id.bt_next)
    public void doneSave() {
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        String keyword = etNoticeName.getText().toString().trim();
        // Splits on single spaces. "road bridge tunnel" gives 3 tokens and passes, while six words
        // give 6 and are rejected. Two adjacent spaces add an empty token to the count, and an
        // empty field yields one token and passes.
        if (keyword.split(" ").length > 5) {
            ToastUtils.showToast("最多输入5个关键词，用空格分隔");
            return;
        }
        selectedCategoryIds = StringUtils.listToString(selectedCategories, ",");
        // Each non-empty condition becomes a prefixed entry; for example, keyword "road bridge"
        // and groupId 12 give "search:road bridge" and "groupId:12", and the industry selection is
        // added as "category:" plus selectedCategoryIds.
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(keyword)) {
            list.add("search:" + keyword);
        }
        if (!StringUtils.isEmpty(selectedCategoryIds)) {
            list.add("category:" + selectedCategoryIds);
        }
        if (groupId != 0) {
            list.add("groupId:" + groupId);
        }
        // Nothing is recorded or sent when no condition was given, so the behaviour record is sent
        // only on an actual save attempt.
        if (list.size() > 0) {
            mPresenter.behaviorRecord("下一步", 1);
            mPresenter.commitTenderingGuide(userId, StringUtils.listToString(list, "#$"), 0);
        } else {
            ToastUtils.showToast("请选择筛选条件后保存.", 1);
        }

    }

    @OnClick(R.id.tv_add_enterprise)
    public void addEnterprise() {
        // The dialog only exists once the enterprise list has been loaded
        if (screeningDialog != null) {
            screeningDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_next)
    public void nextStep() {
        // Skipping records the event, closes the guide and opens the tender list without saving
        // any filters.
        mPresenter.behaviorRecord("跳过", 1);
        finish();
        startNewActivity(TenderingListActivity.class);
    }

    @Override
    public void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> industries) {
        doneLoading();
        industryAdapter = new TenderingIndustryAdapter(R.layout.adapter_tendering_guide_item, industries);
        // The checked flag lives on the bean, so the adapter redraws from it after
        // notifyItemChanged; the click adds or removes the item's index in selectedCategories to
        // keep it in step with that flag.
        industryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (industries.get(position).isChecked()) {
                selectedCategories.remove("" + industries.get(position).getIndex());
                industries.get(position).setChecked(false);
                industryAdapter.notifyItemChanged(position);
            } else {
                selectedCategories.add("" + industries.get(position).getIndex());
                industries.get(position).setChecked(true);
                industryAdapter.notifyItemChanged(position);
            }
        });
        rvIndustry.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustry.setAdapter(industryAdapter);
    }


    @Override
    public void setEnterprise(List<TenderingScreeningBean.ConfigMainPOsBean> enterpriseList) {
        // A placeholder with only a name is inserted at position 0 of the presenter's list itself,
        // so the search filter below brings it back whenever the query is empty.
        TenderingScreeningBean.ConfigMainPOsBean defaultPO = new TenderingScreeningBean.ConfigMainPOsBean();
        defaultPO.setExchangeName("全部");
        enterpriseList.add(0, defaultPO);
        enterprises.addAll(enterpriseList);

        screeningDialog = new RightSlidingInDialog();
        screeningDialog.initDialog(this);
        screeningAdapter = new TenderingScreeningAdapter(R.layout.adapter_screening, enterprises);
        // Positions here refer to the filtered enterprises list, so a pick after a search maps to
        // the filtered entry, not to its index in the full list.
        screeningAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvSelectEnterprise.setText(enterprises.get(position).getExchangeName());
            if ("全部".equals(enterprises.get(position).getExchangeName())) {
                groupId = 0;
            } else {
                groupId = enterprises.get(position).getId();
            }
            if (screeningDialog != null) {
                screeningDialog.close();
            }
        });
        screeningDialog.setListener(new IChangeEditSearchListener() {
            @Override
            public void changeEditSearch(String query) {
                enterprises.clear();
                if (StringUtils.isEmpty(query)) {
                    enterprises.addAll(enterpriseList);
                } else {
                    for (TenderingScreeningBean.ConfigMainPOsBean enterprisePO : enterpriseList) {
                        if (enterprisePO.getExchangeName().contains(query)) {
                            enterprises.add(enterprisePO);
                        }
                    }
                }
                screeningAdapter.setSearchWord(query);
                screeningAdapter.notifyDataSetChanged();
            }
        });
        screeningDialog.setScreeningAdapter(screeningAdapter);
    }

    @Override
    public void commitTenderingGuideEnd() {
        ToastUtils.showToast("保存成功.", 1);
        startNewActivity(TenderingListActivity.class);
        finish();
    }

    /**
     * Each of the four overlay methods leaves at most one of loading, error and empty visible; the
     * error and empty views have no click handler bound on this screen.
     */
    @Override
    public void showNetworkError() {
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

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }
}
