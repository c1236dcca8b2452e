/*
 * Shows product posts as rows with a thumbnail, title, project kind label, lower capital at two
 * decimals, release date and contact phone.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.SendProductItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SendProductAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SendProductItemBean) item);
    }

    public SendProductAdapter(@LayoutRes int layoutResId, @Nullable List<SendProductItemBean> data) {
        super(layoutResId, data);
    }

    public SendProductAdapter(@Nullable List<SendProductItemBean> data) {
        super(data);
    }

    public SendProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, SendProductItemBean item) {
        // The thumbnail path is always appended to the fixed files URL, with no check for a full
        // URL. error_img shows while loading and on failure, and the memory cache is skipped.
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_title, item.getInformationName());
        // The label text comes from ProjectConstant.getProjectKindType for this item's project
        // kind.
        helper.setText(R.id.tv_money_note, ProjectConstant.getProjectKindType(item.getProjectKind()));
        // Same "#0.00" format as elsewhere: 20 becomes "20.00".
        helper.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getCapitalDown()));
        // getReleaseTime() must be non-null; it is formatted as a date only.
        helper.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_phone_num, item.getContactusertel());
    }
}
