/*
 * Groups three lists: provinceConditionVO holds MoreFiltrateBean, while projectLabelPOs and
 * typeList both hold ClassLabelBean. Each list has its own getter and setter, so filling one
 * leaves the others null until they are set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ConditionsSelectBean {


    private List<MoreFiltrateBean> provinceConditionVO;
    /**
     * Shares ClassLabelBean with typeList, but the two lists are stored separately. Setting one
     * never affects the other.
     */
    private List<ClassLabelBean> projectLabelPOs;
    private List<ClassLabelBean> typeList;

    public List<MoreFiltrateBean> getProvinceConditionVO() {
        return provinceConditionVO;
    }

    public void setProvinceConditionVO(List<MoreFiltrateBean> provinceConditionVO) {
        this.provinceConditionVO = provinceConditionVO;
    }

    public List<ClassLabelBean> getProjectLabelPOs() {
        return projectLabelPOs;
    }

    public void setProjectLabelPOs(List<ClassLabelBean> projectLabelPOs) {
        this.projectLabelPOs = projectLabelPOs;
    }

    public List<ClassLabelBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ClassLabelBean> typeList) {
        this.typeList = typeList;
    }

}
