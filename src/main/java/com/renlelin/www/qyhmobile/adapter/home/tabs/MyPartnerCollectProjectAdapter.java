/*
 * Binds a collected project record into a list row. The row shows a rounded thumbnail loaded by
 * Glide, a nature tag, the title, kind, starting capital, release date, province, and promote and
 * collect badges. convert casts each data object to PartnerCollectProjectItemBean, so the list
 * must hold only that type.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 项目信息
 */

public class MyPartnerCollectProjectAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillProjectItem(helper, (PartnerCollectProjectItemBean)item);
    }

    public MyPartnerCollectProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public MyPartnerCollectProjectAdapter(@Nullable List data) {
        super(data);
    }

    public MyPartnerCollectProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * 填充item项目
     */
    protected void fillProjectItem(BaseViewHolder helper, PartnerCollectProjectItemBean item) {

        helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_qy);

        // The image URL is a fixed file-server prefix plus thumbnailPath. The bitmap skips Glide's
        // memory cache and is center-cropped before the rounding transform; the same drawable
        // stands in while loading and on failure.
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        /*项目性质*/
        switch (item.getProjectNature()){
            // Natures 1, 2 and 3 each set a coloured background and a label. Any other value
            // leaves tv_title's neighbour tv_their as the recycled row last had it.
            case 1:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their, "国有");
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                helper.setText(R.id.tv_their, "集体");
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their, "民营");
                break;
        }
        /*标题*/
        helper.setText(R.id.tv_title, item.getInformationName());
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(item.getProjectKind()));

        /*起价*/

        if(item.getCapitalDown() > 0){
            // A positive capitalDown such as 200 reads "200万元起"; zero or less reads "面议".
            helper.setText(R.id.tv_addprice, item.getCapitalDown()+"万元起");
        }else {
            helper.setText(R.id.tv_addprice, "面议");
        }
        // The date is written only when releaseTime is non-null and not 0; otherwise tv_time keeps
        // whatever it showed before.
        if (item.getReleaseTime() != null) {
            if (item.getReleaseTime().getTime() != 0L) {
                helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
            }
        }

        // An empty province name is shown as "不限".
        if (StringUtils.isEmpty(item.getProvinceName())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, item.getProvinceName());
        }

        // Badges appear only for the value 1. Both branches set visibility because rows are
        // reused.
        if(item.getIsPromote() == 1){
            helper.getView(R.id.tv_promote).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_promote).setVisibility(View.GONE);
        }

        if(item.getIsCollect() == 1){
            helper.getView(R.id.tv_collect).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_collect).setVisibility(View.GONE);
        }
    }
}
