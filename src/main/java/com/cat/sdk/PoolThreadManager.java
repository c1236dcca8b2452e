/*
 * Owns the SDK's single background executor and the started flag. init runs once under the lock:
 * it hands the application to QAdUtils, creates the executor, marks the SDK started and then sends
 * the init report. getThreadPoolExecutor may also be called on its own and builds the same
 * executor lazily.
 */
package com.cat.sdk;

import android.app.Application;

import com.cat.sdk.utils.QAdUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background pool for the SDK's reports and config requests. init marks the SDK as started (ads
 * refuse to load before it) and fetches the ad config once.
 */
public class PoolThreadManager {

    public static PoolThreadManager instance;

    public ThreadPoolExecutor threadPoolExecutor;
    /**
     * Volatile so isInit, which takes no lock, sees the value set inside the synchronized init
     * from any thread.
     */
    public volatile boolean init = false;

    public static synchronized PoolThreadManager getInstance() {
        if (instance == null) {
            instance = new PoolThreadManager();
        }
        return instance;
    }

    public boolean isInit() {
        return init;
    }

    /**
     * Only the first call has effect.
     */
    public synchronized void init(Application application, String appKey) {
        if (init) {
            return;
        }
        QAdUtils.initApplication(application);
        getThreadPoolExecutor();
        // Set before the report is sent, so code that checks isInit while the report is under way
        // already sees the SDK as started.
        init = true;
        SReporter.getInstance().appInitReport(application, appKey);
    }

    /**
     * Up to four daemon threads; idle ones end after 30 seconds.
     */
    public synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            final AtomicInteger count = new AtomicInteger();
            // Core and maximum size are both 4 with an unbounded queue, so a fifth task waits in
            // the queue instead of getting its own thread; daemon threads never keep the process
            // alive.
            threadPoolExecutor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "cat-sdk-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        return threadPoolExecutor;
    }
}
