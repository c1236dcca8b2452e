/*
 * Holds five separate int counters with plain accessors. Each starts at 0, none is checked for
 * negative values, and nothing here adds them up or keeps them consistent with one another.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyRentalSendBean {

    private int certificate;
    private int sell;
    private int soliciting;
    private int rent;
    private int sale;

    public int getCertificate() {
        return certificate;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public int getSoliciting() {
        return soliciting;
    }

    public void setSoliciting(int soliciting) {
        this.soliciting = soliciting;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }
}
