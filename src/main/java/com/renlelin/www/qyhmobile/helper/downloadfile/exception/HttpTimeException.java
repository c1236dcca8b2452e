/*
 * A runtime exception whose message comes either straight from the caller or from a result code,
 * where NO_DATA maps to its own message and any other code maps to "error".
 */
package com.renlelin.www.qyhmobile.helper.downloadfile.exception;

public class HttpTimeException extends RuntimeException {
    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 转换错误数据
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
                break;
        }
        return message;
    }
}
