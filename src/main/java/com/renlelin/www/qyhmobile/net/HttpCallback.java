/*
 * Receives the outcome of one HTTP request: the response text or the exception.
 */
package com.renlelin.www.qyhmobile.net;

public interface HttpCallback  {
    //处理服务器返回的响应
    void onFinish(String response);

    //处理服务器返回的异常信息
    void onError(Exception e);
}
