/*
 * Holds one filter condition: two String fields and a list of MoreFiltrateItemBean entries, with
 * plain accessors and no checks.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class MoreFiltrateBean
{
    private String fieldName;

    private String lableName;

    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes through either side show in the other; null until set.
     */
    private List<MoreFiltrateItemBean> greatGrandsons;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public List<MoreFiltrateItemBean> getGreatGrandsons() {
        return greatGrandsons;
    }

    public void setGreatGrandsons(List<MoreFiltrateItemBean> greatGrandsons) {
        this.greatGrandsons = greatGrandsons;
    }
}
