/*
 * Binds project rows from HangOutProjectItemBean. Each row shows the title, a kind label from
 * ProjectConstant, a minimum financing amount, a province, a release date, and up to three tags
 * taken from a comma-separated label string. Zero or empty values get fallback texts. The three
 * tag views are shown or hidden to match the number of tags.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.HangOutProjectItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HangOutProjectAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a HangOutProjectItemBean throws ClassCastException.
        HangOutProjectItemBean projectItemBean = (HangOutProjectItemBean) item;
        bindProject(helper, projectItemBean);
    }

    public HangOutProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public HangOutProjectAdapter(@Nullable List data) {
        super(data);
    }

    public HangOutProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindProject(BaseViewHolder helper, HangOutProjectItemBean item) {
        helper.setText(R.id.tv_title, item.getInformationname());
        // ProjectConstant turns the numeric kind into the label text shown in the tag view.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(item.getInformationkind()));
        // Zero means no stated minimum, so a "see details" text is shown. Otherwise the number
        // gets a suffix for ten-thousand yuan; for example, 50 shows as "50万元起".
        if (item.getInformationfinancelimitdown() == 0) {
            helper.setText(R.id.tv_addprice, "见详情");
        } else {
            helper.setText(R.id.tv_addprice, item.getInformationfinancelimitdown() + "万元起");
        }
        // An empty province name is shown as "不限", meaning unrestricted.
        if (StringUtils.isEmpty(item.getInformationlocationprovincename())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, item.getInformationlocationprovincename());
        }
        // The release time is formatted as yyyy-MM-dd from its epoch milliseconds. When it is
        // null, the time view is not touched.
        if (item.getInformationReleaseTime() != null) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        }
        if (StringUtils.isEmpty(item.getLabelValue())) {
            helper.setVisible(R.id.tv_class_1, false);
            helper.setVisible(R.id.tv_class_2, false);
            helper.setVisible(R.id.tv_class_3, false);
        } else {
            // split drops trailing empty strings. So "a,b," yields two tags, and a string made
            // only of commas, such as ",,", yields length 0 and falls into case 0.
            String[] classTabs = item.getLabelValue().split(",");
            switch (classTabs.length) {
                case 0:
                    helper.setVisible(R.id.tv_class_1, false);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                // Each case sets both the texts and the visibility of all three tag views, so a
                // recycled row never shows leftover tags.
                case 1:
                    helper.setText(R.id.tv_class_1, classTabs[0]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_class_1, classTabs[0]);
                    helper.setText(R.id.tv_class_2, classTabs[1]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                // Three or more tags show only the first three; for example, "a,b,c,d" displays a,
                // b and c.
                default:
                    helper.setText(R.id.tv_class_1, classTabs[0]);
                    helper.setText(R.id.tv_class_2, classTabs[1]);
                    helper.setText(R.id.tv_class_3, classTabs[2]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, true);
                    break;
            }
        }
    }
}
