/*
 * Binds each joined-auction row: convert casts the row object to JoinAuctionItemBean and
 * bindAuctionItem fills the row. The thumbnail loads through Glide from the file-server prefix.
 * WalletConstant turns the project kind and the state into display text, and the release time is
 * formatted as yyyy-MM-dd behind a label.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.entity.JoinAuctionItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JoinAuctionAdapter extends BaseCompatAdapter {
    public JoinAuctionAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public JoinAuctionAdapter(@Nullable List data) {
        super(data);
    }

    public JoinAuctionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item given to this adapter must be a JoinAuctionItemBean, or the cast throws
        // ClassCastException.
        JoinAuctionItemBean itemBean = (JoinAuctionItemBean) item;
        bindAuctionItem(helper, itemBean);
    }

    protected void bindAuctionItem(BaseViewHolder helper, JoinAuctionItemBean itemBean) {

        // No crop or rounding is applied here; error_img shows while loading and on failure, and
        // the memory cache is skipped.
        Glide.with(mContext)
                .load("http://app.files-host.example/files/" + itemBean.getThumbnailPath())
                .skipMemoryCache(true)
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into(((ImageView) helper.getView(R.id.iv_product_img)));
        helper.setText(R.id.tv_title, itemBean.getInformationName());
        helper.setText(R.id.tv_type, "项目类别：" + WalletConstant.getProductKind(itemBean.getProjectKind()));
        helper.setText(R.id.tv_release_name, "发布人：" + itemBean.getUserName());
        helper.setText(R.id.tv_release_time, "发布时间：" + DateUtils.getDateToString(itemBean.getReleaseTime(), "yyyy-MM-dd"));
        // The status column shows only the text WalletConstant maps from the numeric state, with
        // no label prefix.
        helper.setText(R.id.tv_status, WalletConstant.getJoinAuctionType(itemBean.getState()));
    }
}
