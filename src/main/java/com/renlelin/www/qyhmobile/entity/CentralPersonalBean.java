/*
 * Wraps a list of UsersBean entries, each holding three strings that are read and written through
 * plain accessors.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralPersonalBean {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Each field starts null, and the setters accept any string, null included, without trimming
     * or format checks. Callers must validate phone and path values themselves.
     */
    public static class UsersBean {
        private String mobilePhone;
        private String avatarPath;
        private String userName;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
