/*
 * Lets the user walk local directories from a starting root and pick one file, whose absolute path
 * is returned as the "filePath" result extra. showFolder is the only place that moves: it sets
 * currentDir, rebuilds entries and refills the adapter in the same order, so a clicked list
 * position indexes entries directly. Back walks up through parents but never above rootDir, and
 * closes the page once it is there.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 浏览本机文件夹选一个文件: 点文件夹进入, 点文件把它的路径("filePath")返回给打开本页的页面.
 * 从"folderPath"给的目录(默认外部存储根目录)开始, 不能退到它的上级.
 */
public class FolderActivity extends BaseCompatActivity {

    Toolbar toolbar;

    private TextView tvFolderPath;
    private ListView lvFolder;
    /**
     * Upper limit for back navigation; set once in initData, before initView first shows it.
     */
    private File rootDir;
    private File currentDir;
    /**
     * Files currently listed, in the same order as the adapter's strings.
     */
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initData() {
        super.initData();
        String folderPath = getIntent().getStringExtra("folderPath");
        // Without a "folderPath" extra the walk starts at the external storage root.
        rootDir = folderPath == null ? Environment.getExternalStorageDirectory() : new File(folderPath);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "本机文件夹", false);
        tvFolderPath = findViewById(R.id.tv_folder_path);
        lvFolder = findViewById(R.id.lv_folder);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvFolder.setAdapter(adapter);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file.isDirectory()) {
                    // Entering a directory leaves the result unset; only picking a file returns
                    // RESULT_OK.
                    showFolder(file);
                } else {
                    Intent data = new Intent();
                    data.putExtra("filePath", file.getAbsolutePath());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        showFolder(rootDir);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_folder;
    }

    @Override
    public void onBackPressedSupport() {
        // Goes up one level while inside the root; at the root itself, or where no parent exists,
        // back closes the page without a result.
        if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            showFolder(currentDir.getParentFile());
        } else {
            finish();
        }
    }

    private void showFolder(File dir) {
        currentDir = dir;
        tvFolderPath.setText(dir.getAbsolutePath());
        entries.clear();
        // listFiles returns null when dir cannot be listed, which leaves the list empty while the
        // path header still shows dir.
        File[] children = dir.listFiles();
        if (children != null) {
            List<File> list = new ArrayList<>(Arrays.asList(children));
            // 文件夹在前, 同类按名称排序; 不列隐藏文件
            Collections.sort(list, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        // Directories sort before files, so a folder "zeta" comes before a file
                        // "alpha.pdf"; within one kind case is ignored, so "alpha" comes before
                        // "Beta".
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : list) {
                if (!file.isHidden()) {
                    entries.add(file);
                }
            }
        }
        adapter.clear();
        for (File file : entries) {
            // A trailing slash marks folders in the list, e.g. "Download/".
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        adapter.notifyDataSetChanged();
    }
}
