/*
 * Groups three lists of EnterpriseProjectItemBean under three wrapper classes, CompanyProjectBean,
 * DataBean and DealProjectBean, each holding one data list. The wrappers have an identical shape
 * but are separate types, so a wrapper of one kind cannot be passed where another is expected.
 * Only the inner lists are compatible.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class EnterpriseDealProjectBean {

    private CompanyProjectBean companyProject;
    private DataBean data;
    private DealProjectBean dealProject;

    public CompanyProjectBean getCompanyProject() {
        return companyProject;
    }

    public void setCompanyProject(CompanyProjectBean companyProject) {
        this.companyProject = companyProject;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DealProjectBean getDealProject() {
        return dealProject;
    }

    public void setDealProject(DealProjectBean dealProject) {
        this.dealProject = dealProject;
    }

    public static class CompanyProjectBean {
        /**
         * Returned by reference; null until set.
         */
        private List<EnterpriseProjectItemBean> data;

        public List<EnterpriseProjectItemBean> getData() {
            return data;
        }

        public void setData(List<EnterpriseProjectItemBean> data) {
            this.data = data;
        }
    }

    /**
     * Unrelated to EnterpriseProjectBean.CompanyProjectBean.DataBean despite the name; this one
     * wraps a list rather than holding row fields.
     */
    public static class DataBean {
        private List<EnterpriseProjectItemBean> data;

        public List<EnterpriseProjectItemBean> getData() {
            return data;
        }

        public void setData(List<EnterpriseProjectItemBean> data) {
            this.data = data;
        }
    }

    public static class DealProjectBean {
        private List<EnterpriseProjectItemBean> data;

        public List<EnterpriseProjectItemBean> getData() {
            return data;
        }

        public void setData(List<EnterpriseProjectItemBean> data) {
            this.data = data;
        }
    }
}
