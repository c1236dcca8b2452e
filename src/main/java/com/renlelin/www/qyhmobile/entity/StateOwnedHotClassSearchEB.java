/*
 * No fields or methods; an instance can signal only by its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedHotClassSearchEB {
}
