package com.renlelin.www.qyhmobile.base;

/**
 * 所有Model的基类
 */
public abstract class BaseModel {

}
