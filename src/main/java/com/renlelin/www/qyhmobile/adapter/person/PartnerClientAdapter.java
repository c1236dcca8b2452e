/*
 * Binds partner-client rows with an avatar, name, company, job title, phone and a membership-type
 * icon. Empty text fields show "---" after their label. A non-empty phone number becomes tappable
 * through a CallPhoneClick that passes the number to the ICallPhoneListaner given to the first
 * constructor. The other two constructors leave that listener null, so taps on the phone field do
 * nothing.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PartnerClientItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerClientAdapter extends BaseCompatAdapter {

    private ICallPhoneListaner callPhoneListener;

    public PartnerClientAdapter(@LayoutRes int layoutResId, @Nullable List<PartnerClientItemBean> data,ICallPhoneListaner callPhoneListener) {
        super(layoutResId, data);
        this.callPhoneListener = callPhoneListener;
    }

    public PartnerClientAdapter(@Nullable List data) {
        super(data);
    }

    public PartnerClientAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PartnerClientItemBean itemBean = (PartnerClientItemBean) item;
        bindClientItem(helper,itemBean);
    }

    protected void bindClientItem(BaseViewHolder helper,PartnerClientItemBean itemBean){
        // Avatar paths that start with http load as they are; other paths get the file-server
        // prefix. The memory cache is skipped, and header_icon is the error image.
        if (itemBean.getAvatarPath().startsWith("http") || itemBean.getAvatarPath().startsWith("https")) {
            Glide.with(mContext)
                    .load(itemBean.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into(((ImageView)helper.getView(R.id.civ_head)));
        } else {
            Glide.with(mContext)
                    .load("http://app.files-host.example/files/" + itemBean.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into(((ImageView)helper.getView(R.id.civ_head)));
        }


        helper.setText(R.id.tv_name,itemBean.getUserName());

        if(TextUtils.isEmpty(itemBean.getDepartmentName())){
            helper.setText(R.id.tv_company,"公司：---");
        }else {
            helper.setText(R.id.tv_company,"公司：" + itemBean.getDepartmentName());
        }

        if(TextUtils.isEmpty(itemBean.getTitle())){
            helper.setText(R.id.tv_title,"职务：---");
        }else {
            helper.setText(R.id.tv_title,"职务：" + itemBean.getTitle());
        }
        // With no number, the click listener is cleared, so a reused row cannot pass on the number
        // it was bound to before.
        if(TextUtils.isEmpty(itemBean.getMobilePhone())){
            helper.setText(R.id.tv_phone,"电话：---");
            helper.getView(R.id.tv_phone).setOnClickListener(null);
        }else {
            helper.setText(R.id.tv_phone,"电话："+itemBean.getMobilePhone());
            // A new listener is made on each bind, so it carries this row's number.
            helper.getView(R.id.tv_phone).setOnClickListener(new CallPhoneClick(itemBean.getMobilePhone()+""));
        }

        // Values 0, 1 and 2 pick icon_general_type, icon_partner_type and icon_vvip_type; any
        // other value leaves the icon unchanged.
        switch (itemBean.getWhetherIsPartner()){
            case 0:
                helper.setImageResource(R.id.iv_type,R.drawable.icon_general_type);
                break;
            case 1:
                helper.setImageResource(R.id.iv_type,R.drawable.icon_partner_type);
                break;
            case 2:
                helper.setImageResource(R.id.iv_type,R.drawable.icon_vvip_type);
                break;
        }

    }

    /**
     * Keeps the number captured at bind time. As an inner class it reads the adapter's listener
     * when the tap happens, so a null listener means the tap is ignored.
     */
    private class CallPhoneClick implements View.OnClickListener {

        private String phoneNumber;

        public CallPhoneClick(String phoneNumber){
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View view) {
            if(callPhoneListener != null){
                callPhoneListener.callPhoneNum(phoneNumber);
            }
        }
    }
}
