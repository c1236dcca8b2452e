package com.renlelin.www.qyhmobile.helper.downloadfile;

/**
 * 一个下载文件的记录: 地址、保存位置、已下载与总长度、状态, 以及列表显示的上传人与上传时间.
 * 地址为相对 HttpDownService.HOST 的路径或完整地址.
 */
public class DownInfo {

    private long id;
    private String url;
    private String savePath;
    private String fileName;
    private long countLength;
    private long readLength;
    private int stateInte;
    private boolean updateProgress;
    private String uploadName;
    private String uploadDate;
    private HttpDownOnNextListener listener;

    public DownInfo() {
    }

    public DownInfo(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public DownState getState() {
        return DownState.valueOf(stateInte);
    }

    public void setState(DownState state) {
        this.stateInte = state.getState();
    }

    public int getStateInte() {
        return stateInte;
    }

    public void setStateInte(int stateInte) {
        this.stateInte = stateInte;
    }

    public boolean isUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(boolean updateProgress) {
        this.updateProgress = updateProgress;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }
}
