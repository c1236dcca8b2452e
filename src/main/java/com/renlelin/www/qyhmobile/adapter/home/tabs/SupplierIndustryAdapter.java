/*
 * Renders industry chips from TenderingBusinessTypeVOsBean items, with exactly one chip
 * highlighted by row index. The owner calls setCurrentPosition with the tapped index, which
 * redraws all rows. bindIndustry then gives the matching chip a red filled background with white
 * text and marks its bean selected. All other chips get a white, red-bordered background with red
 * text and have their flags cleared.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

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
public class SupplierIndustryAdapter extends BaseCompatAdapter
{
    /**
     * -1 means no chip is highlighted until setCurrentPosition is called.
     */
    private int currentPosition = -1;

    public SupplierIndustryAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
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
        // Comparison is by layout position, so the same index stays highlighted if the list is
        // reordered. The bean flag is rewritten on every bind so callers can read the selection
        // from the data.
        if (this.currentPosition == holder.getLayoutPosition()) {
            //选中这个,设置背景颜色
            bean.setSelected(true);
            holder.setBackgroundRes(R.id.tv_industry, R.drawable.qyhredbg_c_noborder);
            holder.setTextColor(R.id.tv_industry, ResourcesUtils.getColor(R.color.white));
        } else {
            bean.setSelected(false);
            holder.setBackgroundRes(R.id.tv_industry, R.drawable.whitebg_border_c_red);
            holder.setTextColor(R.id.tv_industry, ResourcesUtils.getColor(R.color.color_e6400d));
        }
        holder.setText(R.id.tv_industry, bean.getDesc());
    }

    /**
     * 设置当前项目的位置
     */
    public void setCurrentPosition(int currentPosition)
    {
        this.currentPosition = currentPosition;
        // A full refresh repaints both the chip that loses the highlight and the one that gains
        // it.
        notifyDataSetChanged();
    }
}
