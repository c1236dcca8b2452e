/*
 * Holds an integer code and a file id, each exposed through one plain getter and setter pair with
 * no checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class UpLoadAuthBean {

    private int code;
    private int fileId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }
}
