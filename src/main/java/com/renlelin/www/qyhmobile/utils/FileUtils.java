/*
 * File helpers that create directories, turn a Uri into a file path and write pictures into the
 * public Pictures directory. Both save methods get their target from getAlbumFile, write into it,
 * and pass the outcome to onSaved. onSaved registers a success with the media scanner, deletes the
 * target after a failure, and then calls onSavedSuccess or onSavedFailed exactly once. All I/O
 * runs on the calling thread.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*************************************************************************************************
 * Description：  文件工具类
 *************************************************************************************************/
public class FileUtils {

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    /**
     * 检查目录, 不存在则创建; 返回原路径
     */
    public static String checkDirPath(String dirPath) {
        // Null or empty input returns an empty string instead of a path.
        if (dirPath == null || dirPath.length() == 0) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 根据Uri获取文件的绝对路径; file与content两种Uri之外, 或查不到时返回null
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = null;
        // Asks the provider for the DATA column; a provider that lacks it, or an empty result,
        // leaves path null.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 保存图片到相册目录, 文件名为 name.jpg
     */
    public static void saveBitmap(Context context, String name, Bitmap bitmap, SaveResultCallback callback) {
        File file = getAlbumFile(name);
        boolean saved = false;
        if (file != null) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // compress reports its own success; an IOException from opening the stream or from
                // flush also marks the save as failed.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (IOException e) {
                saved = false;
            } finally {
                close(out);
            }
        }
        // Called even when no target file could be made, so the callback still fires, with
        // failure.
        onSaved(context, file, saved, callback);
    }

    /**
     * 复制图片文件到相册目录, 文件名为 name.jpg
     */
    public static void saveImage(Context context, String name, File image, SaveResultCallback callback) {
        File file = getAlbumFile(name);
        boolean saved = false;
        // A null or missing source image skips the copy and is reported as a failure through
        // onSaved.
        if (file != null && image != null && image.exists()) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(image);
                out = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                // Set only after every chunk and the flush have succeeded.
                saved = true;
            } catch (IOException e) {
                saved = false;
            } finally {
                close(in);
                close(out);
            }
        }
        onSaved(context, file, saved, callback);
    }

    private static File getAlbumFile(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Returns null when the Pictures directory is unavailable or cannot be created; both save
        // methods report that as a failure.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        // Characters not allowed in file names, and whitespace, become underscores; e.g. "a b/c"
        // becomes "a_b_c". A file with the same name is overwritten.
        String fileName = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        if (fileName.length() == 0) {
            // A null name, or one with no characters, falls back to the current time in
            // milliseconds.
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return new File(dir, fileName + ".jpg");
    }

    private static void onSaved(Context context, File file, boolean saved, SaveResultCallback callback) {
        if (saved) {
            // Lets the gallery pick up the new picture.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        } else if (file != null) {
            // Removes whatever the failed attempt wrote, so no broken picture is left behind.
            file.delete();
        }
        // A null callback is allowed; the scan or the cleanup has already happened.
        if (callback == null) {
            return;
        }
        if (saved) {
            callback.onSavedSuccess();
        } else {
            callback.onSavedFailed();
        }
    }

    private static void close(Closeable closeable) {
        // Close failures are swallowed, so a failure closing the input stream cannot stop the
        // output stream from being closed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
