package com.renlelin.www.qyhmobile.entity;

import java.util.List;

/**
 * Groups the data for one certificate type under a data wrapper: a list of selectable type items,
 * free-text details, and a list of attached files. The wrapper, the text and each list may be null
 * when the source omits them, so callers check each one before use.
 */
public class ApprovalCertificateTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each item carries its own checked flag, so selection state lives in this list rather
         * than in a separate set of chosen indexes.
         */
        private List<ApprovalCertificateTypeItemBean> datas;
        private String demandDetails;
        /**
         * Elements are ApprovalCertificateFileItemBean instances, each with an id, a name and a
         * path.
         */
        private List<ApprovalCertificateFileItemBean> filePOS;

        public List<ApprovalCertificateTypeItemBean> getDatas() {
            return datas;
        }

        public void setDatas(List<ApprovalCertificateTypeItemBean> datas) {
            this.datas = datas;
        }

        public String getDemandDetails() {
            return demandDetails;
        }

        public void setDemandDetails(String demandDetails) {
            this.demandDetails = demandDetails;
        }

        public List<ApprovalCertificateFileItemBean> getFilePOS() {
            return filePOS;
        }

        public void setFilePOS(List<ApprovalCertificateFileItemBean> filePOS) {
            this.filePOS = filePOS;
        }
    }
}
