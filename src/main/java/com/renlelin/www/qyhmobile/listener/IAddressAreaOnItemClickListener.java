/*
 * Callback that reports a chosen district's id and text, plus a detailed address.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IAddressAreaOnItemClickListener {
    void addressAreaOnItem(String districtId, String districtText, String addressDetail);
}
