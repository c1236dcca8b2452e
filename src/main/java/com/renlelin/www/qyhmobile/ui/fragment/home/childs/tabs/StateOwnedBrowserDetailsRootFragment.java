/*
 * Shows one detail page per catalog id in a swipeable pager, with up and down buttons and a
 * "current/total" label. newInstance packs the id list, a starting directory id and lightId into
 * arguments. initData reads them back, builds one StateOwnedBrowserDetailsFragment per id and
 * opens the page whose id equals directoryId. currentPage is shared by the button handlers and the
 * page listener: the buttons move it and the pager, and the listener keeps the label and button
 * visibility in step with the page on screen.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.FragmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.widgets.ReaderViewPager;

import java.util.ArrayList;
import java.util.List;

public class StateOwnedBrowserDetailsRootFragment extends BaseCompatFragment {

    @BindView(R.id.vp_fragment)
    ReaderViewPager vpFragment;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    private List<Integer> catalogIds;
    private int currentPage = 0;
    private List<Fragment> pageFragments;

    @OnClick(R.id.tv_up)
    public void pageUp(){
        // Index 0 is the first page, so there is nowhere further up to go.
        if (currentPage == 0){
            return;
        }

        currentPage--;
        // Changing the pager's item fires onPageSelected, which refreshes the label and the
        // buttons.
        vpFragment.setCurrentItem(currentPage);
    }

    @OnClick(R.id.tv_down)
    public void pageDown(){
        // The last valid index is size-1; with 3 ids, a press on index 2 does nothing.
        if (currentPage == catalogIds.size()-1){
            return;
        }

        currentPage++;
        vpFragment.setCurrentItem(currentPage);
    }

    public static StateOwnedBrowserDetailsRootFragment newInstance(List<Integer> catalogIdList, int directoryId, int lightId) {
        Bundle args = new Bundle();
        // The cast needs the caller's list to be an ArrayList; any other List type fails here with
        // ClassCastException.
        args.putIntegerArrayList("catalogIdList", (ArrayList<Integer>) catalogIdList);
        args.putInt("directoryId",directoryId);
        args.putInt("lightId",lightId);
        StateOwnedBrowserDetailsRootFragment fragment = new StateOwnedBrowserDetailsRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        catalogIds = arguments.getIntegerArrayList("catalogIdList");
        int directoryId = arguments.getInt("directoryId");
        int lightId = arguments.getInt("lightId");

        // With no ids there are no pages, so both buttons are hidden and no adapter is set.
        if (catalogIds == null || catalogIds.size()<=0){
            tvUp.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
            return;
        }

        pageFragments = new ArrayList<>();
        for (int i = 0; i < catalogIds.size(); i++) {
            // The Integer is unboxed, so values are compared rather than references. If no id
            // matches, currentPage stays 0; if several match, the last one wins. With ids [7, 9,
            // 12] and directoryId 9, currentPage becomes 1.
            if (catalogIds.get(i) == directoryId){
                currentPage = i;
            }
            StateOwnedBrowserDetailsFragment fragment = StateOwnedBrowserDetailsFragment.newInstance(catalogIds.get(i),lightId);
            pageFragments.add(fragment);
        }

        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(),pageFragments));
        // The listener is added only below, so this first jump does not reach onPageSelected, and
        // the label and buttons are set by hand next.
        vpFragment.setCurrentItem(currentPage);
        // currentPage+1 is summed as ints before the string is joined, so index 1 of 3 ids shows
        // "2/3".
        tvPageNum.setText(currentPage+1+ "/" + catalogIds.size());

        if (currentPage == 0){
            tvUp.setVisibility(View.GONE);
        }
        // With a single page both checks match, hiding both buttons.
        if (currentPage == catalogIds.size()-1){
            tvDown.setVisibility(View.GONE);
        }

        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                tvPageNum.setText(currentPage+1+ "/" + catalogIds.size());
                // On the first page the down button hides only when this page is also the last,
                // meaning there is just one page.
                if (position == 0){
                    tvUp.setVisibility(View.GONE);
                    tvDown.setVisibility(position == catalogIds.size()-1 ? View.GONE : View.VISIBLE);
                } else if (position == catalogIds.size()-1){
                    tvDown.setVisibility(View.GONE);
                    tvUp.setVisibility(View.VISIBLE);
                } else {
                    tvUp.setVisibility(View.VISIBLE);
                    tvDown.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_browser_details;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }
}
