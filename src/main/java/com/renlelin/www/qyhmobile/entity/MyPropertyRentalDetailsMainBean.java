/*
 * Holds the detail of one rental property: a DataBean with location and listing text, a single
 * FileBean, and two lists of ApprovalCertificateFileItemBean attachments. The nested types only
 * carry values; nothing links the file entries to the data or checks that any part is present.
 * Each of the four top-level fields starts null, so code that fills a detail screen has to check
 * each one before use.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class MyPropertyRentalDetailsMainBean {

    /**
     * The one object most getters on this screen go through; if it is null, every location and
     * text field is out of reach.
     */
    private DataBean data;
    private FileBean file;
    /**
     * Uses the same item type as leaseFiles, so code written for ApprovalCertificateFileItemBean
     * can handle either list.
     */
    private List<ApprovalCertificateFileItemBean> investmentAnalysisReportFileList;
    /**
     * Kept separate from the analysis report list; an empty list and a null list are both possible
     * and mean different things to a caller that only checks one.
     */
    private List<ApprovalCertificateFileItemBean> leaseFiles;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public List<ApprovalCertificateFileItemBean> getInvestmentAnalysisReportFileList() {
        return investmentAnalysisReportFileList;
    }

    public void setInvestmentAnalysisReportFileList(List<ApprovalCertificateFileItemBean> investmentAnalysisReportFileList) {
        this.investmentAnalysisReportFileList = investmentAnalysisReportFileList;
    }

    public List<ApprovalCertificateFileItemBean> getLeaseFiles() {
        return leaseFiles;
    }

    public void setLeaseFiles(List<ApprovalCertificateFileItemBean> leaseFiles) {
        this.leaseFiles = leaseFiles;
    }

    /**
     * Keeps province, city and town each as an integer id plus a name; the two halves of a pair
     * are set separately, so nothing keeps them in step.
     */
    public static class DataBean {
        private int cityId;
        private String cityName;
        /**
         * Area and rental price are strings, not numbers, so formatting and any parsing stay with
         * the caller.
         */
        private String constructionArea;
        private String contactName;
        private String detailedAddress;
        private String informationName;
        private String projectIntroduction;
        private int provinceId;
        private String provinceName;
        private String rentalPrices;
        /**
         * Like the other ids here, it starts at 0 when unset, so 0 cannot be told apart from a
         * real id of 0.
         */
        private int townId;
        private String townName;
        /**
         * Kept as an int, not a boolean; its values are not defined in this class.
         */
        private int whetherReporyShow;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getConstructionArea() {
            return constructionArea;
        }

        public void setConstructionArea(String constructionArea) {
            this.constructionArea = constructionArea;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getInformationName() {
            return informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public String getProjectIntroduction() {
            return projectIntroduction;
        }

        public void setProjectIntroduction(String projectIntroduction) {
            this.projectIntroduction = projectIntroduction;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRentalPrices() {
            return rentalPrices;
        }

        public void setRentalPrices(String rentalPrices) {
            this.rentalPrices = rentalPrices;
        }

        public int getTownId() {
            return townId;
        }

        public void setTownId(int townId) {
            this.townId = townId;
        }

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public int getWhetherReporyShow() {
            return whetherReporyShow;
        }

        public void setWhetherReporyShow(int whetherReporyShow) {
            this.whetherReporyShow = whetherReporyShow;
        }
    }

    /**
     * Holds one file as a path string and an integer id; the id is 0 and the path null until set.
     */
    public static class FileBean {
        private String filePath;
        private int id;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
