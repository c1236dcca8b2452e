/*
 * Holds one user profile inside a nested UserBean: avatar path, synopsis, title and user name. The
 * outer user field is null until set, so getUser() must be checked before any profile value is
 * read.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerPersonCenterBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Four String fields only; each stays null when unset and none is trimmed or checked.
     */
    public static class UserBean {
        private String avatarPath;
        private String synopsis;
        private String title;
        private String userName;

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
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
    }
}
