/*
 * Backs a classic AdapterView list of StateOwnedProjectItemBean rows using the view-holder
 * pattern. getView inflates adapter_product_recommend_item only when no recycled view is offered,
 * caches its ten child views in a Holder kept as the view's tag, then binds the bean at that
 * position. It binds the thumbnail, ownership badge, name, kind label, starting capital, release
 * date, province and up to three tags. The field rules match ReformColumnListAdapter but are
 * applied through direct TextView calls.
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
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ReformProjectAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and as the context for Glide requests.
     */
    private Context context;
    /**
     * Held by reference: getCount reports its current size and every bind reads
     * projects.get(position), so the list must be non-null before the view asks for rows.
     */
    private List<StateOwnedProjectItemBean> projects;

    public ReformProjectAdapter(Context context, List<StateOwnedProjectItemBean> projects) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; to get the bean, look it up in projects by
        // that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // A null convertView means nothing can be recycled, so the row layout is inflated without
        // a parent and each child is looked up once. Recycled rows reuse the Holder from their tag
        // and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_product_recommend_item, null);

            holder = new Holder();

            holder.setIv_scale_img((ImageView) convertView.findViewById(R.id.iv_scale_img));
            holder.setTv_their((TextView) convertView.findViewById(R.id.tv_their));
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_addprice((TextView) convertView.findViewById(R.id.tv_addprice));
            holder.setTv_addprice_tag((TextView) convertView.findViewById(R.id.tv_addprice_tag));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            holder.setTv_address((TextView) convertView.findViewById(R.id.tv_address));
            holder.setTv_class_1((TextView) convertView.findViewById(R.id.tv_class_1));
            holder.setTv_class_2((TextView) convertView.findViewById(R.id.tv_class_2));
            holder.setTv_class_3((TextView) convertView.findViewById(R.id.tv_class_3));

            // The tag is the only link from a recycled row back to its Holder; the cast in the
            // else branch depends on it.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The thumbnail path goes after the fixed file-server prefix, the memory cache is skipped,
        // error_img serves as placeholder and failure image, and cropping runs before rounding.
        Glide.with(context).load("http://app.files.example/files/" + projects.get(position).getThumbnailPath()).skipMemoryCache(true)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into(holder.getIv_scale_img());

        // 1 gives the red "国有" (state-owned) badge, 2 the yellow "集体" (collective) one and 3 the
        // blue "民营" (private) one; any other value makes no change to tv_their.
        switch (projects.get(position).getProjectNature()) {
            case 1:
                //国有
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.qyhredbg_noborder));
                holder.getTv_their().setText("国有");
                break;
            case 2:
                //集体
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.iconyellowbg_noborder));
                holder.getTv_their().setText("集体");
                break;
            case 3:
                //民营
                holder.getTv_their().setBackground(ResourcesUtils.getDrawable(R.drawable.iconbluebg_noborder));
                holder.getTv_their().setText("民营");
                break;
            default:
                break;
        }

        holder.getTv_title().setText(projects.get(position).getInformationName());

        // The kind label text is whatever ProjectConstant.getProjectKindType returns for the
        // bean's project kind.
        holder.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(projects.get(position).getProjectKind()));

        // A positive lower capital bound prints with the "万元起" suffix (in ten-thousand-yuan
        // units); zero or below reads "面议" (negotiable).
        if (projects.get(position).getCapitalDown() > 0) {
            holder.getTv_addprice().setText(projects.get(position).getCapitalDown() + "万元起");
        } else {
            holder.getTv_addprice().setText("面议");
        }

        // The release time is shown as yyyy-MM-dd only when it is non-null and not the epoch value
        // 0; otherwise tv_time is not written.
        if (projects.get(position).getReleaseTime() != null && projects.get(position).getReleaseTime().getTime() != 0) {
            holder.getTv_time().setText(DateUtils.getDateToString(projects.get(position).getReleaseTime().getTime(), "yyyy-MM-dd"));
        }

        // An empty province, as StringUtils.isEmpty judges it, reads "不限" (unrestricted).
        if (StringUtils.isEmpty(projects.get(position).getProvinceName())) {
            holder.getTv_address().setText("不限");
        } else {
            holder.getTv_address().setText(projects.get(position).getProvinceName());
        }

        // Every branch below sets the visibility of all three tag views, so a recycled row never
        // shows tags left over from an earlier bean.
        if (StringUtils.isEmpty(projects.get(position).getProjectLabelNames())) {
            holder.getTv_class_1().setVisibility(View.GONE);
            holder.getTv_class_2().setVisibility(View.GONE);
            holder.getTv_class_3().setVisibility(View.GONE);
        } else {
            // split(",") removes trailing empty strings: ",," gives 0 labels and hides all tags,
            // "a,b" shows two, and "a,b,c,d" takes default and shows only a, b and c.
            String labels[] = projects.get(position).getProjectLabelNames().split(",");
            switch (labels.length) {
                case 0:
                    holder.getTv_class_1().setVisibility(View.GONE);
                    holder.getTv_class_2().setVisibility(View.GONE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;
                case 1:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.GONE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;
                case 2:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_2().setText(labels[1]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.VISIBLE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;
                default:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_2().setText(labels[1]);
                    holder.getTv_class_3().setText(labels[2]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.VISIBLE);
                    holder.getTv_class_3().setVisibility(View.VISIBLE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches the ten child views of one row so getView can rebind without searching the view tree;
     * it stays attached as the row's tag for as long as that view is recycled.
     */
    private class Holder {
        /**
         * Filled once in getView right after inflation, through the setters below.
         */
        ImageView scaleImg;
        TextView their;
        TextView title;
        TextView addpriceTag;
        TextView addprice;
        TextView time;
        TextView address;
        TextView class1;
        TextView class2;
        TextView class3;

        /**
         * Accessor names follow the layout ids, such as tv_addprice_tag, while the fields use
         * shorter names; each getter and setter pair reads or writes exactly one field.
         */
        public TextView getTv_addprice_tag() {
            return addpriceTag;
        }

        public void setTv_addprice_tag(TextView addpriceTag) {
            this.addpriceTag = addpriceTag;
        }

        public ImageView getIv_scale_img() {
            return scaleImg;
        }

        public void setIv_scale_img(ImageView iv_scale_img) {
            this.scaleImg = iv_scale_img;
        }

        public TextView getTv_their() {
            return their;
        }

        public void setTv_their(TextView tv_their) {
            this.their = tv_their;
        }

        public TextView getTv_title() {
            return title;
        }

        public void setTv_title(TextView tv_title) {
            this.title = tv_title;
        }

        public TextView getTv_addprice() {
            return addprice;
        }

        public void setTv_addprice(TextView tv_addprice) {
            this.addprice = tv_addprice;
        }

        public TextView getTv_time() {
            return time;
        }

        public void setTv_time(TextView tv_time) {
            this.time = tv_time;
        }

        public TextView getTv_address() {
            return address;
        }

        public void setTv_address(TextView tv_address) {
            this.address = tv_address;
        }

        public TextView getTv_class_1() {
            return class1;
        }

        public void setTv_class_1(TextView tv_class_1) {
            this.class1 = tv_class_1;
        }

        public TextView getTv_class_2() {
            return class2;
        }

        public void setTv_class_2(TextView tv_class_2) {
            this.class2 = tv_class_2;
        }

        public TextView getTv_class_3() {
            return class3;
        }

        public void setTv_class_3(TextView tv_class_3) {
            this.class3 = tv_class_3;
        }
    }
}
