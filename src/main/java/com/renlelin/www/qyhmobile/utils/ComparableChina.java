/*
 * Orders FileInfo entries by file name using the Chinese-locale Collator, so names sort by that
 * locale's rules rather than by raw char codes; a new Collator is fetched on every comparison.
 */
package com.renlelin.www.qyhmobile.utils;

import com.renlelin.www.qyhmobile.entity.FileInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ComparableChina implements Comparator<FileInfo> {
   @Override
   public int compare(FileInfo f1, FileInfo f2) {
        //创建一个基于中文语言环境的 Collator 。
        Collator c = Collator.getInstance(Locale.CHINA);
        //方法用于比较中文字符。如果实参 source 大于参数 target，则此方法返回一个正整数；反之，返回一个负整数；如果两者相等，则返回零。
        return c.compare(f1.getFileName(), f2.getFileName());
   }
}
