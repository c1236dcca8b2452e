package com.renlelin.www.qyhmobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.MainContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.listener.ButtomMenuSelectedListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.MainPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.CustomerServiceRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.HomeRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.PersonRootFragment;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面: 底部四个标签(首页、央企、客服、我的)各显示一个根Fragment
 */
public class MainActivity extends BaseMVPCompatActivity<MainContract.MainPresenter>
        implements MainContract.IMainView, ButtomMenuSelectedListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_CENTRAL = 1;
    public static final int TAB_THERMODYNAMIC = 2;
    public static final int TAB_PERSON_CENTER = 3;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_central)
    ImageView ivCentral;
    @BindView(R.id.tv_central)
    TextView tvCentral;
    @BindView(R.id.iv_thermodynamic_img)
    ImageView ivThermodynamicImg;
    @BindView(R.id.tv_thermodynamic_img)
    TextView tvThermodynamicImg;
    @BindView(R.id.iv_person_center)
    ImageView ivPersonCenter;
    @BindView(R.id.tv_person_center)
    TextView tvPersonCenter;

    private ISupportFragment[] fragments = new ISupportFragment[4];
    private int currentTab = TAB_HOME;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MainPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        HomeRootFragment homeRootFragment = findFragment(HomeRootFragment.class);
        if (homeRootFragment == null) {
            fragments[TAB_HOME] = HomeRootFragment.newInstance();
            fragments[TAB_CENTRAL] = CentralRootFragment.newInstance(0);
            fragments[TAB_THERMODYNAMIC] = CustomerServiceRootFragment.newInstance();
            fragments[TAB_PERSON_CENTER] = PersonRootFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_container, TAB_HOME, fragments);
        } else {
            fragments[TAB_HOME] = homeRootFragment;
            fragments[TAB_CENTRAL] = findFragment(CentralRootFragment.class);
            fragments[TAB_THERMODYNAMIC] = findFragment(CustomerServiceRootFragment.class);
            fragments[TAB_PERSON_CENTER] = findFragment(PersonRootFragment.class);
        }
        updateTabs(TAB_HOME);

        if (SpUtils.getBoolean(this, "isLogin", false)) {
            int userId = SpUtils.getInt("userId", 0);
            mPresenter.getUnReadMsgNum(userId);
            mPresenter.getUserInfoByUserId(userId);
            String deviceToken = SpUtils.getString("deviceToken", "");
            if (!StringUtils.isEmpty(deviceToken)) {
                mPresenter.sendDeviceToken(userId, deviceToken);
            }
        }
    }

    @OnClick(R.id.rl_home)
    public void showHome() {
        showTab(TAB_HOME);
    }

    @OnClick(R.id.ll_central)
    public void showCentral() {
        showTab(TAB_CENTRAL);
    }

    @OnClick(R.id.ll_thermodynamic_img)
    public void showThermodynamicImg() {
        showTab(TAB_THERMODYNAMIC);
    }

    @OnClick(R.id.ll_person_center)
    public void showPersonCenter() {
        showTab(TAB_PERSON_CENTER);
    }

    private void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        showHideFragment(fragments[tab], fragments[currentTab]);
        updateTabs(tab);
    }

    private void updateTabs(int tab) {
        currentTab = tab;
        ImageView[] icons = {ivHome, ivCentral, ivThermodynamicImg, ivPersonCenter};
        TextView[] titles = {tvHome, tvCentral, tvThermodynamicImg, tvPersonCenter};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            titles[i].setTextColor(ResourcesUtils.getColor(i == tab ? R.color.qyh_red : R.color.color_777777));
        }
    }

    /**
     * 其他页面选择底部菜单, position从1开始: 1首页 2央企 3客服 4我的
     */
    @Override
    public void selectMenuItem(int position, String accountType) {
        if (position >= 1 && position <= fragments.length) {
            showTab(position - 1);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // 根Fragment不出栈, 返回键把应用退到后台
        moveTaskToBack(true);
    }

    @Override
    public void logoutEnd() {
    }

    @Override
    public void syncEnd() {
    }

    @Override
    public void clearCacheFinish(boolean success) {
    }

    @Override
    public void unReadNum(UnReadMsgNumBean unReadMsgNumBean) {
        int number = unReadMsgNumBean.getNoticeNumber();
        count.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        count.setText(number > 99 ? "99" : String.valueOf(number));
        EventBus.getDefault().postSticky(unReadMsgNumBean);
    }

    @Override
    public void sendDeviceTokenEnd() {
    }

    @Override
    public void getUserInfoEnd(SelUserInfoBean selUserInfoBean) {
        SpUtils.putInt("approveStatus", selUserInfoBean.getUser().getApproveStatus());
        SpUtils.putInt("partnerStatus", selUserInfoBean.getUser().getWhetherIsPartner());
        SpUtils.putInt("companyId", selUserInfoBean.getCompanyId());
        SpUtils.putInt("whetherApply", selUserInfoBean.getWhetherApply());
        SpUtils.putInt("whetherMembers", selUserInfoBean.getWhetherMembers());
        SpUtils.putInt("tankMembers", selUserInfoBean.getTankMembers());
        if (selUserInfoBean.getUser().getWhetherIsPartner() == 1) {
            mPresenter.getPartnerQuestionnaireStatus(SpUtils.getInt("userId", 0));
        }
    }

    @Override
    public void getPartnerQuestionnaireStatusEnd(ResultCodeBean resultCodeBean) {
        SpUtils.putInt("partnerQuestionStatue", Integer.valueOf(resultCodeBean.getCode()));
    }
}
