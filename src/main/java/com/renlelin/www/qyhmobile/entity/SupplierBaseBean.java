/*
 * Holds a list of SupplierBaseItemBean; setter and getter pass the same reference through, null
 * until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SupplierBaseBean {

    private List<SupplierBaseItemBean> suppliersPOs;

    public List<SupplierBaseItemBean> getSuppliersPOs() {
        return suppliersPOs;
    }

    public void setSuppliersPOs(List<SupplierBaseItemBean> suppliersPOs) {
        this.suppliersPOs = suppliersPOs;
    }
}
