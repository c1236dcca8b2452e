/*
 * Turns a JSON configuration response into one-shot results for callbacks held in static fields.
 * Callers register callbacks with the static setters, each of which returns the lazily created
 * singleton, then pass the response text to parseAndInit or parsePositions. Both expect an object
 * with an integer code and a result object holding platform_ad plus one of gdt, bd or ks, checked
 * in that order, so only the first entry present is read. A nonzero code, a JSON error, or a
 * result lacking platform_ad or all three entries goes through notifyAllFailed, which reports
 * failure to every callback still registered.
 */
package com.cat.sdk.utils;

import android.text.TextUtils;

import com.cat.sdk.InitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class QJsonParser {

    /**
     * Public and non-final; getInstance creates it only while it is null, so every caller shares
     * the same instance.
     */
    public static QJsonParser instance;

    /**
     * The callbacks are static, so every instance shares them; they stay registered until a setter
     * overwrites them or a successful parse clears the GDT or position callback.
     */
    public static InitCallBack.TT ttCallBack;
    public static InitCallBack.Ks ksCallBack;
    public static InitCallBack.Gdt gdtCallBack;
    public static InitCallBack.Yqt ydCallBack;
    public static InitCallBack.fx fxCallBack;
    public static InitCallBack.PositionCallBack positionCallBack;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized QJsonParser getInstance() {
        if (null == instance) {
            instance = new QJsonParser();
        }
        return instance;
    }

    /**
     * platformType names the platform the caller wants. A success callback fires only when it
     * equals the response's platform_ad and that entry's platform_appid is non-empty. Example:
     * code 0, platform_ad "ks", ks.platform_appid "123" and platformType "ks" call initKs(true,
     * "123"); with platformType "gdt" no callback fires at all, neither success nor failure.
     */
    public void parseAndInit(String json, String platformType) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A nonzero code reports failure and returns before result is read.
            if (jsonObject.has("code")) {
                if (jsonObject.getInt("code") != 0) {
                    notifyAllFailed();
                    return;
                }
            } else {
                notifyAllFailed();
            }

            if (jsonObject.has("result")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("platform_ad")) {
                    // getString and getJSONObject throw JSONException when a key is absent or has
                    // the wrong shape, which the catch below turns into a failure report; the has
                    // checks keep the optional keys from reaching that path.
                    String tagPlatform = result.getString("platform_ad");
                    if (result.has("gdt")) {
                        JSONObject gdt = result.getJSONObject("gdt");
                        String appId = "";
                        if (gdt.has("platform_appid")) {
                            appId = gdt.getString("platform_appid");
                        }
                        if (gdt.has("splashad_id")) {
                            gdt.getString("splashad_id");
                        }
                        if (gdt.has("feedad_id")) {
                            gdt.getString("feedad_id");
                        }
                        if (gdt.has("mediaad_id")) {
                            gdt.getString("mediaad_id");
                        }
                        if (gdt.has("bannerad_id")) {
                            gdt.getString("bannerad_id");
                        }
                        if (tagPlatform.equals(platformType) && !TextUtils.isEmpty(appId)) {
                            gdtCallBack.initGdt(true, appId);
                            // Clearing the GDT callback after success makes it one-shot, so a
                            // later notifyAllFailed no longer reaches it.
                            gdtCallBack = null;
                        }
                    } else if (result.has("bd")) {
                        JSONObject bd = result.getJSONObject("bd");
                        String appId = "";
                        if (bd.has("platform_appid")) {
                            appId = bd.getString("platform_appid");
                        }
                        if (bd.has("splashad_id")) {
                            bd.getString("splashad_id");
                        }
                        if (bd.has("feedad_id")) {
                            bd.getString("feedad_id");
                        }
                        if (bd.has("mediaad_id")) {
                            bd.getString("mediaad_id");
                        }
                        if (bd.has("bannerad_id")) {
                            bd.getString("bannerad_id");
                        }
                        if (tagPlatform.equals(platformType) && !TextUtils.isEmpty(appId)) {
                            ttCallBack.initTT(true, appId);
                        }
                    } else if (result.has("ks")) {
                        JSONObject ks = result.getJSONObject("ks");
                        String appId = "";
                        if (ks.has("platform_appid")) {
                            appId = ks.getString("platform_appid");
                        }
                        if (ks.has("splashad_id")) {
                            ks.getString("splashad_id");
                        }
                        if (ks.has("feedad_id")) {
                            ks.getString("feedad_id");
                        }
                        if (ks.has("mediaad_id")) {
                            ks.getString("mediaad_id");
                        }
                        if (ks.has("bannerad_id")) {
                            ks.getString("bannerad_id");
                        }
                        if (tagPlatform.equals(platformType) && !TextUtils.isEmpty(appId)) {
                            ksCallBack.initKs(true, appId);
                        }
                    } else {
                        // Reached when platform_ad is present but none of gdt, bd or ks is.
                        notifyAllFailed();
                    }
                } else {
                    notifyAllFailed();
                }
            }
        } catch (JSONException e) {
            // Malformed text, a non-object result or a non-integer code all end up here.
            e.printStackTrace();
            notifyAllFailed();
        }
    }

    /**
     * Unlike parseAndInit, this does not compare platforms: it forwards whichever entry is found,
     * passing platform_ad as the last argument. Each id the entry leaves out is passed as an empty
     * string; for example, a gdt entry with only platform_appid "1" and splashad_id "2" yields
     * initPosiyion("1", "2", "", "", "", platform_ad).
     */
    public void parsePositions(String adPositions) {
        // Null or empty input reports failure before any parsing.
        if (TextUtils.isEmpty(adPositions)) {
            notifyAllFailed();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(adPositions);
            if (jsonObject.has("code")) {
                if (jsonObject.getInt("code") != 0) {
                    notifyAllFailed();
                    return;
                }
            } else {
                notifyAllFailed();
            }

            if (jsonObject.has("result")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("platform_ad")) {
                    String platformType = result.getString("platform_ad");
                    if (result.has("gdt")) {
                        JSONObject gdt = result.getJSONObject("gdt");
                        String appId = "";
                        if (gdt.has("platform_appid")) {
                            appId = gdt.getString("platform_appid");
                        }
                        String splashId = "";
                        if (gdt.has("splashad_id")) {
                            splashId = gdt.getString("splashad_id");
                        }
                        String feedId = "";
                        if (gdt.has("feedad_id")) {
                            feedId = gdt.getString("feedad_id");
                        }
                        String mediaId = "";
                        if (gdt.has("mediaad_id")) {
                            mediaId = gdt.getString("mediaad_id");
                        }
                        String bannerId = "";
                        if (gdt.has("bannerad_id")) {
                            bannerId = gdt.getString("bannerad_id");
                        }
                        // The position callback is delivered at most once per registration: it is
                        // cleared after use, and the null check skips delivery when none is
                        // registered.
                        if (positionCallBack != null) {
                            positionCallBack.initPosiyion(appId, splashId, feedId, mediaId, bannerId, platformType);
                            positionCallBack = null;
                        }
                    } else if (result.has("bd")) {
                        JSONObject bd = result.getJSONObject("bd");
                        String appId = "";
                        if (bd.has("platform_appid")) {
                            appId = bd.getString("platform_appid");
                        }
                        String splashId = "";
                        if (bd.has("splashad_id")) {
                            splashId = bd.getString("splashad_id");
                        }
                        String feedId = "";
                        if (bd.has("feedad_id")) {
                            feedId = bd.getString("feedad_id");
                        }
                        String mediaId = "";
                        if (bd.has("mediaad_id")) {
                            mediaId = bd.getString("mediaad_id");
                        }
                        String bannerId = "";
                        if (bd.has("bannerad_id")) {
                            bannerId = bd.getString("bannerad_id");
                        }
                        if (positionCallBack != null) {
                            positionCallBack.initPosiyion(appId, splashId, feedId, mediaId, bannerId, platformType);
                            positionCallBack = null;
                        }
                    } else if (result.has("ks")) {
                        JSONObject ks = result.getJSONObject("ks");
                        String appId = "";
                        if (ks.has("platform_appid")) {
                            appId = ks.getString("platform_appid");
                        }
                        String splashId = "";
                        if (ks.has("splashad_id")) {
                            splashId = ks.getString("splashad_id");
                        }
                        String feedId = "";
                        if (ks.has("feedad_id")) {
                            feedId = ks.getString("feedad_id");
                        }
                        String mediaId = "";
                        if (ks.has("mediaad_id")) {
                            mediaId = ks.getString("mediaad_id");
                        }
                        String bannerId = "";
                        if (ks.has("bannerad_id")) {
                            bannerId = ks.getString("bannerad_id");
                        }
                        if (positionCallBack != null) {
                            positionCallBack.initPosiyion(appId, splashId, feedId, mediaId, bannerId, platformType);
                            positionCallBack = null;
                        }
                    } else {
                        notifyAllFailed();
                    }
                } else {
                    notifyAllFailed();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyAllFailed();
        }
    }

    /**
     * Static, so code outside a parse can report failure too. Each registered callback gets false
     * with an empty id, and the position callback gets six empty strings. Nothing is cleared here,
     * so a second call reports failure again to the same callbacks.
     */
    public static void notifyAllFailed() {
        if (ttCallBack != null) {
            ttCallBack.initTT(false, "");
        }
        if (ksCallBack != null) {
            ksCallBack.initKs(false, "");
        }
        if (gdtCallBack != null) {
            gdtCallBack.initGdt(false, "");
        }
        if (ydCallBack != null) {
            ydCallBack.inityd(false, "");
        }
        if (fxCallBack != null) {
            fxCallBack.initfx(false, "");
        }
        if (positionCallBack != null) {
            positionCallBack.initPosiyion("", "", "", "", "", "");
        }
    }

    /**
     * Each setter replaces its static field and returns the singleton, allowing a call such as
     * setKsCallBack(cb).parseAndInit(json, type). Passing null unregisters that callback, so
     * notifyAllFailed skips it.
     */
    public static QJsonParser setTtCallBack(InitCallBack.TT callBack) {
        ttCallBack = callBack;
        return QJsonParser.getInstance();
    }

    public static QJsonParser setGdtCallBack(InitCallBack.Gdt callBack) {
        gdtCallBack = callBack;
        return QJsonParser.getInstance();
    }

    public static QJsonParser setKsCallBack(InitCallBack.Ks callBack) {
        ksCallBack = callBack;
        return QJsonParser.getInstance();
    }

    public static QJsonParser setFxCallBack(InitCallBack.fx callBack) {
        fxCallBack = callBack;
        return QJsonParser.getInstance();
    }

    public static QJsonParser setYdCallBack(InitCallBack.Yqt callBack) {
        ydCallBack = callBack;
        return QJsonParser.getInstance();
    }

    public static QJsonParser setPositionCallBack(InitCallBack.PositionCallBack callBack) {
        positionCallBack = callBack;
        return QJsonParser.getInstance();
    }
}
