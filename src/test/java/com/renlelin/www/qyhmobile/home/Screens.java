/*
 * Test helpers layered over the shared support Screens class, whose find, click, started, next,
 * shows and fragment-by-manager methods they call. They build MainActivity the way the launch path
 * does, climb from a matched text to the view that really takes the click, and find dialogs and
 * fragments. Waiting helpers hand Wait.until a supplier that yields null until the wanted view or
 * dialog exists.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/**
 * What the tests of the home area do as a user: open the main screen as the start does, follow the
 * screen an activity starts, click views and rows, and read what a screen shows.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    private Screens() {
    }

    /** The main screen, started the way the splash screen starts it. */
    static MainActivity main() throws Exception {
        // setup() takes the activity through its creation and resume steps; the always-true wait
        // after it serves as a settle step before the caller starts checking.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Wait.until(() -> true);
        return main;
    }

    /** Clicks the shown view whose text is exactly this (or the row or tag that holds it). */
    public static void clickText(View root, String text) throws Exception {
        // Climbs from the matched view towards the root until a view with a click listener is
        // found, because the matched text often has no listener of its own.
        View target = Wait.until(() -> find(root, text));
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            // An AdapterView delivers taps through performItemClick with the row's position and id
            // rather than through a listener, so the click is made that way and the method returns
            // early.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                Wait.until(() -> true);
                return;
            }
            if (parent instanceof RecyclerView) {
                // Climbing stops below a RecyclerView, so the row (the list's direct child) is
                // clicked and not the list itself.
                break;
            }
            target = parent;
        }
        // If no ancestor has a listener, the topmost view reached is clicked.
        click(target);
    }

    public static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** The dialog shown last, once it shows. */
    static Dialog dialog() throws Exception {
        return Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing counts, so an earlier dismissed dialog is never
            // returned.
            return d != null && d.isShowing() ? d : null;
        });
    }

    /** The dialog of that class shown last, once it shows. */
    static <D extends Dialog> D dialog(Class<D> cls) throws Exception {
        return Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // isInstance is false for null, so a missing dialog fails the type test before
            // isShowing is called.
            return cls.isInstance(d) && d.isShowing() ? cls.cast(d) : null;
        });
    }

    /** The first fragment of that class, looking through the child fragments too. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        F found = fragment(screen.getSupportFragmentManager(), cls);
        // Fails with the class's simple name as the message when no fragment of that class is
        // found.
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }
}
