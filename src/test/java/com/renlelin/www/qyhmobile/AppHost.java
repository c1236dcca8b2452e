/*
 * Drives the app from SplashActivity screen by screen under Robolectric, then prints the class of
 * the last screen reached and the texts it shows.
 */
package com.renlelin.www.qyhmobile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the launcher activity under Robolectric, against the server that
 * -Dqyhmobile.server names, or against the stand-in server started here on the data folder that
 * -Dqyhmobile.data names. Follows the started screens for a few steps and prints what the last one
 * shows. Not a test: surefire runs it only when asked, with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("qyhmobile.data");
        if (data != null) {
            // The address StubServer.start returns is stored under
            // RetrofitCreateHelper.SERVER_PROPERTY before SplashActivity is built.
            System.setProperty(RetrofitCreateHelper.SERVER_PROPERTY, StubServer.start(new File(data)));
        }
        // The user allows the phone-state permission that the start asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most three further screens are followed; the loop stops early when a screen starts
        // nothing within the wait, since Wait.until then throws AssertionError, or when it starts
        // an intent with no component.
        for (int step = 0; step < 3; step++) {
            Activity current = screen;
            Intent next;
            try {
                next = Wait.until(() -> shadowOf(current).getNextStartedActivity());
            } catch (AssertionError stayed) {
                break;
            }
            if (next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new activity through create, start and resume with the very intent
            // that started it, so its extras are seen.
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        Wait.until(() -> true);
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        StubServer.shutdown();
    }

    private static void print(View view) {
        // isShown is false if the view or any ancestor is hidden, so a hidden group skips its
        // whole subtree; texts print depth first, parents before children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
