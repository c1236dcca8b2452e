/*
 * Stand-in for XBanner (not served by any registry): a paged banner on an androidx ViewPager.
 * setData gives the models and the page layout (an ImageView by default); each page is handed
 * to the XBannerAdapter to fill, also pages made before the adapter was set. It plays itself
 * (next page every five seconds, back to the first after the last) while it has more than one
 * page, pauses while touched, reports taps on a page to the OnItemClickListener and page
 * changes to the OnPageChangeListener, and shows the tip of the current page when tips are
 * given.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the tip line marks the current page in this stub, whereas XBanner also draws a row of
 * indicator dots, which is not built here.
 */
public class XBanner extends RelativeLayout {

    /** Fills a page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 5000;

    private ViewPager mViewPager;
    private TextView mTipView;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private int mItemLayoutId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mPlaying;
    private final SparseArray<View> mLivePages = new SparseArray<>();

    private final Runnable mAutoSwitch = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (!mPlaying || count <= 1) {
                return;
            }
            // After the last page this stub jumps back to page 0 without animation, because next
            // != 0 is false there; XBanner instead loops its pages endlessly, so the slide keeps
            // moving forward.
            int next = (mViewPager.getCurrentItem() + 1) % count;
            mViewPager.setCurrentItem(next, next != 0);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        super(context);
        init(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        mTipView.setSingleLine(true);
        mTipView.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTipView.setPadding(pad * 2, pad, pad * 2, pad);
        mTipView.setVisibility(View.GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipView, tipParams);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showTip(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Pages of the default image view, one per model. */
    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** Pages inflated from the layout, one per model. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mItemLayoutId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mLivePages.clear();
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(0, false);
        showTip(0);
        startAutoPlay();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < mLivePages.size(); i++) {
            int position = mLivePages.keyAt(i);
            if (position < mModels.size()) {
                adapter.loadBanner(this, mModels.get(position), mLivePages.valueAt(i), position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        mViewPager.setPageTransformer(true, transformer == null ? null : transformer.create());
    }

    /** Number of pages (models). */
    public int getRealCount() {
        return mModels.size();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (getRealCount() > 1) {
            mPlaying = true;
            postDelayed(mAutoSwitch, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoSwitch);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mAutoSwitch);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mAutoSwitch);
                postDelayed(mAutoSwitch, AUTO_PLAY_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            removeCallbacks(mAutoSwitch);
            postDelayed(mAutoSwitch, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoSwitch);
        super.onDetachedFromWindow();
    }

    private void showTip(int position) {
        if (mTips == null || position < 0 || position >= mTips.size()) {
            mTipView.setVisibility(View.GONE);
            return;
        }
        mTipView.setText(mTips.get(position));
        mTipView.setVisibility(View.VISIBLE);
    }

    private View createPage(ViewGroup container) {
        if (mItemLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(mItemLayoutId, container, false);
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = createPage(container);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, position);
                }
            });
            container.addView(page);
            mLivePages.put(position, page);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (mLivePages.get(position) == object) {
                mLivePages.remove(position);
            }
        }
    }
}
