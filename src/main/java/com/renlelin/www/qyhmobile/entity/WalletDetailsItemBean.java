/*
 * Describes one wallet detail entry: available balance and pay amount as Strings, change type and
 * pay type as ints, a payer name and a long payment time.
 */
package com.renlelin.www.qyhmobile.entity;

public class WalletDetailsItemBean {

    /**
     * Balance and amount are text, not numbers, so any arithmetic needs parsing first, and a null
     * or malformed value fails there, not here.
     */
    private String availableBalance;
    /**
     * Type codes read 0 until set; this class defines no meaning for any code.
     */
    private int changeInformationType;
    private String payAmount;
    private int payType;
    private String payUserName;
    private long paymentTime;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public int getChangeInformationType() {
        return changeInformationType;
    }

    public void setChangeInformationType(int changeInformationType) {
        this.changeInformationType = changeInformationType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }
}
