/*
 * Singleton that clears and measures Glide's image cache, using the application context from
 * AppUtils. clearCacheDiskSelf clears the memory cache only on the main thread, then clears the
 * disk cache either directly or by waiting on a worker thread, and returns success as a boolean.
 * getCacheSize walks the cache directory recursively and formats the byte total in steps of 1024.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.renlelin.www.qyhmobile.config.GlideCatchConfig;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/*************************************************************************************************
 * Description：  Glide图片缓存工具类
 *************************************************************************************************/
public class GlideCacheUtils {

    private static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

    private GlideCacheUtils() {
    }

    public static GlideCacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 清除图片磁盘缓存(在主线程调用时同时清除内存缓存). Returns only when the disk cache is empty.
     */
    public boolean clearCacheDiskSelf() {
        final Context context = AppUtils.getContext();
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide clears memory only on the main thread, so calls from other threads clear
                // the disk cache alone.
                Glide.get(context).clearMemory();
                // Glide refuses to clear the disk cache on the main thread, so a worker does it
                // and the caller waits for it.
                final boolean[] cleared = new boolean[1];
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        cleared[0] = clearDiskCache(context);
                    }
                });
                worker.start();
                // join holds the main thread until the worker ends, and it also makes the worker's
                // write to cleared visible here.
                worker.join();
                return cleared[0];
            }
            return clearDiskCache(context);
        } catch (Exception e) {
            // An interrupted join, or any other exception, gives false.
            return false;
        }
    }

    /**
     * 获取图片磁盘缓存大小, 如 "0.0Byte"、"12.35KB"、"1.20MB"
     */
    public String getCacheSize() {
        // Measures the directory named by GlideCatchConfig.GLIDE_CARCH_DIR; a null directory
        // counts as zero bytes.
        File cacheDir = Glide.getPhotoCacheDir(AppUtils.getContext(), GlideCatchConfig.GLIDE_CARCH_DIR);
        return getFormatSize(cacheDir == null ? 0 : getFolderSize(cacheDir));
    }

    private static boolean clearDiskCache(Context context) {
        try {
            Glide.get(context).clearDiskCache();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for something that is not a directory or cannot be read; that
        // counts as zero bytes.
        if (files == null) {
            return 0;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1 KB the raw double is printed, so 0 bytes reads "0.0Byte" and 512 reads
            // "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded half-up to two places; e.g. 12646 bytes is 12.3496 KB, which prints as
            // "12.35KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
