/*
 * Builds a list of document files the user can upload. On start it queries the media store for ten
 * document MIME types, newest first, and the toolbar's 文件夹 item lets the user add a file found
 * with FolderActivity. Both sources feed the files list, and every change is shown by replacing
 * FolderDataFragment with a new one built over a copy of that list. The media store query runs
 * only once read permission is held, either already at start or after the user grants it. The
 * upload parameters read from the extras are exposed through getters.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.entity.FileInfo;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.FolderDataFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 选择要上传的文件: 列出媒体库中的文档(PDF、Word、Excel、PPT、文本、压缩包), 也可从本机文件夹中选;
 * 列表与上传由FolderDataFragment完成, 上传结果以事件发给打开本页的页面.
 */
public class MediaStoreActivity extends BaseCompatActivity {

    /**
     * The two request codes differ so the permission callback and the activity result callback can
     * tell their own requests apart.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 601;
    private static final int FOLDER_REQUEST = 602;

    /**
     * Passed as the query's selection arguments; each entry fills one ? placeholder built in
     * loadDocuments.
     */
    private static final String[] DOCUMENT_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "text/plain",
            "application/zip",
            "application/x-rar-compressed"
    };

    Toolbar toolbar;
    TextView tvTitle;

    private String uploadType;
    private int dataId;
    private boolean sign;
    private boolean stateOwned;
    /**
     * Current candidates: media store results newest first, with files picked from folders put in
     * front.
     */
    private final ArrayList<FileInfo> files = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uploadType = bundle.getString("uploadType");
            dataId = bundle.getInt("dataId", 0);
            sign = bundle.getBoolean("sign", false);
            stateOwned = bundle.getBoolean("isStateOwned", false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        tvTitle.setText("选择上传文件");
        toolbar.getMenu().add("文件夹").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivityForResult(new Intent(MediaStoreActivity.this, FolderActivity.class), FOLDER_REQUEST);
                return true;
            }
        });
        // Without read permission the query waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        } else {
            loadDocuments();
        }
        // Runs in both branches, so while permission is pending an empty list is shown and later
        // replaced.
        showFiles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_store;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the read permission since it is listed first;
        // on denial nothing is loaded and the list stays empty.
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadDocuments();
            showFiles();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FOLDER_REQUEST && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("filePath");
            File file = path == null ? null : new File(path);
            // A missing path, or a path that is not an existing regular file, adds nothing.
            if (file == null || !file.isFile()) {
                return;
            }
            // A file already in the list, compared by absolute path, is not added a second time.
            for (FileInfo info : files) {
                if (file.getAbsolutePath().equals(info.getFilePath())) {
                    return;
                }
            }
            // File.lastModified is already in milliseconds, unlike the media store column, so it
            // is passed unscaled.
            files.add(0, toFileInfo(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified()));
            showFiles();
        }
    }

    public String getUploadType() {
        return uploadType;
    }

    public int getDataId() {
        return dataId;
    }

    public boolean isSign() {
        return sign;
    }

    public boolean isStateOwned() {
        return stateOwned;
    }

    /**
     * 从媒体库查出本机文档, 新的在前
     */
    private void loadDocuments() {
        // The list is rebuilt from scratch, so a reload drops files that were added from the
        // folder picker.
        files.clear();
        // Builds "mime_type IN (?,?,...)" with one placeholder per DOCUMENT_TYPES entry; with ten
        // entries that is ten question marks, matched one to one with the arguments.
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (");
        for (int i = 0; i < DOCUMENT_TYPES.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        // Sorting by DATE_MODIFIED descending puts the newest first; the cursor may be null, in
        // which case the list stays empty.
        Cursor cursor = getContentResolver().query(uri, projection, selection.toString(), DOCUMENT_TYPES,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 path, 1 display name, 2 size, 3
                // modified time.
                String path = cursor.getString(0);
                // Rows whose path is null or no longer points to an existing file are skipped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                String name = cursor.getString(1);
                if (name == null) {
                    name = new File(path).getName();
                }
                // DATE_MODIFIED is in seconds, so it is multiplied by 1000 for Date; e.g.
                // 1,600,000,000 s becomes 1,600,000,000,000 ms.
                files.add(toFileInfo(name, path, cursor.getLong(2), cursor.getLong(3) * 1000));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    private FileInfo toFileInfo(String name, String path, long size, long modified) {
        FileInfo info = new FileInfo();
        info.setFileName(name);
        info.setFilePath(path);
        info.setFileSize(size);
        // Formats in the device's default time zone as year-month-day and 24-hour hour:minute.
        info.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(modified)));
        return info;
    }

    private void showFiles() {
        Bundle arguments = new Bundle();
        // The fragment gets a copy, so a later change to files shows only after another showFiles
        // call.
        arguments.putParcelableArrayList("file_data", new ArrayList<>(files));
        arguments.putBoolean("is_image", false);
        FolderDataFragment fragment = new FolderDataFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }
}
