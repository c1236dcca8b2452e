/*
 * Holds a user-info result: a code, company fields, status fields and integer flags at the top
 * level, plus a nested UserPOBean with the person's own account and contact fields. Personal data
 * is reached through getUserPO, which stays null until a setter or a reflective reader fills it,
 * so each read needs a null check first. Every accessor stores or returns the value as given with
 * no validation or copying, so the UserPOBean handed to setUserPO stays shared with the caller.
 */
package com.renlelin.www.qyhmobile.entity;

public class UserInfoBean {

    /**
     * Numeric result code, 0 until set; this class attaches no meaning to any value.
     */
    private int code;
    private int companyAuditWay;
    private int companyId;
    private String companyName;
    private String email;
    /**
     * A String, unlike the integer flags around it, so compare its value with equals rather than
     * ==.
     */
    private String partnershipStatus;
    /**
     * Also a String status, read as null until set, so guard before calling methods on it.
     */
    private String stateOwnedApplyStatus;
    /**
     * Field and accessor names keep the spelling suppliersStatue; renaming the field would change
     * the key any field-name-based JSON mapping looks for.
     */
    private int suppliersStatue;
    private int tankMembers;
    /**
     * Nested person record; while it is null, every getUserPO().getX() chain throws
     * NullPointerException.
     */
    private UserPOBean userPO;
    /**
     * The whether fields are ints, not booleans, so any meaning of their values lies outside this
     * class.
     */
    private int whetherApply;
    private int whetherMembers;
    private int whetherSuppliers;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCompanyAuditWay() {
        return companyAuditWay;
    }

    public void setCompanyAuditWay(int companyAuditWay) {
        this.companyAuditWay = companyAuditWay;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPartnershipStatus() {
        return partnershipStatus;
    }

    public void setPartnershipStatus(String partnershipStatus) {
        this.partnershipStatus = partnershipStatus;
    }

    public String getStateOwnedApplyStatus() {
        return stateOwnedApplyStatus;
    }

    public void setStateOwnedApplyStatus(String stateOwnedApplyStatus) {
        this.stateOwnedApplyStatus = stateOwnedApplyStatus;
    }

    public int getSuppliersStatue() {
        return suppliersStatue;
    }

    public void setSuppliersStatue(int suppliersStatue) {
        this.suppliersStatue = suppliersStatue;
    }

    public int getTankMembers() {
        return tankMembers;
    }

    public void setTankMembers(int tankMembers) {
        this.tankMembers = tankMembers;
    }

    public UserPOBean getUserPO() {
        return userPO;
    }

    public void setUserPO(UserPOBean userPO) {
        this.userPO = userPO;
    }

    public int getWhetherApply() {
        return whetherApply;
    }

    public void setWhetherApply(int whetherApply) {
        this.whetherApply = whetherApply;
    }

    public int getWhetherMembers() {
        return whetherMembers;
    }

    public void setWhetherMembers(int whetherMembers) {
        this.whetherMembers = whetherMembers;
    }

    public int getWhetherSuppliers() {
        return whetherSuppliers;
    }

    public void setWhetherSuppliers(int whetherSuppliers) {
        this.whetherSuppliers = whetherSuppliers;
    }

    /**
     * Static, so it can be created on its own without an enclosing UserInfoBean instance.
     */
    public static class UserPOBean {
        private String account;
        private int approveStatus;
        private String avatarPath;
        private String departmentName;
        /**
         * Separate from the outer email field; the two are set independently and nothing here
         * keeps them equal.
         */
        private String email;
        /**
         * An int code rather than an enum; it reads 0 until set.
         */
        private int gender;
        private int id;
        /**
         * Mobile and fixed phone numbers are separate Strings, so either can be null while the
         * other is filled.
         */
        private String mobilePhone;
        private String telephone;
        private String title;
        private String userName;
        /**
         * Both whetherIs fields are plain ints that read 0 until set, which looks the same as an
         * explicit 0 from the source.
         */
        private int whetherIsPartner;
        private int whetherIsStateOwned;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getWhetherIsPartner() {
            return whetherIsPartner;
        }

        public void setWhetherIsPartner(int whetherIsPartner) {
            this.whetherIsPartner = whetherIsPartner;
        }

        public int getWhetherIsStateOwned() {
            return whetherIsStateOwned;
        }

        public void setWhetherIsStateOwned(int whetherIsStateOwned) {
            this.whetherIsStateOwned = whetherIsStateOwned;
        }
    }
}
