/*
 * Lists experts with an avatar, a name and a plain-text introduction in a BaseCompatAdapter.
 * convert turns the portrait into a full address for Glide and strips markup from the description.
 * The three-argument constructor registers a default item click that opens the expert's details
 * for a logged-in user or the login screen otherwise. The layout-only constructor sets neither the
 * activity nor that click.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专家列表: 头像、姓名、简介. 传入页面时点击专家默认进入专家详情, 页面可另设点击事件替换
 */
public class ExpertVideoPlayerAdapter extends BaseCompatAdapter<ExpertItemBean, BaseViewHolder> {

    /**
     * Null with the layout-only constructor, and openExpertDetails then returns without doing
     * anything.
     */
    private Activity activity;

    public ExpertVideoPlayerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public ExpertVideoPlayerAdapter(@LayoutRes int layoutResId, @Nullable List<ExpertItemBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter at the clicked position; a null bean is
                // ignored by openExpertDetails.
                openExpertDetails((ExpertItemBean) adapter.getItem(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertItemBean item) {
        // A null portrait becomes "". Any value not starting with "http" gets the file prefix.
        String head = item.getHeadPortrait() == null ? "" : item.getHeadPortrait();
        if (!head.startsWith("http")) {
            head = "http://app.company.example/files/" + head;
        }
        Glide.with(mContext).load(head)
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .error(R.drawable.header_icon)
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getExpertsName());
        // 简介为富文本, 去掉标签与 &nbsp;
        String desc = item.getDescription() == null ? "" : item.getDescription();
        // Anything between < and > is removed and &nbsp; becomes a space. For example,
        // "<p>A&nbsp;B</p>" becomes "A B".
        desc = desc.replaceAll("<[^>]+>", "").replaceAll("&nbsp;", " ").trim();
        helper.setText(R.id.tv_expert_desc, desc);
    }

    private void openExpertDetails(ExpertItemBean expert) {
        if (activity == null || expert == null) {
            return;
        }
        Intent intent;
        // The login flag comes from SpUtils under "isLogin" and defaults to false. A logged-in
        // user reaches ExpertDetailsActivity with the expert id as "id"; anyone else goes to the
        // login screen.
        if (SpUtils.getBoolean(activity, "isLogin", false)) {
            intent = new Intent(activity, ExpertDetailsActivity.class);
            intent.putExtra("id", expert.getId());
        } else {
            intent = new Intent(activity, OneKeyLoginActivity.class);
        }
        activity.startActivity(intent);
        // The custom transition must be set right after startActivity to replace the default
        // animation.
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
