/*
 * Holds one auction entry: name, thumbnail and prices as Strings, counts, phase and state as ints,
 * and the end time as a nested BiddingEndTime object. Each field sits behind a plain getter and
 * setter with no checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class AuctionItemBean {

    /**
     * The field is spelled tartingPrice, and the accessor names follow that spelling.
     */
    private String tartingPrice;
    private int id;
    private String thumbnailPath;
    private String informationName;
    /**
     * Unlike the int fields, this is a reference, so it stays null until set and readers must
     * check it before use.
     */
    private BiddingEndTime biddingEndTime;
    private String currentPrice;
    /**
     * Ints such as this count read 0 when never set, which looks the same as a real zero.
     */
    private int quotationNumber;
    private int projectPhase;
    private int state;

    public String getTartingPrice() {
        return tartingPrice;
    }

    public void setTartingPrice(String tartingPrice) {
        this.tartingPrice = tartingPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public BiddingEndTime getBiddingEndTime() {
        return biddingEndTime;
    }

    public void setBiddingEndTime(BiddingEndTime biddingEndTime) {
        this.biddingEndTime = biddingEndTime;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(int quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    public int getProjectPhase() {
        return projectPhase;
    }

    public void setProjectPhase(int projectPhase) {
        this.projectPhase = projectPhase;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
