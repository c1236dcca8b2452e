/*
 * Collects a head company, a branch, a name and a duty, then opens the next step of the join flow.
 * initData reads the arguments, and initUI uses them to choose a path. With a preset head company,
 * its branch list loads at once. Otherwise the presenter fetches the head-company list, and
 * setAllOneCompany turns it into a popup whose pick loads that company's branches. Both paths end
 * in showCentralEnterprises, which stores joinBean. The text watcher filters joinBean into the
 * suggestion panel, and nextStep resolves the typed branch against it to get an id before starting
 * EnterprisesFlowStepThrFragment.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.CentralEnterpriseJoinAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepTwoContract;
import com.renlelin.www.qyhmobile.entity.AllOneCompanyBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinItemBean;
import com.renlelin.www.qyhmobile.listener.IEnterpriseOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.EnterprisesFlowStepTwoPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.CircleImageView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AllOneCompanyPopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnterprisesFlowStepTwoFragment extends BaseMVPCompatFragment<EnterprisesFlowStepTwoContract.EnterprisesFlowStepTwoPresenter>
        implements EnterprisesFlowStepTwoContract.IEnterprisesFlowStepTwoView {


    @BindView(R.id.tv_selected_one_company)
    TextView tvSelectedOneCompany;
    @BindView(R.id.et_enterprise)
    EditText etEnterprise;
    @BindView(R.id.rv_central_enterprise)
    RecyclerView rvCentralEnterprise;
    @BindView(R.id.fl_central_enterprise)
    FrameLayout flCentralEnterprise;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_duty)
    EditText etDuty;

    @BindView(R.id.ll_step_o)
    LinearLayout llStepO;
    @BindView(R.id.v_step_o)
    View vStepO;
    @BindView(R.id.civ_t)
    CircleImageView civT;
    @BindView(R.id.civ_th)
    CircleImageView civTh;
    @BindView(R.id.civ_f)
    CircleImageView civF;

    /**
     * Backs the suggestion rows. showCentralEnterprises sets it to the full branch list, and each
     * non-empty keystroke replaces it with the filtered subset, so a click position always indexes
     * the rows currently shown.
     */
    private List<CentralEnterpriseJoinItemBean> companies;
    private CentralEnterpriseJoinAdapter companyAdapter;
    /**
     * Stays null until setAllOneCompany runs, so taps on the head-company selector do nothing
     * before then.
     */
    private AllOneCompanyPopupWindowBuilder companyPopup;
    /**
     * Last branch list from the presenter, used both for filtering and for the id lookup in
     * nextStep.
     */
    private CentralEnterpriseJoinBean joinBean;
    /**
     * 0 and an empty name mean no preset. A popup pick overwrites oneCompanyId but not
     * companyName, because the listener's parameter of the same name shadows the field.
     */
    private int oneCompanyId = 0;
    private String companyName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprises_flow_step_two;
    }//get layout id

    /**
     * Pass 0 and an empty name to let the user choose the head company; a nonzero id together with
     * a non-empty name presets it.
     */
    public static EnterprisesFlowStepTwoFragment newInstance(int oneCompanyId, String companyName) {
        final Bundle bundle = new Bundle();
        bundle.putInt("oneCompanyId",oneCompanyId);
        bundle.putString("companyName",companyName);
        EnterprisesFlowStepTwoFragment fragment = new EnterprisesFlowStepTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // The defaults equal the unset state, so absent keys lead initUI to the chooser path.
        oneCompanyId = bundle.getInt("oneCompanyId",0);
        companyName = bundle.getString("companyName","");
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Done on the keyboard closes the suggestion panel and consumes the action; other actions
        // pass through.
        etEnterprise.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    flCentralEnterprise.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        etEnterprise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-sensitive substring test over joinBean's names. With branches
                // 'North Branch' and 'South Branch', typing 'North' shows one row and 'West'
                // matches none, which hides the panel; clearing the field hides it too.
                String keyword = s.toString();
                if(!StringUtils.isEmpty(keyword)) {
                    flCentralEnterprise.setVisibility(View.VISIBLE);
                    companies = new ArrayList<>();
                    companyAdapter.setSelectStr(keyword);
                    if(joinBean != null && joinBean.getCompanys() != null) {
                        for(int i = 0;i<joinBean.getCompanys().size();i++) {
                            if(joinBean.getCompanys().get(i).getCompanyName().contains(keyword)) {
                                companies.add(joinBean.getCompanys().get(i));
                            }
                        }
                    }

                    if(companies.size() > 0) {
                        companyAdapter.setNewData(companies);
                    } else {
                        flCentralEnterprise.setVisibility(View.GONE);
                    }

                } else {
                    flCentralEnterprise.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run before the branch below, since the text watcher calls companyAdapter and
        // showCentralEnterprises later replaces it.
        initRecyclerView();

        // In preset mode the head company cannot be chosen. The first step indicator is hidden,
        // the other three circles are renumbered 1 to 3, and the branch list is requested
        // directly.
        if(oneCompanyId != 0 && !StringUtils.isEmpty(companyName)) {
            tvSelectedOneCompany.setClickable(false);
            llStepO.setVisibility(View.GONE);
            vStepO.setVisibility(View.GONE);
            civT.setText("1");
            civTh.setText("2");
            civF.setText("3");
            tvSelectedOneCompany.setText(companyName);
            mPresenter.loadCentralEnterpriseJoin(oneCompanyId);
        }else {
            mPresenter.getAllOneCompany();
        }

    }

    private void initRecyclerView() {
        // Adapter without data or click handling, so the text watcher has an adapter to call
        // before any branch list arrives.
        companyAdapter = new CentralEnterpriseJoinAdapter(R.layout.adapter_central_enterprise_join);
        rvCentralEnterprise.setAdapter(companyAdapter);
        rvCentralEnterprise.setLayoutManager(new LinearLayoutManager(context));
    }



    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return EnterprisesFlowStepTwoPresenter.newInstance();
    }


    @Override
    public void setAllOneCompany(AllOneCompanyBean oneCompanyBean) {
        // Rebuilt on each delivery. A pick stores the id, shows the name, requests that company's
        // branch list and hides the keyboard.
        companyPopup = AllOneCompanyPopupWindowBuilder
                .getInstance(context,tvSelectedOneCompany)
                .isCancelable(true)
                .setRvAdapter(oneCompanyBean.getOneCompanyNames())
                .setListener(new IEnterpriseOnItemClickListener() {
                    @Override
                    public void enterpriseOnItem(int companyId, String companyName) {
                        oneCompanyId = companyId;
                        tvSelectedOneCompany.setText(companyName);
                        mPresenter.loadCentralEnterpriseJoin(oneCompanyId);
                        hideKeybord();
                    }
        });
    }

    @Override
    public void showCentralEnterpriseJoin(CentralEnterpriseJoinBean joinBean) {
        // The adapter is replaced rather than refilled so the new one carries the click listener;
        // companies starts as the full list.
        this.joinBean = joinBean;
        this.companies = joinBean.getCompanys();
        companyAdapter = new CentralEnterpriseJoinAdapter(R.layout.adapter_central_enterprise_join,companies);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText fires the text watcher, which reopens the panel with matches for the
                // chosen name, so the panel is hidden after it; the cursor moves to the end of the
                // text.
                etEnterprise.setText(companies.get(position).getCompanyName());
                etEnterprise.setSelection(etEnterprise.getText().toString().length());
                flCentralEnterprise.setVisibility(View.GONE);
            }
        });
        rvCentralEnterprise.setAdapter(companyAdapter);
    }

    @OnClick({R.id.iv_back})
    public void ivBack() {
        // Closes the whole host activity, not only this fragment.
        activity.finish();
    }

    @OnClick({R.id.bt_confirm})
    public void nextStep() {
        // Fields are trimmed, so whitespace-only input counts as empty; checks run in screen order
        // and stop at the first failure with a toast.
        String oneCompany = tvSelectedOneCompany.getText().toString().trim();
        String enterprise = etEnterprise.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String duty = etDuty.getText().toString().trim();

        // The selector text still equals the same string the toast shows, meaning no head company
        // has been chosen.
        if("请选择总公司".equals(oneCompany)) {
            ToastUtils.showToast("请选择总公司");
            return;
        } else if(StringUtils.isEmpty(enterprise)){
            ToastUtils.showToast("请输入分支机构");
            return;
        } else if(StringUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入您的姓名");
            return;
        } else if(StringUtils.isEmpty(duty)) {
            ToastUtils.showToast("请输入您的职位");
            return;
        }else {
            // 0 means the typed branch is not in the loaded list. The match is exact, and if two
            // branches share a name the later one's id wins. For example, typing 'North' when only
            // 'North Branch' exists yields 0 and shows the long toast instead of advancing.
            int companyId = 0;
            if(joinBean != null && joinBean.getCompanys() != null && joinBean.getCompanys().size() > 0) {
                for(int i = 0;i<joinBean.getCompanys().size();i++) {
                    if(enterprise.equals(joinBean.getCompanys().get(i).getCompanyName())) {
                        companyId = joinBean.getCompanys().get(i).getId();
                    }
                }
            }
            if(companyId != 0) {
                // The final flag tells the next step whether the head company came preset through
                // the arguments.
                if(StringUtils.isEmpty(companyName)) {
                    startWithPop(EnterprisesFlowStepThrFragment.newInstance(oneCompanyId,oneCompany,companyId,enterprise,name,duty,false));
                }else {
                    startWithPop(EnterprisesFlowStepThrFragment.newInstance(oneCompanyId,oneCompany,companyId,enterprise,name,duty,true));
                }
            }else {
                Toast.makeText(context,"平台尚未收录您选择的子机构，请联系示例平台后台",Toast.LENGTH_LONG).show();
            }



        }

    }

    @OnClick({R.id.tv_selected_one_company})
    public void selectedOneCompany() {
        if(companyPopup != null) {
            companyPopup.show();
        }
    }
}
