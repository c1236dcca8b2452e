/*
 * Lists companies by name and, when a filter string is set, colours every place that string occurs
 * in a name. setSelectStr stores the string for later binds. bindItem then chooses plain or
 * highlighted text. highlightMatches builds a SpannableString whose red spans sit at the offsets
 * found by a literal regex search.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CentralEnterpriseJoinAdapter extends BaseCompatAdapter {

    /**
     * Starts empty, so names show without any highlighting until a caller sets a string.
     */
    private String selectStr = "";

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CentralEnterpriseJoinItemBean) item);
    }

    public CentralEnterpriseJoinAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CentralEnterpriseJoinAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public CentralEnterpriseJoinAdapter(@Nullable List data) {
        super(data);
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    protected void bindItem(BaseViewHolder holder, CentralEnterpriseJoinItemBean item) {
        // An empty filter falls through to the plain company name.
        if (!StringUtils.isEmpty(selectStr)) {
            holder.setText(R.id.tv, highlightMatches(ResourcesUtils.getColor(R.color.red), item.getCompanyName(), selectStr));
        } else  {
            holder.setText(R.id.tv, item.getCompanyName());
        }
    }

    /**
     * Colours every match of keyword in originalText. The keyword is matched as literal
     * text.
     */
    private SpannableString highlightMatches(int color, String originalText, String keyword) {
        SpannableString spannableString = new SpannableString(originalText);
        // Pattern.quote makes characters such as "." or "(" match themselves instead of acting as
        // regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        // The search runs over a lowercased copy, while the spans go on the original text at the
        // offsets found in the copy; in "Abc abc" the keyword "abc" colours 0 to 3 and 4 to 7.
        SpannableString spannableStringTlc = new SpannableString(originalText.toLowerCase());
        Matcher matcher = pattern.matcher(spannableStringTlc);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Each match gets a new span object, because setting one span again would move it
            // instead of adding a second range.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
