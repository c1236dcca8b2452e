/*
 * Works out which vendor build of Android the device runs (MIUI, Flyme, EMUI, or a default) by
 * reading system properties. getSystem reads each property through getProperty, which calls the
 * platform's android.os.SystemProperties.get by reflection and falls back to the caller's default
 * when that call cannot be made. The checks run in a fixed order: MIUI, then Flyme, then EMUI. The
 * first match wins, so a build carrying markers of two systems gets the earlier one.
 */
package com.renlelin.www.qyhmobile.utils;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*************************************************************************************************
 * Description：  系统辅助工具类
 *************************************************************************************************/
public class SystemHelper {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_DEFAULT = "sys_default";

    private static final String PROP_MIUI_VERSION_CODE // MIUI版本号
            = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME // MIUI版本名
            = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_INTERNAL_STORAGE
            = "ro.miui.internal.storage";

    private static final String PROP_EMUI_API_LEVEL // EMUI版本号
            = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION
            = "ro.build.version.emui";
    private static final String PROP_HW_SYSTEM_VERSION
            = "ro.config.hw_systemversion";

    private static final String UNKNOWN = "unknown";

    /**
     * Empty means not yet computed. getSystem always stores one of the non-empty SYS_ constants,
     * so after the first call the properties are not read again.
     */
    private static String cachedSystem = "";

    public static String getSystem() {
        if (!TextUtils.isEmpty(cachedSystem)) {
            return cachedSystem;
        }

        String ret = SYS_DEFAULT;
        // Any one of these three MIUI properties being set is enough; all three must read as
        // UNKNOWN before Flyme and EMUI are checked.
        String miuiVersionCode = getProperty(PROP_MIUI_VERSION_CODE, UNKNOWN);
        String miuiVersionName = getProperty(PROP_MIUI_VERSION_NAME, UNKNOWN);
        String miuiInternalStorage = getProperty(PROP_MIUI_INTERNAL_STORAGE, UNKNOWN);
        if (!UNKNOWN.equals(miuiVersionCode)
                || !UNKNOWN.equals(miuiVersionName)
                || !UNKNOWN.equals(miuiInternalStorage)) {
            ret = SYS_MIUI;
        } else {
            // Lower-casing makes the match case-insensitive, so a display id of "Flyme OS" becomes
            // "flyme os" and matches; an unset property reads "unknown" and does not.
            String display = getProperty("ro.build.display.id", UNKNOWN).toLowerCase();
            if (display.contains("flyme")) {
                ret = SYS_FLYME;
            } else {
                String emuiApiLevel = getProperty(PROP_EMUI_API_LEVEL, UNKNOWN);
                String emuiVersion = getProperty(PROP_EMUI_VERSION, UNKNOWN);
                String emuiConfig = getProperty(PROP_HW_SYSTEM_VERSION, UNKNOWN);
                if (!UNKNOWN.equals(emuiApiLevel)
                        || !UNKNOWN.equals(emuiVersion)
                        || !UNKNOWN.equals(emuiConfig)) {
                    ret = SYS_EMUI;
                }
            }
        }

        cachedSystem = ret;

        return ret;
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> clsSystemProperties = Class.forName("android.os.SystemProperties");
            Method methodGet = clsSystemProperties.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored; get(key, def) returns
            // def when the property is unset.
            return (String) methodGet.invoke(clsSystemProperties, key, defaultValue);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only when a reflection step threw. The trace is printed and the caller's default
        // is returned, so in getSystem every check fails and the result is SYS_DEFAULT.
        return defaultValue;
    }
}
