/*
 * Helpers that the account tests share to act as a user under Robolectric and to read what the
 * server recorded. Screens are built from the intents the previous screen started, and most
 * actions are followed by a Wait.until call before the test goes on. SMS codes and user records
 * come from StubServer.current().store(). LogInTest calls reset before and after each test.
 */
package com.renlelin.www.qyhmobile.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.PersonFragment;
import com.renlelin.www.qyhmobile.ui.widgets.SlidingValidationView;
import com.umeng.umverify.UMVerifyHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.sharesdk.framework.ShareSDK;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests do as a user: open the 我的 tab, follow the screens an activity starts,
 * type and click; and read the SMS code the server logged for a phone.
 */
final class Account {

    private Account() {
    }

    /** No carrier, no WeChat client, no sticky log-in result left from another test. */
    static void reset() {
        UMVerifyHelper.resetForTest();
        ShareSDK.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** MainActivity as the splash starts it, switched to its 我的 tab. */
    static MainActivity personTab() throws Exception {
        // setup() brings MainActivity to resumed before ll_person_center is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        click(main.findViewById(R.id.ll_person_center));
        return main;
    }

    static PersonFragment person(FragmentActivity main) throws Exception {
        // The fragment may be nested or added late, so the whole fragment tree is searched again
        // until PersonFragment turns up.
        return Wait.until(() -> fragment(main.getSupportFragmentManager(), PersonFragment.class));
    }

    /** The screen the activity started next, built from the very intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // started asserts the class, then open builds that screen from the same intent so that its
        // extras reach it.
        return open(started(from, expected), expected);
    }

    static <T extends Activity> T open(Intent intent, Class<T> cls) throws Exception {
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    /** The intent of the screen the activity started next, which must be of that class. */
    static Intent started(Activity from, Class<? extends Activity> expected) throws Exception {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each start is
        // seen once, and the next call moves to the following one.
        Intent intent = Wait.until(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(View view) throws Exception {
        view.performClick();
        Wait.until(() -> true);
    }

    static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /**
     * The view must be an EditText; setText fires the screen's text watchers as typing would.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The shown text view under root whose text is exactly this, or null. */
    static TextView find(View root, String text) {
        // Only VISIBLE counts, and it is checked on every node, so INVISIBLE or GONE views and all
        // their children are skipped; the first match in depth-first order is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text (or the view around it that takes the click). */
    static void clickText(View root, String text) throws Exception {
        View target = Wait.until(() -> find(root, text));
        // The text view itself often has no listener, so the climb stops at the nearest ancestor
        // that has one; if none has one, the top view of the tree is clicked.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (the app reuses one Toast, so its text is what counts). */
    static void toastShows(String text) throws Exception {
        // A toast with the same text shown earlier in the test already meets this wait.
        Wait.until(() -> text.equals(toast()));
    }

    /**
     * Slides the piece of the slider check along until it sits on the hole, letting go at each
     * step as a user would; the dialog closes when the check is passed.
     */
    static void solveSlider() throws Exception {
        // Waits for the newest dialog that is showing and holds R.id.svv, passing over any other
        // dialog.
        Dialog dialog = Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.svv) != null ? d : null;
        });
        SlidingValidationView puzzle = dialog.findViewById(R.id.svv);
        SeekBar bar = dialog.findViewById(R.id.sb);
        // Progress goes from 0 up to the bar's max one step at a time, and the loop ends as soon
        // as the dialog closes; reaching max with the dialog still open fails the assert below.
        for (int p = 0; p <= bar.getMax() && dialog.isShowing(); p++) {
            bar.setProgress(p);
            puzzle.testPuzzle();
            Wait.until(() -> true);
        }
        assertFalse("slider check not passed", dialog.isShowing());
    }

    /** A shown view of that id in any window (a popup's or a dialog's too). */
    static View inWindows(int id) throws Exception {
        // WindowManagerGlobal lists every root, popups and dialogs included, so a view outside the
        // activity window is found; the lookup repeats until one is shown.
        return Wait.until(() -> {
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                View view = root == null ? null : root.findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            return null;
        });
    }

    /** A picture file the user has, as the gallery hands it back. */
    static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 400x300 PNG filled with one color, written to the app's cache directory under the
        // given name.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Picks the picture in the gallery the screen opened for a result, then confirms the crop page
     * the screen opens next, and hands its result back: what the system does between the two.
     */
    static <T extends Activity> T pickAndCrop(Activity host, Uri picture, Class<T> cropPage) throws Exception {
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult gallery = Wait.until(shadow::getNextStartedActivityForResult);
        // The host must first open a chooser; its result carries the picture Uri as data, as a
        // gallery returns it.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Wait.until(() -> true);
        // Handing back the picture must make the host start the crop page for a result.
        ShadowActivity.IntentForResult crop = Wait.until(shadow::getNextStartedActivityForResult);
        assertEquals(cropPage.getName(), crop.intent.getComponent().getClassName());
        T page = open(crop.intent, cropPage);
        click(page, R.id.tv_ok);
        // Clicking tv_ok must finish the crop page; its result code and intent are then delivered
        // to the host as the system would deliver them.
        assertTrue(page.isFinishing());
        shadow.receiveResult(crop.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Wait.until(() -> true);
        return page;
    }

    /**
     * The SMS code the server logged for the phone and purpose (validate, register, bind), read
     * once the screen has told the user it was sent.
     */
    static String smsCode(String phone, String purpose) throws Exception {
        // The code is read only after the sent toast appears, and then the store's smsCodes list
        // is polled; the first record with that phone and purpose wins.
        toastShows("短信验证码已发送到您的手机，请尽快输入");
        return Wait.until(() -> {
            for (com.google.gson.JsonElement e : StubServer.current().store().dump("smsCodes")) {
                JsonObject rec = e.getAsJsonObject();
                if (phone.equals(rec.get("mobilePhone").getAsString())
                        && purpose.equals(rec.get("purpose").getAsString())) {
                    return rec.get("code").getAsString();
                }
            }
            return null;
        });
    }

    /** A code other than the one sent. */
    static String wrong(String code) {
        // Any six-digit code other than the one sent: "000000", unless that was the one sent, then
        // "111111".
        return code.equals("000000") ? "111111" : "000000";
    }

    static JsonObject user(long id) {
        // deepCopy keeps the test from changing the server's own record through the returned
        // object.
        return StubServer.current().store().byId("users", id).deepCopy();
    }

    /**
     * Searches depth first over the manager's fragments and, for added ones, their child managers;
     * returns null when none is of that class.
     */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                F child = fragment(f.getChildFragmentManager(), cls);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
