/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page is the view at its
 * position: it is added to the container when the pager needs it and removed when the pager
 * destroys it. The view itself is the page key.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TenderingSubscriptionHelpAdapter extends PagerAdapter {
    private List<View> views;

    public TenderingSubscriptionHelpAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /** * 初始化一个页面时调用 * @param container * @param position * @return */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so a page must be destroyed before the same position is
        // instantiated again.
        container.addView(view);
        return view;
    }

    /** * 销毁一个页面的时候被调用 * @param container * @param position * @param object */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** * 判断一个view是否是由object页面生成 * @param view * @param object * @return */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }
}
