/*
 * Stand-in for Fragmentation's swipe-back part (me.yokeyword, not served by any registry): a
 * fragment whose view can be wrapped in a SwipeBackLayout, so a swipe from the left edge pops it
 * (or closes the activity when it is the last fragment of the stack).
 */
package me.yokeyword.fragmentation_swipeback;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * Offers only attachToSwipeBack and setSwipeBackEnable, whereas Fragmentation's SwipeBackFragment
 * also has getSwipeBackLayout and edge-level settings.
 */
public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout swipeBackLayout;
    private boolean swipeBackEnable = true;

    /**
     * Wraps the view made in onCreateView; return the result from onCreateView.
     */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext());
        swipeBackLayout.attachToFragment(view);
        swipeBackLayout.setEnableGesture(swipeBackEnable);
        swipeBackLayout.setOnSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onSwipeBack() {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 1) {
                    pop();
                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        });
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enable);
        }
    }
}
