/*
 * Hosts PropertyRentalQuestionCaseFragment in fl_container and keeps the showType value from the
 * launching intent, which other code reads through getShowType. initData must run before initView,
 * because initView loads the fragment that initData creates and links back to this activity.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PropertyRentalQuestionCaseFragment;

/**
 * 租售问答入口
 */

public class PropertyRentalQuestionCaseActivity extends BaseCompatActivity {

  /**
   * Stays 0 when the intent has no extras; Bundle.getInt also returns 0 when the key is absent.
   */
  private int showType=0;

  private PropertyRentalQuestionCaseFragment questionCaseFragment;


  @Override
  protected void initData() {
    super.initData();
    Bundle bundle=getIntent().getExtras();
    if (bundle!=null){
      showType=bundle.getInt("showType");
    }

    questionCaseFragment=PropertyRentalQuestionCaseFragment.newInstance();
    questionCaseFragment.setQuestionCaseActivity(this);

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    loadRootFragment(R.id.fl_container,questionCaseFragment);

  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_property_rental_question_case;
  }

  public int getShowType() {
    return showType;
  }
}
