/*
 * Has no fields or methods; an instance holds no data beyond its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class RefreshPageEvent {
}
