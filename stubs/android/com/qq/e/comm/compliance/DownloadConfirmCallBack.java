/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the user's
 * answer to a download confirmation.
 */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
