/*
 * Binds rows of a qualification or certificate application history, each showing the title and,
 * when present, the submission date as yyyy-MM-dd after the 提交日期 label.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 申报资质或办证的申请历史
 */
public class ApprovalCertificateListAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 申报资质或办证的申请历史
     */
    public ApprovalCertificateListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ApprovalCertificateListAdapter(@Nullable List data) {
        super(data);
    }

    public ApprovalCertificateListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindApprovalCertificateItem(helper, (ApprovalCertificateItemBean) item);
    }

    protected void bindApprovalCertificateItem(BaseViewHolder helper, ApprovalCertificateItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());    //申请标题
        // When the creation time is null, tv_time is not written at all. Otherwise the Date is
        // passed to DateUtils as epoch milliseconds.
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_time, "提交日期：" + DateUtils.getDateToString(item.getCreateTime().getTime(), "yyyy-MM-dd"));
        }

    }
}
