/*
 * Android calls filter for each edit of the text box; the method builds the text the edit would
 * leave and lets it through only if that text still reads as an amount.
 */
package com.renlelin.www.qyhmobile.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/*************************************************************************************************
 * Description：  金额输入过滤器: 只能输入数字和一个小数点, 小数点后最多两位
 *************************************************************************************************/
public class MoneyValueFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // For dest "12.3" with the cursor at the end and "4" typed, result is "12.34", which
        // matches; a further "5" would give "12.345" and be refused.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            // A leading "." becomes "0.".
            if (result.startsWith(".") && dstart == 0 && input.startsWith(".")) {
                return "0" + input;
            }
            return null;
        }
        // The edit is refused and the text stays as it was.
        return dest.subSequence(dstart, dend);
    }
}
