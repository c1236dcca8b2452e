/*
 * Holds a list of CompanyTradingTrendsBean rows, each a flat record of counts, labels, names and
 * text values. The list reference is stored and returned as is, null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class TradingTrendsBean {

    private List<CompanyTradingTrendsBean> companyTradingTrends;

    public List<CompanyTradingTrendsBean> getCompanyTradingTrends() {
        return companyTradingTrends;
    }

    public void setCompanyTradingTrends(List<CompanyTradingTrendsBean> companyTradingTrends) {
        this.companyTradingTrends = companyTradingTrends;
    }

    /**
     * Same field set as CompanyTransactionAmountBean except that value is a String here, so code
     * shared between the two cannot read value the same way.
     */
    public static class CompanyTradingTrendsBean {

        private int count;
        /**
         * Held as text rather than a number; any arithmetic needs parsing first, and a null here
         * would make that parse fail.
         */
        private String informationfinancelimitdown;
        private int labelId;
        private String name;
        /**
         * This and yue are plain ints with no range check; both read 0 when never set.
         */
        private int nian;
        private String transferPrice;
        /**
         * A String, unlike the int value in CompanyTransactionAmountBean; compare with equals, and
         * expect null when unset.
         */
        private String value;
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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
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
