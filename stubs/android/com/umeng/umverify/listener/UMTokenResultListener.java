// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// Receives the outcome of an environment check or a login-token request as UMTokenRet JSON.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
