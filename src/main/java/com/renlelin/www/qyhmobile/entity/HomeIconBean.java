/*
 * Wraps one list of HomeIconItemBean as homeIconItemList, with no checks. The getter returns null
 * until the list is set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class HomeIconBean {


    private List<HomeIconItemBean> homeIconItemList;

    public List<HomeIconItemBean> getHomeIconItemList() {
        return homeIconItemList;
    }

    public void setHomeIconItemList(List<HomeIconItemBean> homeIconItemList) {
        this.homeIconItemList = homeIconItemList;
    }
}
