/*
 * Shows sort choices as rows in which the row at selectedPosition gets a visible check icon and
 * red text. Every other row hides the icon and uses gray text. The selected index lives only in
 * this adapter and starts at the first row.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortAdapter
        extends BaseCompatAdapter<SortBean, BaseViewHolder> {
    //选择的位置
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, SortBean data) {
        // bindItem is protected, so a subclass can change the binding without touching convert.
        bindItem(holder, data);
    }

    public SortAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public SortAdapter(@LayoutRes int layoutResId, @Nullable List<SortBean> data) {
        super(layoutResId, data);
    }

    public SortAdapter(@Nullable List<SortBean> data) {
        super(data);
    }

    //设置选中位置
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index. Rows change on their next bind, so the caller must trigger a
        // redraw for the new selection to show.
        this.selectedPosition = selectedPosition;
    }

    /**
     * 绑定数据并显示
     *
     * @param item  当前条目的ViewHolder
     * @param data  adapter加载的数据项
     */
    protected void bindItem(BaseViewHolder item, SortBean data) {

        // Compared with the holder's adapter position, so selectedPosition must use the same
        // indexing as the adapter.
        if (item.getAdapterPosition() == selectedPosition) {
            item.setVisible(R.id.iv_selected,true);
            item.setTextColor(R.id.tv_text, ResourcesUtils.getColor(R.color.qyh_red));

        } else {
            item.setVisible(R.id.iv_selected,false);
            item.setTextColor(R.id.tv_text, ResourcesUtils.getColor(R.color.txt_deep_gray));
        }
        item.setText(R.id.tv_text,data.getText());
    }
}
