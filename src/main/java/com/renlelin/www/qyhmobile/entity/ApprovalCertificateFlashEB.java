/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.renlelin.www.qyhmobile.entity;

public class ApprovalCertificateFlashEB {
}
