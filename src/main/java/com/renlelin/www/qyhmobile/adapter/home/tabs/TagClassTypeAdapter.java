/*
 * Shows a list of ClassLabelBean rows either as labels or as categories, chosen once by showType.
 * One row, found by adapter position, shows a check icon and red text. Every other row hides the
 * icon and uses deep gray text.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagClassTypeAdapter extends BaseCompatAdapter
{
    /**
     * 0:标签,1:分类
     */
    private int showType = 0;

    /**
     * Starts at 0, so the first row is shown as selected until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;

    public TagClassTypeAdapter(@LayoutRes int layoutResId)
    {
        super(layoutResId);
    }

    public TagClassTypeAdapter(@LayoutRes int layoutResId, @Nullable List<ClassLabelBean> data, int showType)
    {
        super(layoutResId, data);
        // Only this constructor sets showType; the others keep 0, which shows label names.
        this.showType = showType;
    }

    public TagClassTypeAdapter(@Nullable List data)
    {
        super(data);
    }

    /**
     * Only stores the index. The owner must call a notify method afterwards, or the highlight does
     * not move on screen.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindTag(helper, (ClassLabelBean) item);
    }

    /**
     * Both branches set the icon visibility and the text color, so recycled rows do not keep the
     * last row's selection look.
     */
    protected void bindTag(BaseViewHolder holder, ClassLabelBean item)
    {
        //选中这个
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.setVisible(R.id.iv_selected, true);
            holder.setTextColor(R.id.tv_text, ResourcesUtils.getColor(R.color.qyh_red));
        } else {
            holder.setVisible(R.id.iv_selected, false);
            holder.setTextColor(R.id.tv_text, ResourcesUtils.getColor(R.color.txt_deep_gray));
        }
        // showType 0 shows labelName; any other value, such as 1, shows typeName.
        if (showType == 0) {
            holder.setText(R.id.tv_text, item.getLabelName());
        } else {
            holder.setText(R.id.tv_text, item.getTypeName());
        }

    }
}
