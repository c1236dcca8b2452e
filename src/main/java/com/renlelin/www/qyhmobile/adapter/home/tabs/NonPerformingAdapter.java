/*
 * Binds the rows of a BaseQuickAdapter-style list to NonPerformingItemBean records. For each row,
 * convert casts the item and hands it to bindItem. bindItem loads the thumbnail into iv_scale_img
 * with Glide and turns the numeric project nature into a coloured tag. It also fills in the title,
 * project kind, starting capital, release date and province, and shows up to three comma-separated
 * labels. Every entry in the data list must be a NonPerformingItemBean, or the cast in convert
 * throws ClassCastException.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.NonPerformingItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NonPerformingAdapter extends BaseCompatAdapter{

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The base adapter calls convert once for every row it binds.
        bindItem(baseViewHolder,(NonPerformingItemBean)o);
    }

    public NonPerformingAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NonPerformingAdapter(@Nullable List data) {
        super(data);
    }

    public NonPerformingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, NonPerformingItemBean item){
        // The thumbnail path is appended to a fixed base address. skipMemoryCache(true) makes
        // Glide bypass its memory cache for this load. The image is center-cropped and then passed
        // through GlideRoundTransform, and error_img is shown both while loading and when the load
        // fails.
        Glide.with(mContext).load("http://app.company.example/files/"+item.getThumbnailPath()).skipMemoryCache(true).
                transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).placeholder(R.drawable.error_img).
                error(R.drawable.error_img).into((ImageView) helper.getView(R.id.iv_scale_img));
        // Only natures 1, 2 and 3 write tv_their; any other value leaves its text and background
        // unchanged.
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
        // A positive capital gets the "万元起" suffix, so 500 becomes "500万元起". Zero or a negative
        // value shows "面议" instead.
        if(item.getCapitalDown()>0){
            helper.setText(R.id.tv_addprice,item.getCapitalDown()+"万元起");
        }else{
            helper.setText(R.id.tv_addprice,"面议");
        }

        // A release time of 0 skips formatting, so tv_time is not written for that row.
        if(item.getReleaseTime()!=0){
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime(), "yyyy-MM-dd"));
        }
        helper.setText(R.id.tv_address, item.getProvinceName());

        // Empty label text hides all three label views without splitting.
        if(StringUtils.isEmpty(item.getProjectLabelNames())){
            helper.setVisible(R.id.tv_class_1, false);
            helper.setVisible(R.id.tv_class_2, false);
            helper.setVisible(R.id.tv_class_3, false);
        }else{
            // String.split drops trailing empty strings, so "a,b," gives two labels. A text made
            // only of commas, such as ",,", gives an empty array and reaches case 0.
            String[] labels = item.getProjectLabelNames().split(",");
            switch (labels.length) {
                case 0:
                    helper.setVisible(R.id.tv_class_1, false);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                case 1:
                    helper.setText(R.id.tv_class_1,labels[0]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_class_1,labels[0]);
                    helper.setText(R.id.tv_class_2,labels[1]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                // With three or more labels only the first three are shown, so "a,b,c,d" displays
                // a, b and c.
                default:
                    helper.setText(R.id.tv_class_1,labels[0]);
                    helper.setText(R.id.tv_class_2,labels[1]);
                    helper.setText(R.id.tv_class_3,labels[2]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, true);
                    break;
            }
        }
    }
}
