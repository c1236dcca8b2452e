/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): a started fragment slides
 * in from the right while the one below moves a little to the left; a pop plays it backwards.
 */
package me.yokeyword.fragmentation.anim;

/**
 * Fixed offsets; Fragmentation's passes animation resources.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(1f, -0.3f, -0.3f, 1f);
    }
}
