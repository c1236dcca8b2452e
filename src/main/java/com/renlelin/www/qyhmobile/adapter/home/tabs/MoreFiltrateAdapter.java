/*
 * Binds MoreFiltrateBean filter options, writing each label name and showing a selected mark on
 * the row whose position equals selectedPosition.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreFiltrateAdapter extends BaseCompatAdapter {
    /**
     * The single selected row, starting at the first; it is compared with the holder's adapter
     * position rather than with an index into the data list.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFiltrateItem(helper, (MoreFiltrateBean) item);
    }

    public MoreFiltrateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public MoreFiltrateAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public MoreFiltrateAdapter(@Nullable List data) {
        super(data);
    }

    /**
     * Only stores the index; rows already on screen change their mark only when they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    protected void bindFiltrateItem(BaseViewHolder holder, MoreFiltrateBean bean){
        if (holder.getAdapterPosition() == selectedPosition){
            holder.setVisible(R.id.iv_selected, true);
        }else {
            holder.setVisible(R.id.iv_selected, false);
        }
        holder.setText(R.id.tv_text, bean.getLableName());
    }
}
