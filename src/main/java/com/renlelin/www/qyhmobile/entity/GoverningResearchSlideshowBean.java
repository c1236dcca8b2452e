/*
 * Holds a list of nested ReportsBean entries, each with an image string plus informationId and
 * informationType ints. This ReportsBean is a different type from GoverningReportBean.ReportsBean
 * despite the same simple name, so imports must name the outer class to pick the right one.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class GoverningResearchSlideshowBean {

    private List<ReportsBean> reports;

    public List<ReportsBean> getReports() {
        return reports;
    }

    public void setReports(List<ReportsBean> reports) {
        this.reports = reports;
    }

    public static class ReportsBean {
        private String carouselImg;
        private int informationId;
        private int informationType;

        public String getCarouselImg() {
            return carouselImg;
        }

        public void setCarouselImg(String carouselImg) {
            this.carouselImg = carouselImg;
        }

        public int getInformationId() {
            return informationId;
        }

        public void setInformationId(int informationId) {
            this.informationId = informationId;
        }

        public int getInformationType() {
            return informationType;
        }

        public void setInformationType(int informationType) {
            this.informationType = informationType;
        }
    }
}
