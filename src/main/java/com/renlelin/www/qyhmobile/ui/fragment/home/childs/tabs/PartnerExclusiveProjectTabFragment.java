/*
 * Hosts two project list pages in a ViewPager: listType 2 at index 0 and listType 1 at index 1. A
 * two-segment tab bar is kept on the same index as the pager in both directions. onAttach creates
 * the fragment list, initData builds the titles and both pages, and initUI adds the pages, wires
 * the tab bar and asks the presenter for filter conditions. Those conditions arrive in
 * showConditionsInfo, which fills the CustomClassifyView. That view calls back selectedTagClass
 * and confirmSelected, and confirmSelected forwards the chosen filters to both pages so each one
 * reloads.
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
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveProjectTabContract;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.listener.CustomClassifyListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerExclusiveProjectTabPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PartnerExclusiveProjectTabFragment extends BaseMVPCompatFragment<PartnerExclusiveProjectTabContract.PartnerExclusiveProjectTabPresenter>
        implements PartnerExclusiveProjectTabContract.IPartnerExclusiveProjectTabView, CustomClassifyListaner {

    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.custom_cv_recommend)
    CustomClassifyView customCvRecommend;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * The order must match the fragments list: title i labels page i.
     */
    private String[] titles;
    private List<Fragment> fragments;

    private PartnerExclusiveProjectListFragment partnerProjectFragment;
    private PartnerExclusiveProjectListFragment exclusiveProjectFragment;

    public static PartnerExclusiveProjectTabFragment newInstance() {

        Bundle args = new Bundle();

        PartnerExclusiveProjectTabFragment fragment = new PartnerExclusiveProjectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The list is created here so initUI can append the two pages before handing it to the
        // pager adapter.
        fragments = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();

        titles = new String[]{"合伙人项目", "专属推荐项目"};

        // Page 0 shows listType 2 and page 1 shows listType 1, in the same order as the titles.
        partnerProjectFragment = PartnerExclusiveProjectListFragment.newInstance(2);
        exclusiveProjectFragment = PartnerExclusiveProjectListFragment.newInstance(1);

    }

    /**
     * init ui
     *
     * @param view               view
     * @param savedInstanceState bundle
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        tlTabs.setTabData(titles);

        fragments.add(partnerProjectFragment);
        fragments.add(exclusiveProjectFragment);

        // The child fragment manager ties the two pages to this fragment's lifecycle.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);

        // The two listeners mirror each other: a tab tap moves the pager and a swipe moves the
        // tab, so either input leaves both on the same index.
        tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFragment.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tlTabs.setVerticalScrollbarPosition(0);
        // "recommend" is the only tab name showConditionsInfo acts on.
        mPresenter.loadConditions("recommend");
    }

    @OnClick({R.id.v_network_error})
    public void reloadConditions() {
        // This shows the loading view before asking again; showNetworkError or showConditionsInfo
        // hides it once the result is in.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadConditions("recommend");
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConditionsInfo(ConditionsSelectBean conditionsSelectBean, String tabName) {
        vLoading.setVisibility(View.GONE);
        // 全部标签
        ClassLabelBean allLabel = new ClassLabelBean();
        allLabel.setId(0);
        allLabel.setLabelName("全部");
        // This changes the received bean's label list: an "all" entry with id 0 becomes the first
        // tag option, ahead of the received labels.
        conditionsSelectBean.getProjectLabelPOs().add(0, allLabel);

        // The two sort choices are built here, not received; "zonghe" is also the list pages'
        // starting orderBy.
        List<SortBean> mSort = new ArrayList<>();
        SortBean sortBeanZH = new SortBean();
        sortBeanZH.setOrderBy("zonghe");
        sortBeanZH.setText("综合排序");
        SortBean sortBeanFB = new SortBean();
        sortBeanFB.setOrderBy("shijian");
        sortBeanFB.setText("发布时间");
        mSort.add(sortBeanZH);
        mSort.add(sortBeanFB);
        // Any tab name other than "recommend" leaves the classify view untouched.
        switch (tabName) {
            case "recommend":
                customCvRecommend.setShowPageType(CustomClassifyView.SHOW_PAGE_TYPE_PROJECT);
                // Registering this fragment routes the classify view's selections back through
                // selectedTagClass and confirmSelected.
                customCvRecommend.setmCustomClassifyListaner(this);
                customCvRecommend.setTagClassTypeData(conditionsSelectBean.getProjectLabelPOs());
                customCvRecommend.setSortData(mSort);
                customCvRecommend.setMoreFiltrateData(conditionsSelectBean.getProvinceConditionVO());
                break;
        }
    }

    @Override
    public void loadMoreFiltrateEnd(MoreFiltrateChildBean moreFiltrateBean) {
        customCvRecommend.replaceMoreFiltratePopData(moreFiltrateBean);
    }

    /**
     * create presenter
     *
     * @return presenter
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerExclusiveProjectTabPresenter.newInstance();
    }

    @Override
    public void selectedTagClass(String tabName, int classId) {
        // The tab name, class id and the "find" mode go to the presenter; loadMoreFiltrateEnd is
        // the callback that applies more-filter data to the classify view.
        mPresenter.loadMoreFiltrateByTagClassId(tabName, classId, "find");
    }

    @Override
    public void confirmSelected(String tagClassId, String orderBy, String areaId, Map<String, List<String>> selectedItems, String type) {
        // areaId and type are not forwarded. Both pages receive the same tag, sort and map object,
        // and each switches to replace mode and reloads.
        partnerProjectFragment.confirmSelected(tagClassId, orderBy, selectedItems);
        exclusiveProjectFragment.confirmSelected(tagClassId, orderBy, selectedItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_exclusive_project_tab;
    }
}
