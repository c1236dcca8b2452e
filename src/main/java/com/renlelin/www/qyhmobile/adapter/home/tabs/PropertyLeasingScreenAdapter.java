/*
 * Builds one filter row per condition: its label, plus a TagFlowLayout of options whose picks are
 * recorded in a map keyed by field name. Each option starts checked when its bean is flagged or
 * its value is already stored for that field, so choices survive rebinding. Checking or unchecking
 * a tag restyles it as red-filled or red-outlined. It also adds or removes the tag's value in a
 * list made for this bind, and that list is written back to the map. getSelectedMap returns the
 * map that was passed to the constructor.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertyLeasingScreenAdapter extends BaseCompatAdapter {
    /**
     * The map is owned by the caller and changed in place. Each key is a condition field name, and
     * its value is the list of picked option values.
     */
    private Map<String, List<String>> selectedOptions;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCondition(helper, (PropertyLeasingClassBean.ConditionVOsBean) item);
    }

    public Map<String, List<String>> getSelectedMap() {
        return selectedOptions;
    }

    public PropertyLeasingScreenAdapter(@LayoutRes int layoutResId, @Nullable List<PropertyLeasingClassBean.ConditionVOsBean> data, Map<String, List<String>> selectedOptions) {
        super(layoutResId, data);

        this.selectedOptions = selectedOptions;
    }

    protected void bindCondition(BaseViewHolder helper, PropertyLeasingClassBean.ConditionVOsBean curBean) {
        helper.setText(R.id.tv_name, curBean.getLableName());
        // A fresh list is made per bind and refilled through onSelected from the options preselected
        // below. put() stores it under the field name, replacing any list that field held before.
        List<String> child = new ArrayList<String>();
        List<String> previous = selectedOptions.get(curBean.getFieldName());
        Set<Integer> preSelected = new HashSet<Integer>();
        for (int i = 0; i < curBean.getGreatGrandsons().size(); i++) {
            PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean option = curBean.getGreatGrandsons().get(i);
            // An option is preselected if its own flag is set or the field's stored list holds its
            // value. For example, a stored [b] with options a, b, c preselects index 1.
            if (option.getSelected() || (previous != null && previous.contains(option.getValue()))) {
                preSelected.add(i);
            }
        }

        TagFlowLayout tfl_options = helper.getView(R.id.tfl_options);
        TagAdapter<PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean> mTagAdapter;
        mTagAdapter = new TagAdapter<PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean>(curBean.getGreatGrandsons()) {
            @Override
            public View getView(FlowLayout parent, int position, PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean itemBean) {
                TextView tv_property_leasing_screen = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_property_leasing_screen, null, false);
                tv_property_leasing_screen.setText(itemBean.getTypeName());
                // The initial colour follows the bean's flag. Tags preselected only through the
                // map are recoloured when onSelected runs.
                if (itemBean.getSelected()) {
                    tv_property_leasing_screen.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                    tv_property_leasing_screen.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tv_property_leasing_screen.setBackgroundResource(R.drawable.whitebg_border_c_red);
                    tv_property_leasing_screen.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                }
                return tv_property_leasing_screen;
            }

            @Override
            public boolean setSelected(int position, PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean itemBean) {
                // Reads the index set built above, so the TagFlowLayout marks exactly those tags
                // as checked when the adapter is set.
                return preSelected.contains(position);
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView textView = (TextView) view;
                textView.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                textView.setTextColor(ResourcesUtils.getColor(R.color.white));
                // Adding the value and then putting the list keeps the map entry in step with the
                // tags checked in this row.
                child.add(curBean.getGreatGrandsons().get(position).getValue());
                selectedOptions.put(curBean.getFieldName(), child);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView textView = (TextView) view;
                textView.setBackgroundResource(R.drawable.whitebg_border_c_red);
                textView.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                // remove drops one matching value. When no values remain, the field key is
                // removed, so an emptied field leaves no key in the map.
                child.remove(curBean.getGreatGrandsons().get(position).getValue());
                if (child.size() <= 0) {
                    selectedOptions.remove(curBean.getFieldName());
                } else {
                    selectedOptions.put(curBean.getFieldName(), child);
                }
            }
        };
        // Setting the adapter applies the preselection, which runs onSelected for those tags and
        // rewrites this field's map entry.
        tfl_options.setAdapter(mTagAdapter);
    }
}
