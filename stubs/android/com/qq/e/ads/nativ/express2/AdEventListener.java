/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the events
 * of one rendered native express ad.
 */
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
