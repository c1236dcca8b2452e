/*
 * Reads and writes one private SharedPreferences file for log-in and other local flags, and keeps
 * the search history there as a JSON list. The methods that take a Context and those that don't
 * reach the same file, so a value put through one form can be read through the other. The history
 * methods go through readSearchHistory, which always hands back a modifiable list, and rewrite the
 * whole list after each change.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;

import java.util.ArrayList;
import java.util.List;

/*************************************************************************************************
 * Description：  SharedPreferences工具类, 保存登录、会员等本地状态
 *************************************************************************************************/
public class SpUtils {

    private static final String SP_NAME = "config";

    private static final String KEY_SEARCH_HISTORY = "searchHistory";

    /**
     * The local search history keeps at most this many keywords, newest first.
     */
    private static final int MAX_SEARCH_HISTORY = 10;

    /**
     * A null context falls back to AppUtils.getContext(); any other context is swapped for its
     * application context.
     */
    private static SharedPreferences getSp(Context context) {
        // Every caller shares one file, whatever Context it passes.
        Context ctx = context == null ? AppUtils.getContext() : context.getApplicationContext();
        return ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp(null).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp(null).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp(null).getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getSp(null).getString(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp(null).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * 读取本地搜索历史, 没有记录时historys为空列表
     */
    public static DistorySearchBean getSearchHistory() {
        DistorySearchBean bean = new DistorySearchBean();
        bean.setHistorys(readSearchHistory());
        return bean;
    }

    /**
     * 保存搜索关键字至本地: 空白关键字不保存, 重复的移至最前
     */
    public static void saveSearchHistory(String keyword) {
        // Blank means null, empty or only whitespace; a keyword with spaces around it is kept
        // untrimmed.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        List<String> history = readSearchHistory();
        // remove(Object) drops the first equal entry, so a repeated keyword moves to the front:
        // saving "a" over [b, a, c] gives [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // With 10 saved, a new keyword makes 11, and the oldest entry, the last one, is dropped.
        while (history.size() > MAX_SEARCH_HISTORY) {
            history.remove(history.size() - 1);
        }
        putString(KEY_SEARCH_HISTORY, new Gson().toJson(history));
    }

    private static List<String> readSearchHistory() {
        String saved = getString(KEY_SEARCH_HISTORY, "");
        List<String> history = null;
        // A missing entry, JSON that Gson cannot parse and the literal null all end as a new empty
        // list.
        if (saved != null && saved.length() > 0) {
            try {
                // Gson builds an ArrayList for a List type, so the caller can add to and remove
                // from the result.
                history = new Gson().fromJson(saved, new TypeToken<List<String>>() {
                }.getType());
            } catch (RuntimeException e) {
                history = null;
            }
        }
        return history == null ? new ArrayList<String>() : history;
    }
}
