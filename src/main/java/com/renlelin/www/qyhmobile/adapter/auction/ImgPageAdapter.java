/*
 * Pager adapter that shows images loaded with Glide from a fixed base address followed by each
 * ImageInfo's url. Tapping a page opens a PicShowDialog over the whole list, starting at that
 * page. upData swaps the list, and because getItemPosition returns POSITION_NONE, every page is
 * rebuilt after the swap.
 */
package com.renlelin.www.qyhmobile.adapter.auction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ImageInfo;
import com.renlelin.www.qyhmobile.ui.widgets.imagephotoview.PicShowDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImgPageAdapter extends PagerAdapter {

    private List<ImageInfo> images = new ArrayList<>();
    private Context context;


    public ImgPageAdapter(Context context, List<ImageInfo> images){
        this.images = images;
        this.context = context;
    }


    /**
     * Replacing the list and notifying makes the pager rebuild all pages, since no page keeps its
     * position.
     */
    public void upData(List<ImageInfo> images) {
        this.images = images;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null?0:images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page inflates a new layout, so pages hold no state that must be reused between
        // visits.
        View view = View.inflate(context, R.layout.item_loop_viewpager_act,null);
        ImageView imageView = view.findViewById(R.id.iv_item_image);
        // The in-memory cache is skipped, so each page reloads its image through Glide's other
        // caches or the network, and shows the error drawable if loading fails.
        Glide.with(context).load("http://app.auction.example/files/"+images.get(position).getUrl()).skipMemoryCache(true).error(R.drawable.error_img).into(imageView);
        ((ViewPager) container).addView(view);
        // The listener captures the page's position at creation time; the list itself is read only
        // when the page is clicked.
        imageView.setOnClickListener(new ImgPageAdapter.ImageBrowerOnClick(position));
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * 图片点击事件处理
     */
    private class ImageBrowerOnClick implements View.OnClickListener {
        /**
         * Index of the clicked image, which the dialog uses as its starting page.
         */
        private int position;

        public ImageBrowerOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Passes the adapter's current list, so after upData the dialog shows the new images,
            // with position counted in that list.
            PicShowDialog imgdialog = new PicShowDialog(context, images, position);
            imgdialog.show();
        }
    }

}
