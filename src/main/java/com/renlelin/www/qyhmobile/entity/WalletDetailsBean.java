/*
 * Wraps a list of WalletDetailsItemBean entries reached through getUserAccountList().getResults();
 * both the holder and the list start null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WalletDetailsBean {

    private UserAccountListBean userAccountList;

    public UserAccountListBean getUserAccountList() {
        return userAccountList;
    }

    public void setUserAccountList(UserAccountListBean userAccountList) {
        this.userAccountList = userAccountList;
    }

    public static class UserAccountListBean {
        /**
         * Stored and returned as given with no copy, so changes made through either reference show
         * in both.
         */
        private List<WalletDetailsItemBean> results;

        public List<WalletDetailsItemBean> getResults() {
            return results;
        }

        public void setResults(List<WalletDetailsItemBean> results) {
            this.results = results;
        }
    }
}
