/*
 * Binds enterprise project rows from EnterpriseProjectItemBean into a list. Each row gets a title,
 * a kind tag, a price, a province, a release date and up to three labels, all filled by
 * bindProject, which convert calls for every row. When the row layout contains tv_addprice_hide
 * and the price is nonzero and not yet paid for, that view covers the price. Tapping it sends a
 * logged-out user to OneKeyLoginActivity and otherwise passes the row to the ConsumeQYGoldListaner
 * given at construction. listType is only stored and read back through getListType.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectItemBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：企业成交/挂牌项目列表适配器。布局里有 tv_addprice_hide 时（成交动态），
 * 成交价格要消耗权易豆才能查看，由 ConsumeQYGoldListaner 完成扣费。
 */
public class EnterpriseDealProjectAdapter extends BaseCompatAdapter<EnterpriseProjectItemBean, BaseViewHolder> {

    /**
     * 查看成交价格需要的权易豆
     */
    public static final int DEAL_PRICE_GOLD = 20;

    /**
     * Set only by the four-argument constructor; it stays 0 with the layout-only one.
     */
    private int listType;
    /**
     * Receives paid-price requests. It is null with the layout-only constructor, and then a tap on
     * the hidden price does nothing once the login check passes.
     */
    private ConsumeQYGoldListaner listener;

    public interface ConsumeQYGoldListaner {
        /**
         * This adapter always calls it with DEAL_PRICE_GOLD, the item id as itemType, orderSource
         * as text, the row's index in the data list and type 1.
         */
        void consumeGold(int goldAmount, int itemType, String projectIdText, int position, int type);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseProjectItemBean item) {
        bindProject(helper, item);
    }

    public EnterpriseDealProjectAdapter(@LayoutRes int layoutResId, @Nullable List<EnterpriseProjectItemBean> data, int listType, ConsumeQYGoldListaner listener) {
        super(layoutResId, data);
        this.listType = listType;
        this.listener = listener;
    }

    public EnterpriseDealProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public int getListType() {
        return listType;
    }

    protected void bindProject(final BaseViewHolder helper, final EnterpriseProjectItemBean item) {
        helper.setText(R.id.tv_title, item.getInformationname());
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(item.getInformationkind()));
        // A lower finance limit of 0 shows "见详情" instead of an amount, while 50 shows "50万元起".
        if (item.getInformationfinancelimitdown() == 0) {
            helper.setText(R.id.tv_addprice, "见详情");
        } else {
            helper.setText(R.id.tv_addprice, item.getInformationfinancelimitdown() + "万元起");
        }

        // getView returns null when the layout has no such id, so layouts without a hidden price
        // skip this whole branch.
        View priceHide = helper.getView(R.id.tv_addprice_hide);
        if (priceHide != null) {
            // The price shows openly when it is 0 or alreadyGold is 1. The click listener is
            // cleared because a recycled view may still carry one from a row whose price was
            // hidden.
            if (item.getInformationfinancelimitdown() == 0 || item.getAlreadyGold() == 1) {
                helper.setVisible(R.id.tv_addprice, true);
                priceHide.setVisibility(View.GONE);
                priceHide.setOnClickListener(null);
            } else {
                helper.setVisible(R.id.tv_addprice, false);
                priceHide.setVisibility(View.VISIBLE);
                priceHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                            mContext.startActivity(new Intent(mContext, OneKeyLoginActivity.class));
                            return;
                        }
                        // The adapter position counts header rows, so subtracting
                        // getHeaderLayoutCount gives the data index. For example, position 3 with
                        // one header gives 2. Negative results, from a header or from NO_POSITION,
                        // are ignored.
                        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                        if (listener != null && position >= 0) {
                            listener.consumeGold(DEAL_PRICE_GOLD, item.getId(), item.getOrderSource() + "", position, 1);
                        }
                    }
                });
            }
        }

        if (StringUtils.isEmpty(item.getInformationlocationprovincename())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, item.getInformationlocationprovincename());
        }
        // A null or non-positive timestamp clears the date rather than formatting the epoch.
        if (item.getInformationReleaseTime() != null && item.getInformationReleaseTime().getTime() > 0) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // Labels are comma separated, and the first three fill tv_class_1 to tv_class_3. Unused
        // slots are hidden so a recycled row drops its old labels; "a,b" shows two slots and hides
        // the third.
        String[] labels = StringUtils.isEmpty(item.getLabelValue()) ? new String[0] : item.getLabelValue().split(",");
        int[] ids = {R.id.tv_class_1, R.id.tv_class_2, R.id.tv_class_3};
        for (int i = 0; i < ids.length; i++) {
            if (i < labels.length) {
                helper.setText(ids[i], labels[i]);
                helper.setVisible(ids[i], true);
            } else {
                helper.setVisible(ids[i], false);
            }
        }
    }
}
