/*
 * Turns byte counts into short size text, and picks a drawable for a file from its extension,
 * looked up by name in the app's resources.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;

import com.renlelin.www.qyhmobile.R;

import java.text.DecimalFormat;
import java.util.Locale;

/*************************************************************************************************
 * Description：  本地文件工具类
 *************************************************************************************************/
public class SysFileUtil {

    /**
     * 文件大小转文字, 如 0 -> "0B", 2048 -> "2.00KB"
     */
    public static String FormetFileSize(long fileSize) {
        if (fileSize <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit is used until the value reaches 1024 of it: 512 gives "512B", 1536 gives
        // "1.50KB" and 3145728 gives "3.00MB".
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return df.format(fileSize / 1024d) + "KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            return df.format(fileSize / (1024d * 1024)) + "MB";
        }
        return df.format(fileSize / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 按文件后缀取类型图标: 有名为 file_type_后缀 (如 file_type_pdf) 的drawable时用它, 否则用通用文档图标
     */
    public static int getFileTypeImageId(Context context, String filePath) {
        String suffix = "";
        if (filePath != null) {
            int dot = filePath.lastIndexOf('.');
            // The dot must come after the last slash, so "dir.v2/readme" has no suffix while
            // "/a/Report.PDF" gives "pdf".
            if (dot >= 0 && dot > filePath.lastIndexOf('/')) {
                suffix = filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
            }
        }
        // Only letters and digits pass, so the name built for getIdentifier stays a valid resource
        // name; an empty suffix falls through to icon_doc, as does the 0 getIdentifier returns
        // when nothing matches.
        if (suffix.matches("[a-z0-9]+")) {
            int id = context.getResources().getIdentifier("file_type_" + suffix, "drawable", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return R.drawable.icon_doc;
    }
}
