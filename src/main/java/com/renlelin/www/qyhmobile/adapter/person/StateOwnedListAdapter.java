/*
 * Binds one state-owned asset entry per list row, showing either its project fields or its demand
 * fields depending on the type fixed at construction. convert casts each item to
 * StateOwnedItemBean and passes it to bindStateOwnedItem, which writes the publisher, title,
 * number and an unviewed marker into the row's views.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：国有资产list列表适配器
 */
public class StateOwnedListAdapter extends BaseCompatAdapter {
    /**
     * Set once by the constructor and read on every bind: 1 selects the project name and number,
     * and 2 selects the demand name and number.
     */
    private int listType;// 标识需要显示类型数据【1表示项目、2表示需求】

    public StateOwnedListAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedItemBean> data, int type) {
        super(layoutResId, data);
        this.listType = type;
    }

    public StateOwnedListAdapter(@Nullable List<StateOwnedItemBean> data, int type) {
        super(data);
        this.listType = type;
    }

    public StateOwnedListAdapter(@LayoutRes int layoutResId, int type) {
        super(layoutResId);
        this.listType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StateOwnedItemBean stateOwnedItemBean = (StateOwnedItemBean) item;
        bindStateOwnedItem(helper, stateOwnedItemBean);
    }

    protected void bindStateOwnedItem(BaseViewHolder helper, StateOwnedItemBean bean){
        helper.setText(R.id.tv_partner_person, "发布人：" + bean.getCreateUserName());// 发布人
        // Any other listType falls to default and writes neither the title nor the number, so
        // those views keep whatever text they already hold.
        switch (listType) {
            case 1:
                helper.setText(R.id.tv_partner_title, bean.getProjectName());// 标题
                helper.setText(R.id.tv_partner_code, "编号：" + bean.getProjectNo());// 编号
                break;
            case 2:
                helper.setText(R.id.tv_partner_title, bean.getDemandName());// 标题
                helper.setText(R.id.tv_partner_code, "编号：" + bean.getDemandNo());// 编号
                break;
            default:
                break;
        }

        // 根据查看状态设置标记显示
        if (bean.getViewStatus() == 0) {
            helper.setVisible(R.id.iv_sel_status, true);
        } else {
            helper.setVisible(R.id.iv_sel_status, false);
        }
    }
}
