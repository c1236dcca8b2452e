/*
 * Hosts two list fragments in a ViewPager under a two-tab SegmentTabLayout and feeds them one
 * shared filter bar. initData creates the fragments with list types 2 and 1. initUI hands them to
 * a FragmentAdapter, keeps tab and page selection in step, and asks the presenter for filter
 * conditions. showConditionsInfo fills CustomClassifyView with categories (an all entry first),
 * two sort options and area filters. Picking a category asks the presenter for matching extra
 * filters, which arrive in loadMoreFiltrateEnd. Confirming a selection pushes typeId, orderBy and
 * filters to both lists, so they always reload together.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedTabContract;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.listener.CustomClassifyListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerExclusiveNeedTabPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PartnerExclusiveNeedTabFragment extends BaseMVPCompatFragment<PartnerExclusiveNeedTabContract.PartnerExclusiveNeedTabPresenter> implements PartnerExclusiveNeedTabContract.IPartnerExclusiveNeedTabView, CustomClassifyListaner {

    @BindView(R.id.custom_cv)
    CustomClassifyView customCv;
    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    private String[] titles;
    /**
     * Created fresh in onAttach. initUI appends the two list fragments in tab order.
     */
    private List<Fragment> fragments;
    private PartnerExclusiveNeedListFragment partnerNeedFragment;
    private PartnerExclusiveNeedListFragment exclusiveRecommendFragment;

    public static PartnerExclusiveNeedTabFragment newInstance() {
        Bundle args = new Bundle();
        PartnerExclusiveNeedTabFragment fragment = new PartnerExclusiveNeedTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_exclusive_need_tab;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        titles = new String[]{"合伙人需求", "专属推荐需求"};
        // List type 2 backs the first tab and 1 the second. Each instance keeps its own view state
        // and loads on its own.
        partnerNeedFragment = PartnerExclusiveNeedListFragment.newInstance(2);
        exclusiveRecommendFragment = PartnerExclusiveNeedListFragment.newInstance(1);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        tlTabs.setTabData(titles);
        fragments.add(partnerNeedFragment);
        fragments.add(exclusiveRecommendFragment);
        // Page index equals tab index because titles and fragments are added in the same order.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);

        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Moves the tab strip when the user swipes pages, the reverse of the tab listener above.
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tlTabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tlTabs.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        //加载数据
        mPresenter.loadConditions();
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConditionsInfo(ConditionsSelectBean conditionsSelectBean) {
        // Only the loading view is hidden here. vNetworkError keeps whatever visibility it had.
        vLoading.setVisibility(View.GONE);
        //类目数据
        ClassLabelBean classLabelBean = new ClassLabelBean();
        // An empty typeID matches the list fragments' default typeId, so choosing all sends the
        // same category as the initial load.
        classLabelBean.setTypeID("");
        classLabelBean.setTypeName("全部");
        // Inserted at index 0 of the bean's own list, so the list handed to the view starts with
        // the all entry.
        conditionsSelectBean.getTypeList().add(0, classLabelBean);
        customCv.setShowPageType(CustomClassifyView.SHOW_PAGE_TYPE_NEED);
        customCv.setmCustomClassifyListaner(this);
        customCv.setTagClassTypeData(conditionsSelectBean.getTypeList());
        //排序数据
        List<SortBean> sortData = new ArrayList<>();
        SortBean zonghe = new SortBean();
        // These orderBy keys are what the list fragments send, and zonghe is also their default.
        zonghe.setOrderBy("zonghe");
        zonghe.setText("综合排序");
        SortBean shijian = new SortBean();
        shijian.setOrderBy("shijian");
        shijian.setText("发布时间");
        sortData.add(zonghe);
        sortData.add(shijian);
        customCv.setSortData(sortData);
        //更多筛选数据
        customCv.setMoreFiltrateData(conditionsSelectBean.getProvinceConditionVO());
    }

    @Override
    public void loadMoreFiltrateEnd(MoreFiltrateChildBean moreFiltrateChildBean) {
        customCv.replaceMoreFiltratePopData(moreFiltrateChildBean);
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerExclusiveNeedTabPresenter.newInstance();
    }

    @Override
    public void selectedTagClass(String tagClassId, int pageType) {
        // pageType is passed through as the view reports it, and the reply returns through
        // loadMoreFiltrateEnd.
        mPresenter.loadMoreFiltrateByTagClassId(tagClassId, pageType);
    }

    @Override
    public void confirmSelected(String typeId, String orderBy, String areaCode, Map<String, List<String>> filters, String keyword) {
        // areaCode and keyword are not forwarded, and both lists receive the same filters map
        // instance.
        partnerNeedFragment.confirmSelected(typeId, orderBy, filters);
        exclusiveRecommendFragment.confirmSelected(typeId, orderBy, filters);
    }
}
