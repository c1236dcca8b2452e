/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the error
 * handed to the no-ad callbacks.
 */
package com.qq.e.comm.util;

public class AdError {

    /** The SDK was not started with an app id. */
    public static final int NOT_INITIALIZED = 2003;
    /** The placement id is empty. */
    public static final int NO_PLACEMENT = 4001;
    /** The ad cannot be shown (not loaded, or shown already). */
    public static final int NOT_SHOWABLE = 4014;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
