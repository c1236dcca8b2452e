package com.renlelin.www.qyhmobile.helper.downloadfile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.renlelin.www.qyhmobile.ui.activity.PDFViewActivity;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * 打开已下载的文件: PDF在应用内查看, 其他文件交给能打开它的应用.
 */
public class OpenFileUtils {

    public static void openFileByPath(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            ToastUtils.showToast("文件不存在,请重新下载.");
            return;
        }
        String mimeType = getMimeType(file.getName());
        Intent intent;
        if ("application/pdf".equals(mimeType)) {
            intent = new Intent(context, PDFViewActivity.class);
            intent.putExtra("filePath", file.getAbsolutePath());
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUri(context, file), mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以打开此文件的应用.");
        }
    }

    private static Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            // 没有登记FileProvider, 或文件不在它共享的目录中
            return Uri.fromFile(file);
        }
    }

    static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "txt":
                return "text/plain";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type == null ? "*/*" : type;
        }
    }
}
