/*
 * Holds a list of StateOwnedFileItemBean entries, passed in and returned by reference, null until
 * set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedFileBean {

    private List<StateOwnedFileItemBean> fileList;

    public List<StateOwnedFileItemBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<StateOwnedFileItemBean> fileList) {
        this.fileList = fileList;
    }

}
