/*
 * Stand-in for XBanner (not served by any registry): the page-change effects a banner can use.
 * Default is the plain slide of a ViewPager.
 */
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {

    /**
     * Only the plain slide is offered in this stub, while XBanner's own enum also lists other
     * effects such as fades, rotations and zooms.
     */
    Default;

    /** The page transformer that gives this effect. */
    public ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setRotation(0f);
            }
        };
    }
}
