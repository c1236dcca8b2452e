/*
 * Describes one leasing project row: location names, price, area, floor, thumbnail path and a
 * nested release time. It implements MultiItemEntity so a multi-type list adapter can pick a row
 * layout from getItemType, which returns orderSource unchanged; the value given to setOrderSource
 * therefore decides the view type. The other fields are plain storage with no checks, so ints read
 * 0 and references null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PropertyLeasingProjectItemBean implements MultiItemEntity {

    /**
     * capitalDown, fitment and monthlyPrice are ints, so fractional amounts cannot be held and an
     * unset value reads 0 rather than missing.
     */
    private int capitalDown;
    private String cityName;
    private String electric;
    private int fitment;
    private String floor;
    private int id;
    private String informationName;
    private String labelType;
    private int monthlyPrice;
    /**
     * Also the view type returned by getItemType, so an unset value gives type 0.
     */
    private int orderSource;
    private int projectKind;
    private String provinceName;
    /**
     * Release time sits in its own ReleaseTimeBean; getReleaseTime returns null until set, so call
     * getTime only after a null check.
     */
    private ReleaseTimeBean releaseTime;
    private String tenancyCoverArea;
    private String thumbnailPath;

    public int getCapitalDown() {
        return capitalDown;
    }

    public void setCapitalDown(int capitalDown) {
        this.capitalDown = capitalDown;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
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

    public String getTenancyCoverArea() {
        return tenancyCoverArea;
    }

    public void setTenancyCoverArea(String tenancyCoverArea) {
        this.tenancyCoverArea = tenancyCoverArea;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public static class ReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * The list row layout follows the order source (1/2 leasing rows, 5/6 project-library rows).
     */
    @Override
    public int getItemType() {
        // No mapping or range check: orderSource 5 yields item type 5, and an unset field yields
        // 0.
        return orderSource;
    }
}
