/*
 * Serves a fixed list of fragments as ViewPager pages, with tab titles taken from a parallel list.
 * Page count follows the fragment list alone.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PublicTabViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public PublicTabViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Modulo lets a shorter titles list repeat: with 3 fragments and 2 titles, page 2 gets
        // titles[0]. An empty titles list makes this throw ArithmeticException.
        return titles.get(position % titles.size());
    }
}
