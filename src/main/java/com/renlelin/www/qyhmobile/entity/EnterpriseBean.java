/*
 * Gathers the data for one company view: a CompanyBean with registration and profile fields, a
 * view count, two boolean flags, a second company id and a list of CompanyInPersonnelItemBean
 * people entries. The outer bean only holds references. CompanyBean and its nested FoundDateBean
 * are reached by chaining getCompany().getFoundDate().getTime(), and each step can be null if
 * never set. No method validates, converts or cross-checks values.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class EnterpriseBean {

    /**
     * Primitive int, so a missing count reads 0 and cannot be told apart from a real 0.
     */
    private int browseNumber;
    private CompanyBean company;
    /**
     * Both flags are primitive booleans that default to false. Their accessors use the get prefix
     * rather than is, so code that expects isGuanzhuProject will not find one.
     */
    private boolean guanzhuProject;
    private boolean guanzhuTendering;
    /**
     * Held separately from company.id; nothing in this class keeps the two related.
     */
    private int twoCompanyId;
    /**
     * Returned by reference from getUserCompanys, so edits a caller makes to the list affect this
     * bean.
     */
    private List<CompanyInPersonnelItemBean> userCompanys;

    public int getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public boolean getGuanzhuProject() {
        return guanzhuProject;
    }

    public void setGuanzhuProject(boolean guanzhuProject) {
        this.guanzhuProject = guanzhuProject;
    }

    public boolean getGuanzhuTendering() {
        return guanzhuTendering;
    }

    public void setGuanzhuTendering(boolean guanzhuTendering) {
        this.guanzhuTendering = guanzhuTendering;
    }

    public int getTwoCompanyId() {
        return twoCompanyId;
    }

    public void setTwoCompanyId(int twoCompanyId) {
        this.twoCompanyId = twoCompanyId;
    }

    public List<CompanyInPersonnelItemBean> getUserCompanys() {
        return userCompanys;
    }

    public void setUserCompanys(List<CompanyInPersonnelItemBean> userCompanys) {
        this.userCompanys = userCompanys;
    }

    /**
     * Holds mostly strings, plus three ints and a nested date holder. Fields such as creditCode,
     * registrationNo and taxNo are kept as text with no format check.
     */
    public static class CompanyBean {
        private String bussinessRange;
        private String companyLogo;
        private String companyName;
        private String companyProfile;
        /**
         * companyType is free text, while openStatus below is an int; the class gives no mapping
         * between values and meanings.
         */
        private String companyType;
        private String creditCode;
        /**
         * Null until set; the date lives in FoundDateBean.time as a raw long.
         */
        private FoundDateBean foundDate;
        private int id;
        private String industryName;
        /**
         * insuredPersons and openStatus are primitive ints and read 0 when never set.
         */
        private int insuredPersons;
        private String legalRepresentative;
        private int openStatus;
        private String organizationChart;
        private String organizationCode;
        /**
         * Capital is kept as a String, so any numeric work on it needs parsing by the caller.
         */
        private String registerCapital;
        private String registrationNo;
        private String taxNo;

        public String getBussinessRange() {
            return bussinessRange;
        }

        public void setBussinessRange(String bussinessRange) {
            this.bussinessRange = bussinessRange;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public FoundDateBean getFoundDate() {
            return foundDate;
        }

        public void setFoundDate(FoundDateBean foundDate) {
            this.foundDate = foundDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public int getInsuredPersons() {
            return insuredPersons;
        }

        public void setInsuredPersons(int insuredPersons) {
            this.insuredPersons = insuredPersons;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public String getOrganizationChart() {
            return organizationChart;
        }

        public void setOrganizationChart(String organizationChart) {
            this.organizationChart = organizationChart;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getRegisterCapital() {
            return registerCapital;
        }

        public void setRegisterCapital(String registerCapital) {
            this.registerCapital = registerCapital;
        }

        public String getRegistrationNo() {
            return registrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            this.registrationNo = registrationNo;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        /**
         * Same one-long shape as the other time holders in this package, but its own type. The
         * value is stored with no unit conversion and defaults to 0.
         */
        public static class FoundDateBean {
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
