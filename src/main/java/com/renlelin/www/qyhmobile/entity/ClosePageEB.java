/*
 * Has no fields or methods, so instances differ only by their class.
 */
package com.renlelin.www.qyhmobile.entity;

public class ClosePageEB {
}
