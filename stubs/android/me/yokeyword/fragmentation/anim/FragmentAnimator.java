/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): how fragments move when
 * one is started on top of another or popped. Each value is a horizontal offset, as a share of the
 * screen width, that the moving fragment starts from (enter) or ends at (exit); 0 means it does
 * not move.
 */
package me.yokeyword.fragmentation.anim;

/**
 * Holds screen-width shares and a fixed 300 ms duration here, whereas Fragmentation's
 * FragmentAnimator holds four animation resource ids.
 */
public class FragmentAnimator {

    protected float enter;
    protected float exit;
    protected float popEnter;
    protected float popExit;
    protected long duration = 300;

    public FragmentAnimator(float enter, float exit, float popEnter, float popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /** Where a started fragment comes in from. */
    public float getEnter() {
        return enter;
    }

    /** Where the fragment it covers moves to. */
    public float getExit() {
        return exit;
    }

    /** Where the uncovered fragment comes back from on pop. */
    public float getPopEnter() {
        return popEnter;
    }

    /** Where the popped fragment leaves to. */
    public float getPopExit() {
        return popExit;
    }

    public long getDuration() {
        return duration;
    }
}
