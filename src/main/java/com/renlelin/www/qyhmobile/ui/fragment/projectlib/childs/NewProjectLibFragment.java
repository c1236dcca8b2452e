/*
 * Shows the project library as two swipeable tabs, recommended on page 0 and all on page 1, each
 * paired with its own filter bar that is visible only while its page is selected. On startup the
 * presenter is asked for filter conditions for both tags, and showConditionsInfo fills the
 * matching bar. That bar's callbacks return here and are routed by the current page, either to the
 * presenter for refined filter options or to the matching child fragment to apply a selection.
 * Search text arrives as a sticky EventBus event and is mirrored in the search box.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs;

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
import com.renlelin.www.qyhmobile.contract.projectlib.NewProjectLibContract;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.listener.CustomClassifyListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.projectlib.NewProjectLibPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs.NewProjectLibAllFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs.NewProjectLibRecommendFragment;
import com.renlelin.www.qyhmobile.ui.widgets.CustomClassifyView;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProjectLibFragment extends BaseMVPCompatFragment<NewProjectLibContract.NewProjectLibPresenter> implements NewProjectLibContract.INewProjectLibView, CustomClassifyListaner {

    @BindView(R.id.custom_cv_recommend)
    CustomClassifyView customCvRecommend;
    @BindView(R.id.custom_cv_all)
    CustomClassifyView customCvAll;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * Titles for the tab strip, matched to the pager pages by index.
     */
    private String[] tabTitles;
    private NewProjectLibRecommendFragment recommendFragment;
    private NewProjectLibAllFragment allFragment;

    /**
     * Created in onAttach and filled in initUI in page order, so index 0 is the recommend fragment
     * and index 1 the all fragment.
     */
    private List<Fragment> fragmentList;

    @OnClick(R.id.iv_back)
    public void back() {
        activity.finish();
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);
        // The children are told to reload with an empty keyword only when there was text, so
        // tapping clear on an empty box triggers no reload.
        if (!StringUtils.isEmpty(tvSearch.getText().toString())) {
            tvSearch.setText("");
            if (recommendFragment != null) {
                recommendFragment.searchProjectLib("");
            }
            if (allFragment != null) {
                allFragment.searchProjectLib("");
            }
        }
    }

    @OnClick(R.id.tv_search)
    public void searchHis() {
        Intent mIntent = new Intent(activity, SearchActivity.class);
        // These extras tell the search screen which page opened it and give it the current query,
        // trimmed.
        mIntent.putExtra("fromPage", "projectLib");
        mIntent.putExtra("fromSearchStr", tvSearch.getText().toString().trim());
        startActivity(mIntent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /**
     * The error view is shown when a condition request fails. Tapping it swaps back to the loading
     * view and repeats both requests.
     */
    @OnClick(R.id.v_network_error)
    public void reloadConditions() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadConditions("recommend");
        mPresenter.loadConditions("all");
    }

    public static NewProjectLibFragment newInstance() {
        Bundle args = new Bundle();
        NewProjectLibFragment fragment = new NewProjectLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

        // Relies on initData having already created both child fragments, and the adapter takes
        // its pages from this list in order.
        fragmentList.add(recommendFragment);
        fragmentList.add(allFragment);

        // This initial visibility matches page 0, which setCurrentItem(0) selects below.
        customCvRecommend.setVisibility(View.VISIBLE);
        customCvAll.setVisibility(View.GONE);

        // With only two pages, a limit of 2 keeps both child fragments within range, so neither
        // page is torn down while the other is shown.
        vpFragment.setOffscreenPageLimit(2);
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        vpFragment.setCurrentItem(0);
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the filter bars so only the selected page's bar is visible; with two pages
                // no other position occurs.
                switch (position) {
                    case 0:
                        customCvRecommend.setVisibility(View.VISIBLE);
                        customCvAll.setVisibility(View.GONE);
                        break;
                    case 1:
                        customCvAll.setVisibility(View.VISIBLE);
                        customCvRecommend.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tlTabs.setViewPager(vpFragment, tabTitles);
        // Loading stays visible until showConditionsInfo or showNetworkError hides it. The two
        // requests are independent, so the first reply already hides it.
        vLoading.setVisibility(View.VISIBLE);
        mPresenter.loadConditions("recommend");
        mPresenter.loadConditions("all");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rebuilt on every attach, so a fragment that is attached again starts from an empty list
        // instead of appending duplicates in initUI.
        fragmentList = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        tabTitles = new String[]{"推荐", "全部"};
        recommendFragment = NewProjectLibRecommendFragment.newInstance();
        allFragment = NewProjectLibAllFragment.newInstance();

        // The check keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_project;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * as soon as this fragment registers. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void searchHisRecode(SearchProjectLibInsertEvent event) {
        if (vpFragment.getCurrentItem() == 0) {
            customCvRecommend.setVisibility(View.VISIBLE);
            customCvAll.setVisibility(View.GONE);
        }
        String searchRecode = event.getSearchRecode();
        // These two marker values only bring the recommend page forward and leave the search box
        // untouched.
        if ("openTagClassDialog".equals(searchRecode)) {
            vpFragment.setCurrentItem(0);
            return;
        }

        if ("openTagRecommend".equals(searchRecode)) {
            vpFragment.setCurrentItem(0);
            return;
        }

        // Any other value is taken as search text. An empty string clears the box and hides the
        // clear icon, and a non-empty one shows the icon.
        tvSearch.setText(searchRecode);
        if (!StringUtils.isEmpty(searchRecode)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        if (event.isShowRecommend()) {
            vpFragment.setCurrentItem(0);
        }
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConditionsInfo(ConditionsSelectBean entity, String tag) {
        vLoading.setVisibility(View.GONE);

        // A label with id 0 is put at the head of the server's label list as the catch-all choice,
        // so labels [A, B] reach the bar as [全部(0), A, B]. This changes the list held by entity
        // itself.
        ClassLabelBean classLabelBean = new ClassLabelBean();
        classLabelBean.setId(0);
        classLabelBean.setLabelName("全部");
        entity.getProjectLabelPOs().add(0, classLabelBean);

        // A fresh two-entry sort list is built on every call, with order keys zonghe and shijian.
        List<SortBean> sortList = new ArrayList<>();
        SortBean sortBean1 = new SortBean();
        sortBean1.setOrderBy("zonghe");
        sortBean1.setText("综合排序");
        SortBean sortBean2 = new SortBean();
        sortBean2.setOrderBy("shijian");
        sortBean2.setText("发布时间");
        sortList.add(sortBean1);
        sortList.add(sortBean2);

        // tag is the value passed to loadConditions, so recommend and all each fill only their own
        // bar, and any other tag is ignored. Registering this fragment as the listener routes that
        // bar's selections to selectedTagClass and confirmSelected.
        switch (tag) {
            case "recommend":
                customCvRecommend.setShowPageType(CustomClassifyView.SHOW_PAGE_TYPE_PROJECT);
                customCvRecommend.setmCustomClassifyListaner(this);
                customCvRecommend.setTagClassTypeData(entity.getProjectLabelPOs());
                customCvRecommend.setSortData(sortList);
                customCvRecommend.setMoreFiltrateData(entity.getProvinceConditionVO());
                break;
            case "all":
                customCvAll.setShowPageType(CustomClassifyView.SHOW_PAGE_TYPE_PROJECT);
                customCvAll.setmCustomClassifyListaner(this);
                customCvAll.setTagClassTypeData(entity.getProjectLabelPOs());
                customCvAll.setSortData(sortList);
                customCvAll.setMoreFiltrateData(entity.getProvinceConditionVO());
                break;
            default:
                break;

        }
    }

    @Override
    public void loadMoreFiltrateEnd(MoreFiltrateChildBean entityList) {
        // The result is routed by the page that is current when it arrives, not by the page that
        // made the request.
        switch (vpFragment.getCurrentItem()){
            case 0:
                customCvRecommend.replaceMoreFiltratePopData(entityList);
                break;
            case 1:
                customCvAll.replaceMoreFiltratePopData(entityList);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return NewProjectLibPresenter.newInstance();
    }

    @Override
    public void selectedTagClass(String tagClassId, int selectedTagPosition) {
        // The presenter receives the type find for page 0 and all for page 1, and the tapped tag's
        // position is passed through unchanged.
        switch (vpFragment.getCurrentItem()){
            case 0:
                mPresenter.loadMoreFiltrateByTagClassId(tagClassId, selectedTagPosition, "find");
                break;
            case 1:
                mPresenter.loadMoreFiltrateByTagClassId(tagClassId, selectedTagPosition, "all");
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmSelected(String projectTagClassId, String predictRegister, String proposedTime, Map<String, List<String>> moreFiltrateSelected, String orderBy) {
        // The confirmed filters go to the visible tab's child fragment. Only the recommend
        // fragment receives proposedTime; the all fragment takes projectTagClassId,
        // predictRegister and moreFiltrateSelected.
        switch (vpFragment.getCurrentItem()){
            case 0:
                recommendFragment.confirmSelected(projectTagClassId, predictRegister, proposedTime, moreFiltrateSelected);
                break;
            case 1:
                allFragment.confirmSelected(projectTagClassId, predictRegister, moreFiltrateSelected);
                break;
            default:
                break;
        }

    }
}
