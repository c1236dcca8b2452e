/*
 * Lets the user choose between the enterprise and the general-user signup flow before moving on.
 * Clicking either row sets the shared currentStep field to 1 (enterprise) or 2 (general), swaps
 * the selection images and relabels the step indicator. The confirm button then reads currentStep
 * to choose which fragment opens next.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.RegisterStepTFragment;

/**
 * @des 开通企业版或一般用户的流程fragment
 */


public class EnterprisesFlowFragment extends BaseCompatFragment {
    @BindView(R.id.iv_enterprise_person)
    ImageView ivEnterprisePerson;
    @BindView(R.id.iv_general_person)
    ImageView ivGeneralPerson;
    @BindView(R.id.tv_step_tow)
    TextView tvStepTow;
    @BindView(R.id.tv_step_thr)
    TextView tvStepThr;
    @BindView(R.id.v_step_thr)
    View vStepThr;
    @BindView(R.id.ll_step_four)
    LinearLayout llStepFour;
    /**
     * This is the selected mode, not a step index: 1 is enterprise and 2 is general user. It
     * starts at 1, so confirming without any click takes the enterprise path.
     */
    private int currentStep = 1;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        activity.finish();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprises_flow;
    }

    @Override
    public void initUI(View contentView, @Nullable Bundle savedInstanceState) {

    }

    /**
     * 方法描述：点击企业用户
     */
    @OnClick(R.id.ll_enterprise_person)
    public void enterprisePerson() {
        if (currentStep == 2)
            ivEnterprisePerson.setImageResource(R.drawable.enterprise_person_press);
        ivGeneralPerson.setImageResource(R.drawable.general_person_normal);
        currentStep = 1;
        // Enterprise mode has four steps, so the third and fourth step markers are made visible
        // again after a switch from general mode.
        tvStepTow.setText("加入企业");
        tvStepThr.setText("认证身份");
        vStepThr.setVisibility(View.VISIBLE);
        llStepFour.setVisibility(View.VISIBLE);

    }

    /**
     * 方法描述：点击一般用户
     */
    @OnClick(R.id.ll_general_person)
    public void generalPerson() {
        if (currentStep == 1)
            ivGeneralPerson.setImageResource(R.drawable.general_person_press);
        ivEnterprisePerson.setImageResource(R.drawable.enterprise_person_normal);
        currentStep = 2;
        tvStepTow.setText("补充资料");
        tvStepThr.setText("完成");
        // General mode has only three steps, so vStepThr and the fourth step are hidden, and GONE
        // also frees their layout space.
        vStepThr.setVisibility(View.GONE);
        llStepFour.setVisibility(View.GONE);
    }

    /**
     * 方法描述：下一步按钮
     */
    @OnClick(R.id.bt_confirm)
    public void nextStep() {
        // Only the two values set by the click handlers are handled, so any other value makes the
        // button do nothing.
        switch (currentStep) {
            case 1:
                // The enterprise path passes 0 and an empty string.
                startWithPop(EnterprisesFlowStepTwoFragment.newInstance(0,""));
                break;
            case 2:
                startWithPop(RegisterStepTFragment.newInstance());
                break;
        }
    }

    /**
     * The factory attaches an empty Bundle, so the fragment has no arguments to read.
     */
    public static EnterprisesFlowFragment newInstance() {
        Bundle args = new Bundle();
        EnterprisesFlowFragment fragment = new EnterprisesFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
