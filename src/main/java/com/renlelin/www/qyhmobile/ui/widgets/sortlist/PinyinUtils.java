/*
 * Turns Chinese text into pinyin with pinyin4j, one character at a time. Both public methods trim
 * the input, ask toPinyin for each character's readings and take the first; a character with no
 * reading is copied unchanged. They share one output format set up once in the static block.
 */
package com.renlelin.www.qyhmobile.ui.widgets.sortlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    /**
     * Lowercase, without tone marks, and with ü written as v.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 获取汉字串的全拼, 如 "国有资产" 得到 "guoyouzichan"。非汉字字符原样保留, null 得到 ""。
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            String[] pinyins = toPinyin(c);
            if (pinyins != null && pinyins.length > 0) {
                // For a character with several readings only the first is used, so the result may
                // not match the word's reading in context.
                output.append(pinyins[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    /**
     * 获取汉字串每个字拼音的首字母, 如 "国有资产" 得到 "gyzc"。非汉字字符原样保留, null 得到 ""。
     */
    public static String getFirstSpell(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (char c : chinese.trim().toCharArray()) {
            String[] pinyins = toPinyin(c);
            // The empty-reading check keeps charAt(0) from throwing; such a character is copied as
            // it is.
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                output.append(pinyins[0].charAt(0));
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    /**
     * Null for any character that is not a Chinese character.
     */
    private static String[] toPinyin(char c) {
        // Only the basic CJK Unified Ideographs range is looked up; anything outside, such as
        // letters, digits or punctuation, returns null.
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
