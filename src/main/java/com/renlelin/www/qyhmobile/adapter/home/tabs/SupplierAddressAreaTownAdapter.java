/*
 * Binds a list of AreaBean town rows to one text view each and highlights a single tapped row. The
 * owner passes the index to setClickPosition, which stores it and redraws the list. bindTown then
 * gives the matching row a teal background with white text and marks its bean selected. Every
 * other row gets a light gray background with gray text and has its flag cleared.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SupplierAddressAreaTownAdapter extends BaseCompatAdapter
{
    /**
     * -1 matches no layout position, so every row starts unselected.
     */
    private int clickPosition = -1;

    public SupplierAddressAreaTownAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindTown(helper, (AreaBean) item);
    }

    /**
     * 绑定区县
     */
    protected void bindTown(BaseViewHolder holder, AreaBean bean)
    {
        // Both branches set the background and the text color, so a recycled view never keeps
        // colors from its last row. Each bind rewrites the bean's selected flag to match the
        // stored index.
        if (holder.getLayoutPosition() == clickPosition) {
            //选中这个,设置背景颜色
            bean.setSelected(true);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.color_59b7bd));
            holder.setTextColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.white));
        } else {
            bean.setSelected(false);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.color_e5e5e5));
            holder.setTextColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.txt_gray));
        }
        holder.setText(R.id.tv_address_area, bean.getName());
    }

    public void setClickPosition(int clickPosition)
    {
        this.clickPosition = clickPosition;
        // Refreshes every row so the old and the new selection are both repainted.
        notifyDataSetChanged();
    }
}
