/*
 * Nests a list of CollectNameCardItemBean results inside CollectCardListBean. The items are
 * reached through getCollectCardList().getResults(), and either step returns null when it was
 * never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CollectNameCardBean {

    private CollectCardListBean collectCardList;

    public CollectCardListBean getCollectCardList() {
        return collectCardList;
    }

    public void setCollectCardList(CollectCardListBean collectCardList) {
        this.collectCardList = collectCardList;
    }

    public static class CollectCardListBean {
        private List<CollectNameCardItemBean> results;

        public List<CollectNameCardItemBean> getResults() {
            return results;
        }

        public void setResults(List<CollectNameCardItemBean> results) {
            this.results = results;
        }
    }
}
