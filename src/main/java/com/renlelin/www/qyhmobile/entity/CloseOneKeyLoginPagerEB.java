/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class CloseOneKeyLoginPagerEB {
}
