/*
 * BaseAdapter for a ListView- or GridView-style partner project list backed by a list of
 * PartnerProjectItemBean. getView inflates adapter_partner_product_item only when no view is
 * recycled, caches its child views in a Holder stored as the view's tag, then writes the bean at
 * that position into them. It shows the same icon, thumbnail, ownership, price, date and province
 * fields as PartnerPersonCenterProjectAdapter. Instead of share buttons, it toggles promote and
 * collect markers.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class PartnerProjectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference from the constructor, so changes to the caller's list show on the next
     * redraw.
     */
    private List<PartnerProjectItemBean> items;

    public PartnerProjectAdapter(Context context, List<PartnerProjectItemBean> products) {
        this.context = context;
        this.items = products;
    }

    @Override
    public int getCount() {
        // The number of rows is exactly the list size; no header or footer cells are added.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the bean, so callers needing the bean must index the
        // list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A new view gets its Holder filled once through findViewById and stored as the tag. A
        // recycled view reuses that tag, so view lookups happen only on creation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_partner_product_item, null);
            holder = new Holder();
            holder.setIv_recommend((ImageView) view.findViewById(R.id.iv_recommend));
            holder.setIv_scale_img((ImageView) view.findViewById(R.id.iv_scale_img));
            holder.setTv_their((TextView) view.findViewById(R.id.tv_their));
            holder.setTv_title((TextView) view.findViewById(R.id.tv_title));
            holder.setTv_addprice_tag((TextView) view.findViewById(R.id.tv_addprice_tag));
            holder.setTv_addprice((TextView) view.findViewById(R.id.tv_addprice));
            holder.setTv_time((TextView) view.findViewById(R.id.tv_time));
            holder.setTv_address((TextView) view.findViewById(R.id.tv_address));
            holder.setTv_promote((TextView) view.findViewById(R.id.tv_promote));
            holder.setTv_collect((TextView) view.findViewById(R.id.tv_collect));
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Only types 1 and 2 set an icon here. Other values clear iv_recommend.
        switch (items.get(position).getRecommendType()){
            case 1: holder.getIv_recommend().setImageResource(R.drawable.icon_recommend_exclusive);break;
            case 2: holder.getIv_recommend().setImageResource(R.drawable.icon_recommend_qy);break;
            default: holder.getIv_recommend().setImageDrawable(null);break;
        }
        // Same thumbnail loading as the person-center adapter: fixed base address plus relative
        // path, memory cache skipped, center-crop then rounding, and error_img for placeholder and
        // failure.
        Glide.with(context).load("http://app.portal.example/files/" + items.get(position).getThumbnailPath()).skipMemoryCache(true)
                .transform(new CenterCrop(context), new GlideRoundTransform(context)).placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into(holder.getIv_scale_img());
        // Natures 1 to 3 set the state-owned, collective and private labels, with backgrounds
        // fetched through ResourcesUtils. Other values leave tv_their as last bound.
        switch (items.get(position).getProjectNature()){
            case 1:
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.qyhredbg_noborder));
                holder.getTv_their().setText("国有");
                break;
            case 2:
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.iconyellowbg_noborder));
                holder.getTv_their().setText("集体");
                break;
            case 3:
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.iconbluebg_noborder));
                holder.getTv_their().setText("民营");
                break;
            default:
                break;
        }
        holder.getTv_title().setText(items.get(position).getInformationName());
        // Tag text is ProjectConstant's label for the project kind.
        holder.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(items.get(position).getProjectKind()));
        // For example, a capitalDown of 200 shows "200万元起" (ten thousand yuan and up), while 0
        // shows "negotiable".
        if (items.get(position).getCapitalDown() > 0){
            holder.getTv_addprice().setText(items.get(position).getCapitalDown() + "万元起");
        } else {
            holder.getTv_addprice().setText("面议");
        }
        // The date is written only for a non-null releaseTime whose millisecond value is not 0,
        // formatted as yyyy-MM-dd.
        if (items.get(position).getReleaseTime() != null){
            if (items.get(position).getReleaseTime().getTime() != 0){
                holder.getTv_time().setText(DateUtils.getDateToString(items.get(position).getReleaseTime().getTime(), "yyyy-MM-dd"));
            }
        }
        // Empty province text falls back to "不限", meaning no restriction.
        if (StringUtils.isEmpty(items.get(position).getProvinceName())){
            holder.getTv_address().setText("不限");
        } else {
            holder.getTv_address().setText(items.get(position).getProvinceName());
        }
        // Only the value 1 shows the promote marker; any other value sets GONE, which also removes
        // its space from the layout.
        if (items.get(position).getIsPromote() == 1){
            holder.getTv_promote().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_promote().setVisibility(View.GONE);
        }
        // Same rule for the collect marker: 1 shows it and anything else removes it.
        if (items.get(position).getIsCollect() == 1){
            holder.getTv_collect().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_collect().setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Per-row cache of the ten child views looked up once at inflation. It holds no data, only
     * view references with plain accessors.
     */
    private class Holder{
        ImageView iv_recommend;
        ImageView iv_scale_img; //缩略图
        TextView tv_their;
        TextView tv_title;
        TextView tv_addprice_tag;
        TextView tv_addprice;
        TextView tv_time;
        TextView tv_address;
        TextView tv_promote;
        TextView tv_collect;

        public TextView getTv_addprice_tag() {
            return tv_addprice_tag;
        }

        public void setTv_addprice_tag(TextView tv_addprice_tag) {
            this.tv_addprice_tag = tv_addprice_tag;
        }

        public ImageView getIv_recommend() {
            return iv_recommend;
        }

        public void setIv_recommend(ImageView iv_recommend) {
            this.iv_recommend = iv_recommend;
        }

        public ImageView getIv_scale_img() {
            return iv_scale_img;
        }

        public void setIv_scale_img(ImageView iv_scale_img) {
            this.iv_scale_img = iv_scale_img;
        }

        public TextView getTv_their() {
            return tv_their;
        }

        public void setTv_their(TextView tv_their) {
            this.tv_their = tv_their;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_addprice() {
            return tv_addprice;
        }

        public void setTv_addprice(TextView tv_addprice) {
            this.tv_addprice = tv_addprice;
        }

        public TextView getTv_time() {
            return tv_time;
        }

        public void setTv_time(TextView tv_time) {
            this.tv_time = tv_time;
        }

        public TextView getTv_address() {
            return tv_address;
        }

        public void setTv_address(TextView tv_address) {
            this.tv_address = tv_address;
        }

        public TextView getTv_promote() {
            return tv_promote;
        }

        public void setTv_promote(TextView tv_promote) {
            this.tv_promote = tv_promote;
        }

        public TextView getTv_collect() {
            return tv_collect;
        }

        public void setTv_collect(TextView tv_collect) {
            this.tv_collect = tv_collect;
        }
    }
}
