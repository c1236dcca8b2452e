/*
 * Wraps a single CorporationDetailsBean of four string fields, reached through
 * getCorporationDetails(). That outer reference is null until set, so reading any detail field
 * needs a null check on it first. No field is validated or transformed.
 */
package com.renlelin.www.qyhmobile.entity;

public class CorporationZoneDetailsBean {

    private CorporationDetailsBean corporationDetails;

    public CorporationDetailsBean getCorporationDetails() {
        return corporationDetails;
    }

    public void setCorporationDetails(CorporationDetailsBean corporationDetails) {
        this.corporationDetails = corporationDetails;
    }

    /**
     * Distinct from CorporationZoneBean.CorporationListBean: it has no id or buttonName and
     * carries corporationDescribe and demandHint instead.
     */
    public static class CorporationDetailsBean {
        private String corporationDescribe;
        private String corporationImg;
        private String corporationName;
        /**
         * Stored like the other strings, as a plain value with no format rule, and defaults to
         * null.
         */
        private String demandHint;

        public String getCorporationDescribe() {
            return corporationDescribe;
        }

        public void setCorporationDescribe(String corporationDescribe) {
            this.corporationDescribe = corporationDescribe;
        }

        public String getCorporationImg() {
            return corporationImg;
        }

        public void setCorporationImg(String corporationImg) {
            this.corporationImg = corporationImg;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public void setCorporationName(String corporationName) {
            this.corporationName = corporationName;
        }

        public String getDemandHint() {
            return demandHint;
        }

        public void setDemandHint(String demandHint) {
            this.demandHint = demandHint;
        }
    }
}
