/*
 * Empty interface with no members; it requires nothing of an implementing class.
 */
package com.renlelin.www.qyhmobile.model;

public interface IBaseModel {

}
