/*
 * Collects a branch name, the user's name and job title for joining a company, and suggests branch
 * names from a company list the presenter loads for companyId. initData takes companyId and
 * companyName from the intent extras. initView pre-fills name and title from SpUtils, wires up the
 * branch field and starts the load. showCentralEnterpriseJoin stores the result in joinBean, which
 * both the suggestion filter and commit read. commit hands every value to one of two next screens,
 * depending on whether the typed branch exactly matches a loaded company, and an
 * EnterpriseApplyEvent closes the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.CentralEnterpriseJoinAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseJoinContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinItemBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.CentralEnterpriseJoinPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CentralEnterpriseJoinActivity extends BaseMVPCompatActivity<CentralEnterpriseJoinContract.CentralEnterpriseJoinPresenter> implements CentralEnterpriseJoinContract.ICentralEnterpriseJoinView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.v_loading) View vLoading;
  @BindView(R.id.v_network_error) View vNetworkError;
  @BindView(R.id.tv_company_name) TextView tvCompanyName;
  @BindView(R.id.et_enterprise) EditText etEnterprise;
  @BindView(R.id.rv_central_enterprise) RecyclerView rvCentralEnterprise;
  @BindView(R.id.fl_central_enterprise) FrameLayout flCentralEnterprise;
  @BindView(R.id.et_name) EditText etName;
  @BindView(R.id.et_duty) EditText etDuty;

  /**
   * Read from the extras with getInt, so it is 0 when the key is missing.
   */
  private int companyId;
  private String companyName;

  private CentralEnterpriseJoinAdapter joinAdapter;
  /**
   * Null until showCentralEnterpriseJoin runs; until then the text watcher shows no suggestions
   * and commit finds no match, so secondCompanyId stays 0.
   */
  private CentralEnterpriseJoinBean joinBean;
  /**
   * Holds the list the adapter currently shows: the full list after loading, then the filtered
   * list from each text change. The item click handler indexes into it, so its positions stay in
   * step with the rows on screen.
   */
  private List<CentralEnterpriseJoinItemBean> companys;
  private int userId;

  /**
   * Id of the loaded company whose name equals the typed branch; 0 means nothing matched.
   */
  private int secondCompanyId = 0;

  @Override
  protected void initData() {
    super.initData();
    // The guard registers only once even if initData runs again, and onDestroy undoes it with the
    // same check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // userId is only read when extras exist; otherwise it keeps 0.
      userId = SpUtils.getInt("userId", 0);
      companyId = bundle.getInt("companyId");
      companyName = bundle.getString("companyName", "");
    }
  }

  @OnClick({R.id.tv_commit}) public void commit(){
    // Reset on every submit so a match from an earlier tap cannot carry over into this one.
    secondCompanyId = 0;
    String enterprise = etEnterprise.getText().toString().trim();
    String name = etName.getText().toString().trim();
    String duty = etDuty.getText().toString().trim();
    // The checks run in field order and return at the first empty field, so only one toast appears
    // per tap.
    if (StringUtils.isEmpty(enterprise)){
      ToastUtils.showToast("请输入分支机构");
      return;
    }
    if (StringUtils.isEmpty(name)){
      ToastUtils.showToast("请输入您的姓名");
      return;
    }
    if (StringUtils.isEmpty(duty)){
      ToastUtils.showToast("请输入您的职位");
      return;
    }

    if (joinBean != null && joinBean.getCompanys() != null && joinBean.getCompanys().size() > 0){
      // Exact, case-sensitive match on the trimmed text. The loop does not stop at a hit, so if
      // two companies share a name the later id wins.
      for (int i = 0; i < joinBean.getCompanys().size(); i++) {
        if (enterprise.equals(joinBean.getCompanys().get(i).getCompanyName())){
          secondCompanyId = joinBean.getCompanys().get(i).getId();
        }
      }
    }

    Bundle bundle = new Bundle();
    bundle.putInt("companyId", companyId);
    bundle.putString("companyName", companyName);
    bundle.putInt("secondCompanyId", secondCompanyId);
    bundle.putString("enterprise", enterprise);
    bundle.putString("name", name);
    bundle.putString("duty", duty);
    // A matched id sends the user to JoinEnterpriseAuthActivity; 0, for example a branch typed
    // that is not in the list, goes to JoinEnterpriseAuthCardActivity, and both get the same
    // bundle.
    if (secondCompanyId != 0){
//      已存在
      startNewActivity(JoinEnterpriseAuthActivity.class, bundle);
    }else {
      startNewActivity(JoinEnterpriseAuthCardActivity.class, bundle);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar, "", false);

    etName.setText(SpUtils.getString("userName", ""));
    etDuty.setText(SpUtils.getString("duty", ""));
    tvCompanyName.setText(companyName);
    // Pressing Done on the keyboard only hides the suggestion panel; returning true marks the
    // action as handled.
    etEnterprise.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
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
        String enterpriseName = s.toString();
        // suggestions need the loaded company list
        if (!StringUtils.isEmpty(enterpriseName) && joinBean != null && joinBean.getCompanys() != null){
          flCentralEnterprise.setVisibility(View.VISIBLE);
          // Filters with String.contains, so typing "ab" keeps every name containing "ab". The
          // filtered list becomes companys so that item clicks index the rows actually shown.
          companys = new ArrayList<>();
          joinAdapter.setSelectStr(enterpriseName);
          for (int i = 0; i < joinBean.getCompanys().size(); i++) {
            if (joinBean.getCompanys().get(i).getCompanyName().contains(enterpriseName)){
              companys.add(joinBean.getCompanys().get(i));
            }
          }
          // With no matching name the panel is hidden rather than showing an empty list.
          if (companys.size() > 0){
            joinAdapter.setNewData(companys);
          }else {
            flCentralEnterprise.setVisibility(View.GONE);
          }
        }else {
          flCentralEnterprise.setVisibility(View.GONE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // Installs an empty adapter until data arrives; showCentralEnterpriseJoin later replaces it
    // with one that holds the loaded list and the click handler.
    initAdapter();

    showLoading();
    presenter.loadCentralEnterpriseJoin(companyId);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_central_enterprise_join;
  }

  @androidx.annotation.NonNull
  @Override
  public BasePresenter initPresenter() {
    return CentralEnterpriseJoinPresenter.newInstance();
  }

  private void initAdapter(){
    joinAdapter = new CentralEnterpriseJoinAdapter(R.layout.adapter_central_enterprise_join);
    rvCentralEnterprise.setAdapter(joinAdapter);
    rvCentralEnterprise.setLayoutManager(new LinearLayoutManager(this));
  }

  private void showLoading(){
    vLoading.setVisibility(View.VISIBLE);
    vNetworkError.setVisibility(View.GONE);
  }

  @Override
  public void showCentralEnterpriseJoin(CentralEnterpriseJoinBean centralEnterpriseJoinBean) {
    vLoading.setVisibility(View.GONE);
    vNetworkError.setVisibility(View.GONE);
    // Setting joinBean is what turns on suggestions in the watcher and the name match in commit.
    joinBean = centralEnterpriseJoinBean;
    companys = centralEnterpriseJoinBean.getCompanys();
    joinAdapter = new CentralEnterpriseJoinAdapter(R.layout.adapter_central_enterprise_join, companys);
    joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // setText fires the text watcher, which makes the panel visible again for the chosen name,
        // so the panel is hidden once more after it.
        etEnterprise.setText(companys.get(position).getCompanyName());
        // Puts the cursor after the last character of the chosen name.
        etEnterprise.setSelection(etEnterprise.getText().toString().length());
        flCentralEnterprise.setVisibility(View.GONE);
      }
    });
    rvCentralEnterprise.setAdapter(joinAdapter);
  }

  /**
   * Any EnterpriseApplyEvent closes this screen; MAIN mode delivers it on the main thread, where
   * finish is called.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void applyEnd(EnterpriseApplyEvent applyEvent){
    finish();
  }

}
