/*
 * Edits the filters of a tender subscription: a keyword string, a set of industry indexes and one
 * enterprise group. Data setup parses an existing filter record from the launching intent into the
 * form state. View setup then shows a loading overlay and asks the presenter for guide data, and
 * the presenter's setIndustry and setEnterprise callbacks build the industry grid and the
 * enterprise picker dialog from that state. Saving writes the filters back into the same
 * "key:value" record joined by "#$" and sends it with the user and subscription ids. On success it
 * posts an EventBus event and closes.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.renlelin.www.qyhmobile.entity.FlashSubscriptionEB;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IChangeEditSearchListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderingGuidePresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RightSlidingInDialog;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加招标订阅
 */
public class TenderingSubscriptionAddActivity extends BaseMVPCompatActivity<TenderingGuideContract.TenderingGuidePresenter> implements TenderingGuideContract.ITenderingGuideView {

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
    @BindView(R.id.tv_hot_word)
    TextView tvHotWord;
    @BindView(R.id.et_notice_name)
    EditText etNoticeName;

    private PopupWindow popupWindow;
    private View popupView;
    private int userId;
    private int subscriptionId;
    private RightSlidingInDialog dialog;
    private TenderingScreeningAdapter screeningAdapter;
    /**
     * Rows shown by the enterprise dialog's adapter. After setEnterprise it holds the full list
     * with the "全部" row first, and the dialog's search box clears it and refills it with matching
     * rows.
     */
    private List<TenderingScreeningBean.ConfigMainPOsBean> enterprises = new ArrayList<>();
    private TenderingIndustryAdapter industryAdapter;
    /**
     * Chosen industry indexes, kept as decimal strings such as "3". They are filled from the saved
     * record, used to pre-check the grid, toggled by grid clicks and joined with "," on save.
     */
    private List<String> selectedIndustries = new ArrayList<>();
    private String category = "";
    private int groupId = 0;//企业分组id，0则为全部
    private String searchWord = "";
    private TenderingBusinessTypeAdapter businessTypeAdapter;

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "id" gives 0 from Bundle.getInt, and the value is sent unchanged with the
            // commit.
            subscriptionId = extras.getInt("id");
            String recordes = extras.getString("screeningRecorde");
            // The "$" is escaped because it is a regex anchor. For example, "search:a
            // b#$category:1,3#$groupId:7" splits into three segments, and any key absent from the
            // record leaves its default in place.
            String[] segments = recordes.split("#\\$");
            if (segments != null && segments.length>0) {//先分割数据，判断后再拼接数据发送（因为有的项是没有值的）
                for (int i = 0; i < segments.length; i++) {
                    // Each segment is classified by the first key it contains, tested in the order
                    // search, category, groupId.
                    if (segments[i].contains("search:")) {
                        String search = segments[i].replace("search:", "").replaceAll(" ", "/");//搜索关键字
                        etNoticeName.setText(search.replaceAll("/", " "));
                    } else if (segments[i].contains("category:")) {
                        String category = segments[i].replace("category:", "");
                        // For example, "category:1,3" adds "1" and "3" to selectedIndustries.
                        String[] split = category.split(",");
                        selectedIndustries.addAll(Arrays.asList(split));
                    } else if (segments[i].contains("groupId:")) {
                        // For example, "groupId:7" sets groupId to 7, and setEnterprise later
                        // shows that group's name.
                        groupId = Integer.valueOf(segments[i].replace("groupId:", ""));
                    }
                }
            }
        }
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // Inflated once here and reused by every hotWord popup.
        popupView = ResourcesUtils.inflate(R.layout.popwindow_hot_word);
        // The overlay stays up until setIndustry calls doneLoading; setEnterprise leaves the
        // overlays untouched.
        showLoading();
        mPresenter.loadTenderingGuide();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderingGuidePresenter.newInstance();
    }

    @Override
    public void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> industries) {
        doneLoading();
        // Restored selections pre-check rows by comparing each row's index with each saved string
        // parsed as an integer. With ["1","3"], the rows with index 1 and 3 start checked.
        if (selectedIndustries.size() > 0) {
            for (int i = 0; i < industries.size(); i++) {
                for (int j = 0; j < selectedIndustries.size(); j++) {
                    if (industries.get(i).getIndex() == Integer.valueOf(selectedIndustries.get(j)).intValue()) {
                        industries.get(i).setChecked(true);
                    }
                }
            }
        }
        industryAdapter = new TenderingIndustryAdapter(R.layout.adapter_tendering_guide_item, industries);
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the row and removes or appends its index string, keeping
                // selectedIndustries in step with the checked rows; only that cell is redrawn.
                if (industries.get(position).isChecked()) {
                    selectedIndustries.remove("" + industries.get(position).getIndex());
                    industries.get(position).setChecked(false);
                    industryAdapter.notifyItemChanged(position);
                } else {
                    selectedIndustries.add("" + industries.get(position).getIndex());
                    industries.get(position).setChecked(true);
                    industryAdapter.notifyItemChanged(position);
                }
            }
        });
        // Industries are laid out four per row.
        rvIndustry.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustry.setAdapter(industryAdapter);
    }

    @Override
    public void setEnterprise(List<TenderingScreeningBean.ConfigMainPOsBean> list) {
        // A "全部" row with no id set is prepended to the delivered list itself, so both enterprises
        // and the unfiltered list used by the dialog search start with it.
        TenderingScreeningBean.ConfigMainPOsBean all = new TenderingScreeningBean.ConfigMainPOsBean();
        all.setExchangeName("全部");
        list.add(0, all);
        enterprises.addAll(list);
        // Only a saved non-zero group changes the label; with groupId 0 the label is left as it
        // is.
        if (groupId != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (groupId == list.get(i).getId()) {
                    tvSelectEnterprise.setText(list.get(i).getExchangeName());
                }
            }
        }
        dialog = new RightSlidingInDialog();
        dialog.initDialog(this);
        screeningAdapter = new TenderingScreeningAdapter(R.layout.adapter_screening, enterprises);
        screeningAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvSelectEnterprise.setText(enterprises.get(position).getExchangeName());
                // "全部" is recognised by its name rather than its id and maps to groupId 0.
                if ("全部".equals(enterprises.get(position).getExchangeName())) {
                    groupId = 0;
                } else {
                    groupId = enterprises.get(position).getId();
                }
                if (dialog != null) {
                    dialog.close();
                }
            }
        });
        dialog.setListener(new IChangeEditSearchListener() {
            @Override
            public void changeEditSearch(String searchTxt) {
                // Filtering always restarts from the full list, so narrowing and widening the
                // query both work. An empty query restores every row; otherwise a row stays when
                // its name contains the query as a case-sensitive substring, so the query "全" also
                // keeps the "全部" row.
                enterprises.clear();
                if (StringUtils.isEmpty(searchTxt)) {
                    enterprises.addAll(list);
                } else {
                    for (TenderingScreeningBean.ConfigMainPOsBean enterprise : list) {
                        if (enterprise.getExchangeName().contains(searchTxt)) {
                            enterprises.add(enterprise);
                        }
                    }
                }
                // The adapter also receives the query before the whole list is redrawn.
                screeningAdapter.setSearchWord(searchTxt);
                screeningAdapter.notifyDataSetChanged();
            }
        });
        dialog.setScreeningAdapter(screeningAdapter);
    }

    @Override
    public void commitTenderingGuideEnd() {
        // On a successful save, FlashSubscriptionEB is posted to EventBus subscribers before this
        // screen closes.
        ToastUtils.showToast("保存成功.", 1);
        EventBus.getDefault().post(new FlashSubscriptionEB());
        finish();
    }

    @OnClick(R.id.tv_hot_word)
    public void hotWord() {
        // The popup is created once as focusable, and its dismiss listener restores full window
        // opacity; later calls only reset the same content view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
        } else {
            popupWindow.setContentView(popupView);
        }
        popupWindow.showAsDropDown(tvHotWord);
        // The window is dimmed to 60% opacity while the popup shows, and onDismiss undoes it.
        setWindowAlpha(0.6f);
    }


    @OnClick(R.id.tv_add_enterprise)
    public void addEnterprise() {
        // the dialog only exists once the enterprise list has been loaded
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    @OnClick(R.id.bt_next)
    public void doneSave() {
        searchWord = etNoticeName.getText().toString().trim();
        // Keywords are counted by splitting the trimmed text on single spaces, so "a b c d e f"
        // gives 6 and is rejected. Consecutive spaces add empty tokens, and these count too.
        if (searchWord.split(" ").length > 5) {
            ToastUtils.showToast("最多输入5个关键词，用空格分隔");
            return;
        }
        category = StringUtils.listToString(selectedIndustries, ",");
        // Each filter is added only when set, in the order search, category, groupId. The pieces
        // are joined with "#$" into the record format initData parses, so keyword "a b",
        // industries ["1","3"] and group 7 give "search:a b#$category:1,3#$groupId:7".
        List<String> strings = new ArrayList<>();
        if (!StringUtils.isEmpty(searchWord)) {//搜索关键字
            strings.add("search:" + searchWord);
        }
        if (!StringUtils.isEmpty(category)) {
            strings.add("category:" + category);
        }
        if (groupId != 0) {
            strings.add("groupId:" + groupId);
        }
        // At least one filter is required; with none, the user is told to pick conditions and
        // nothing is sent.
        if (strings.size() > 0){
            mPresenter.commitTenderingGuide(userId, StringUtils.listToString(strings, "#$"),subscriptionId);
        }else{
            ToastUtils.showToast("请选择筛选条件后保存.", 1);
        }
    }

    /**
     * Sets the whole window's opacity, where 1.0 is opaque and 0.6 is dimmed.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The four overlay methods each set the loading, error and empty views so that at most one is
     * visible; doneLoading hides all three.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tendering_subscription_add;
    }
}
