/*
 * Stand-in for Tencent X5 (tbssdk; the served jar reports to an outside host at every WebView
 * creation) over the platform WebView: progress and file-chooser callbacks, fed by the platform
 * android.webkit.WebChromeClient that WebView installs.
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * The older single-file chooser. Nothing here opens a picker, so the field is answered with
     * no file at once rather than left waiting.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    /**
     * A file input was tapped. Return true and later hand the picked files (or null) to
     * filePathCallback; false leaves the input without a chooser.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * Only createIntent is offered in this stub; the X5 class, like the platform one, also gives
     * the chooser mode, the accepted types and the capture flag.
     */
    public abstract static class FileChooserParams {

        /** An intent that opens a picker for the types the file input accepts. */
        public abstract Intent createIntent();

        /** The files a picker started with createIntent() returned, or null if none. */
        public static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return null;
            }
            ClipData clipData = data.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                Uri[] uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clipData.getItemAt(i).getUri();
                }
                return uris;
            }
            Uri uri = data.getData();
            return uri == null ? null : new Uri[]{uri};
        }
    }
}
