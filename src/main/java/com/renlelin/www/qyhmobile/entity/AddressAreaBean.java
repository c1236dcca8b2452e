/*
 * Wraps a list of ProvinceBean entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AddressAreaBean {

    private List<ProvinceBean> addressVOs;

    public List<ProvinceBean> getAddressVOs() {
        return addressVOs;
    }

    public void setAddressVOs(List<ProvinceBean> addressVOs) {
        this.addressVOs = addressVOs;
    }
}
