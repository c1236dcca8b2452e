/*
 * Carries no data; only its type distinguishes it from other objects.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchServiceInsertEvent {
}
