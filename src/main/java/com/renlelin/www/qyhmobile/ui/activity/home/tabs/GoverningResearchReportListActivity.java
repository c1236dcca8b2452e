/*
 * Shows a list of reports that can be filtered by a class list and a search keyword, and controls
 * access to each report through a membership flag or a gold spend. Startup loads the classes, and
 * setReportClass then requests the first page. Each class click, search, clear or retry requests a
 * fresh page using the current userId, searchKeyword and classId. The presenter replies through
 * the view callbacks, where replaceList decides whether a page replaces the list or is appended
 * after a load-more. Clicking a report stores reportId; the consume and goldChange replies then
 * show the spend dialog or open the details screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.GoverningReportAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.GoverningResearchClassAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportListContract;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassItemBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.GoverningResearchReportListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view of its contract and as the load-more listener of each report adapter it
 * installs.
 */
public class GoverningResearchReportListActivity extends BaseMVPCompatActivity<GoverningResearchReportListContract.GoverningResearchReportListPresenter> implements GoverningResearchReportListContract.IGoverningResearchReportListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_t_loading)
    View vtLoading;
    @BindView(R.id.v_t_network_error)
    View vtNetworkError;
    @BindView(R.id.v_t_empty)
    View vtEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tv_count_report)
    TextView tvCountReport;
    @BindView(R.id.rv_report_class)
    RecyclerView rvReportClass;
    @BindView(R.id.rv_new_report)
    RecyclerView rvNewReport;

    private GoverningResearchClassAdapter classAdapter;
    private GoverningReportAdapter reportAdapter;
    /**
     * Index into the class list of the highlighted class; 0 matches the item setReportClass
     * inserts and preselects.
     */
    private int selectedClassPosition = 0;
    /**
     * True while a class switch, search, clear or retry request is in flight. While set, the next
     * updateContentList replaces the list instead of appending, and class clicks are ignored. Only
     * updateContentList, showVtNetworkError and showVTEmpty reset it.
     */
    private boolean replaceList = false;
    /**
     * Read from SpUtils with 0 as default and sent with every report, consume and gold request.
     */
    private int userId;
    /**
     * classId stays null until a class is clicked, and searchKeyword until a search or clear runs,
     * so the first report request sends null for both.
     */
    private String searchKeyword, classId;
    private NoteDialogBuilder noteDialog;
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    private Effectstype dialogEffect;
    /**
     * Price of one report; it feeds the dialog text, is sent in consume and goldChange requests,
     * and is subtracted from the stored balance after a successful change.
     */
    private int goldCost = 10;
    /**
     * Id of the last clicked report, kept so the later consume and gold replies know which report
     * to open.
     */
    private int reportId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_governing_research_report_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        // Only the keyboard search action starts a search; returning false for other actions
        // leaves them to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchReports();
                return true;
            } else {
                return false;
            }
        });

        initRecyclerViews();

        // The full-screen loading view stays up until setReportClass or showNetworkError answers
        // this class request.
        showLoading();
        presenter.getReportClass();
    }

    @Override
    protected void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        dialogEffect = Effectstype.SlideBottom;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return GoverningResearchReportListPresenter.newInstance();
    }

    /**
     * 初始化 RecyclerViews
     */
    private void initRecyclerViews() {
        // This empty adapter has no load-more listener; because its data size is 0, the first
        // updateContentList replaces it with one built by showReportList.
        reportAdapter = new GoverningReportAdapter(R.layout.adapter_governing_report);
        rvNewReport.setLayoutManager(new LinearLayoutManager(this));
        rvNewReport.setAdapter(reportAdapter);
        rvNewReport.addItemDecoration(new DividerItemDecoration(GoverningResearchReportListActivity.this, DividerItemDecoration.VERTICAL));

        classAdapter = new GoverningResearchClassAdapter(R.layout.adapter_state_owned_browser_new_policy_class);
        rvReportClass.setLayoutManager(new LinearLayoutManager(this));
        rvReportClass.setAdapter(classAdapter);
    }

    @Override
    public void setReportClass(final List<GoverningReportClassItemBean> classList) {
        // The list from the presenter is changed in place: a new item goes in at index 0 already
        // selected, so selectedClassPosition 0 starts out correct.
        GoverningReportClassItemBean classItemBean = new GoverningReportClassItemBean();
        classItemBean.setDesc("全部");

        classItemBean.setSelected(true);
        classList.add(0, classItemBean);
        classAdapter = new GoverningResearchClassAdapter(R.layout.adapter_state_owned_browser_new_policy_class, classList);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (replaceList) {
                    return;
                }

                showVtLoading();
                // classId is the clicked item's index as a string; only the old and new items are
                // redrawn, not the whole list.
                classId = classList.get(position).getIndex() + "";
                classList.get(selectedClassPosition).setSelected(false);
                classAdapter.notifyItemChanged(selectedClassPosition);

                classList.get(position).setSelected(true);
                classAdapter.notifyItemChanged(position);

                selectedClassPosition = position;
                // Set before the request so its reply replaces the list instead of being taken for
                // a load-more page.
                replaceList = true;
                presenter.getReport(userId, searchKeyword, classId);
            }
        });
        rvReportClass.setAdapter(classAdapter);

        // First report request after the classes load; replaceList is false, but the placeholder
        // adapter is empty, so the reply still goes through showReportList.
        presenter.getReport(userId, searchKeyword, classId);
    }

    @Override
    public void updateContentList(List<GoverningReportItemBean> items) {
        // Any page that arrives hides every loading, error and empty overlay, both full-screen and
        // list-level.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vtLoading.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
        vtNetworkError.setVisibility(View.GONE);

        if (replaceList) {
            replaceList = false;
            showReportList(items);
        } else {
            // With an empty adapter the page becomes a new list, which also installs the load-more
            // listener; otherwise it is appended as the next page.
            if (reportAdapter.getData().size() == 0) {
                showReportList(items);
            } else {
                reportAdapter.addData(items);
            }
        }
    }

    /**
     * 显示研报
     */
    private void showReportList(final List<GoverningReportItemBean> reports) {
        // A new adapter for each list resets the load-more state, and its click listener reads
        // items from the reports list passed here.
        reportAdapter = new GoverningReportAdapter(R.layout.adapter_governing_report, reports);
        reportAdapter.setOnLoadMoreListener(this, rvNewReport);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportId = reports.get(position).getId();
                // A stored tankMembers value of 2 (default 1) opens the item through the presenter
                // directly; any other value calls consumeResult, whose last argument 4 is the type
                // consumeResultEnd handles.
                if (2 == SpUtils.getInt("tankMembers", 1)) {
                    presenter.onItemClick(position, (GoverningReportItemBean) adapter.getItem(position), null);
                } else {
                    presenter.consumeResult(userId, 2, 8, goldCost, reportId, 0, 0, 0, 4);
                }
            }
        });
        rvNewReport.setAdapter(reportAdapter);
    }

    /**
     * 搜索研报
     */
    private void searchReports() {
        // Set first so the reply replaces the list; the query keeps the current classId. A keyword
        // that trims to empty still sends a request without a keyword filter.
        replaceList = true;
        showVtLoading();
        searchKeyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(searchKeyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        presenter.getReport(userId, searchKeyword, classId);
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // The clear icon is hidden in every case, but a reload only happens when the field had
        // text; with an empty field nothing is requested and replaceList is left as it was.
        ivClearSearch.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
            searchKeyword = "";
            replaceList = true;
            showVtLoading();
            presenter.getReport(userId, searchKeyword, classId);
        }
    }

    /**
     * The full-screen views cover the class load; the vt views below cover only the report list.
     */
    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void showVtLoading() {
        vtLoading.setVisibility(View.VISIBLE);
        vtNetworkError.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void showVtNetworkError() {
        // Resetting replaceList here lets class clicks work again after a failed replace request.
        replaceList = false;
        vtNetworkError.setVisibility(View.VISIBLE);
        vtLoading.setVisibility(View.GONE);
        vtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showVTEmpty() {
        replaceList = false;
        vtEmpty.setVisibility(View.VISIBLE);
        vtLoading.setVisibility(View.GONE);
        vtNetworkError.setVisibility(View.GONE);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadReportClass() {
        showLoading();
        presenter.getReportClass();
    }

    @OnClick({R.id.v_t_network_error, R.id.v_t_empty})
    public void reloadReport() {
        // Retry from the list-level error or empty view; like a search, it replaces the list and
        // keeps the current keyword and class.
        replaceList = true;
        vtLoading.setVisibility(View.VISIBLE);
        vtNetworkError.setVisibility(View.GONE);
        presenter.getReport(userId, searchKeyword, classId);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the current load-more as failed on whichever report adapter is installed.
        reportAdapter.loadMoreFail();
    }

    @Override
    public void setCountPolicy(int count) {
        tvCountReport.setText(count + "");
    }

    @Override
    public void showNoMoreData() {
        // loadMoreEnd(false) stops further paging without hiding the end footer.
        reportAdapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // loadMoreComplete runs before the request, so the adapter is idle again while the next
        // page loads; that page comes back through updateContentList and is appended because
        // replaceList is false.
        reportAdapter.loadMoreComplete();
        presenter.getMoreReport(userId, searchKeyword, classId);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean result, int type) {
        // Only type 4, the value report clicks pass, is handled. Code "1" shows the spend dialog;
        // any other code opens the details screen for reportId directly.
        if (type == 4) {
            if ("1".equals(result.getCode())) {
                // The dialog is built once and reused; later calls only refresh the balance and
                // confirm label and set the confirm listener again. The cancel listener is set
                // only here and stays on the reused dialog.
                if (null == goldConsumeDialog) {
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看精品报告")
                            .setDesc("查看精品报告，需要申请成为智库会员，或消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .setCancelText("申请智库会员")
                            .setCancelBg()
                            .withEffect(dialogEffect);
                    // The balance is read from SpUtils as a string with default "0". Example: cost
                    // 10 and balance "6" give 10 > 6, so the label leads to QYGoldMissionActivity;
                    // balance "10" gives false, so the label spends.
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");                    }

                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The action is chosen from the label text set just before, so label
                            // and behaviour always match; the spend path repeats the consumeResult
                            // arguments with this call's type.
                            String confirmString = goldConsumeDialog.getTvConfirm().getText().toString();
                            if ("免费获得权易豆".equals(confirmString)) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 8, goldCost, reportId, 0, 0, 0, type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });

                    goldConsumeDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startNewActivity(TankMembersSplashActivity.class);
                            goldConsumeDialog.dismiss();
                        }
                    });
                    goldConsumeDialog.show();
                } else {
                    // The balance may have changed since the last show, for example after
                    // goldChangeEnd, so the text and label are worked out again each time.
                    goldConsumeDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));

                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }

                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String confirmString = goldConsumeDialog.getTvConfirm().getText().toString();
                            if ("免费获得权易豆".equals(confirmString)) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 8, goldCost, reportId, 0, 0, 0, type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });
                    goldConsumeDialog.show();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", reportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean result, int type) {
        if (type == 4) {
            // Code "0" means the spend went through: the stored balance is lowered locally, for
            // example "25" minus 10 stores "15", and the event tells other subscribers to refresh.
            // Code "3" opens the report without deducting; other codes do nothing.
            if ("0".equals(result.getCode())) {
                SpUtils.putString("QYGoldNumber", Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("id", reportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            } else if ("3".equals(result.getCode())) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", reportId);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        }
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself to callers of the view interface.
        return this;
    }
}
