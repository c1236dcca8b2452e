/*
 * Binds list rows to PartnerProjectItemBean records: convert casts each item and passes it to
 * bindItem. bindItem sets the recommend badge, loads the Glide thumbnail, and maps the project
 * nature to a coloured tag. It then fills in the title, project kind, starting capital, release
 * date and province, and toggles the promote and collect tags. Compared with
 * NonPerformingAdapter's binding, it adds the badge and tags, tolerates a null release date, and
 * shows "不限" when the province is empty. Entries of another type make the cast throw
 * ClassCastException.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerExclusiveProjectListAdapter extends BaseCompatAdapter {
    public PartnerExclusiveProjectListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PartnerExclusiveProjectListAdapter(@Nullable List data) {
        super(data);
    }

    public PartnerExclusiveProjectListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(PartnerProjectItemBean)item);
    }

    protected void bindItem(BaseViewHolder helper, PartnerProjectItemBean item){
        // Only recommend types 1 and 2 write iv_recommend; any other value leaves the image
        // unchanged.
        switch (item.getRecommendType()) {
            case 1:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_exclusive);
                break;
            case 2:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_qy);
                break;
            default:
                break;
        }
        // The thumbnail path is appended to a fixed base address and loaded without the memory
        // cache. It is center-cropped, then rounded by GlideRoundTransform, and error_img is shown
        // while loading and when the load fails.
        Glide.with(mContext).load("http://app.company.example/files/"+item.getThumbnailPath()).skipMemoryCache(true).
                transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).placeholder(R.drawable.error_img).
                error(R.drawable.error_img).into((ImageView) helper.getView(R.id.iv_scale_img));
        // Natures other than 1, 2 and 3 leave tv_their's text and background untouched.
        switch (item.getProjectNature()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their,"国有");
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                helper.setText(R.id.tv_their,"集体");
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their,"民营");
                break;
        }
        helper.setText(R.id.tv_title,item.getInformationName());
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(item.getProjectKind()));
        // For example, a capital of 80 shows "80万元起"; zero or a negative value shows "面议".
        if(item.getCapitalDown()>0){
            helper.setText(R.id.tv_addprice,item.getCapitalDown()+"万元起");
        }else{
            helper.setText(R.id.tv_addprice,"面议");
        }

        // A null Date and a zero timestamp both skip the date, and in either case tv_time is not
        // written.
        if(item.getReleaseTime()!=null && item.getReleaseTime().getTime()!=0L){
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }


        // An empty province falls back to "不限", so the address view is always written.
        if(StringUtils.isEmpty(item.getProvinceName())){
            helper.setText(R.id.tv_address, "不限");
        }else{
            helper.setText(R.id.tv_address, item.getProvinceName());
        }


        // Promote and collect tags are set to VISIBLE or GONE on every bind, so a reused row does
        // not keep stale tags.
        if (item.getIsPromote() == 1) {
            helper.getView(R.id.tv_promote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_promote).setVisibility(View.GONE);
        }
        if (item.getIsCollect() == 1) {
            helper.getView(R.id.tv_collect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_collect).setVisibility(View.GONE);
        }
    }
}
