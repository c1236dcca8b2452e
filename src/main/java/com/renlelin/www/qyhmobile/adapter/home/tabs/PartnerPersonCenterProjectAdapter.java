/*
 * Binds rows of a partner's promoted-project list through the BaseCompatAdapter row callback.
 * convert casts each item and passes it to bindProjectItem, which fills the recommend icon,
 * thumbnail, ownership tag, title, price, date and province on the row. Each bind also attaches
 * two ProjectOnClickListener instances that capture the item's values at that moment. Taps are
 * forwarded to whatever PartnerSharePromoteListener is held when the tap happens.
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
import com.renlelin.www.qyhmobile.listener.PartnerSharePromoteListener;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerPersonCenterProjectAdapter extends BaseCompatAdapter {

    /**
     * Read inside each click, not at bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    private PartnerSharePromoteListener shareListener;

    public PartnerPersonCenterProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PartnerPersonCenterProjectAdapter(@Nullable List data) {
        super(data);
    }

    public PartnerPersonCenterProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setmShareListener(PartnerSharePromoteListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every data item is expected to be a PartnerProjectItemBean; any other type throws
        // ClassCastException here.
        PartnerProjectItemBean bean = (PartnerProjectItemBean) item;
        bindProjectItem(helper, bean);

    }

    protected void bindProjectItem(BaseViewHolder helper, PartnerProjectItemBean bean) {
        // Types 1 and 2 get dedicated icons, and every other value, including 0, falls to the
        // self-recommend icon, so iv_recommend is rewritten on each bind.
        switch (bean.getRecommendType()) {
            case 1:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_exclusive);
                break;
            case 2:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_qy);
                break;
            default:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_self);
                break;
        }
        // Joins a fixed base address with the bean's relative thumbnail path. Skipping the memory
        // cache makes the image load again on each bind. CenterCrop runs before the rounded
        // transform, and error_img serves as both placeholder and failure image.
        Glide.with(mContext).load("http://app.portal.example/files/" + bean.getThumbnailPath()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext)).placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));
        // Natures 1, 2 and 3 set the state-owned, collective and private labels on red, yellow and
        // blue backgrounds; any other value leaves tv_their untouched.
        switch (bean.getProjectNature()) {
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
            default:
                break;
        }
        helper.setText(R.id.tv_title, bean.getInformationName());
        // Tag text comes from ProjectConstant's mapping of the project kind.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));
        // A positive amount gets the ten-thousand-yuan-and-up suffix, e.g. 50 becomes "50万元起";
        // zero or negative shows "negotiable".
        if (bean.getCapitalDown() > 0){
            helper.setText(R.id.tv_addprice, bean.getCapitalDown() + "万元起");
        } else {
            helper.setText(R.id.tv_addprice, "面议");
        }
        // The date is written only when releaseTime is non-null and not the epoch value 0,
        // formatted as yyyy-MM-dd.
        if (bean.getReleaseTime() != null) {
            if (bean.getReleaseTime().getTime() != 0) {
                helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
            }
        }
        // An empty province name shows "不限", meaning no restriction.
        if (StringUtils.isEmpty(bean.getProvinceName())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, bean.getProvinceName());
        }
        //分享
        helper.getView(R.id.tv_share).setOnClickListener(new ProjectOnClickListener(bean.getInformationName(), bean.getId(), helper.getAdapterPosition(), bean.getRecommendReason(), bean.getThumbnailPath()));
        //取消推广
        helper.getView(R.id.tv_cancel_promote).setOnClickListener(new ProjectOnClickListener(bean.getInformationName(), bean.getPromoteId(), helper.getAdapterPosition(), bean.getRecommendReason(), bean.getThumbnailPath()));
    }

    /**
     * Snapshot of one item's values taken at bind time; one class serves both buttons. For the
     * share button itemId holds the bean id, and for the cancel button it holds the promote id.
     * adapterPosition is the position when the row was bound.
     */
    private class ProjectOnClickListener implements View.OnClickListener {
        private int itemId;
        private int adapterPosition;
        private String informationName;
        private String recommendReason;
        private String thumbnailPath;

        public ProjectOnClickListener(String informationName, int itemId, int adapterPosition, String recommendReason, String thumbnailPath) {
            this.informationName = informationName;
            this.itemId = itemId;
            this.adapterPosition = adapterPosition;
            this.recommendReason = recommendReason;
            this.thumbnailPath = thumbnailPath;
        }

        @Override
        public void onClick(View view) {
            // The clicked view's id chooses the callback. Share receives name, id, reason and
            // thumbnail; cancel receives only the promote id and the bound position.
            switch (view.getId()) {
                case R.id.tv_share:
                    //分享
                    shareListener.shareExec(informationName, itemId, recommendReason, thumbnailPath);
                    break;
                case R.id.tv_cancel_promote:
                    //取消推广
                    shareListener.cancelPromote(itemId, adapterPosition);
                    break;
                default:
                    break;
            }
        }
    }
}
