/*
 * Holds the detail of one project as a nested ProphaseProjectBean with a content path and a
 * project id. It mirrors PartnerNeedDetailsBean, which holds capitalId instead; prophaseProject
 * starts null, so check it before reading either value.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerProjectDetailsBean {

    private ProphaseProjectBean prophaseProject;

    public ProphaseProjectBean getProphaseProject() {
        return prophaseProject;
    }

    public void setProphaseProject(ProphaseProjectBean prophaseProject) {
        this.prophaseProject = prophaseProject;
    }

    public static class ProphaseProjectBean {
        private String contentPath;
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
