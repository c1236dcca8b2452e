/*
 * Callback that receives the bytes read so far, the total count, and a done flag.
 */
package com.renlelin.www.qyhmobile.helper.downloadfile.listener;

public interface DownloadProgressListener {
    void update(long read, long count, boolean done);
}
