// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// Receives the outcome of accelerateLoginPage (pre-fetching the number).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
