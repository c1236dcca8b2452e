/*
 * Callback that reports a chosen province, city and district, each given as text, id and list
 * position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IAddressAreaDialogOnItemClickListener {
    void addressAreaOnItem(String provinceText, String cityText, String districtText, String provinceId,
                           String cityId, String districtId, int provincePosition, int cityPosition,
                           int districtPosition);
}
