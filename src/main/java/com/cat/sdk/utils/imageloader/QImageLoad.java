/*
 * Shared image loader. init must run before loadImage, since it creates the cache, the two-thread
 * pool and the main handler that loadImage uses; getInitializedInstance does both steps. loadImage
 * tags the view with the url, answers from the cache at once when it can, and otherwise downloads,
 * caches and posts the bitmap back to the main thread, where views are updated.
 */
package com.cat.sdk.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.cat.sdk.SLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads ad images into ImageViews: downloads on a small pool, keeps decoded bitmaps in a memory
 * cache of an eighth of the heap, and sets them on the main thread. A view reused for another url
 * before its download ends keeps the newer image.
 */
public class QImageLoad {

    public static QImageLoad instance;

    public LruCache<String, Bitmap> cache;
    public ExecutorService executor;
    public Handler mainHandler;

    public static synchronized QImageLoad getInstance() {
        if (instance == null) {
            instance = new QImageLoad();
        }
        return instance;
    }

    /**
     * Same instance as getInstance, initialised on first use.
     */
    public static QImageLoad getInitializedInstance() {
        QImageLoad imageLoad = getInstance();
        imageLoad.init();
        return imageLoad;
    }

    public synchronized void init() {
        // The cache stands for the whole setup, so later calls change nothing.
        if (cache != null) {
            return;
        }
        // Budget in KB, an eighth of the heap limit: 256 MB of max memory gives 262144 / 8 = 32768
        // KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entries are weighed in KB to match the budget; a 1080x1920 ARGB_8888 bitmap
                // weighs 8100.
                return bitmap.getByteCount() / 1024;
            }
        };
        executor = Executors.newFixedThreadPool(2);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the image at url in imageView. An empty url or a failed download leaves the view as it
     * is.
     */
    public void loadImage(final ImageView imageView, final String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The tag marks which url the view wants now. It is set before the cache check, so an
        // older pending download cannot later overwrite a cache hit.
        imageView.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                // Cached even when the view has moved on, so a later request for this url is a
                // hit.
                cache.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the bitmap when the view was tagged with another url meanwhile,
                        // for example a recycled list row.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null for data it cannot decode, which loadImage treats like a
                // failed download.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            SLog.e(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
