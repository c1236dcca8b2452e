/*
 * Wraps one list of CentralHotItemBean, hotCompanys, returned as stored and null until the setter
 * runs.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralHotBean {


    private List<CentralHotItemBean> hotCompanys;

    public List<CentralHotItemBean> getHotCompanys() {
        return hotCompanys;
    }

    public void setHotCompanys(List<CentralHotItemBean> hotCompanys) {
        this.hotCompanys = hotCompanys;
    }

}
