/*
 * Holds one question's settings and its option list, with the same fields as
 * PropertyAttributeBean.DataBean plus a showNote boolean that only this class carries. Neither
 * type extends the other, so copying between them has to be done field by field. All values are
 * set and read through plain accessors with no checks.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAttributeQuestionItemBean {
    private String company; //单位
    private String fieldName;   //字段名
    /**
     * A String for every question type; this class does no parsing of it.
     */
    private String fileValue;   //对应数据库field_value字段值
    private int id;
    /**
     * Null until set; getLeaseInvestigationOptionPOs returns this same list, so changes made
     * through it stay in this bean.
     */
    private List<PropertyAttributeItemBean> leaseInvestigationOptionPOs;
    private int questionNumber; //问题号码
    private String qustionName; //问题名称
    /**
     * Kept as a bare int; setQustionType does not reject codes outside 1 to 4.
     */
    private int qustionType;    //问题类型, 1：输入框 2：单选（是、否）3单选（自定义选项）4多选（自定义选项）
    private int status; //状态
    /**
     * An int flag like the two below it; any int is accepted.
     */
    private int whetherLeaseShow;   //是否租赁显示
    private int whetherRequired;    //是否必填
    private int whetherSellShow;    //是否出售显示
    /**
     * Defaults to false; no other member of this class reads or changes it, so it changes only
     * through setShowNote.
     */
    private boolean showNote;

    public boolean isShowNote() {
        return showNote;
    }

    public void setShowNote(boolean showNote) {
        this.showNote = showNote;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFileValue() {
        return fileValue;
    }

    public void setFileValue(String fileValue) {
        this.fileValue = fileValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQustionName() {
        return qustionName;
    }

    public void setQustionName(String qustionName) {
        this.qustionName = qustionName;
    }

    public int getQustionType() {
        return qustionType;
    }

    public void setQustionType(int qustionType) {
        this.qustionType = qustionType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWhetherLeaseShow() {
        return whetherLeaseShow;
    }

    public void setWhetherLeaseShow(int whetherLeaseShow) {
        this.whetherLeaseShow = whetherLeaseShow;
    }

    public int getWhetherRequired() {
        return whetherRequired;
    }

    public void setWhetherRequired(int whetherRequired) {
        this.whetherRequired = whetherRequired;
    }

    public int getWhetherSellShow() {
        return whetherSellShow;
    }

    public void setWhetherSellShow(int whetherSellShow) {
        this.whetherSellShow = whetherSellShow;
    }

    public List<PropertyAttributeItemBean> getLeaseInvestigationOptionPOs() {
        return leaseInvestigationOptionPOs;
    }

    public void setLeaseInvestigationOptionPOs(List<PropertyAttributeItemBean> leaseInvestigationOptionPOs) {
        this.leaseInvestigationOptionPOs = leaseInvestigationOptionPOs;
    }
}
