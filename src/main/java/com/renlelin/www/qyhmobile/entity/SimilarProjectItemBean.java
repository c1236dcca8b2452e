package com.renlelin.www.qyhmobile.entity;

/**
 * 相似项目列表的条目, 与每日优选项目同形
 */
public class SimilarProjectItemBean extends PreferredProjectItemBean {

}
