/*
 * Wraps one list of QYGoldPayRecordItemBean entries; it stays null until set, and the getter
 * returns that same list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class QYGoldPayRecordListBean {
    private List<QYGoldPayRecordItemBean> transactionRecords;

    public List<QYGoldPayRecordItemBean> getTransactionRecords() {
        return transactionRecords;
    }

    public void setTransactionRecords(List<QYGoldPayRecordItemBean> transactionRecords) {
        this.transactionRecords = transactionRecords;
    }
}
