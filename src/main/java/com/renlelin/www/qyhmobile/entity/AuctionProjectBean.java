/*
 * Carries the detail of one auction project: the bidding record reduced to its id, a list of name
 * and value attribute pairs, attached files, a location name, project information, and a
 * remaining-day count as text. Each part is a nested static class separate from same-named classes
 * in other beans. For example, this BiddingMainPOBean is not AuctionBidInfoBean.BiddingMainPOBean,
 * and the two cannot be swapped. Every reference field may be null when the data lacks it.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AuctionProjectBean {

    /**
     * Only the id is kept, so prices and times for this auction cannot be reached from this bean.
     */
    private BiddingMainPOBean biddingMainPO;
    /**
     * Generic name and value pairs, both Strings, kept in received order. They can be listed
     * without knowing the names in advance.
     */
    private List<GrandsonsBean> grandsons;
    private List<LfilePOsBean> lfilePOs;
    private String locaName;
    private ProjectInformationPOBean projectInformationPO;
    /**
     * Text, not a number, so comparing or counting it down needs parsing first. It is null when
     * absent.
     */
    private String surplusDay;

    public BiddingMainPOBean getBiddingMainPO() {
        return biddingMainPO;
    }

    public void setBiddingMainPO(BiddingMainPOBean biddingMainPO) {
        this.biddingMainPO = biddingMainPO;
    }

    public List<GrandsonsBean> getGrandsons() {
        return grandsons;
    }

    public void setGrandsons(List<GrandsonsBean> grandsons) {
        this.grandsons = grandsons;
    }

    public List<LfilePOsBean> getLfilePOs() {
        return lfilePOs;
    }

    public void setLfilePOs(List<LfilePOsBean> lfilePOs) {
        this.lfilePOs = lfilePOs;
    }

    public String getLocaName() {
        return locaName;
    }

    public void setLocaName(String locaName) {
        this.locaName = locaName;
    }

    public ProjectInformationPOBean getProjectInformationPO() {
        return projectInformationPO;
    }

    public void setProjectInformationPO(ProjectInformationPOBean projectInformationPO) {
        this.projectInformationPO = projectInformationPO;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public static class BiddingMainPOBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class GrandsonsBean {
        private String typeName;
        private String typeValue;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }
    }

    public static class LfilePOsBean {
        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class ProjectInformationPOBean {
        /**
         * Lower and upper capital bounds as ints. This class does not check that capitalDown is at
         * most capitalUp.
         */
        private int capitalDown;
        private int capitalUp;
        private String digest;
        private String informationName;
        /**
         * Raw numeric codes for kind and nature, with no mapping in this class. Both read as 0
         * when absent.
         */
        private int projectKind;
        private int projectNature;
        private String qualifications;
        private String recommendReason;
        private String thumbnailPath;

        public int getCapitalDown() {
            return capitalDown;
        }

        public void setCapitalDown(int capitalDown) {
            this.capitalDown = capitalDown;
        }

        public int getCapitalUp() {
            return capitalUp;
        }

        public void setCapitalUp(int capitalUp) {
            this.capitalUp = capitalUp;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getInformationName() {
            return informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public int getProjectKind() {
            return projectKind;
        }

        public void setProjectKind(int projectKind) {
            this.projectKind = projectKind;
        }

        public int getProjectNature() {
            return projectNature;
        }

        public void setProjectNature(int projectNature) {
            this.projectNature = projectNature;
        }

        public String getQualifications() {
            return qualifications;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public String getRecommendReason() {
            return recommendReason;
        }

        public void setRecommendReason(String recommendReason) {
            this.recommendReason = recommendReason;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }
}
