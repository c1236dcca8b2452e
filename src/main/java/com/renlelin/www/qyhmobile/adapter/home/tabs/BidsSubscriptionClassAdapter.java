/*
 * Renders bid-notice categories as chips that follow each item's checked flag. A checked item gets
 * white text on a red background with the selected mark; an unchecked one gets black text on a
 * white, grey-bordered background without the mark. This adapter only displays the flag and never
 * changes it.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.BidsNoticeItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 招投标的列表类型
 */
public class BidsSubscriptionClassAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 招投标列表类型的适配器
     */
    public BidsSubscriptionClassAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public BidsSubscriptionClassAdapter(@Nullable List data) {
        super(data);
    }

    public BidsSubscriptionClassAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBidsNoticeItem(helper, (BidsNoticeItemBean) item);
    }

    protected void bindBidsNoticeItem(BaseViewHolder helper, BidsNoticeItemBean item) {
        helper.setText(R.id.tv_title, item.getDesc());

        if (item.isChecked()) {
            // Colours are ARGB ints with full alpha: 0xffffffff is opaque white and 0xff000000
            // opaque black. Both branches set the colour, the mark and the background, so a
            // recycled chip never mixes the two states.
            helper.setTextColor(R.id.tv_title, 0xffffffff);
            helper.setVisible(R.id.iv_selected, true);
            helper.setBackgroundRes(R.id.tv_title, R.drawable.qyhredbg_noborder);
        } else {
            helper.setTextColor(R.id.tv_title, 0xff000000);
            helper.setVisible(R.id.iv_selected, false);
            helper.setBackgroundRes(R.id.tv_title, R.drawable.whitebg_border_gray);
        }
    }

}
