/*
 * Supplies one shared listener that a download from an ad calls to ask the user first. The answer
 * goes back through the callback as a single onConfirm or a single onCancel per dialog.
 */
package com.cat.sdk.ad.impl.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad starts downloading an app. downloadConfirmEnabled switches the
 * question on for the native ads.
 */
public class DownloadConfirmHelper {

    public static boolean downloadConfirmEnabled = true;

    /**
     * Confirming lets the download go on, cancelling or dismissing the dialog stops it.
     */
    public static final DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            // A missing or finishing activity cannot show a dialog, so the download is cancelled
            // at once.
            if (activity == null || activity.isFinishing()) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                return;
            }
            // An array so the anonymous listeners can set it. The dismiss listener runs after
            // every close, including the one after pressing download, and the flag stops it from
            // cancelling a download that was already confirmed.
            final boolean[] answered = {false};
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            answered[0] = true;
                            if (callBack != null) {
                                callBack.onConfirm();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Reached by the cancel button, a back press or a tap outside the
                            // dialog, none of which sets the flag.
                            if (!answered[0] && callBack != null) {
                                callBack.onCancel();
                            }
                        }
                    })
                    .show();
        }
    };
}
