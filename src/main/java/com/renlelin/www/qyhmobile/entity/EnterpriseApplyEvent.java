/*
 * Empty class with no state. An instance conveys meaning only through its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class EnterpriseApplyEvent {
}
