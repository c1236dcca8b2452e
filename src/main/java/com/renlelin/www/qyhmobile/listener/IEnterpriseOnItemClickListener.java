/*
 * Callback that reports a clicked enterprise label's id and name.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IEnterpriseOnItemClickListener {
    void enterpriseOnItem(int labelId, String labelName);
}
