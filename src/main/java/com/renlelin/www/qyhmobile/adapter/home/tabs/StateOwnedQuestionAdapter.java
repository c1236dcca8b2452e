/*
 * Binds one question row with a running serial number and the question text.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StateOwnedQuestionAdapter extends BaseCompatAdapter {

    public StateOwnedQuestionAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public StateOwnedQuestionAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedQuestionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be StateOwnedQuestionItemBean objects; other types fail the cast.
        bindQuestionItem(helper, (StateOwnedQuestionItemBean) item);
    }

    //绑定问答数据
    protected void bindQuestionItem(BaseViewHolder holder, StateOwnedQuestionItemBean bean) {
        // The serial counts from the holder's adapter position. The int addition happens before
        // the string join, so position 0 gives 1、 and position 4 gives 5、.
        holder.setText(R.id.tv_serial, holder.getAdapterPosition() + 1 + "、");
        holder.setText(R.id.tv_question, bean.getQuestionName());
    }
}
