/*
 * Uses PreferredProjectAdapter's row binding unchanged for similar-project lists, and only passes
 * the layout id and optional data to the parent constructors.
 */
package com.renlelin.www.qyhmobile.adapter.projectlib;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 描述：相似项目列表适配器，条目与每日优选项目相同
 */
public class SimilarProjectAdapter extends PreferredProjectAdapter {

    public SimilarProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public SimilarProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
