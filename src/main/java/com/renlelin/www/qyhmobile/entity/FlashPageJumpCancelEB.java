/*
 * Declares nothing, so an instance carries no data beyond its class.
 */
package com.renlelin.www.qyhmobile.entity;

public class FlashPageJumpCancelEB {
}
