/*
 * Binds one selectable type option into a list row. convert casts each item to the great-grandson
 * condition bean and passes it to bindTypeItem. bindTypeItem paints the single tv_type label:
 * filled with white text when the bean is selected, outlined with red text when it is not.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyLeasingTypeAdapter extends BaseCompatAdapter {

    public PropertyLeasingTypeAdapter(@LayoutRes int resId, @Nullable List data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTypeItem(helper, (PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean) item);
    }

    protected void bindTypeItem(BaseViewHolder helper, PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean bean) {
        // Both the background and the text colour are set on either branch, so a recycled row
        // always matches its bean's current selected flag.
        if (bean.getSelected()) {
            helper.setBackgroundRes(R.id.tv_type, R.drawable.qyhredbg_c_noborder);
            helper.setTextColor(R.id.tv_type, ResourcesUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_type, R.drawable.whitebg_border_c_red);
            helper.setTextColor(R.id.tv_type, ResourcesUtils.getColor(R.color.color_e6400d));
        }
        helper.setText(R.id.tv_type, bean.getTypeName());
    }
}
