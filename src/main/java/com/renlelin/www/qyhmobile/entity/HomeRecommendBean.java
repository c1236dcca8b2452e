/*
 * Wraps one list of HomeRecommendItemBean under the generic name data. It stays null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class HomeRecommendBean {

    private List<HomeRecommendItemBean> data;

    public List<HomeRecommendItemBean> getData() {
        return data;
    }

    public void setData(List<HomeRecommendItemBean> data) {
        this.data = data;
    }
}
