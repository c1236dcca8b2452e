/*
 * Describes one uploaded sign file with the same seven fields as UploadFileBean, but as a separate
 * type, so neither can be passed where the other is expected.
 */
package com.renlelin.www.qyhmobile.entity;

public class UploadSignFileBean {

    private int code;
    private int id;
    private String name;
    private String path;
    /**
     * Held as long, so values above the int limit of 2147483647 fit.
     */
    private long size;
    /**
     * Kept as a raw long; no conversion to a date happens in this class.
     */
    private long uploadDate;
    private String uploadUserName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }
}
