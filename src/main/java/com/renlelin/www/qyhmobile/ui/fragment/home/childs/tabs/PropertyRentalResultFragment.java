/*
 * Shows property search results as six tabbed list pages: renting, selling, wanted to rent, wanted
 * to buy, auction homes and group-buy new homes, under a search bar and a pull-to-refresh layout.
 * initData registers with the event bus, reads the keyword from the arguments and builds the six
 * child fragments, each given this fragment as its listener. initUI then places them in a
 * ViewPager with sliding tabs. A search event or the clear icon changes the keyword and pushes it
 * to the first four lists. A pull asks only the visible page to reload, and refreshEnd, reached
 * through the listener interface, stops the spinner.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSearchEB;
import com.renlelin.www.qyhmobile.listener.IPropertyRentalListener;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalSearchActivity;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyRentalResultFragment extends BaseCompatFragment implements SwipeRefreshLayout.OnRefreshListener, IPropertyRentalListener {

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    private String[] tabTitles;
    private List<Fragment> fragments;

    /**
     * The six pages are kept as fields so search and refresh can reach each one directly instead
     * of through the adapter.
     */
    private PropertyRentalListFragment rentingFragment;
    private PropertyRentalListFragment sellingFragment;
    private PropertyAskRentalListFragment askRentFragment;
    private PropertyAskRentalListFragment askBuyFragment;
    private PropertyRentalListFragment auctionFragment;
    private PropertyRentalListFragment groupBuyFragment;

    /**
     * Set by onRefresh and cleared by refreshEnd; while it is true, further pulls are ignored, so
     * only one page reload runs at a time.
     */
    private boolean refreshing = false;
    /**
     * Current keyword; the empty string means no search. It is given to the child pages when they
     * are created and again on every change.
     */
    private String searchInfo;


    @OnClick(R.id.iv_clear_search)
    public void clearSearchInfo() {
        // Restores the placeholder text, hides the clear icon and pushes an empty keyword to the
        // lists.
        tvSearch.setText("搜索房源");
        searchInfo = "";
        ivClearSearch.setVisibility(View.GONE);
        applySearchToLists();
    }

    @OnClick(R.id.tv_search)
    public void searchHistory() {
        Bundle bundle = new Bundle();
        // Sends fromPage 2 and the current keyword to the search activity. This fragment picks up
        // a new keyword only through the searchList event handler, not from a returned result.
        bundle.putInt("fromPage", 2);
        bundle.putString("searchInfo", searchInfo);
        startNewActivity(PropertyRentalSearchActivity.class, bundle);

    }

    public static PropertyRentalResultFragment newInstance(String searchInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("searchInfo", searchInfo);
        PropertyRentalResultFragment fragment = new PropertyRentalResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();
        // The isRegistered check stops a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Falls back to the empty string when the key is absent; newInstance always sets the
        // arguments, so getArguments is non-null on that path.
        searchInfo = getArguments().getString("searchInfo", "");
        fragments = new ArrayList<>();
        tabTitles = new String[]{"在租", "在售", "求租", "求购", "法拍房", "团购新房"};
        // Each list is created with a numeric first argument and the starting keyword; setListener
        // lets it call refreshEnd here. The auction and group-buy pages both pass -1.
        rentingFragment = PropertyRentalListFragment.newInstance(682, searchInfo);
        rentingFragment.setListener(this);
        sellingFragment = PropertyRentalListFragment.newInstance(683, searchInfo);
        sellingFragment.setListener(this);
        askRentFragment = PropertyAskRentalListFragment.newInstance(684, searchInfo);
        askRentFragment.setListener(this);
        askBuyFragment = PropertyAskRentalListFragment.newInstance(685, searchInfo);
        askBuyFragment.setListener(this);
        auctionFragment = PropertyRentalListFragment.newInstance(-1, searchInfo);
        auctionFragment.setListener(this);
        groupBuyFragment = PropertyRentalListFragment.newInstance(-1, searchInfo);
        groupBuyFragment.setListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops delivering search events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 搜索监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchList(PropertyRentalSearchEB eb) {
        // An empty keyword hides the clear icon and blanks the search text. Any other keyword is
        // shown with the clear icon and becomes the current keyword.
        if (StringUtils.isEmpty(eb.getSearchInfo())) {
            ivClearSearch.setVisibility(View.GONE);
            tvSearch.setText("");
            searchInfo = "";
        } else {
            ivClearSearch.setVisibility(View.VISIBLE);
            tvSearch.setText(eb.getSearchInfo());
            searchInfo = eb.getSearchInfo();
        }
        applySearchToLists();
    }

    /**
     * 按当前搜索关键词刷新前四个列表
     */
    private void applySearchToLists() {
        // Only the first four pages receive the keyword; the auction and group-buy pages are not
        // updated here.
        rentingFragment.searchList(searchInfo);
        sellingFragment.searchList(searchInfo);
        askRentFragment.searchList(searchInfo);
        askBuyFragment.searchList(searchInfo);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull distance passed to SwipeRefreshLayout is in pixels: the user must drag 200
        // pixels to trigger onRefresh.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // When the fragment is opened with a keyword, it is shown with the clear icon; otherwise
        // the layout's own text and icon state remain.
        if (!StringUtils.isEmpty(searchInfo)) {
            ivClearSearch.setVisibility(View.VISIBLE);
            tvSearch.setText(searchInfo);
        }
        // This order fixes page indices 0 to 5, which must match tabTitles and the cases in
        // onRefresh.
        fragments.add(rentingFragment);
        fragments.add(sellingFragment);
        fragments.add(askRentFragment);
        fragments.add(askBuyFragment);
        fragments.add(auctionFragment);
        fragments.add(groupBuyFragment);
        // An offscreen limit equal to the page count keeps all six page fragments in place once
        // created, instead of destroying pages far from the current one.
        vpFragment.setOffscreenPageLimit(fragments.size());
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        // Builds the tabs from the pager with these titles and links tab taps and page swipes, so
        // no extra listeners are added here.
        tlTabs.setViewPager(vpFragment, tabTitles);
        tlTabs.setVerticalScrollbarPosition(0);

    }


    @Override
    public void refreshEnd() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Example: a pull while tab 2 is shown calls askRentFragment.onRefresh, and a second pull
        // before refreshEnd runs is ignored.
        if(!refreshing){
            refreshing = true;
            switch (vpFragment.getCurrentItem()){
                case 0:
                    rentingFragment.onRefresh();
                    break;
                case 1:
                    sellingFragment.onRefresh();
                    break;
                case 2:
                    askRentFragment.onRefresh();
                    break;
                case 3:
                    askBuyFragment.onRefresh();
                    break;
                case 4:
                    auctionFragment.onRefresh();
                    break;
                case 5:
                    groupBuyFragment.onRefresh();
                    break;
            }
        }

    }

    @Override
    public AppBarLayout getAppBar() {
        return null;
    }

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_property_rental_result;
    }

}
