/*
 * Wraps a single DemandPOBean holding a capital id and a content path. Callers read it through
 * getDemandPO(), which is null until setDemandPO runs, before touching either field.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedNeedDetailsBean {

    private DemandPOBean demandPO;

    public DemandPOBean getDemandPO() {
        return demandPO;
    }

    public void setDemandPO(DemandPOBean demandPO) {
        this.demandPO = demandPO;
    }

    public static class DemandPOBean {
        /**
         * Defaults to 0 when never set.
         */
        private int capitalId;
        private String contentPath;

        public int getCapitalId() {
            return capitalId;
        }

        public void setCapitalId(int capitalId) {
            this.capitalId = capitalId;
        }

        public String getContentPath() {
            return contentPath;
        }

        public void setContentPath(String contentPath) {
            this.contentPath = contentPath;
        }
    }
}
