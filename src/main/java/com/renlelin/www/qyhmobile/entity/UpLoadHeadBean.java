/*
 * Carries a code, a file id and a message text; until set, the numbers read 0 and the message
 * reads null, so callers should null-check getMsg.
 */
package com.renlelin.www.qyhmobile.entity;

public class UpLoadHeadBean {

    private int code;
    private int fileId;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
