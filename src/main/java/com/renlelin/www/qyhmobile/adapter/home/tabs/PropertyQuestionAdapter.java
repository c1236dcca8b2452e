/*
 * Renders numbered question rows. convert casts each list item to PropertyQuestionItemBean, and
 * bindQuestionItem writes a serial label and the question name.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyQuestionAdapter extends BaseCompatAdapter {
    public PropertyQuestionAdapter(@LayoutRes int resId, @Nullable List data) {
        super(resId, data);
    }

    public PropertyQuestionAdapter(@Nullable List data) {
        super(data);
    }

    public PropertyQuestionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindQuestionItem(helper, (PropertyQuestionItemBean) item);
    }

    protected void bindQuestionItem(BaseViewHolder helper, PropertyQuestionItemBean bean) {

        // The serial comes from the holder's adapter position, not from the bean, so the first row
        // reads "1、" and the second "2、"; the number follows the row's place in the list.
        helper.setText(R.id.tv_serial, (helper.getAdapterPosition() + 1) + "、");
        helper.setText(R.id.tv_question, bean.getQuestionName());
    }
}
