/*
 * Shows partner release rows with publisher, title, number and a signed/unsigned icon. The type
 * given to the constructor picks which fields fill the title and number: project fields for 1 and
 * capital fields for 2.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerReleaseAdapter extends BaseCompatAdapter {

    /**
     * Any value other than 1 or 2 leaves tv_partner_title and tv_partner_code untouched, so a
     * recycled row keeps its old text.
     */
    private int type;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PartnerItemBean) item);
    }

    public PartnerReleaseAdapter(@LayoutRes int layoutResId, @Nullable List<PartnerItemBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public PartnerReleaseAdapter(@Nullable List<PartnerItemBean> data, int type) {
        super(data);
        this.type = type;
    }

    public PartnerReleaseAdapter(@LayoutRes int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    protected void bindItem(BaseViewHolder helper, PartnerItemBean item) {
        helper.setText(R.id.tv_partner_person, "发布人：" + item.getCreateUserName());
        switch (type) {
            case 1:
                helper.setText(R.id.tv_partner_title, item.getProjectName());
                helper.setText(R.id.tv_partner_code, "编号：" + item.getProjectNo());
                break;
            case 2:
                helper.setText(R.id.tv_partner_title, item.getCapitalName());
                helper.setText(R.id.tv_partner_code, "编号：" + item.getCapitalNo());
                break;
        }
        // Only 1 shows sign_yes_icon; 0 or any other value shows sign_no_icon.
        if (item.getFalg() == 1) {
            helper.setImageResource(R.id.iv_sign_status, R.drawable.sign_yes_icon);
        } else {
            helper.setImageResource(R.id.iv_sign_status, R.drawable.sign_no_icon);
        }
    }
}
