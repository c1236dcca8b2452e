/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedHotClassBean {
}
