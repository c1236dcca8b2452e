/*
 * Binds a list of ProvinceBean rows to one text view each and highlights a single tapped row. The
 * owner passes the tapped index to setClickPosition, which stores it and redraws the list. On each
 * redraw, bindProvince paints the matching row gray and marks its bean selected, and paints every
 * other row white and clears its flag.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SupplierAddressAreaProvinceAdapter extends BaseCompatAdapter
{
    /**
     * -1 matches no layout position, so no row is highlighted until setClickPosition is called.
     */
    private int clickPosition = -1;

    public SupplierAddressAreaProvinceAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindProvince(helper, (ProvinceBean) item);
    }

    /**
     * 绑定省
     */
    protected void bindProvince(BaseViewHolder holder, ProvinceBean bean)
    {
        // Selection is kept as a row index, not in the bean, so each bind rewrites the bean's flag
        // to match it. The else branch also repaints recycled views that were last drawn as
        // selected.
        if (holder.getLayoutPosition() == clickPosition) {
            //选中这个,设置背景颜色
            bean.setSelected(true);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.msg_gray));
        } else {
            bean.setSelected(false);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.white));
        }
        holder.setText(R.id.tv_address_area, bean.getName());
    }

    public void setClickPosition(int clickPosition)
    {
        this.clickPosition = clickPosition;
        // Redraws the whole list because the old highlighted row is not tracked and must be
        // repainted white.
        notifyDataSetChanged();
    }

}
