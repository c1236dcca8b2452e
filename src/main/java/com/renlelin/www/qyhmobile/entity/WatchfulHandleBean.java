/*
 * Groups a root title and an int type with a list of WatchfulHandleItemBean entries.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulHandleBean {

    private String rootTitle;
    private int type;
    /**
     * The list is stored and returned as given, starts null, and has no size or content check.
     */
    private List<WatchfulHandleItemBean> watchfulHandleItemList;

    public String getRootTitle() {
        return rootTitle;
    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<WatchfulHandleItemBean> getWatchfulHandleItemList() {
        return watchfulHandleItemList;
    }

    public void setWatchfulHandleItemList(List<WatchfulHandleItemBean> watchfulHandleItemList) {
        this.watchfulHandleItemList = watchfulHandleItemList;
    }
}
