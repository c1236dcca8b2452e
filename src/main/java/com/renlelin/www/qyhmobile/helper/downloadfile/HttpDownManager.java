package com.renlelin.www.qyhmobile.helper.downloadfile;

import android.os.Handler;
import android.os.Looper;

import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.downloadfile.exception.HttpTimeException;
import com.renlelin.www.qyhmobile.helper.downloadfile.listener.DownloadProgressListener;
import com.renlelin.www.qyhmobile.helper.downloadfile.listener.HttpDownService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 断点续传下载管理: 从记录的已下载长度起用RANGE请求余下部分, 写入保存路径的相应位置,
 * 进度与结果经ProgressDownSubscriber回到监听并存入数据库.
 */
public class HttpDownManager {

    private final DbDownUtil dbDownUtil;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 正在下载的文件, 以地址为键
     */
    private final Map<String, ProgressDownSubscriber<DownInfo>> subMap = new HashMap<>();

    public HttpDownManager(DbDownUtil dbDownUtil) {
        this.dbDownUtil = dbDownUtil;
    }

    /**
     * 开始或继续下载; 同一地址正在下载时只换成新的监听
     */
    public void startDown(final DownInfo info) {
        if (info == null || info.getUrl() == null || info.getSavePath() == null) {
            return;
        }
        ProgressDownSubscriber<DownInfo> running = subMap.get(info.getUrl());
        if (running != null) {
            running.setDownInfo(info);
            return;
        }
        final File file = new File(info.getSavePath());
        // 已下载的部分不在了(被删除或截短)时从头下载
        if (!file.exists() || file.length() < info.getReadLength()) {
            info.setReadLength(0);
        }
        final ProgressDownSubscriber<DownInfo> subscriber = new ProgressDownSubscriber<>(info, handler, dbDownUtil, this);
        subMap.put(info.getUrl(), subscriber);
        final long start = info.getReadLength();
        String url = info.getUrl();
        if (url.startsWith("http")) {
            url = RetrofitCreateHelper.serverUrl(url);
        } else if (url.startsWith("/")) {
            // 相对 files/ 的路径
            url = url.substring(1);
        }
        RetrofitCreateHelper.createApi(HttpDownService.class, HttpDownService.HOST)
                .download("bytes=" + start + "-", url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, DownInfo>() {
                    @Override
                    public DownInfo apply(ResponseBody body) throws Exception {
                        writeCaches(body, file, info, start, subscriber);
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 下载结束(完成或失败)后移出正在下载的列表
     */
    public void remove(DownInfo info) {
        subMap.remove(info.getUrl());
    }

    /**
     * 把响应写入文件: 服务器按RANGE只发来余下部分时接在已下载部分之后, 发来整个文件时从头写.
     */
    private void writeCaches(ResponseBody body, File file, DownInfo info, long start,
                             DownloadProgressListener listener) throws IOException {
        try {
            long count = body.contentLength();
            long offset = start;
            if (offset > 0 && count == info.getCountLength()) {
                offset = 0;
            }
            if (count == 0 && offset == 0) {
                throw new HttpTimeException(HttpTimeException.NO_DATA);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[8192];
                long read = 0;
                long reported = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    read += len;
                    // 约每百分之一报一次进度
                    if (count > 0 && (read - reported) * 100 >= count) {
                        reported = read;
                        listener.update(read, count, false);
                    }
                }
                listener.update(read, count > 0 ? count : read, true);
            }
        } finally {
            body.close();
        }
    }
}
