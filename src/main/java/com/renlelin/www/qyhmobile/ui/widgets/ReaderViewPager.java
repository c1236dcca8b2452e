/*
 * Installs ReaderPageTransformer on a ViewPager and keeps one page offscreen on each side, so the
 * neighbouring page is already laid out when a swipe begins.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager for reading page by page: the page being left stays in place and fades a little while the
 * next page slides over it, like turning the pages of a book.
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ReaderViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
        setPageTransformer(false, new ReaderPageTransformer());
    }

    private static class ReaderPageTransformer implements PageTransformer {

        private static final float MIN_ALPHA = 0.6f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages fully off screen are reset: those at or past the left edge are hidden, those
            // to the right stay opaque and unshifted.
            if (position <= -1 || position >= 1) {
                page.setAlpha(position <= -1 ? 0 : 1);
                page.setTranslationX(0);
            } else if (position <= 0) {
                // The page being left is held where it is while the next page covers it.
                page.setAlpha(1 + position * (1 - MIN_ALPHA));
                // Shifting right by width times -position cancels the pager's own scroll; at -0.5
                // on a 1000 px page the page moves 500 px right and its alpha is 1 - 0.5 x 0.4 =
                // 0.8.
                page.setTranslationX(page.getWidth() * -position);
            } else {
                page.setAlpha(1);
                page.setTranslationX(0);
            }
        }
    }
}
