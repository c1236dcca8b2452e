/*
 * Binds client beans to recycler rows showing an avatar, name, company, job title, phone and an
 * account-type icon, and sends taps on the phone text to an ICallPhoneListaner. convert casts each
 * Object item to StateOwnedClientItemBean before bindItem fills the row. Only the three-argument
 * constructor stores the listener; with the other constructors it stays null and phone taps do
 * nothing.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StateOwnedClientAdapter extends BaseCompatAdapter {
    private ICallPhoneListaner callListener;

    /**
     * 数据绑定
     *
     * @param helper
     * @param bean
     */
    protected void bindItem(BaseViewHolder helper, StateOwnedClientItemBean bean) {
        // Any path that begins with http, which also covers https, is loaded as it is. Other paths
        // are relative and get the file-server base URL put in front. A null avatar path throws
        // here.
        if (bean.getAvatarPath().startsWith("http") || bean.getAvatarPath().startsWith
                ("https")) {
            Glide.with(mContext).load(bean.getAvatarPath())
                    .skipMemoryCache(true).error(R.drawable.header_icon)
                    .into((ImageView) helper.getView(R.id.civ_head));
        } else {
            Glide.with(mContext).load("http://app.files-portal.example/files/" + bean.getAvatarPath())
                    .skipMemoryCache(true).error(R.drawable.header_icon)
                    .into((ImageView) helper.getView(R.id.civ_head));
        }
        helper.setText(R.id.tv_name, bean.getUserName());
        // Each optional field falls back to dashes when it is null or empty.
        if (TextUtils.isEmpty(bean.getDepartmentName())) {
            helper.setText(R.id.tv_company, "公司：---");
        } else {
            helper.setText(R.id.tv_company, "公司：" + bean.getDepartmentName());
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.tv_title, "职务：---");
        } else {
            helper.setText(R.id.tv_title, "职务：" + bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getMobilePhone())) {
            helper.setText(R.id.tv_phone, "电话：---");
            // Clearing the listener matters because rows are recycled: without it, a row with no
            // phone could still act on the number bound to that view before.
            helper.getView(R.id.tv_phone).setOnClickListener(null);
        } else {
            helper.setText(R.id.tv_phone, "电话：" + bean.getMobilePhone());
            // Each row gets its own listener holding that row's number, so a tap passes on the
            // number that row shows.
            helper.getView(R.id.tv_phone).setOnClickListener(new CallPhoneClick("" +
                    bean.getMobilePhone()));
        }

        /**
         * 0：普通帐号
         * 1：国资帐号
         * 2：VVIP帐号
         */
        switch (bean.getWhetherIsStateOwned()) {
            case 0:
                helper.setImageResource(R.id.iv_type, R.drawable.icon_general_type);
                break;
            case 1:
                helper.setImageResource(R.id.iv_type, R.drawable.icon_so_tag);
                break;
            case 2:
                helper.setImageResource(R.id.iv_type, R.drawable.icon_vvip_type);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (StateOwnedClientItemBean) item);
    }

    public StateOwnedClientAdapter(@LayoutRes int layoutResId,
                                   @Nullable List<StateOwnedClientItemBean> data, ICallPhoneListaner callListener) {
        super(layoutResId, data);
        this.callListener = callListener;
    }

    public StateOwnedClientAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedClientAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Captures one phone number per bound row and passes it to the adapter's listener on click,
     * checking for a null listener first.
     */
    private class CallPhoneClick implements View.OnClickListener {

        private String phoneNumber;

        public CallPhoneClick(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {
            if (callListener != null) {
                callListener.callPhoneNum(phoneNumber);
            }
        }
    }
}
