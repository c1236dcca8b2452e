/*
 * Holds three amounts as Strings with plain accessors and no conversion or checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class MyWalletAmountBean
{
    /**
     * Amounts are Strings, so comparing or adding them needs parsing; Double.parseDouble throws on
     * null or on non-numeric text.
     */
    private String balance;

    private String totalAmount;

    /**
     * No relation among balance, totalAmount and lockAmount is kept by this class.
     */
    private String lockAmount;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public void setLockAmount(String lockAmount) {
        this.lockAmount = lockAmount;
    }
}
