/*
 * Wraps one OwnedProjectPOBean holding a project id and a content path. Reading either field means
 * calling getOwnedProjectPO() first, which returns null until setOwnedProjectPO is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedProjectDetailsBean {

    private OwnedProjectPOBean ownedProjectPO;

    public OwnedProjectPOBean getOwnedProjectPO() {
        return ownedProjectPO;
    }

    public void setOwnedProjectPO(OwnedProjectPOBean ownedProjectPO) {
        this.ownedProjectPO = ownedProjectPO;
    }

    public static class OwnedProjectPOBean {
        private String contentPath;
        /**
         * Defaults to 0 if never set, so 0 cannot be told apart from a missing id.
         */
        private int projectId;

        public String getContentPath() {
            return contentPath;
        }

        public void setContentPath(String contentPath) {
            this.contentPath = contentPath;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }
}
