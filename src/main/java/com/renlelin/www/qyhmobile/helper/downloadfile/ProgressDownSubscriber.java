/*
 * Bridges an RxJava download stream to a UI listener. The RxJava lifecycle callbacks forward to
 * the listener taken from the DownInfo, then set the final state and save it through dbDownUtil.
 * Byte-progress reports arrive through update, which adjusts the read and total lengths and posts
 * listener updates to the handler's thread. The listener is held only softly, so every use checks
 * it for null first. A finished or failed download is removed from httpDownManager before its
 * state is saved.
 */
package com.renlelin.www.qyhmobile.helper.downloadfile;

import android.os.Handler;

import com.renlelin.www.qyhmobile.helper.downloadfile.listener.DownloadProgressListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

public class ProgressDownSubscriber<T> implements DownloadProgressListener, Observer<T> {
    private SoftReference<HttpDownOnNextListener> listenerRef;
    private DownInfo downInfo;
    private DbDownUtil dbDownUtil;
    private HttpDownManager httpDownManager;
    private Handler handler;

    public ProgressDownSubscriber(DownInfo downInfo, Handler handler, DbDownUtil dbDownUtil, HttpDownManager httpDownManager) {
        this.listenerRef = new SoftReference<>(downInfo.getListener());
        this.downInfo = downInfo;
        this.handler = handler;
        this.dbDownUtil = dbDownUtil;
        this.httpDownManager = httpDownManager;
    }

    public void setDownInfo(DownInfo downInfo) {
        this.listenerRef = new SoftReference<>(downInfo.getListener());
        this.downInfo = downInfo;
    }

    @Override
    public void onComplete() {
        if (listenerRef.get() != null) listenerRef.get().onComplete();
        httpDownManager.remove(downInfo);
        downInfo.setState(DownState.FINISH);
        dbDownUtil.update(downInfo);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (listenerRef.get() != null) listenerRef.get().onStart();
        downInfo.setState(DownState.START);
    }

    @Override
    public void onError(Throwable e) {
        if (listenerRef.get() != null) listenerRef.get().onError(e);
        httpDownManager.remove(downInfo);
        downInfo.setState(DownState.ERROR);
        dbDownUtil.update(downInfo);
    }

    @Override
    public void onNext(T t) {
        if (listenerRef.get() != null) listenerRef.get().onNext(t);
    }

    @Override
    public void update(long read, long count, boolean done) {
        // When the stored total is larger than this response's count, the response is treated as
        // the rest of a resumed download, so the bytes already fetched are added back. For
        // example, a stored total of 1000, a count of 600 and a read of 100 give a read of 100 +
        // 400 = 500.
        if (downInfo.getCountLength() > count) {
            read += downInfo.getCountLength() - count;
        } else {
            downInfo.setCountLength(count);
        }
        downInfo.setReadLength(read);
        if (listenerRef.get() != null && downInfo.isUpdateProgress()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If pause or stop is set before this runnable runs, the progress report is
                    // skipped, and DOWN does not overwrite that state.
                    if (downInfo.getState() == DownState.PAUSE || downInfo.getState() == DownState.STOP)
                        return;
                    downInfo.setState(DownState.DOWN);
                    HttpDownOnNextListener listener = listenerRef.get();
                    if (listener != null)
                        listener.updateProgress(downInfo.getReadLength(), downInfo.getCountLength());
                }
            });
        }
    }
}
