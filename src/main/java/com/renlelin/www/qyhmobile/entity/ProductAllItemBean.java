/*
 * Holds one list item's values and reports orderSource as its item type through MultiItemEntity
 * from BaseRecyclerViewAdapterHelper, so a multi-type adapter picks the row layout from that
 * field. Apart from that mapping, all fields are plain mutable state: ints start at 0 and
 * references at null. The release time sits in a nested object that holds one long.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductAllItemBean implements MultiItemEntity {

    private int capitalDown;
    private String informationName;
    private int orderId;
    /**
     * Doubles as the value getItemType returns, so setting it also changes the view type the item
     * reports to the adapter.
     */
    private int orderSource;
    private int projectKind;
    private String projectLabelNames;
    private int projectNature;
    private String provinceName;
    private ReleaseTimeBean releaseTime;
    private String thumbnailPath;

    public int getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(int capitalDown) {
        this.capitalDown = capitalDown;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getProjectKind() {
        return projectKind;
    }

    public void setProjectKind(int projectKind) {
        this.projectKind = projectKind;
    }

    public String getProjectLabelNames() {
        return projectLabelNames;
    }

    public void setProjectLabelNames(String projectLabelNames) {
        this.projectLabelNames = projectLabelNames;
    }

    public int getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(int projectNature) {
        this.projectNature = projectNature;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * Returns orderSource unchanged. For example, an item with orderSource 2 reports type 2 and is
     * drawn with whatever layout the adapter registered for type 2.
     */
    @Override
    public int getItemType() {
        return orderSource;
    }

    /**
     * Wraps a single long time; it is a separate type from the ReleaseTimeBean classes of the
     * other item beans.
     */
    public static class ReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
