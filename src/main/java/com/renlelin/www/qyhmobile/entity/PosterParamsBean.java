/*
 * Carries seven text values side by side, each a String with a plain getter and setter and no
 * checks or conversion; every field is null until set.
 */
package com.renlelin.www.qyhmobile.entity;

public class PosterParamsBean {
    private String informationName;
    private String secondaryTitle;
    private String thumbnailPath;
    /**
     * Kept as text rather than a number, so any parsing or formatting of the amount happens
     * outside this class and an empty string passes through unchanged.
     */
    private String amount;
    private String amountLabel;
    /**
     * Stored as an opaque String; this class neither builds nor reads what it holds.
     */
    private String zxing;
    private String recommendReason;

    public String getZxing() {
        return zxing;
    }

    public void setZxing(String zxing) {
        this.zxing = zxing;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public void setSecondaryTitle(String secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getAmountLabel() {
        return amountLabel;
    }

    public void setAmountLabel(String amountLabel) {
        this.amountLabel = amountLabel;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}
