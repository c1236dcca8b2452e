/*
 * Collects an enterprise's detail data in one object: a BuddPOBean with business areas and demand
 * text, a CompanyPOBean with registration data, a list of CapitalInformationPOsBean entries, a
 * list of TransactionRecordBean rows, keyword strings and an outStr string. Each nested type is a
 * plain holder with getters and setters and no logic, and each dated item wraps its long time in
 * its own small nested class. References stay null until set and lists are stored as passed, so
 * callers null check each part before use.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentEnterpriseDetailsBean {

    /**
     * Null until set; it holds only two free-text strings.
     */
    private BuddPOBean buddPO;
    /**
     * Each entry carries an id, kind, name and its own ReleaseTimeBean. This list is unrelated to
     * the one in InvestmentBannerBean despite the similar type name.
     */
    private List<CapitalInformationPOsBean> capitalInformationPOs;
    private CompanyPOBean companyPO;
    /**
     * The field is named itemPoolVos but holds TransactionRecordBean rows, so the accessor names
     * and the element type differ. The rows have the same fields as EnterpriseProjectItemBean.
     */
    private List<TransactionRecordBean> itemPoolVos;
    /**
     * Plain strings; the list is kept as given, duplicates included.
     */
    private List<String> keyWords;
    /**
     * A single free-form string that nothing here parses.
     */
    private String outStr;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this object.
     */
    public BuddPOBean getBuddPO() {
        return buddPO;
    }

    public void setBuddPO(BuddPOBean buddPO) {
        this.buddPO = buddPO;
    }

    public List<CapitalInformationPOsBean> getCapitalInformationPOs() {
        return capitalInformationPOs;
    }

    public void setCapitalInformationPOs(List<CapitalInformationPOsBean> capitalInformationPOs) {
        this.capitalInformationPOs = capitalInformationPOs;
    }

    public CompanyPOBean getCompanyPO() {
        return companyPO;
    }

    public void setCompanyPO(CompanyPOBean companyPO) {
        this.companyPO = companyPO;
    }

    public List<TransactionRecordBean> getItemPoolVos() {
        return itemPoolVos;
    }

    public void setItemPoolVos(List<TransactionRecordBean> itemPoolVos) {
        this.itemPoolVos = itemPoolVos;
    }

    /**
     * Returns the list that setKeyWords stored, so edits through it change this object's contents.
     */
    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }

    public String getOutStr() {
        return outStr;
    }

    public void setOutStr(String outStr) {
        this.outStr = outStr;
    }

    /**
     * A plain pair of strings with no checks; both read null until set.
     */
    public static class BuddPOBean {
        private String businessAreas;
        private String demand;

        public String getBusinessAreas() {
            return businessAreas;
        }

        public void setBusinessAreas(String businessAreas) {
            this.businessAreas = businessAreas;
        }

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }
    }

    /**
     * Unlike the project rows, this uses the camelCase names informationKind and informationName
     * and a nested ReleaseTimeBean, so code shared with those rows must call these different
     * accessors.
     */
    public static class CapitalInformationPOsBean {
        private int id;
        private int informationKind;
        private String informationName;
        private ReleaseTimeBean releaseTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInformationKind() {
            return informationKind;
        }

        public void setInformationKind(int informationKind) {
            this.informationKind = informationKind;
        }

        public String getInformationName() {
            return informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public ReleaseTimeBean getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(ReleaseTimeBean releaseTime) {
            this.releaseTime = releaseTime;
        }

        /**
         * Holds only a long time that reads 0 until set.
         */
        public static class ReleaseTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    /**
     * Registration data for one company. Identifiers such as creditCode, organizationCode,
     * registrationNumber and taxpayerID are strings, so leading zeros and letters are kept as
     * given.
     */
    public static class CompanyPOBean {
        private String companyName;
        /**
         * An int with no bounds, so 0 is both the default and a possible value.
         */
        private int contributors;
        private String creditCode;
        /**
         * An int stored as given; this class maps it to no named values.
         */
        private int enterpriseState;
        private String industry;
        private String legalRepresentative;
        private String organizationCode;
        private String originalEnterpriseType;
        /**
         * A String, not a number, so any units or separators in it are stored untouched, and
         * callers must parse it before doing arithmetic.
         */
        private String registeredCapital;
        private String registrationNumber;
        /**
         * Nested RegistrationTimeBean; null until set, so reading the time needs a check on this
         * object first.
         */
        private RegistrationTimeBean registrationTime;
        private String scopeBusiness;
        private String taxpayerID;
        /**
         * An int stored as given, kept separate from the string registeredCapital.
         */
        private int typescapital;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getContributors() {
            return contributors;
        }

        public void setContributors(int contributors) {
            this.contributors = contributors;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public int getEnterpriseState() {
            return enterpriseState;
        }

        public void setEnterpriseState(int enterpriseState) {
            this.enterpriseState = enterpriseState;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getOriginalEnterpriseType() {
            return originalEnterpriseType;
        }

        public void setOriginalEnterpriseType(String originalEnterpriseType) {
            this.originalEnterpriseType = originalEnterpriseType;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }

        public RegistrationTimeBean getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(RegistrationTimeBean registrationTime) {
            this.registrationTime = registrationTime;
        }

        public String getScopeBusiness() {
            return scopeBusiness;
        }

        public void setScopeBusiness(String scopeBusiness) {
            this.scopeBusiness = scopeBusiness;
        }

        public String getTaxpayerID() {
            return taxpayerID;
        }

        public void setTaxpayerID(String taxpayerID) {
            this.taxpayerID = taxpayerID;
        }

        public int getTypescapital() {
            return typescapital;
        }

        public void setTypescapital(int typescapital) {
            this.typescapital = typescapital;
        }

        public static class RegistrationTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }

    /**
     * A project row with the same nine fields as EnterpriseProjectItemBean, declared in a
     * different order as its own nested type. Converting between them needs a field-by-field copy.
     */
    public static class TransactionRecordBean {
        private int id;
        private int orderSource;
        /**
         * An int with no bounds enforced; it reads 0 when unset.
         */
        private int alreadyGold;
        /**
         * Refers to the InformationReleaseTimeBean nested in this class. It is a separate type
         * from the same-named classes in EnterpriseProjectItemBean, HangOutProjectItemBean and
         * HistoryInvestmentBean.
         */
        private InformationReleaseTimeBean informationReleaseTime;
        /**
         * An int, so only whole numbers are kept; it reads 0 when unset.
         */
        private int informationfinancelimitdown;
        /**
         * An int stored as given, with no range checked.
         */
        private int informationkind;
        private String informationlocationprovincename;
        private String informationname;
        private String labelValue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(int orderSource) {
            this.orderSource = orderSource;
        }

        public int getAlreadyGold() {
            return alreadyGold;
        }

        public void setAlreadyGold(int alreadyGold) {
            this.alreadyGold = alreadyGold;
        }

        public InformationReleaseTimeBean getInformationReleaseTime() {
            return informationReleaseTime;
        }

        public void setInformationReleaseTime(InformationReleaseTimeBean informationReleaseTime) {
            this.informationReleaseTime = informationReleaseTime;
        }

        public int getInformationfinancelimitdown() {
            return informationfinancelimitdown;
        }

        public void setInformationfinancelimitdown(int informationfinancelimitdown) {
            this.informationfinancelimitdown = informationfinancelimitdown;
        }

        public int getInformationkind() {
            return informationkind;
        }

        public void setInformationkind(int informationkind) {
            this.informationkind = informationkind;
        }

        public String getInformationlocationprovincename() {
            return informationlocationprovincename;
        }

        public void setInformationlocationprovincename(String informationlocationprovincename) {
            this.informationlocationprovincename = informationlocationprovincename;
        }

        public String getInformationname() {
            return informationname;
        }

        public void setInformationname(String informationname) {
            this.informationname = informationname;
        }

        public String getLabelValue() {
            return labelValue;
        }

        public void setLabelValue(String labelValue) {
            this.labelValue = labelValue;
        }

        /**
         * Holds only a long time that reads 0 until set.
         */
        public static class InformationReleaseTimeBean {
            private long time;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
