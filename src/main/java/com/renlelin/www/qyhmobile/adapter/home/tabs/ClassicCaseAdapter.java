/*
 * ListView adapter over a list of ClassicCaseItemBean, where each row shows a rounded,
 * centre-cropped case image, the case name and its date. getCount follows the list, which is held
 * by reference and not copied. getView reuses recycled rows by keeping their child views in a
 * Holder stored as the view's tag, so findViewById runs only once per inflated row. Images load
 * through Glide from a fixed server prefix joined to the figure path. The memory cache is skipped,
 * and error_img serves as both placeholder and failure image.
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
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ClassicCaseAdapter extends BaseAdapter{
    private Context context;
    private List<ClassicCaseItemBean> caseList;

    public ClassicCaseAdapter(Context context,List<ClassicCaseItemBean> caseList){
        this.context = context;
        this.caseList = caseList;
    }

    @Override
    public int getCount() {
        return caseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean, so a caller that needs the bean
        // has to index the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // three child views are cached in a new Holder. Otherwise the tag set on that earlier pass
        // gives back the same Holder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_classic_case,null);
            holder = new Holder();
            holder.setIv_scale_img((ImageView) convertView.findViewById(R.id.iv_scale_img));
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        // glide加载图片
        Glide.with(context).load("http://app.example/files/"+caseList.get(position).getCaseFigurePath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(context),new GlideRoundTransform(context))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into(holder.getIv_scale_img());
        // Title and date come from the same list entry as the image. getCaseTime() is dereferenced
        // directly, so every entry needs a time, and its millis are formatted with the pattern
        // yyyy-MM-dd.
        holder.getTv_title().setText(caseList.get(position).getCaseName());
        holder.getTv_time().setText(DateUtils.getDateToString(caseList.get(position).getCaseTime().getTime(),"yyyy-MM-dd"));
        return convertView;
    }


    /**
     * Holder for the row's image, title and time views, created once per inflated row and kept as
     * the row's tag.
     */
    private class Holder{
        private ImageView iv_scale_img;
        private TextView tv_title;
        private TextView tv_time;

        public Holder() {
        }

        public ImageView getIv_scale_img() {
            return iv_scale_img;
        }

        public void setIv_scale_img(ImageView iv_scale_img) {
            this.iv_scale_img = iv_scale_img;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_time() {
            return tv_time;
        }

        public void setTv_time(TextView tv_time) {
            this.tv_time = tv_time;
        }
    }
}
