/*
 * Holds a list of CompanyChengjiaoCountBean records with a getter and setter. Each record is a
 * flat set of fields: count, labelId, nian and yue as ints, and informationfinancelimitdown, name,
 * transferPrice and value as strings. Nothing is computed or checked in either class. The list and
 * every string stay null, and every int stays zero, until a setter fills them, so readers must
 * handle both defaults.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class BargainCountTopThreeBean {


    /**
     * Stays null if never set. The getter hands out this same list reference, so changes a caller
     * makes to it show up here.
     */
    private List<CompanyChengjiaoCountBean> companyChengjiaoCount;

    public List<CompanyChengjiaoCountBean> getCompanyChengjiaoCount() {
        return companyChengjiaoCount;
    }

    public void setCompanyChengjiaoCount(List<CompanyChengjiaoCountBean> companyChengjiaoCount) {
        this.companyChengjiaoCount = companyChengjiaoCount;
    }

    /**
     * Declared static, so records can be created without an outer BargainCountTopThreeBean
     * instance.
     */
    public static class CompanyChengjiaoCountBean {

        private int count;
        private String informationfinancelimitdown;
        private int labelId;
        private String name;
        private int nian;
        /**
         * transferPrice and value are kept as String rather than a number, so any arithmetic on
         * them needs parsing by the caller.
         */
        private String transferPrice;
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
