/*
 * Groups the callback interfaces filled from the server config: each platform interface gets
 * whether its app id was found and that id, and PositionCallBack gets the place's position ids per
 * ad form.
 */
package com.cat.sdk;

/**
 * Callbacks fed by QJsonParser from the server config: one per ad platform with its app id, and
 * one with the position ids of a place.
 */
public class InitCallBack {

    public interface Gdt {
        void initGdt(boolean success, String channelKey);
    }

    public interface TT {
        void initTT(boolean success, String channelKey);
    }

    public interface Ks {
        void initKs(boolean success, String channelKey);
    }

    public interface Yqt {
        void inityd(boolean success, String channelKey);
    }

    public interface fx {
        void initfx(boolean success, String channelKey);
    }

    /**
     * On failure every argument is "".
     */
    public interface PositionCallBack {
        void initPosiyion(String result, String splashId, String feedId, String mediaId, String bannerId, String superChannel);
    }
}
