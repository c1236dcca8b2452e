/*
 * Shows gold balance change records with business name, time to the minute, and a signed amount
 * coloured by direction.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.QYGoldPayRecordItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QYGoldPayRecordListAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (QYGoldPayRecordItemBean) item);
    }

    public QYGoldPayRecordListAdapter(@LayoutRes int layoutResId, @Nullable List<QYGoldPayRecordItemBean> data) {
        super(layoutResId, data);
    }

    public QYGoldPayRecordListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, QYGoldPayRecordItemBean item) {
        helper.setText(R.id.tv_name, item.getBusinessName());
        // getChangeTime() must be non-null; the pattern drops seconds.
        helper.setText(R.id.tv_date, DateUtils.getDateToString(item.getChangeTime().getTime(), "yyyy-MM-dd HH:mm"));
        // Only type 1 counts as a gain: red with "+", e.g. 50 becomes "+50". Every other type is
        // grey with "-" in front of the stored number.
        if (item.getChangeType() == 1) {
            helper.setTextColor(R.id.tv_number, ResourcesUtils.getColor(R.color.color_cc0000));
            helper.setText(R.id.tv_number, "+" + item.getChangeNumber());
        } else {
            helper.setTextColor(R.id.tv_number, ResourcesUtils.getColor(R.color.color_777777));
            helper.setText(R.id.tv_number, "-" + item.getChangeNumber());
        }
    }
}
