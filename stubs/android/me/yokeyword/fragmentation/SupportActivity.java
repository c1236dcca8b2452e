/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): an activity that hosts a
 * stack of fragments. It loads the root fragment (or several, shown one at a time like tabs),
 * shows and hides fragments, finds them by class, and routes the back key: the fragment the user
 * sees (and its children) may take it in onBackPressedSupport(); otherwise the activity pops the
 * stack, and finishes when only the root is left.
 */
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /**
     * Null until setFragmentAnimator() is called, so by default fragments switch without animation
     * in this stub, unlike Fragmentation, whose activities start with a default vertical animator.
     */
    private FragmentAnimator fragmentAnimator;

    /**
     * How fragments of this activity move when started and popped; without one they switch at
     * once.
     */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    @Nullable
    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    /**
     * Loads the bottom fragment of the stack into the container.
     */
    public void loadRootFragment(@IdRes int containerId, @NonNull ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Loads several fragments into one container and shows the one at showPosition.
     */
    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition,
                                         ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows this fragment and hides every other one in its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * The fragment of exactly this class in the activity's manager, or null.
     */
    @Nullable
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Pops the top fragment of the stack.
     */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (FragmentStack.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * The back key no fragment took: pops the stack, or finishes when at most the root is left.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
