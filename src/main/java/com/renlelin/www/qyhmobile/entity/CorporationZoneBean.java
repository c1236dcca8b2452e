/*
 * Holds a list of CorporationListBean entries, each carrying a button label, an image string, a
 * name and an int id. The outer getter returns the stored list reference, so callers that change
 * it change the bean's contents. The list is null until setCorporationList runs.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CorporationZoneBean {

    private List<CorporationListBean> corporationList;

    public List<CorporationListBean> getCorporationList() {
        return corporationList;
    }

    public void setCorporationList(List<CorporationListBean> corporationList) {
        this.corporationList = corporationList;
    }

    /**
     * Shares the corporationImg and corporationName fields with
     * CorporationZoneDetailsBean.CorporationDetailsBean, but the two are unrelated types and
     * nothing copies values between them.
     */
    public static class CorporationListBean {
        private String buttonName;
        private String corporationImg;
        private String corporationName;
        private int id;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
