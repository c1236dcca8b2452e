package com.renlelin.www.qyhmobile.support;

import android.os.Looper;

import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;

import stub.server.StubServer;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until a condition holds: server replies arrive on OkHttp's threads and are
 * posted back to the main thread.
 */
public final class Wait {

    private Wait() {
    }

    public static <T> T until(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Makes two requests overlap: both are started while the stand-in's store is held, so neither is
     * answered before the other is sent; then runs the looper until both answers are in and handled.
     */
    public static void bothAnswered(Runnable first, Runnable second) throws Exception {
        synchronized (StubServer.current().store()) {
            first.run();
            second.run();
            for (int i = 0; i < 500 && RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() < 2; i++) {
                Thread.sleep(20);
            }
        }
        allAnswered();
    }

    /** Runs the looper until every request sent so far is answered and its answer handled. */
    public static void allAnswered() throws Exception {
        until(() -> RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);
        Thread.sleep(300);
        until(() -> true);
    }
}
