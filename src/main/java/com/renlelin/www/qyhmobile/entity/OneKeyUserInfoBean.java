package com.renlelin.www.qyhmobile.entity;

/**
 * 一键登录的返回, 与账号密码登录的返回同形
 */
public class OneKeyUserInfoBean extends UserInfoBean {

}
