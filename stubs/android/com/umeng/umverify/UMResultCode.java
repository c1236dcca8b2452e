// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// The result codes carried in UMTokenRet and passed to UMAuthUIControlClickListener.
package com.umeng.umverify;

/**
 * Only the codes this app handles are declared here; the SDK's own list also holds further failure
 * codes.
 */
public final class UMResultCode {

    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_START_AUTHPAGE_FAIL = "600002";
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";
    public static final String CODE_GET_TOKEN_FAIL = "600011";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";

    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    public static final String CODE_ERROR_USER_LOGIN_BTN = "700002";
    public static final String CODE_ERROR_USER_CHECKBOX = "700003";
    public static final String CODE_ERROR_USER_PROTOCOL_CONTROL = "700004";

    private UMResultCode() {
    }
}
