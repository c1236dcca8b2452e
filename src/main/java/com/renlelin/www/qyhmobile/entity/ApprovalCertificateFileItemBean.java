/*
 * Describes one attached file by id, display name and path. The path is kept exactly as given;
 * this class does not check it or join it to any base location.
 */
package com.renlelin.www.qyhmobile.entity;

public class ApprovalCertificateFileItemBean {

    private String fileName;
    private int id;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
