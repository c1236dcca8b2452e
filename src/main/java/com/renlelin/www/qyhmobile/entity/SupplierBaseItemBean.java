/*
 * Carries a summary of one supplier: id, company name, recommendation text, industry, main
 * businesses, and province, city and town names. Every field is an independent property; the class
 * neither validates nor combines them.
 */
package com.renlelin.www.qyhmobile.entity;

public class SupplierBaseItemBean {

    private String cityName;
    private String companyName;
    private String companyRecommend;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String industryName;
    private String mainBusinesses;
    /**
     * Location is stored only as three separate name strings with no ids. SupplierDetailsBean, by
     * contrast, also holds province, city and town ids.
     */
    private String provinceName;
    private String townName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyRecommend() {
        return companyRecommend;
    }

    public void setCompanyRecommend(String companyRecommend) {
        this.companyRecommend = companyRecommend;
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

    public String getMainBusinesses() {
        return mainBusinesses;
    }

    public void setMainBusinesses(String mainBusinesses) {
        this.mainBusinesses = mainBusinesses;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
