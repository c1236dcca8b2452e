/*
 * Hosts a segmented tab strip over a view pager, plus an image banner. Once the fragment is lazily
 * initialized, it asks the presenter for tab titles. showTabList then builds one child fragment
 * per title, keeps the strip and the pager in step in both directions, and registers this fragment
 * with the first child. That child can then hand over banner items or ask for the banner to be
 * hidden. Banner slides load their image through Glide and open a web page for the tapped item.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnContract;
import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;
import com.renlelin.www.qyhmobile.listener.SetXBannerDataListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ReformColumnPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReformColumnFragment extends BaseMVPCompatFragment<ReformColumnContract.ReformColumnPresenter> implements ReformColumnContract.IReformColumnView, SetXBannerDataListaner {

    @BindView(R.id.tl_tabs)
    SegmentTabLayout tlTabs;

    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    @BindView(R.id.banner)
    XBanner banner;

    /**
     * Child pages in tab order; a new list is created in onAttach and filled only by showTabList.
     */
    private List<Fragment> fragments;

    public static ReformColumnFragment newInstance() {
        Bundle args = new Bundle();
        ReformColumnFragment fragment = new ReformColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reform_column;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReformColumnPresenter.newInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The tab request runs here rather than in initUI, which is empty; the answer comes back
        // through showTabList.
        mPresenter.getTabList();
    }

    // 每个标签对应一个子页面
    @Override
    public void showTabList(String[] titles) {
        Logger.w(Arrays.toString(titles));
        tlTabs.setTabData(titles);
        // The index picks the child page. Index 0 gets a ReformColumnListFragment that reports
        // banner data to this fragment, indexes 1 to 3 get a ReformColumnOtherListFragment with 9,
        // 10 or 11, and any further index gets another ReformColumnListFragment with no banner
        // listener. Example: five titles give List (with banner), Other 9, Other 10, Other 11,
        // List.
        for ( int i = 0;i< titles.length;i++){
            switch (i) {
                case 0:
                    ReformColumnListFragment reformColumnListFragment = ReformColumnListFragment.newInstance();
                    reformColumnListFragment.setSetXBannerDataListaner(this);
                    fragments.add(reformColumnListFragment);
                    break;
                case 1:
                    fragments.add(ReformColumnOtherListFragment.newInstance(9));
                    break;
                case 2:
                    fragments.add(ReformColumnOtherListFragment.newInstance(10));
                    break;
                case 3:
                    fragments.add(ReformColumnOtherListFragment.newInstance(11));
                    break;
                default:
                    fragments.add(ReformColumnListFragment.newInstance());
                    break;
            }
        }

        // The pages go through the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        // Tab taps move the pager and page swipes move the tab, keeping both on the same index;
        // reselecting a tab does nothing.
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

        tlTabs.setVerticalScrollbarPosition(0);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setXBannerData(final List<ReformColumnBannerBean> banners) {
        banner.setData(banners, null);
        banner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide's image comes from the item at the same position in banners;
                // error_img is shown if the load fails.
                Glide.with(activity)
                        .load("http://app.mobile.example/files/"+banners.get(position).getTitleImg())
                        .error(R.drawable.error_img)
                        .into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // The tapped item's id is appended to the page address passed as url to
                // WebViewChildActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url",  "http://app.mobile.example/app/articlelook.htm?id=" +banners.get(position).getId());
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });

        //设置XBanner的页面切换特效
        banner.setPageTransformer(Transformer.Default);
    }

    @Override
    public void hideBannerView() {
        // Nothing here makes the banner visible again once it has been hidden.
        banner.setVisibility(View.GONE);
    }
}
