/*
 * Pages through a fixed, caller-supplied list of views that are already built. instantiateItem
 * attaches the view at a position and returns that same view as the page key, destroyItem detaches
 * it, and isViewFromObject matches them by identity.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PropertyRentalViewPagerAdapter extends PagerAdapter {

    /**
     * A view can have only one parent at a time, so the same view must not appear twice in this
     * list.
     */
    private List<View> views;

    public PropertyRentalViewPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
