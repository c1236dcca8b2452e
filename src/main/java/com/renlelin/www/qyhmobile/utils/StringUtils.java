/*
 * Static checks and conversions on strings: phone, email and password rules, joining a list, and
 * splitting a url's query into a map.
 */
package com.renlelin.www.qyhmobile.utils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/*************************************************************************************************
 * Description：  字符串工具类
 *************************************************************************************************/
public class StringUtils {

    /**
     * 手机号: 1开头的11位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A local part of letters, digits and ._%+-, then an @, then one or more dot-separated labels,
     * and a last label of at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static final int PASSWORD_MIN_LENGTH = 6;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        // A null number gives false rather than an exception; MOBILE also needs the second digit
        // to be 3 to 9.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 密码至少6位, 且不含空白字符
     */
    public static boolean passwordCheck(String password) {
        // Length counts chars, so "12345" fails, and "12 3456" passes the length but fails on the
        // space.
        if (password == null || password.length() < PASSWORD_MIN_LENGTH) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用separator连接list, 如 ["3", "7"] 与 "," 得到 "3,7"
     */
    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return sb.toString();
        }
        for (int i = 0; i < list.size(); i++) {
            // The separator goes only between items, so one item gives no separator, and an empty
            // or null list gives "".
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * 解析url中的参数, 如 "a.htm?id=5&companyId=2" 得到 {id=5, companyId=2}.
     * Keys are looked up ignoring case, so get("companyid") finds "companyId". Values are kept
     * as they appear in the url, still url-encoded.
     */
    public static Map<String, String> URLRequest(String url) {
        // In a case-insensitive TreeMap, a later key that differs only in case replaces the value:
        // "id=1&ID=2" leaves key "id" with value "2".
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // For "a.htm?id=5&&flag&=x#top", the fragment is cut off, the empty pair is skipped,
            // "flag" is stored with "", and "=x", having no key, is dropped, giving {id=5, flag=}.
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}
