/*
 * Screen for browsing needs: a CustomClassifyView filter bar, a search field and a ViewPager whose
 * only page is a NewNeedListFragment. The presenter loads filter conditions. From the result it
 * builds type tags led by an all entry, two fixed sort options and a province filter. Tag picks
 * ask the presenter for more filters, and confirmed choices go to the list page. Search text
 * arrives as a sticky EventBus event, and setup relies on onAttach creating the fragment list and
 * initData creating listFragment before initUI uses them.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.need.NewNeedContract;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.SearchNeedInsertEvent;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.listener.CustomClassifyListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.NewNeedPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs.NewNeedListFragment;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNeedFragment extends BaseMVPCompatFragment<NewNeedContract.NewNeedPresenter> implements NewNeedContract.INewNeedView, CustomClassifyListaner {

    @BindView(R.id.custom_cv)
    CustomClassifyView customCv;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * The single pager page. It receives every search string and every confirmed filter set.
     */
    private NewNeedListFragment listFragment;

    /**
     * Recreated in onAttach, so each attach starts with an empty page list.
     */
    private List<Fragment> fragments;


    @OnClick(R.id.iv_back)
    public void back() {
        activity.finish();
    }

    @OnClick(R.id.tv_search)
    public void searchHis() {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromPage", "need");
        // Sends the current search text, trimmed, to SearchActivity along with the marker
        // fromPage=need.
        intent.putExtra("fromSearchStr", tvSearch.getText().toString().trim());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }


    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);
        // The clear icon is hidden in every case. The list is searched again with an empty string
        // only when there was text to clear.
        if (listFragment != null && !StringUtils.isEmpty(tvSearch.getText().toString())) {
            tvSearch.setText("");
            listFragment.searchNeed("");
        }
    }

    @OnClick(R.id.v_network_error)
    public void reloadConditions() {
        // The outcome comes back through showNetworkError or showConditionsInfo, and both of them
        // hide the loading view.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadConditions();
    }

    public static NewNeedFragment newInstance() {
        Bundle args = new Bundle();
        NewNeedFragment fragment = new NewNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_need;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // initUI depends on fragments from onAttach and listFragment from initData, and fails if
        // either is still null.
        fragments.add(listFragment);
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);

        vLoading.setVisibility(View.VISIBLE);
        // The loading view stays up until the presenter calls one of the view callbacks.
        mPresenter.loadConditions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        listFragment = NewNeedListFragment.newInstance();

        // The check avoids registering twice. On registration, EventBus at once delivers any
        // pending sticky SearchNeedInsertEvent to searchHisRecode on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 粘性事件监听搜索记录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void searchHisRecode(SearchNeedInsertEvent event) {
        // An empty or null record hides the clear icon and sends an empty-text search to the list
        // page.
        String searchRecode = event.getSearchRecode();
        if (!StringUtils.isEmpty(searchRecode)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        tvSearch.setText(searchRecode);
        listFragment.searchNeed(searchRecode);
        // The sticky event is removed after use, so it is not delivered again the next time a
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConditionsInfo(ConditionsSelectBean conditionsSelectBean) {
        vLoading.setVisibility(View.GONE);
        ClassLabelBean allLabel = new ClassLabelBean();
        allLabel.setTypeID("");
        allLabel.setTypeName("全部");
        // Changes the presenter's list in place by putting an all entry with an empty typeID at
        // index 0, ahead of the server's types.
        conditionsSelectBean.getTypeList().add(0, allLabel);

        // The page type and listener are set before the tag data is handed over.
        customCv.setShowPageType(CustomClassifyView.SHOW_PAGE_TYPE_NEED);//设置该页面刷新列表数据界面
        customCv.setmCustomClassifyListaner(this);//设置监听
        customCv.setTagClassTypeData(conditionsSelectBean.getTypeList());// 设置标签显示类型数据

        // The sort options are fixed on the client: key zonghe comes first and key shijian second,
        // each with its label text.
        List<SortBean> sortBeanList = new ArrayList<>();
        SortBean s1 = new SortBean();
        s1.setOrderBy("zonghe");
        s1.setText("综合排序");
        SortBean s2 = new SortBean();
        s2.setOrderBy("shijian");
        s2.setText("发布时间");
        sortBeanList.add(s1);
        sortBeanList.add(s2);
        customCv.setSortData(sortBeanList);// 设置排序数据

        //初始化省份筛选
        customCv.setMoreFiltrateData(conditionsSelectBean.getProvinceConditionVO());
    }

    @Override
    public void loadMoreFiltrateEnd(MoreFiltrateChildBean moreFiltrateChildBean) {
        // Replaces the more-filter popup data with the result of loadMoreFiltrateByTagClassId.
        customCv.replaceMoreFiltratePopData(moreFiltrateChildBean);
    }

    @Override
    public void selectedTagClass(String typeId, int position) {
        // Forwards the tag's id and position unchanged to the presenter. The result returns
        // through loadMoreFiltrateEnd.
        mPresenter.loadMoreFiltrateByTagClassId(typeId, position);
    }

    /**
     * 确定选择相应条件
     */
    @Override
    public void confirmSelected(String orderBy, String keywords, String areaCode, Map<String, List<String>> selectedMorFiltrate, String extra) {
        // Only orderBy, keywords and the filter map are passed on. areaCode and extra are not used
        // here.
        listFragment.confirmSelected(orderBy, keywords, selectedMorFiltrate);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return NewNeedPresenter.newInstance();
    }
}
