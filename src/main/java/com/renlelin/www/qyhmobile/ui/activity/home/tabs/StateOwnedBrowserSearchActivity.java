/*
 * Shows a clause list filtered by a label or name passed in the launch extras, and adds date and
 * organization filter dialogs once the presenter delivers the filter options. initData reads the
 * extras, configures the list fragment and asks the presenter for options; initView then places
 * that fragment; setPolicyScreen builds both dialogs. The three selected* fields are shared state.
 * Every confirm or reset in either dialog resends all three to the fragment, so one dialog's
 * choice survives a change in the other.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserSearchPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedBrowserClauseListFragment;
import com.renlelin.www.qyhmobile.ui.widgets.PolicyScreenBusinessRightInDialog;
import com.renlelin.www.qyhmobile.ui.widgets.PolicyScreenDateRightInDialog;

import java.util.List;

public class StateOwnedBrowserSearchActivity extends BaseMVPCompatActivity<StateOwnedBrowserSearchContract.StateOwnedBrowserSearchPresenter>
        implements StateOwnedBrowserSearchContract.IStateOwnedBrowserSearchView {

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_screen)
    LinearLayout llScreen;

    private StateOwnedBrowserClauseListFragment clauseListFragment;
    private PolicyScreenDateRightInDialog dateDialog;
    private PolicyScreenBusinessRightInDialog businessDialog;

    /**
     * Mode passed to the fragment. initData sets 1 when the launcher's spinnerIndex is 0 and 0 for
     * any other index, so a bundle without that key (read as 1) gives 0. With no extras at all it
     * keeps this initial 1.
     */
    private int labelOrNameType = 1;
    //筛选条件
    private String selectedDates = "";//多选日期
    private String selectedOrganizations = "";//多选机构
    /**
     * Never reassigned in this class, so every search passes its initial value unchanged.
     */
    private String selectedExtra = "";

    /**
     * Tapping the search text closes this screen instead of opening another one, so the user lands
     * back on the screen below it in the back stack.
     */
    @OnClick(R.id.tv_search)
    public void goSearchPager() {
        finish();
    }


    @OnClick(R.id.iv_back)
    public void cancel() {
        finish();
    }

    /**
     * Both dialogs exist only after setPolicyScreen has run, so taps before that do nothing.
     */
    @OnClick(R.id.tv_send_date)
    public void selectSendDate() {
        if (dateDialog != null) {
            dateDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_send_business)
    public void selectSendBusiness() {
        if (businessDialog != null) {
            businessDialog.showDialog();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_browser_search;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tvSearch.setText(bundle.getString("clauseLabelName"));
            // spinnerIndex 0 maps to type 1 and any other index to 0; for example, index 2 gives
            // 0.
            if (bundle.getInt("spinnerIndex", 1) == 0) {
                labelOrNameType = 1;
            } else {
                labelOrNameType = 0;
            }
        }
        clauseListFragment = StateOwnedBrowserClauseListFragment.newInstance();
        // The fragment is configured here, before initView attaches it, with the trimmed text that
        // was just placed in tvSearch.
        clauseListFragment.setLabelOrName(labelOrNameType, tvSearch.getText().toString().trim());
        presenter.loadPolicyScreen();
    }

    @Override
    protected void initView(Bundle bundle) {
        setSwipeBackEnable(true);
        // Uses the clauseListFragment created in initData, so this depends on initData having run
        // first.
        loadRootFragment(R.id.fl_container, clauseListFragment);
    }

    @Override
    public void setPolicyScreen(PolicyScreenBean screen) {
        llScreen.setVisibility(View.VISIBLE);
        // Dialogs are built only on the first call. Later calls just reveal the filter bar and
        // keep the existing dialogs, their selections and their listeners.
        if (dateDialog == null) {
            dateDialog = new PolicyScreenDateRightInDialog();
            dateDialog.initDialog(this, screen);
            //设置事件监听
            //确定
            dateDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> listDate = dateDialog.getListDate();
                    selectedDates = "";
                    if (listDate.size() > 0) {
                        //拼接字符串
                        for (String tmp : listDate) {
                            selectedDates = selectedDates + tmp + ",";
                        }
                        // Drops the trailing comma: ["a","b"] becomes "a,b," and then "a,b". An
                        // empty list skips this block and leaves an empty string.
                        selectedDates = selectedDates.substring(0, selectedDates.lastIndexOf(","));
                    }
                    // The current organization and extra values are sent too, so confirming dates
                    // does not drop an organization filter chosen earlier.
                    clauseListFragment.labelOrNameSearch(labelOrNameType, tvSearch.getText().toString().trim(),
                            selectedDates, selectedOrganizations, selectedExtra);
                    dateDialog.close();
                }
            });
            //默认设置/重置
            dateDialog.getTvDefault().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default button has two roles. When its text is "重置", the dialog is
                    // reloaded, dates are cleared, the list is searched again and the dialog
                    // closes. With any other text only cancleRecycler is called, and no search
                    // runs.
                    if ("重置".equals(dateDialog.getTvDefault().getText().toString())) {
                        dateDialog.reload();
                        selectedDates = "";
                        clauseListFragment.labelOrNameSearch(labelOrNameType, tvSearch.getText().toString().trim(),
                                selectedDates, selectedOrganizations, selectedExtra);
                        dateDialog.close();

                    } else {
                        dateDialog.cancleRecycler();
                    }
                }
            });
        }

        if (businessDialog == null) {
            businessDialog = new PolicyScreenBusinessRightInDialog();
            businessDialog.initDialog(this, screen);
            //设置事件监听
            //确定
            businessDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same joining and resend as the date confirm, applied to
                    // organizations. For example, ["x"] becomes "x".
                    List<String> listOrganization = businessDialog.getListOrganization();
                    selectedOrganizations = "";
                    if (listOrganization.size() > 0) {
                        //拼接字符串
                        for (String tmp : listOrganization) {
                            selectedOrganizations = selectedOrganizations + tmp + ",";
                        }
                        selectedOrganizations = selectedOrganizations.substring(0, selectedOrganizations.lastIndexOf(","));
                    }
                    clauseListFragment.labelOrNameSearch(labelOrNameType, tvSearch.getText().toString().trim(),
                            selectedDates, selectedOrganizations, selectedExtra);
                    businessDialog.close();
                }
            });
            //默认设置/重置
            businessDialog.getTvDefault().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the date reset but clears only selectedOrganizations, keeping any
                    // chosen dates in the new search.
                    if ("重置".equals(businessDialog.getTvDefault().getText().toString())) {
                        businessDialog.reload();
                        selectedOrganizations = "";
                        clauseListFragment.labelOrNameSearch(labelOrNameType, tvSearch.getText().toString().trim(),
                                selectedDates, selectedOrganizations, selectedExtra);
                        businessDialog.close();

                    } else {
                        businessDialog.cancleRecycler();
                    }
                }
            });
        }
    }


    @Override
    public void showNetworkError() {
        // Hides the filter bar. Dialogs that were already built stay, and a later setPolicyScreen
        // shows the bar again without rebuilding them.
        llScreen.setVisibility(View.GONE);
    }

    @Override
    public void noDataHideScreenBtn() {
        llScreen.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedBrowserSearchPresenter.newInstance();
    }


}
