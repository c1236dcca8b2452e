/*
 * Wraps a list of SendProductItemBean under a FindProjectPageListBean, so the items are reached
 * through getFindProjectPageList().getResults(). Either level may be null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SendProductBean {

    private FindProjectPageListBean findProjectPageList;

    public FindProjectPageListBean getFindProjectPageList() {
        return findProjectPageList;
    }

    public void setFindProjectPageList(FindProjectPageListBean findProjectPageList) {
        this.findProjectPageList = findProjectPageList;
    }

    public static class FindProjectPageListBean {
        private List<SendProductItemBean> results;

        public List<SendProductItemBean> getResults() {
            return results;
        }

        public void setResults(List<SendProductItemBean> results) {
            this.results = results;
        }
    }
}
