/*
 * No fields or methods; instances carry meaning only through their class.
 */
package com.renlelin.www.qyhmobile.entity;

public class FlashEB {
}
