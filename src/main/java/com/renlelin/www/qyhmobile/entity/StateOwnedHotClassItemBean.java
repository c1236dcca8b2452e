/*
 * Has no members of its own, so instances carry no state at all.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedHotClassItemBean {
}
