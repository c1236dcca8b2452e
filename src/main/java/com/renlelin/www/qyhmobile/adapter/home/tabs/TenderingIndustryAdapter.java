/*
 * Renders industry chips whose look follows each bean's checked flag, not a stored index. The
 * owner sets isChecked on the beans and refreshes the adapter. bindIndustry then draws checked
 * chips red with white text and unchecked chips white with a red border and red text.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 招采行业适配器
 */
public class TenderingIndustryAdapter extends BaseCompatAdapter
{
    public TenderingIndustryAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    public TenderingIndustryAdapter(@Nullable List data)
    {
        super(data);
    }

    public TenderingIndustryAdapter(@LayoutRes int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindIndustry(helper, (TenderingScreeningBean.TenderingBusinessTypeVOsBean) item);
    }


    /**
     * 绑定行业
     */
    protected void bindIndustry(BaseViewHolder holder, TenderingScreeningBean.TenderingBusinessTypeVOsBean bean)
    {
        // The text is set before the style, and it is the same for both states.
        holder.setText(R.id.tv_title, bean.getDesc());
        // This uses isChecked and not the selected flag that SupplierIndustryAdapter writes, so
        // the two adapters can share beans without changing each other's chips.
        if (bean.isChecked()) {
            holder.setTextColor(R.id.tv_title, Color.WHITE);
            holder.setBackgroundRes(R.id.tv_title, R.drawable.qyhredbg_c_noborder_e74);
        } else {
            holder.setTextColor(R.id.tv_title, ResourcesUtils.getColor(R.color.color_e7400d));
            holder.setBackgroundRes(R.id.tv_title, R.drawable.whitebg_c_border_red_e74);

        }
    }


}
