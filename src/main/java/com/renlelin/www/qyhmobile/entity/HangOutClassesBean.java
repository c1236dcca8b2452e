/*
 * Wraps one list of HangOutClassesItemBean named dataStatisticsList. It is stored by reference and
 * stays null until setDataStatisticsList is called.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class HangOutClassesBean {

    private List<HangOutClassesItemBean> dataStatisticsList;

    public List<HangOutClassesItemBean> getDataStatisticsList() {
        return dataStatisticsList;
    }

    public void setDataStatisticsList(List<HangOutClassesItemBean> dataStatisticsList) {
        this.dataStatisticsList = dataStatisticsList;
    }
}
