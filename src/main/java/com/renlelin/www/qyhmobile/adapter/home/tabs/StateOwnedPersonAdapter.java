/*
 * Binds one person into a list row showing avatar, name, company, job title and phone, with --- in
 * place of each empty text field. A tap on a non-empty phone number goes through CallPhoneClick to
 * the ICallPhoneListaner supplied at construction.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//人员列表
public class StateOwnedPersonAdapter extends BaseCompatAdapter {

    /**
     * Set only by the three-argument constructor; when it is null, phone taps do nothing.
     */
    private ICallPhoneListaner callPhoneListener;

    public StateOwnedPersonAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedPersonItemBean> data, ICallPhoneListaner callPhoneListener) {
        super(layoutResId, data);
        this.callPhoneListener = callPhoneListener;
    }

    public StateOwnedPersonAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedPersonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPersonItem(helper, (StateOwnedPersonItemBean) item);
    }

    //绑定人员数据
    protected void bindPersonItem(BaseViewHolder holder, StateOwnedPersonItemBean bean) {
        // A path without an http prefix is joined to the files base address. The memory cache is
        // skipped, and header_icon shows if loading fails.
        if (!bean.getAvatarPath().startsWith("http")
                && !bean.getAvatarPath().startsWith("https")) {
            Glide.with(mContext).load("http://app.example/files/" + bean.getAvatarPath()).skipMemoryCache(true).error(R.drawable.header_icon).into((ImageView) holder.getView(R.id.civ_head));
        } else {
            Glide.with(mContext).load(bean.getAvatarPath()).skipMemoryCache(true).error(R.drawable.header_icon).into((ImageView) holder.getView(R.id.civ_head));
        }
        holder.setText(R.id.tv_name, bean.getUserName());

        // TextUtils.isEmpty treats null and the empty string alike, so both show ---.
        if (TextUtils.isEmpty(bean.getDepartmentName())) {
            holder.setText(R.id.tv_company, "公司：---");
        } else {
            holder.setText(R.id.tv_company, "公司：" + bean.getDepartmentName());
        }

        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_title, "职务：---");
        } else {
            holder.setText(R.id.tv_title, "职务：" + bean.getTitle());
        }

        // A click listener is attached only when a phone number exists, and is cleared
        // otherwise.
        if (TextUtils.isEmpty(bean.getMobilePhone())) {
            holder.setText(R.id.tv_phone, "电话：---");
            holder.getView(R.id.tv_phone).setOnClickListener(null);
        } else {
            holder.setText(R.id.tv_phone, "电话：" + bean.getMobilePhone());
            // Joining an empty string turns the phone value into a String for the listener.
            holder.getView(R.id.tv_phone).setOnClickListener(new CallPhoneClick(bean.getMobilePhone() + ""));
        }
    }

    /**
     * Keeps the number captured at bind time. The phone view's listener is replaced on every bind,
     * so a tap reports the number from the row's latest bind.
     */
    private class CallPhoneClick implements View.OnClickListener {

        private String phoneNumber;

        public CallPhoneClick(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {
            if (callPhoneListener != null) {
                callPhoneListener.callPhoneNum(phoneNumber);
            }
        }
    }
}
