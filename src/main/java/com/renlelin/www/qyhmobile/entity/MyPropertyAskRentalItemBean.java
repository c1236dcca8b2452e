/*
 * Holds one ask-rental entry of a property list and reports its row type to a multi-type list
 * adapter. Rent bounds and area are kept as strings, so any numeric comparison needs parsing by
 * the caller. createTime wraps a long in its own nested type, and getItemType hands businessStatus
 * straight to the adapter as the view type.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyPropertyAskRentalItemBean implements MultiItemEntity {

    /**
     * The lower and upper rent bounds are independent strings; nothing here checks that the lower
     * one is not above the upper one.
     */
    private String affordableRentDown;
    private String affordableRentUp;
    /**
     * Also serves as the adapter view type through getItemType, so every value this field can hold
     * needs a matching layout registered in the adapter.
     */
    private int businessStatus;
    private String constructionAreaDown;
    /**
     * Null until set, so check it before calling getCreateTime().getTime().
     */
    private CreateTimeBean createTime;
    private int id;
    private String informationName;
    private int informationType;
    private String provinceName;

    public String getAffordableRentDown() {
        return affordableRentDown;
    }

    public void setAffordableRentDown(String affordableRentDown) {
        this.affordableRentDown = affordableRentDown;
    }

    public String getAffordableRentUp() {
        return affordableRentUp;
    }

    public void setAffordableRentUp(String affordableRentUp) {
        this.affordableRentUp = affordableRentUp;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getConstructionAreaDown() {
        return constructionAreaDown;
    }

    public void setConstructionAreaDown(String constructionAreaDown) {
        this.constructionAreaDown = constructionAreaDown;
    }

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getInformationType() {
        return informationType;
    }

    public void setInformationType(int informationType) {
        this.informationType = informationType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Nests the timestamp as an object with a single long, which starts at 0.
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
        // For example, an item with businessStatus 2 is drawn with the layout the adapter
        // registered for type 2.
        return businessStatus;
    }
}
