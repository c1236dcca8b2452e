/*
 * Shows a list of images full screen, one per page of a ViewPager, with a page/total counter.
 * onCreate wires a private adapter that builds each page on demand: an ImageView with a
 * PhotoViewAttacher that dismisses the dialog on a tap, filled by a Glide load that calls
 * attacher.update once the image is in the view. The list and start position are fixed at
 * construction and read by both the counter and the adapter.
 */
package com.renlelin.www.qyhmobile.ui.widgets.imagephotoview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ImageInfo;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看一组图片: 左右滑动翻页, 可缩放, 点击关闭, 底部显示 当前/总数.
 */
public class PicShowDialog extends Dialog {

    private static final String IMAGE_HOST = "http://app.auction.example/files/";

    private final List<ImageInfo> images;
    private final int position;

    public PicShowDialog(Context context, List<ImageInfo> images, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A null list becomes an empty one, so getCount, the counter and the position clamp need
        // no null check; a non-null list is kept as given.
        this.images = images == null ? new ArrayList<ImageInfo>() : images;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_show);
        ViewPager vpPicShow = findViewById(R.id.vp_pic_show);
        final TextView tvPicIndex = findViewById(R.id.tv_pic_index);
        vpPicShow.setAdapter(new PicPagerAdapter());
        vpPicShow.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                tvPicIndex.setText((page + 1) + "/" + images.size());
            }
        });
        // Clamps the requested start into the list: with 5 images, 7 becomes 4 and -2 becomes 0.
        // With no images min gives -1 and max lifts it to 0.
        int current = Math.max(0, Math.min(position, images.size() - 1));
        vpPicShow.setCurrentItem(current, false);
        // The listener only fires on a page change, and none happens when the start page is
        // already 0, so the counter is set here as well; an empty list shows no text.
        tvPicIndex.setText(images.isEmpty() ? "" : (current + 1) + "/" + images.size());
    }

    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            ImageView imageView = new ImageView(getContext());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            // Both tap listeners dismiss, so a tap closes the dialog whichever of the two the
            // attacher reports.
            attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    dismiss();
                }
            });
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dismiss();
                }
            });
            String url = images.get(page).getUrl();
            // Relative paths get the image host put in front; anything starting with http, which
            // includes https, passes through, and a null url is handed on unchanged.
            if (url != null && !url.startsWith("http")) {
                url = IMAGE_HOST + url;
            }
            // A failed load shows the error drawable. The overridden onResourceReady lets the
            // superclass set the drawable first and only then calls attacher.update, so the
            // attacher works with the loaded image.
            Glide.with(getContext())
                    .load(RetrofitCreateHelper.serverUrl(url))
                    .error(R.drawable.error_img)
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            attacher.update();
                        }
                    });
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem can cast it back to a View.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
