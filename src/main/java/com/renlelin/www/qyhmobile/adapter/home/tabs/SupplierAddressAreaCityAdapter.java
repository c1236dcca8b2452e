/*
 * Shows a list of city names in which one row, chosen by position, is highlighted and marked as
 * selected on its CityBean.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SupplierAddressAreaCityAdapter extends BaseCompatAdapter {

    /**
     * -1 matches no layout position, so no row is highlighted until setClickPosition is called.
     */
    private int clickPosition = -1;

    public SupplierAddressAreaCityAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCityItem(helper, (CityBean) item);
    }

    //绑定地址城市数据
    protected void bindCityItem(BaseViewHolder holder, CityBean bean) {
        // Each bind writes the selected flag into the bean along with the colour, so every bound
        // bean agrees with its row's highlight.
        if (holder.getLayoutPosition() == clickPosition) {
            bean.setSelected(true);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.color_c9c9c9));
        } else {
            bean.setSelected(false);
            holder.setBackgroundColor(R.id.tv_address_area, ResourcesUtils.getColor(R.color.color_f6f4f4));
        }
        holder.setText(R.id.tv_address_area, bean.getName());
    }

    public void setClickPosition(int position) {
        this.clickPosition = position;
        // Rebinding every row clears the old highlight and its selected flag, because only the new
        // position matches.
        notifyDataSetChanged();
    }
}
