/*
 * Holds the expanded state of list rows in one process-wide instance: a set of layout positions,
 * an optional keep-one mode and a weak reference to the holder opened last. Adapters use a
 * KeepOneHolder whose bind restores a recycled holder to its row's state without animation and
 * whose toggle flips it with a fade. Both go through the static open and close, which share a weak
 * map of running close fades so a reopen can stop a pending hide. Positions are stored as numbers,
 * so init or resetExpanedList is needed when the rows change.
 */
package com.renlelin.www.qyhmobile.ui.widgets.recycleritemanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps which rows of a list are expanded, by layout position, and opens or closes a row's
 * expandable part with a fade. Holders are recycled, so every bind restores the row's state from
 * here. With setNeedExplanedOnlyOne(true), opening a row closes the one opened before.
 */
public class ExpandableViewHoldersUtil {

    private static final long ANIM_DURATION = 250;

    /**
     * Keyed weakly by view, so records do not keep views alive; only a close fade still running is
     * on record.
     */
    private static final Map<View, Animator> closingAnimators = new WeakHashMap<>();

    /**
     * One shared instance, so every list using it shares the same positions and mode until init
     * clears them.
     */
    private static ExpandableViewHoldersUtil instance;

    private final Set<Integer> expandedPositions = new HashSet<>();
    private boolean needExplanedOnlyOne = false;
    /**
     * Weak so a holder the list has dropped can be collected; the holder it points to may since
     * show another row.
     */
    private WeakReference<RecyclerView.ViewHolder> lastOpened;

    private ExpandableViewHoldersUtil() {
    }

    public static synchronized ExpandableViewHoldersUtil getInstance() {
        if (instance == null) {
            instance = new ExpandableViewHoldersUtil();
        }
        return instance;
    }

    /**
     * Starts a new list: no row is expanded.
     */
    public ExpandableViewHoldersUtil init() {
        expandedPositions.clear();
        return this;
    }

    public ExpandableViewHoldersUtil setNeedExplanedOnlyOne(boolean needExplanedOnlyOne) {
        this.needExplanedOnlyOne = needExplanedOnlyOne;
        return this;
    }

    public void resetExpanedList() {
        expandedPositions.clear();
    }

    public boolean isExpanded(int position) {
        return expandedPositions.contains(position);
    }

    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        return new KeepOneHolder<>();
    }

    private static void open(final View expandView, boolean animate) {
        // Stops any fade still running on the part, so a close in progress cannot hide it after it
        // was reopened.
        expandView.animate().cancel();
        Animator closing = closingAnimators.remove(expandView);
        if (closing != null) {
            closing.cancel();
        }
        expandView.setVisibility(View.VISIBLE);
        if (animate) {
            // Fades from the current alpha, so a part caught halfway through closing fades back up
            // from there.
            ObjectAnimator animator = ObjectAnimator.ofFloat(expandView, View.ALPHA, expandView.getAlpha(), 1f);
            animator.setDuration(ANIM_DURATION);
            animator.start();
        } else {
            expandView.setAlpha(1f);
        }
    }

    private static void close(final View expandView, boolean animate) {
        // The part stays visible while it fades and only turns GONE when the fade ends.
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(expandView, View.ALPHA, expandView.getAlpha(), 0f);
            animator.setDuration(ANIM_DURATION);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // open() takes the fade it cancels off the record, so only the fade still on
                    // record hides the part.
                    if (closingAnimators.get(expandView) == animation) {
                        closingAnimators.remove(expandView);
                        expandView.setVisibility(View.GONE);
                    }
                }
            });
            closingAnimators.put(expandView, animator);
            animator.start();
        } else {
            // Without animation the part is hidden at once, which bind needs for a recycled
            // holder.
            expandView.setAlpha(0f);
            expandView.setVisibility(View.GONE);
        }
    }

    /**
     * A row whose holder has a part that can be expanded.
     */
    public interface Expandable {

        View getExpandView();

        /**
         * Called after every state change. isExpand is true when the row is collapsed, so its
         * control offers to expand it, and false when the row is expanded.
         */
        void doCustomAnim(boolean isExpand);
    }

    /**
     * One per holder. bind restores the state of the row the holder shows; toggle flips it.
     */
    public class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        public void bind(VH holder, int position) {
            // bind never animates, because a recycled holder may still carry the look of the row
            // it showed before.
            if (expandedPositions.contains(position)) {
                open(holder.getExpandView(), false);
                holder.doCustomAnim(false);
                // The last bound expanded holder becomes the one keep-one mode closes next.
                lastOpened = new WeakReference<RecyclerView.ViewHolder>(holder);
            } else {
                close(holder.getExpandView(), false);
                holder.doCustomAnim(true);
            }
        }

        public void toggle(VH holder) {
            // Keyed by layout position, so it must match the positions passed to bind.
            int position = holder.getLayoutPosition();
            if (expandedPositions.contains(position)) {
                expandedPositions.remove(position);
                close(holder.getExpandView(), true);
                holder.doCustomAnim(true);
            } else {
                if (needExplanedOnlyOne) {
                    // closeLastOpened runs before the clear because it checks the set to see
                    // whether the old holder still shows an expanded row; rows off screen need no
                    // view change, their next bind finds them collapsed.
                    closeLastOpened(holder);
                    expandedPositions.clear();
                }
                expandedPositions.add(position);
                open(holder.getExpandView(), true);
                holder.doCustomAnim(false);
                lastOpened = new WeakReference<RecyclerView.ViewHolder>(holder);
            }
        }
    }

    /**
     * Closes the row opened before, if its holder still shows an expanded row on screen.
     */
    private void closeLastOpened(RecyclerView.ViewHolder current) {
        RecyclerView.ViewHolder last = lastOpened == null ? null : lastOpened.get();
        // The holder being opened is never closed here; the reference is stored as a plain
        // ViewHolder, hence the type check before the cast.
        if (last == null || last == current || !(last instanceof Expandable)) {
            return;
        }
        // If the holder now shows a row that is not expanded, it was recycled and its part is left
        // alone.
        if (expandedPositions.contains(last.getLayoutPosition())) {
            close(((Expandable) last).getExpandView(), true);
            ((Expandable) last).doCustomAnim(true);
        }
    }
}
