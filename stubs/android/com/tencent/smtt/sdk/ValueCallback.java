/*
 * Stand-in for Tencent X5 (tbssdk; the served jar reports to an outside host at every WebView
 * creation) over the platform WebView: the callback that takes a value back from the page, such
 * as the files picked for an upload field.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
