/*
 * Declares no fields or methods, so an instance holds no data beyond its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class QYGoldNumberChangeFlashEB {
}
