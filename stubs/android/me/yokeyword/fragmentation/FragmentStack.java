/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): the fragment-stack work
 * shared by SupportActivity and SupportFragment, done with androidx FragmentManager transactions.
 * Every fragment is tagged with its class name and each stacked one is put on the back stack under
 * that name, so the back stack holds the stack and a pop undoes a start.
 */
package me.yokeyword.fragmentation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentStack {

    private FragmentStack() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /**
     * A transaction that plays the host's fragment animator, if it has one.
     */
    static FragmentTransaction begin(FragmentManager fm, @Nullable FragmentActivity host) {
        FragmentTransaction ft = fm.beginTransaction();
        if (animatorOf(host) != null) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        return ft;
    }

    @Nullable
    static FragmentAnimator animatorOf(@Nullable FragmentActivity host) {
        return host instanceof SupportActivity ? ((SupportActivity) host).getFragmentAnimator() : null;
    }

    /**
     * Puts the fragment into the container as the bottom of a stack (on the back stack).
     */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(fragment);
        fm.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Puts all fragments into the container, showing only the one at showPosition (tabs). They are
     * not on the back stack.
     */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition,
                                 ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other; without one to hide, hides every other fragment in
     * the same container.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, @Nullable ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        Fragment showFragment = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != showFragment && fragment instanceof ISupportFragment
                        && fragment.getId() == showFragment.getId()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds `to` on top of `from` in from's container and hides `from`; a pop undoes it.
     */
    static void start(Fragment from, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(fragment);
        FragmentManager fm = from.requireFragmentManager();
        begin(fm, from.getActivity())
                .add(from.getId(), fragment, tag)
                .hide(from)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces `from` with `to` on the stack: from is popped, then `to` is added over the
     * fragment that was below it.
     */
    static void startWithPop(Fragment from, @Nullable Fragment below, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        String tag = tagOf(fragment);
        FragmentManager fm = from.requireFragmentManager();
        int count = fm.getBackStackEntryCount();
        boolean fromOnTop = count > 0 && tagOf(from).equals(fm.getBackStackEntryAt(count - 1).getName());
        if (fromOnTop) {
            fm.popBackStack();
            FragmentTransaction ft = begin(fm, from.getActivity()).add(from.getId(), fragment, tag);
            if (below != null) {
                ft.hide(below);
            }
            ft.addToBackStack(tag).commitAllowingStateLoss();
        } else {
            // from is not stacked (one of several roots): to takes its place the same way.
            begin(fm, from.getActivity())
                    .remove(from)
                    .add(from.getId(), fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The fragment `from` was started over: the one added before it in the same container.
     */
    @Nullable
    static Fragment below(Fragment from) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(from) - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == from.getId() && fragment instanceof ISupportFragment
                    && !fragment.isRemoving()) {
                return fragment;
            }
        }
        return null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        if (fragment != null && fragment.getClass() == fragmentClass) {
            return (T) fragment;
        }
        for (Fragment added : fm.getFragments()) {
            if (added.getClass() == fragmentClass) {
                return (T) added;
            }
        }
        return null;
    }

    /**
     * Offers the back key to the fragment the user sees in this manager: first to its own
     * children, then to itself.
     *
     * @return true when a fragment handled it
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && !fragment.isRemoving() && fragment.getUserVisibleHint()) {
                if (dispatchBackPressed(fragment.getChildFragmentManager())) {
                    return true;
                }
                return ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
