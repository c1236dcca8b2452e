/*
 * Callbacks for selecting an approval type at a position with a show flag, and for deleting the
 * file at a position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IApprovalCertificateListener {
    void selectedApprovalType(int position, boolean isShow);
    void deleteFile(int position);
}
