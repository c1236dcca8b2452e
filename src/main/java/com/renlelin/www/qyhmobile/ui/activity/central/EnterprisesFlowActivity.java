/*
 * Hosts the enterprise flow fragments. initData reads an optional company id and name from the
 * extras, and initView uses them to pick the root fragment. It starts at EnterprisesFlowFragment
 * when neither value is given, and otherwise goes straight to EnterprisesFlowStepTwoFragment with
 * both values.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowFragment;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowStepTwoFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class EnterprisesFlowActivity extends BaseCompatActivity {

    /**
     * 0 and "" are the defaults meaning no company was passed. Extras that are missing leave these
     * defaults in place.
     */
    private int companyId = 0;

    private String companyName = "";

    @Override
    protected void initData() {
        super.initData();

        //获取上个页面data
        Bundle bundle = getIntent().getExtras();

        if ( bundle != null ){
            this.companyId = bundle.getInt("oneCompanyId",0);
            this.companyName = bundle.getString("companyName","");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置可以滑动关闭
        setSwipeBackEnable(true);
        //修改状态栏颜色
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);

        // The animator is set before the root fragment is loaded, so fragment transitions slide
        // horizontally.
        setFragmentAnimator(new DefaultHorizontalAnimator());

        // Both values must be unset to start at step one. For example, id 0 with a non-empty name
        // still goes to step two and passes 0 as the id.
        if ( companyId == 0 && StringUtils.isEmpty(companyName) ){
            loadRootFragment(R.id.fl_container,EnterprisesFlowFragment.newInstance());
        }else {
            loadRootFragment(R.id.fl_container,EnterprisesFlowStepTwoFragment.newInstance(companyId,companyName));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprises_flow;
    }

    @Override
    public void onBackPressedSupport() {
        // Calls finish directly, so back leaves the whole flow at once even when further fragments
        // are on the stack.
        finish();
    }
}
