/*
 * Callback that passes a file URL and a type for upload.
 */
package com.renlelin.www.qyhmobile.listener;

public interface UploadFileListener {
    void uploadFile(String fileUrl, int type);
}
