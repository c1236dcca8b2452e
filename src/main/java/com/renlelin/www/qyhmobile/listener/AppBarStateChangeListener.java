/*
 * Turns AppBarLayout offset changes into three states: expanded at offset zero, collapsed once the
 * offset's size reaches the total scroll range, and idle in between. It calls onStateChanged only
 * when the new state differs from the last one seen.
 */
package com.renlelin.www.qyhmobile.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {EXPANDED, COLLAPSED, IDLE}

    /**
     * Starts as IDLE, so the first callback reports EXPANDED or COLLAPSED but stays silent for a
     * mid-scroll offset.
     */
    private State currentState = State.IDLE;

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }
}
