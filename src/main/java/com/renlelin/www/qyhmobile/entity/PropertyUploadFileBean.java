/*
 * Describes the outcome of a file upload: an int code and msg text alongside the stored file's id
 * and name. No field is checked against another, so fileId reads 0 whenever it was not set,
 * whatever code holds.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyUploadFileBean {

    private int code;
    private int fileId;
    private String msg;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
