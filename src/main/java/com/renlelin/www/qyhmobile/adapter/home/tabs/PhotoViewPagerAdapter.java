/*
 * Pager adapter over a prebuilt list of page views, where each page's key object is the view
 * itself. instantiateItem adds the view to the container and returns it, which lets
 * isViewFromObject match by identity. destroyItem only detaches the view, keeping it in the list
 * so it can be added again later. A null list yields zero pages.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public PhotoViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
