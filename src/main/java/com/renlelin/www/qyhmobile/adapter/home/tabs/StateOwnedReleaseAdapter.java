/*
 * Binds one published item into a row, choosing which of its fields fill the title and number by
 * the type fixed at construction.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//绑定发布数据
public class StateOwnedReleaseAdapter extends BaseCompatAdapter {

    /**
     * 1 selects the project name and number, 2 the demand name and number; every constructor
     * requires it.
     */
    private int type;

    public StateOwnedReleaseAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedItemBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public StateOwnedReleaseAdapter(@Nullable List<StateOwnedItemBean> data, int type) {
        super(data);
        this.type = type;
    }

    public StateOwnedReleaseAdapter(@LayoutRes int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReleaseItem(helper, (StateOwnedItemBean) item);
    }

    //绑定发布数据
    protected void bindReleaseItem(BaseViewHolder holder, StateOwnedItemBean bean) {
        // The publisher line is set for every type, before the switch.
        holder.setText(R.id.tv_partner_person, "发布人：" + bean.getCreateUserName());
        // Any type other than 1 or 2 leaves tv_partner_title and tv_partner_code unwritten. For
        // example, type 1 with project number P01 shows 编号：P01.
        switch (type) {
            case 1:
                holder.setText(R.id.tv_partner_title, bean.getProjectName());
                holder.setText(R.id.tv_partner_code, "编号：" + bean.getProjectNo());
                break;
            case 2:
                holder.setText(R.id.tv_partner_title, bean.getDemandName());
                holder.setText(R.id.tv_partner_code, "编号：" + bean.getDemandNo());
                break;
        }
    }
}
