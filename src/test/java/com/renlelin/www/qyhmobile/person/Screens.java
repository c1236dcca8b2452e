/*
 * Adds to the shared support Screens the steps these person-tab tests repeat: meTab builds the
 * main activity through Robolectric, waits once, then clicks the person-center view; open clicks a
 * view and hands the main activity to next to build the expected screen; text reads a TextView's
 * string under a root view.
 */
package com.renlelin.www.qyhmobile.person;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;

import org.robolectric.Robolectric;

/**
 * What the tests of this area do as a user: open the 我的 tab of the main screen, follow the
 * screens that are started, click views, and read what a screen shows.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    private Screens() {
    }

    /** What the home tab, shown first, needs to show itself: its roadshow video. */
    static final String ROADSHOW_VIDEOS = json(
            "{\"id\":9,\"roadshowName\":\"路演：新能源项目\",\"videoDescribe\":\"项目路演\",\"thumbnail\":\"v/9.png\",\"createTime\":1700000000000}");

    /** The main screen with the 我的 tab picked. */
    static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> true);
        click(main, R.id.ll_person_center);
        return main;
    }

    /** Clicks a view of the screen and builds the screen it starts, from the very intent. */
    static <T extends Activity> T open(Activity main, int id, Class<T> expected) throws Exception {
        click(main, id);
        return next(main, expected);
    }

    /**
     * Throws ClassCastException when the view with that id is not a TextView, and
     * NullPointerException when the root holds no such id.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
