/*
 * Sorts SortModel rows for an alphabetic index: section letters first, then the full pinyin of the
 * name as a tie-break.
 */
package com.renlelin.www.qyhmobile.ui.widgets.sortlist;

import java.util.Comparator;

/**
 * Orders rows by section letter, A to Z, with "#" last. Rows of one letter are ordered by the
 * pinyin of their names.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Rows in the # section go after all others; two # rows fall through to the normal
        // comparison, which ties and moves on to the names.
        if ("#".equals(o1.getLetters()) && !"#".equals(o2.getLetters())) {
            return 1;
        } else if (!"#".equals(o1.getLetters()) && "#".equals(o2.getLetters())) {
            return -1;
        }
        int result = o1.getLetters().compareTo(o2.getLetters());
        if (result != 0) {
            return result;
        }
        return PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
