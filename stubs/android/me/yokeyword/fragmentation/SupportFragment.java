/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): a fragment that takes
 * part in the fragment stack. It starts fragments on top of itself, replaces itself
 * (startWithPop), pops, loads and finds child fragments, gets the back key first, and knows when
 * the user can see it: resumed, not hidden, its pager page current, and its parent visible. The
 * first time it becomes visible onLazyInitView() runs; each change calls onSupportVisible() or
 * onSupportInvisible() and is passed on to its children.
 */
package me.yokeyword.fragmentation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private Fragment startedOver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * Runs once, the first time the user sees this fragment.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /**
     * @return false: the back key goes on to the parent fragment and the activity
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    private void updateSupportVisible() {
        boolean visible = resumed && isAdded() && !isHidden() && getUserVisibleHint() && parentVisible();
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    // ---- the stack ----

    /**
     * Loads the bottom fragment of a child stack into a container of this fragment's view.
     */
    public void loadRootFragment(@IdRes int containerId, @NonNull ISupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /**
     * The child fragment of exactly this class, or null.
     */
    @Nullable
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * The fragment of exactly this class next to this one (same manager), or null.
     */
    @Nullable
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(requireFragmentManager(), fragmentClass);
    }

    /**
     * Shows the fragment on top of this one; pop() comes back.
     */
    public void start(ISupportFragment toFragment) {
        if (toFragment instanceof SupportFragment) {
            ((SupportFragment) toFragment).startedOver = this;
        }
        FragmentStack.start(this, toFragment);
    }

    /**
     * Shows the fragment in this one's place: this one leaves the stack.
     */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment below = startedOver != null && startedOver.isAdded() ? startedOver : FragmentStack.below(this);
        if (toFragment instanceof SupportFragment) {
            ((SupportFragment) toFragment).startedOver = below;
        }
        FragmentStack.startWithPop(this, below, toFragment);
    }

    /**
     * Pops the top fragment of the stack this fragment is in.
     */
    public void pop() {
        requireFragmentManager().popBackStack();
    }

    /**
     * Plays the activity's fragment animator when fragments are started and popped.
     */
    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        FragmentAnimator animator = FragmentStack.animatorOf(getActivity());
        final View view = getView();
        if (animator == null || view == null || (transit != FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                && transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        boolean pop = transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
        float from;
        float to;
        if (enter) {
            from = pop ? animator.getPopEnter() : animator.getEnter();
            to = 0f;
        } else {
            from = 0f;
            to = pop ? animator.getPopExit() : animator.getExit();
        }
        if (from == to) {
            return null;
        }
        float width = getResources().getDisplayMetrics().widthPixels;
        // The animator's values are taken as fractions of the screen width for a horizontal slide
        // in this stub, unlike Fragmentation, whose FragmentAnimator holds enter, exit, popEnter
        // and popExit as anim resource ids that are played as they are.
        ObjectAnimator move = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from * width, to * width);
        move.setDuration(animator.getDuration());
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0f);
            }
        });
        return move;
    }
}
