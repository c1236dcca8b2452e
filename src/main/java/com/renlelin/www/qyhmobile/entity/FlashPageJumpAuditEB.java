/*
 * Empty class with no state, so an instance is identified only by its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class FlashPageJumpAuditEB {
}
