/*
 * Lists policy categories by label name and marks the selected one. Selection is read from each
 * item's isSelected, and the adapter never changes that flag. To move the highlight, the caller
 * updates the flags and refreshes the list.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 找政策 政策分类列表, 选中的分类以红字白底显示
 */
public class StateOwnedBrowserAllPolicyClassAdapter extends BaseCompatAdapter<StateOwnedBrowserHotClassItemBean, BaseViewHolder> {

    public StateOwnedBrowserAllPolicyClassAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedBrowserHotClassItemBean> data) {
        super(layoutResId, data);
    }

    public StateOwnedBrowserAllPolicyClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserHotClassItemBean item) {
        // The same TextView gets the label and the text colour, and the background is set on the
        // whole row.
        TextView tvClass = helper.getView(R.id.tv_class);
        tvClass.setText(item.getLabelName());
        // Both branches set colours, since a recycled row keeps the last ones.
        if (item.isSelected()) {
            // Colours are resolved from resources on every bind. A selected row gets red text on
            // white, while the others get deep gray text on the bg colour.
            tvClass.setTextColor(mContext.getResources().getColor(R.color.qyh_red));
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvClass.setTextColor(mContext.getResources().getColor(R.color.txt_deep_gray));
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg));
        }
    }
}
