/*
 * Shows personnel rows in a ListView, reusing row views through a Holder stored in each row's tag.
 * getView loads the avatar with Glide into a circular image and writes the user name. It shows the
 * company name in full-width parentheses and the title only when each is present, and hides the
 * view otherwise.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.CompanyInPersonnelItemBean;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InPersonnelAdapter extends BaseAdapter {
    private Context context;
    private List<CompanyInPersonnelItemBean> personnelList;

    public InPersonnelAdapter(Context context, List<CompanyInPersonnelItemBean> personnelList) {
        this.context = context;
        this.personnelList = personnelList;
    }

    @Override
    public int getCount() {
        return personnelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean; getItemId also returns the index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            // Inflated without a parent, so the root layout params are not applied; the Holder set
            // as the tag lets recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_in_personnel, null);
            holder = new Holder();
            holder.setCiv_head((CircleImageView) convertView.findViewById(R.id.civ_head));
            holder.setTv_name((TextView) convertView.findViewById(R.id.tv_name));
            holder.setTv_company_name((TextView) convertView.findViewById(R.id.tv_company_name));
            holder.setTv_duty((TextView) convertView.findViewById(R.id.tv_duty));
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // A path starting with "http", which also covers "https", is loaded as a full URL;
        // anything else is appended to a fixed file-server prefix. Both loads skip the memory
        // cache and fall back to header_icon on error.
        if (personnelList.get(position).getAvatarPath().startsWith("http") || personnelList.get(position).getAvatarPath().startsWith("https")){
            Glide.with(context).load(personnelList.get(position).getAvatarPath()).skipMemoryCache(true).error(R.drawable.header_icon).into(holder.getCiv_head());
        }else {
            Glide.with(context).load("http://app.example/files/" + personnelList.get(position).getAvatarPath()).skipMemoryCache(true).error(R.drawable.header_icon).into(holder.getCiv_head());
        }
        holder.getTv_name().setText(personnelList.get(position).getUserName());
        if (!StringUtils.isEmpty(personnelList.get(position).getCompanyName())){
            // A company name X is shown as "（X）". A name that StringUtils treats as empty hides
            // the view, so a recycled row does not keep the previous company.
            holder.getTv_company_name().setText("（"+personnelList.get(position).getCompanyName()+"）");
            holder.getTv_company_name().setVisibility(View.VISIBLE);
        }else {
            holder.getTv_company_name().setVisibility(View.GONE);
        }
        // The title follows the same show-or-hide rule, so an empty title takes no space in the
        // row.
        if (!StringUtils.isEmpty(personnelList.get(position).getTitle())){
            holder.getTv_duty().setText(personnelList.get(position).getTitle());
            holder.getTv_duty().setVisibility(View.VISIBLE);
        }else {
            holder.getTv_duty().setVisibility(View.GONE);
        }

        return convertView;
    }

    private class Holder{
        CircleImageView headImage;
        TextView name;
        TextView companyName;
        TextView duty;

        public CircleImageView getCiv_head() {
            return headImage;
        }

        public void setCiv_head(CircleImageView civ_head) {
            this.headImage = civ_head;
        }

        public TextView getTv_name() {
            return name;
        }

        public void setTv_name(TextView tv_name) {
            this.name = tv_name;
        }

        public TextView getTv_company_name() {
            return companyName;
        }

        public void setTv_company_name(TextView tv_company_name) {
            this.companyName = tv_company_name;
        }

        public TextView getTv_duty() {
            return duty;
        }

        public void setTv_duty(TextView tv_duty) {
            this.duty = tv_duty;
        }
    }
}
