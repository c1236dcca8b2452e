/*
 * Holds one file entry: name, path, size, id, uploader name and a nested upload date. All values
 * are stored and returned unchanged; no path or size is checked.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerFileItemBean {

    private String fileName;
    private String filePath;
    /**
     * long rather than int, so sizes above Integer.MAX_VALUE (2147483647) fit; no unit is set by
     * this class.
     */
    private long fileSize;
    private int id;
    /**
     * Nested object with a single long time; null until set, so getUploadDate() must be checked
     * before getTime().
     */
    private UploadDateBean uploadDate;
    private String uploadUserName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UploadDateBean getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(UploadDateBean uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUploadUserName() {
        return uploadUserName;
    }

    public void setUploadUserName(String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    public static class UploadDateBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
