/*
 * Nests a list of CollectInvestmentItemBean results one level down inside CollectCapitalListBean.
 * Reaching the items means calling getCollectCapitalList().getResults(), and either step can
 * return null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CollectInvestmentBean {

    private CollectCapitalListBean collectCapitalList;

    public CollectCapitalListBean getCollectCapitalList() {
        return collectCapitalList;
    }

    public void setCollectCapitalList(CollectCapitalListBean collectCapitalList) {
        this.collectCapitalList = collectCapitalList;
    }

    public static class CollectCapitalListBean {
        private List<CollectInvestmentItemBean> results;

        public List<CollectInvestmentItemBean> getResults() {
            return results;
        }

        public void setResults(List<CollectInvestmentItemBean> results) {
            this.results = results;
        }
    }
}
