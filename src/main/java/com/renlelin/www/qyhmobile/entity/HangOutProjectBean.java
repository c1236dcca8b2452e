/*
 * Wraps a list of HangOutProjectItemBean rows two levels deep, under project and then data, so
 * callers must null check project before calling getData().
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class HangOutProjectBean {

    private ProjectBean project;

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public static class ProjectBean {
        private List<HangOutProjectItemBean> data;

        public List<HangOutProjectItemBean> getData() {
            return data;
        }

        public void setData(List<HangOutProjectItemBean> data) {
            this.data = data;
        }
    }
}
