/*
 * Search screen for property rentals. It prefills the search box from the intent, asks the
 * presenter for history and hot words, and turns a keyboard search or a tag tap into a search.
 * initData reads userId and the intent extras, then initView requests the history; the results
 * reach setSearchHistory, which fills both tag layouts. Every search goes through submitSearch,
 * where fromPage decides between opening the results screen and posting an event, and either way
 * this screen closes.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalSearchContract;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSearchEB;
import com.renlelin.www.qyhmobile.entity.PropertySearchHistoryBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyRentalSearchPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalResultActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 租售搜索类
 */
public class PropertyRentalSearchActivity
    extends BaseMVPCompatActivity<PropertyRentalSearchContract.PropertyRentalSearchPresenter>
    implements PropertyRentalSearchContract.IPropertyRentalSearchView {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tfl_history)
  TagFlowLayout tflHistory;
  @BindView(R.id.tfl_hot)
  TagFlowLayout tflHot;
  /**
   * Read from SpUtils under key userId with default 0 and passed to the history request.
   */
  private int userId;

  /*****************************************
   *1-打开搜索结果页  2-发送搜索事件
   ******************************************/
  private int fromPage=1;

  /**
   * Starting text of the search box; it stays empty unless the launcher supplied searchInfo.
   */
  private String searchInfo="";


  @Override
  protected void initData() {
    super.initData();
    userId= SpUtils.getInt("userId",0);
    Bundle bundle=getIntent().getExtras();
    if (bundle!=null){
      // Missing keys fall back to the field defaults: fromPage 1 and an empty searchInfo.
      fromPage= bundle.getInt("fromPage",1);
      searchInfo=bundle.getString("searchInfo","");
    }

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
    StatusBarUtils.setStatusBarTextColor(this, true);
    initToolbar(toolbar, "", true);

    etSearch.setText(searchInfo);
    //设置软键盘的搜索按钮
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; other actions return false so the
        // editor handles them as usual. The text is trimmed, so "  flat " is searched as "flat".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          submitSearch(etSearch.getText().toString().trim());
          return true;
        }
        return false;
      }
    });

    // Requests this user's history and hot words, which this view shows through setSearchHistory.
    mPresenter.getSearchHistory(userId);

  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return PropertyRentalSearchPresenter.newInstance();
  }

  /**
   * With fromPage 1 the keyword goes to PropertyRentalResultActivity as searchInfo; with 2 it is
   * posted on the default EventBus inside a PropertyRentalSearchEB for a subscriber elsewhere.
   * Both paths close this screen. An empty keyword is passed on as it is.
   */
  private void submitSearch(String keyWork){
    switch (fromPage){
      case 1:
        Bundle bundle=new Bundle();
        bundle.putString("searchInfo",keyWork);
        startNewActivity(PropertyRentalResultActivity.class,bundle);
        finish();
        break;
      case 2:
        EventBus.getDefault().post(new PropertyRentalSearchEB(keyWork));
        finish();
        break;
      default:
        break;
    }
  }

  /*热搜tag填充*/
  @Override
  public void setSearchHistory(PropertySearchHistoryBean searchHistoryBean) {
    /*搜索历史*/
    if (searchHistoryBean.getHistorys().size()>0){
      // The history layout gets an adapter only when the list has entries, so an empty history
      // leaves that layout untouched.
      tflHistory.setAdapter(new TagAdapter<String>(searchHistoryBean.getHistorys()) {
        @Override
        public View getView(FlowLayout parent, int position, String t) {
          /*布局转换view*/
          TextView tv = (TextView) LayoutInflater.from(PropertyRentalSearchActivity.this).inflate(R.layout.tv_history,null,false);
          tv.setText(t);
          return tv;
        }
      });
      /*设置Tag的点击事件*/
      tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
          /*当前tag被选中的事件*/

          submitSearch(searchHistoryBean.getHistorys().get(position));

          finish();

          return false;
        }
      });
    }

    /*热词*/
    tflHot.setAdapter(new TagAdapter<String>(searchHistoryBean.getHotWords()) {
      @Override
      public View getView(FlowLayout parent, int position, String t) {
        /*布局转换view*/
        TextView tv = (TextView) LayoutInflater.from(PropertyRentalSearchActivity.this).inflate(R.layout.tv_history,null,false);
        tv.setText(t);
        return tv;
      }
    });

    tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        /*当前tag被选中的事件*/

        submitSearch(searchHistoryBean.getHotWords().get(position));

        finish();

        return false;
      }
    });

  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_property_rental_search;
  }
}
