/*
 * Holds one nested record, reached only through getLeaseInvestigationSolicitingBuyMainVO. That
 * record carries location ids and names at three levels (province, city and town), each as an int
 * id plus a name string. It also holds several free strings, a list of checkable description
 * entries and a second nested record of eight string fields. All values are plain mutable fields
 * with no checks, so each getter returns whatever was last set; ints read 0 and references read
 * null when unset.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAskInformationBean {

    /**
     * Null until the setter runs, so every read of the inner fields must check it first.
     */
    private LeaseInvestigationSolicitingBuyMainVOBean leaseInvestigationSolicitingBuyMainVO;

    public LeaseInvestigationSolicitingBuyMainVOBean getLeaseInvestigationSolicitingBuyMainVO() {
        return leaseInvestigationSolicitingBuyMainVO;
    }

    public void setLeaseInvestigationSolicitingBuyMainVO(LeaseInvestigationSolicitingBuyMainVOBean leaseInvestigationSolicitingBuyMainVO) {
        this.leaseInvestigationSolicitingBuyMainVO = leaseInvestigationSolicitingBuyMainVO;
    }

    /**
     * It is a static nested class, so it can be created on its own and then attached with
     * setLeaseInvestigationSolicitingBuyMainVO.
     */
    public static class LeaseInvestigationSolicitingBuyMainVOBean {
        /**
         * Stored beside cityName with nothing tying the two together, so changing one alone leaves
         * the pair out of step.
         */
        private int cityId;
        private String cityName;
        /**
         * Kept as a String rather than a number, so any numeric use needs parsing and must cope
         * with null or non-numeric text.
         */
        private String constructionAreaDown;
        private String contactName;
        private String detailedAddress;
        private String informationName;
        /**
         * A single String, separate from the leaseInformationTypes list; nothing here keeps the
         * two consistent.
         */
        private String informationType;
        /**
         * Each entry pairs a desc string with a checked flag. Any number of entries may be checked
         * at once, since nothing here limits the count.
         */
        private List<LeaseInformationTypesBean> leaseInformationTypes;
        /**
         * The second-level nested record. It is null until set, so read its fields through
         * getLeaseInvestigationSolicitingBuyChildPO() after a null check.
         */
        private LeaseInvestigationSolicitingBuyChildPOBean leaseInvestigationSolicitingBuyChildPO;
        /**
         * Paired the same way as cityId and cityName: provinceId and provinceName are set
         * separately and never checked against each other.
         */
        private int provinceId;
        private String provinceName;
        private String situationDescription;
        /**
         * Paired with townName like the province and city pairs. A value of 0 shows only that it
         * was never set or was set to 0.
         */
        private int townId;
        private String townName;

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

        public String getConstructionAreaDown() {
            return constructionAreaDown;
        }

        public void setConstructionAreaDown(String constructionAreaDown) {
            this.constructionAreaDown = constructionAreaDown;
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

        public String getInformationType() {
            return informationType;
        }

        public void setInformationType(String informationType) {
            this.informationType = informationType;
        }

        public List<LeaseInformationTypesBean> getLeaseInformationTypes() {
            return leaseInformationTypes;
        }

        public void setLeaseInformationTypes(List<LeaseInformationTypesBean> leaseInformationTypes) {
            this.leaseInformationTypes = leaseInformationTypes;
        }

        public LeaseInvestigationSolicitingBuyChildPOBean getLeaseInvestigationSolicitingBuyChildPO() {
            return leaseInvestigationSolicitingBuyChildPO;
        }

        public void setLeaseInvestigationSolicitingBuyChildPO(LeaseInvestigationSolicitingBuyChildPOBean leaseInvestigationSolicitingBuyChildPO) {
            this.leaseInvestigationSolicitingBuyChildPO = leaseInvestigationSolicitingBuyChildPO;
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

        public String getSituationDescription() {
            return situationDescription;
        }

        public void setSituationDescription(String situationDescription) {
            this.situationDescription = situationDescription;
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

        /**
         * Holds one desc string and a checked flag that starts false and changes only through
         * setChecked.
         */
        public static class LeaseInformationTypesBean {
            private boolean checked;
            private String desc;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Holds eight String fields. None is parsed here, so any numeric meaning must be derived
         * by callers.
         */
        public static class LeaseInvestigationSolicitingBuyChildPOBean {
            /**
             * Down and Up are two separate strings with no order enforced; for example, down
             * "5000" with up "3000" is stored as given.
             */
            private String affordableRentDown;
            private String affordableRentUp;
            /**
             * increasingLevels and increasingLevelsYear are stored separately as text, with no
             * link enforced between them.
             */
            private String increasingLevels;
            private String increasingLevelsYear;
            /**
             * lease and otherLease are independent strings; setting one leaves the other
             * unchanged.
             */
            private String lease;
            private String otherLease;
            private String suitorIdentity;
            private String trafficConditions;

            public String getAffordableRentDown() {
                return affordableRentDown;
            }

            public void setAffordableRentDown(String affordableRentDown) {
                this.affordableRentDown = affordableRentDown;
            }

            public String getAffordableRentUp() {
                return affordableRentUp;
            }

            public void setAffordableRentUp(String affordableRentUp) {
                this.affordableRentUp = affordableRentUp;
            }

            public String getIncreasingLevels() {
                return increasingLevels;
            }

            public void setIncreasingLevels(String increasingLevels) {
                this.increasingLevels = increasingLevels;
            }

            public String getIncreasingLevelsYear() {
                return increasingLevelsYear;
            }

            public void setIncreasingLevelsYear(String increasingLevelsYear) {
                this.increasingLevelsYear = increasingLevelsYear;
            }

            public String getLease() {
                return lease;
            }

            public void setLease(String lease) {
                this.lease = lease;
            }

            public String getOtherLease() {
                return otherLease;
            }

            public void setOtherLease(String otherLease) {
                this.otherLease = otherLease;
            }

            public String getSuitorIdentity() {
                return suitorIdentity;
            }

            public void setSuitorIdentity(String suitorIdentity) {
                this.suitorIdentity = suitorIdentity;
            }

            public String getTrafficConditions() {
                return trafficConditions;
            }

            public void setTrafficConditions(String trafficConditions) {
                this.trafficConditions = trafficConditions;
            }
        }
    }
}
