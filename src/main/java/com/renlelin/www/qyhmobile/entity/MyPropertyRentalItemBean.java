/*
 * Holds one rental entry of a property list and reports its row type to a multi-type list adapter.
 * Most fields are display values: monthlyPrice and projectId are ints, while area, floor, position
 * and electric are strings. getItemType returns businessStatus unchanged, so the status value
 * alone decides which registered layout draws the row.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyPropertyRentalItemBean implements MultiItemEntity {

    /**
     * Every status value that can arrive here needs a layout registered under the same number in
     * the adapter.
     */
    private int businessStatus;
    /**
     * Null unless set; guard before reading getCreateTime().getTime().
     */
    private CreateTimeBean createTime;
    private String electric;
    /**
     * entryMode and fitment are integer codes whose meanings are not defined in this class.
     */
    private int entryMode;
    private int fitment;
    private String floor;
    private String informationName;
    /**
     * A single string even though the name suggests a type; any splitting or mapping is left to
     * the caller.
     */
    private String labelType;
    /**
     * An int that starts at 0 when unset, so 0 cannot tell an unset price from a zero one.
     */
    private int monthlyPrice;
    private String position;
    /**
     * The only id-like field here, and it is named projectId rather than id as in the other item
     * beans.
     */
    private int projectId;
    private String tenancyCoverArea;
    private String thumbnailAddress;

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public int getFitment() {
        return fitment;
    }

    public void setFitment(int fitment) {
        this.fitment = fitment;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public int getMonthlyPrice() {
        return monthlyPrice;
    }

    public void setMonthlyPrice(int monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getTenancyCoverArea() {
        return tenancyCoverArea;
    }

    public void setTenancyCoverArea(String tenancyCoverArea) {
        this.tenancyCoverArea = tenancyCoverArea;
    }

    public String getThumbnailAddress() {
        return thumbnailAddress;
    }

    public void setThumbnailAddress(String thumbnailAddress) {
        this.thumbnailAddress = thumbnailAddress;
    }

    /**
     * Same shape as the nested time type in MyPropertyAskRentalItemBean, but the two are distinct
     * classes and not interchangeable.
     */
    public static class CreateTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * The list row layout follows the business status.
     */
    @Override
    public int getItemType() {
        // For example, businessStatus 1 selects the layout registered for type 1.
        return businessStatus;
    }
}
