/*
 * Binds partner-list rows for one of two list kinds fixed at construction: partnerType decides
 * whether the title and number come from the project fields or the capital fields. Every row also
 * shows the publisher name, a marker that is visible when viewStatus is 0, and a sign icon chosen
 * by getFalg.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerAdapter extends BaseCompatAdapter {

    /**
     * Every constructor sets this once. Values other than 1 and 2 leave the title and number views
     * unset.
     */
    private int partnerType;
    public PartnerAdapter(@LayoutRes int layoutResId, @Nullable List<PartnerItemBean> data,int partnerType) {
        super(layoutResId, data);
        this.partnerType = partnerType;
    }

    public PartnerAdapter(@Nullable List<PartnerItemBean> data,int partnerType) {
        super(data);
        this.partnerType = partnerType;
    }

    public PartnerAdapter(@LayoutRes int layoutResId,int partnerType) {
        super(layoutResId);
        this.partnerType = partnerType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PartnerItemBean itemBean = (PartnerItemBean) item;
        bindPartnerItem(helper,itemBean);
    }

    protected void bindPartnerItem(BaseViewHolder helper,PartnerItemBean itemBean){
        helper.setText(R.id.tv_partner_person,"发布人：" + itemBean.getCreateUserName());
        switch (partnerType){//item type 1为找项目，2为找资金
            case 1:
                helper.setText(R.id.tv_partner_title,itemBean.getProjectName());
                helper.setText(R.id.tv_partner_code,"编号：" + itemBean.getProjectNo());
                break;
            case 2:
                helper.setText(R.id.tv_partner_title,itemBean.getCapitalName());
                helper.setText(R.id.tv_partner_code,"编号：" + itemBean.getCapitalNo());
                break;
        }
        // Only viewStatus 0 shows the iv_sel_status marker; any other value hides it.
        if (itemBean.getViewStatus() == 0){
            helper.setVisible(R.id.iv_sel_status,true);
        }else {
            helper.setVisible(R.id.iv_sel_status,false);
        }
        // A getFalg value of 1 selects sign_yes_icon; every other value, including 0, shows
        // sign_no_icon.
        if(itemBean.getFalg() == 1){
            helper.setImageResource(R.id.iv_sign_status,R.drawable.sign_yes_icon);
        }else {
            helper.setImageResource(R.id.iv_sign_status,R.drawable.sign_no_icon);
        }
    }
}
