/*
 * Holds the detail of one need as a nested ProphaseCapitalBean carrying a capital id and a content
 * path. The outer field starts null, so getProphaseCapital() must be checked before reading either
 * value; contentPath is a String passed through unchanged.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerNeedDetailsBean {

    private ProphaseCapitalBean prophaseCapital;

    public ProphaseCapitalBean getProphaseCapital() {
        return prophaseCapital;
    }

    public void setProphaseCapital(ProphaseCapitalBean prophaseCapital) {
        this.prophaseCapital = prophaseCapital;
    }

    public static class ProphaseCapitalBean {
        private int capitalId;
        private String contentPath;

        public int getCapitalId() {
            return capitalId;
        }

        public void setCapitalId(int capitalId) {
            this.capitalId = capitalId;
        }

        public String getContentPath() {
            return contentPath;
        }

        public void setContentPath(String contentPath) {
            this.contentPath = contentPath;
        }
    }
}
