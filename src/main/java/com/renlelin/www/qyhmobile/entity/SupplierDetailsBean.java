/*
 * Wraps one TenderingSuppliersVOBean holding a supplier's full details. These cover company data,
 * industry as both a raw string and a name, main businesses, contact name and phone, a title and a
 * show-phone flag. Location is kept as paired ids and names for province, city and town. Callers
 * go through getTenderingSuppliersVO(), which is null until set. The class keeps each pair as
 * given and never checks that an id matches its name.
 */
package com.renlelin.www.qyhmobile.entity;

public class SupplierDetailsBean {

    private TenderingSuppliersVOBean tenderingSuppliersVO;

    public TenderingSuppliersVOBean getTenderingSuppliersVO() {
        return tenderingSuppliersVO;
    }

    public void setTenderingSuppliersVO(TenderingSuppliersVOBean tenderingSuppliersVO) {
        this.tenderingSuppliersVO = tenderingSuppliersVO;
    }

    public static class TenderingSuppliersVOBean {
        /**
         * The ids are ints and default to 0 when unset. The matching name fields are stored
         * separately, so changing one does not update the other.
         */
        private int cityId;
        private String cityName;
        private String companyName;
        private String companyRecommend;
        /**
         * industry and industryName are Strings stored independently; this class never derives one
         * from the other.
         */
        private String industry;
        private String industryName;
        private String mainBusinesses;
        /**
         * Returned by getPhone() regardless of whetherShowPhone; the class never consults that
         * flag itself.
         */
        private String phone;
        private int provinceId;
        private String provinceName;
        private String title;
        private int townId;
        private String townName;
        /**
         * Kept alongside title and phone in the same flat object; none of the three has a default
         * other than null.
         */
        private String userName;
        /**
         * Any int is accepted and stored; this class defines no meaning for its values.
         */
        private int whetherShowPhone;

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

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getWhetherShowPhone() {
            return whetherShowPhone;
        }

        public void setWhetherShowPhone(int whetherShowPhone) {
            this.whetherShowPhone = whetherShowPhone;
        }
    }
}
