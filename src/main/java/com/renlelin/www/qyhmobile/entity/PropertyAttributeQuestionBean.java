/*
 * Wraps a list of PropertyAttributeQuestionItemBean under the name data; the list is null until
 * setData runs.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAttributeQuestionBean {
    private List<PropertyAttributeQuestionItemBean> data;

    public List<PropertyAttributeQuestionItemBean> getData() {
        return data;
    }

    public void setData(List<PropertyAttributeQuestionItemBean> data) {
        this.data = data;
    }
}
