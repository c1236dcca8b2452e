package com.renlelin.www.qyhmobile.helper.downloadfile;

/**
 * 下载回调, 均在主线程
 */
public abstract class HttpDownOnNextListener<T> {

    /**
     * 下载完成, 返回下载信息
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public abstract void onStart();

    /**
     * 下载结束(成功时在onNext之后)
     */
    public abstract void onComplete();

    /**
     * 下载进度
     */
    public abstract void updateProgress(long readLength, long countLength);

    /**
     * 下载失败
     */
    public void onError(Throwable e) {

    }

    /**
     * 暂停下载
     */
    public void onPuase() {

    }

    /**
     * 停止下载
     */
    public void onStop() {

    }
}
