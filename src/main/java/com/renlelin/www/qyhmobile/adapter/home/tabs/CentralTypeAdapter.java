/*
 * Renders selectable type tags whose look follows each CentralTypeBean's selected flag. convert
 * casts the row, and bindType gives a selected item a filled red style with white text and any
 * other item a white bordered style with red text, then sets the tag name.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralTypeBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CentralTypeAdapter extends BaseCompatAdapter {

    public CentralTypeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        bindType(holder, (CentralTypeBean) object);
    }

    protected void bindType(BaseViewHolder holder, CentralTypeBean item) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // style of the item it showed before.
        if (item.getSelected()) {
            // 选中红
            holder.setBackgroundRes(R.id.tv_type,R.drawable.qyhredbg_noborder);
            // 字体白
            holder.setTextColor(R.id.tv_type,ResourcesUtils.getColor(R.color.white));
        } else {
            // 没选中白
            holder.setBackgroundRes(R.id.tv_type,R.drawable.whitebg_border_redqyh);
            // 字体红
            holder.setTextColor(R.id.tv_type,ResourcesUtils.getColor(R.color.qyh_red));
        }
        // item标题名称
        holder.setText(R.id.tv_type,item.getName());
    }
}
