/*
 * Holds a list of CompanyTransactionAmountBean rows whose fields mirror the trading-trend rows,
 * stored and returned by reference and null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class TransactionAmountBean {
    private List<CompanyTransactionAmountBean> companyTransactionAmount;

    public List<CompanyTransactionAmountBean> getCompanyTransactionAmount() {
        return companyTransactionAmount;
    }

    public void setCompanyTransactionAmount(List<CompanyTransactionAmountBean> companyTransactionAmount) {
        this.companyTransactionAmount = companyTransactionAmount;
    }

    /**
     * Flat record: ints default to 0 and Strings to null until set; nothing here computes or
     * validates a field.
     */
    public static class CompanyTransactionAmountBean {

        private int count;
        private String informationfinancelimitdown;
        private int labelId;
        private String name;
        private int nian;
        /**
         * Kept as a String like informationfinancelimitdown, so it must be parsed before any
         * arithmetic; null when unset.
         */
        private String transferPrice;
        /**
         * An int here, while the matching field in TradingTrendsBean's row is a String; code
         * converting between the two types has to parse or format it.
         */
        private int value;
        /**
         * Plain int with no range check, 0 when unset, like nian.
         */
        private int yue;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getInformationfinancelimitdown() {
            return informationfinancelimitdown;
        }

        public void setInformationfinancelimitdown(String informationfinancelimitdown) {
            this.informationfinancelimitdown = informationfinancelimitdown;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNian() {
            return nian;
        }

        public void setNian(int nian) {
            this.nian = nian;
        }

        public String getTransferPrice() {
            return transferPrice;
        }

        public void setTransferPrice(String transferPrice) {
            this.transferPrice = transferPrice;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getYue() {
            return yue;
        }

        public void setYue(int yue) {
            this.yue = yue;
        }
    }
}
