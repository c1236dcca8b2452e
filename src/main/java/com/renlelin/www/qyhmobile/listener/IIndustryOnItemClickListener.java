/*
 * Callback that reports a clicked industry's id and name.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IIndustryOnItemClickListener {
    void industryOnItem(String industryId, String industryName);
}
