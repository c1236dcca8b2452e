/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): asked before
 * an app-download ad starts a download. The placeholder ads download nothing, so it is kept but
 * never asked.
 */
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
