/*
 * Wraps a list of WalletApplyDetailsItemBean entries reached as
 * getAccoutApplyPOList().getResults(); the holder and the list can each be null, so both need
 * checks.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WalletApplyDetailsBean {

    /**
     * Spelled accoutApplyPOList as it stands; the accessor names follow that spelling.
     */
    private AccoutApplyPOListBean accoutApplyPOList;

    public AccoutApplyPOListBean getAccoutApplyPOList() {
        return accoutApplyPOList;
    }

    public void setAccoutApplyPOList(AccoutApplyPOListBean accoutApplyPOList) {
        this.accoutApplyPOList = accoutApplyPOList;
    }

    public static class AccoutApplyPOListBean {
        private List<WalletApplyDetailsItemBean> results;

        public List<WalletApplyDetailsItemBean> getResults() {
            return results;
        }

        public void setResults(List<WalletApplyDetailsItemBean> results) {
            this.results = results;
        }
    }
}
