/*
 * Read-only version of the type list for a details screen: each ApprovalCertificateTypeItemBean is
 * shown as a numbered line with no checkbox state or listener, and the divider under the last row
 * is hidden.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 申报资质或者办证类型的列表(用于详情里面显示，这样的话不再需要监听事件)
 */
public class ApprovalCertificateTypeDetailsAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 申报资质或者办证类型的列表(用于详情里面显示，这样的话不再需要监听事件)
     */
    public ApprovalCertificateTypeDetailsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ApprovalCertificateTypeDetailsAdapter(@Nullable List data) {
        super(data);
    }

    public ApprovalCertificateTypeDetailsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindApprovalCertificateTypeDetailsItem(helper, (ApprovalCertificateTypeItemBean) item);
    }

    protected void bindApprovalCertificateTypeDetailsItem(BaseViewHolder helper, ApprovalCertificateTypeItemBean item) {
        // A layout position equal to the data size minus one marks the last row. Visibility is set
        // in both branches because a recycled view can move between the last and a non-last
        // position.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            // 最后一个不需要线
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.v_line, true);
        }

        // Uses the same numbering as the editable list: position plus one, then 、 and the
        // description.
        helper.setText(R.id.cb_approval_certificate_type, (helper.getLayoutPosition() + 1) + "、" + item.getDesc());
    }
}
