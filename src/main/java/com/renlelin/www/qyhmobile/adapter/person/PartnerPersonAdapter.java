/*
 * Shows people as rows with an avatar, name, company, job title and phone number, using "---" for
 * any missing text field. An avatar path that starts with "http" is loaded as given; any other
 * path is appended to a fixed files URL. A phone row gets a click handler that passes the number
 * to the optional call listener.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PartnerPersonItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerPersonAdapter extends BaseCompatAdapter {

    /**
     * Set only by the three-argument constructor; the other constructors leave it null, and clicks
     * then do nothing.
     */
    private ICallPhoneListaner callPhoneListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PartnerPersonItemBean) item);
    }

    public PartnerPersonAdapter(@LayoutRes int layoutResId, @Nullable List<PartnerPersonItemBean> data, ICallPhoneListaner callPhoneListener) {
        super(layoutResId, data);
        this.callPhoneListener = callPhoneListener;
    }

    public PartnerPersonAdapter(@Nullable List<PartnerPersonItemBean> data) {
        super(data);
    }

    public PartnerPersonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, PartnerPersonItemBean item) {
        if (item.getAvatarPath().startsWith("http") || item.getAvatarPath().startsWith("https")) {
            // skipMemoryCache makes Glide bypass its memory cache, so each bind loads the image
            // again; on failure header_icon is shown.
            Glide.with(mContext).load(item.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into((ImageView) helper.getView(R.id.civ_head));
        } else {
            Glide.with(mContext).load("http://app.example/files/" + item.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into((ImageView) helper.getView(R.id.civ_head));
        }

        helper.setText(R.id.tv_name, item.getUserName());
        // TextUtils.isEmpty is true for null and for "", so both show "---".
        if (TextUtils.isEmpty(item.getDepartmentName())) {
            helper.setText(R.id.tv_company, "公司：---");
        } else {
            helper.setText(R.id.tv_company, "公司：" + item.getDepartmentName());
        }
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, "职务：---");
        } else {
            helper.setText(R.id.tv_title, "职务：" + item.getTitle());
        }
        if (TextUtils.isEmpty(item.getMobilePhone())) {
            helper.setText(R.id.tv_phone, "电话：---");
            // The listener is cleared because rows are reused; otherwise a recycled row would keep
            // calling the previous person's number.
            helper.getView(R.id.tv_phone).setOnClickListener(null);
        } else {
            helper.setText(R.id.tv_phone, "电话：" + item.getMobilePhone());
            helper.getView(R.id.tv_phone).setOnClickListener(new CallPhoneClick(item.getMobilePhone() + ""));
        }
    }

    /**
     * Inner class: it reads the adapter's callPhoneListener at click time, not at bind time.
     */
    private class CallPhoneClick implements View.OnClickListener {

        private String phoneNumber;

        public CallPhoneClick(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View view) {
            if (null != callPhoneListener) {
                callPhoneListener.callPhoneNum(phoneNumber);
            }
        }
    }
}
