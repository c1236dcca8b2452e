/*
 * Describes one subtitle: an int id, a name and its option ids held together in one String.
 */
package com.renlelin.www.qyhmobile.entity;

public class WatchfulDataSubTitleItemBean {

    private int id;
    /**
     * Kept as a single String; this class does not split or check it.
     */
    private String optionsIds;
    private String subTitleName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptionsIds() {
        return optionsIds;
    }

    public void setOptionsIds(String optionsIds) {
        this.optionsIds = optionsIds;
    }

    public String getSubTitleName() {
        return subTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        this.subTitleName = subTitleName;
    }
}
