/*
 * Has no members; only its type distinguishes an instance.
 */
package com.renlelin.www.qyhmobile.entity;

public class FlashSubscriptionEB {
}
