/*
 * Pairs an int code with a FileListBean whose results list holds PartnerSignFileItemBean entries.
 * The code is only stored; nothing here ties it to whether fileList is present, so callers must
 * null-check fileList and its results separately.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerSignFileBean {

    private int code;
    private FileListBean fileList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FileListBean getFileList() {
        return fileList;
    }

    public void setFileList(FileListBean fileList) {
        this.fileList = fileList;
    }

    public static class FileListBean {
        private List<PartnerSignFileItemBean> results;

        public List<PartnerSignFileItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerSignFileItemBean> results) {
            this.results = results;
        }
    }
}
