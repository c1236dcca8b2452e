/*
 * Shows a search box over a tab pager of StateOwnedBrowserListFragment pages for state-owned hot
 * categories. The first tab covers all categories, followed by one tab per category supplied by
 * the hosting StateOwnedHotClassActivity. The pager opens on the category whose id matches the
 * activity's classifLabel. The search text is kept in labelOrName and read through getLableOrName;
 * submitting or clearing it posts a StateOwnedHotClassSearchEB on the default EventBus. Each page
 * is created with a reference to this fragment.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedHotClassSearchEB;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedHotClassActivity;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 国企承接
 * 热点分类
 * Tabs 页面
 */

public class StateOwnedHotClassFragment extends BaseCompatFragment {
    private String[] tabTitles;
    private List<Fragment> fragmentList;
    private List<StateOwnedBrowserHotClassItemBean> browserClassList;
    private StateOwnedHotClassActivity hotClassActivity;
    private int classifLabel;
    /**
     * Stays 0, the all tab, unless a category id equals classifLabel.
     */
    private int currentTabIndex = 0;
    private String labelOrName;

    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;

    @BindView(R.id.tl_tabs)
    SlidingTabLayout tlTabs;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * Returns null until a search is submitted or cleared, because labelOrName starts unset.
     */
    public String getLableOrName() {
        return labelOrName;
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // Both the field and labelOrName are emptied before the event is posted, so getLableOrName
        // already returns the empty string when it goes out. The clear icon is not hidden here.
        etSearch.setText("");
        labelOrName = "";
        EventBus.getDefault().post(new StateOwnedHotClassSearchEB());
    }

    public static StateOwnedHotClassFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedHotClassFragment fragment = new StateOwnedHotClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_hot_class;
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes the host is StateOwnedHotClassActivity; any other activity makes this cast fail.
        hotClassActivity = (StateOwnedHotClassActivity) getActivity();
        classifLabel = hotClassActivity.getClassifLabel();
        browserClassList = hotClassActivity.getStateOwnedBrowserHotClassList();

        // With a null or empty category list, no adapter is set and the pager and tabs stay empty.
        if (browserClassList != null && browserClassList.size() > 0) {
            // One slot more than there are categories, for the all tab. For example, 3 categories
            // give 4 titles and 4 pages, with category i at index i + 1.
            tabTitles = new String[browserClassList.size() + 1];
            tabTitles[0] = "全部";

            //全部
            fragmentList.add(StateOwnedBrowserListFragment.newInstance("", this));
            for(int i = 0; i < browserClassList.size(); i++) {
                tabTitles[i + 1] = browserClassList.get(i).getLabelName();
                fragmentList.add(StateOwnedBrowserListFragment.newInstance("" + browserClassList.get(i).getId(), this));

                // If several categories match classifLabel, the last one wins; with no match, the
                // pager opens on the all tab.
                if (browserClassList.get(i).getId() == classifLabel) {
                    currentTabIndex = i + 1;
                }
            }

            // Views are used inside initData, so they must already be bound. setViewPager needs
            // the pager to have an adapter with as many pages as titles, so the adapter is set
            // first.
            vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
            tlTabs.setViewPager(vpFragment, tabTitles);
            vpFragment.setCurrentItem(currentTabIndex);
        }
    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The clear icon shows only for non-blank text. For example, input of two
                    // spaces hides it and stores the empty string after trim.
                    if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ivClearSearch.setVisibility(View.GONE);
                    } else {
                        ivClearSearch.setVisibility(View.VISIBLE);
                    }

                    labelOrName = etSearch.getText().toString().trim();
                    EventBus.getDefault().post(new StateOwnedHotClassSearchEB());
                    // Each search sends the pager back to the all tab.
                    tlTabs.setCurrentTab(0);
                    return true;
                }
                return false;
            }
        });
    }
}
