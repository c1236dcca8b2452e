/*
 * Binds a mixed home feed of recommendation entries to list rows, each numeric type code getting
 * its own row layout and its own branch in bindItem. convert hands every row to bindItem, which
 * fills text, loads images with Glide and attaches click handlers for that type. Question rows
 * (type 6) keep their vote state in the item's own option list: progress polls submit one option
 * through the commit listener and redraw their bars from the reply, while tag questions flip
 * selection flags in place that CommitQuestionOnClickListener later joins into an id string.
 * Conference rows route button taps through TagOnClickListener, whose target string is either a
 * fixed marker word or a URL. Before any vote, the stored "isLogin" preference is checked, and if
 * it is not set the user is sent to the login screen instead.
 */
package com.renlelin.www.qyhmobile.adapter.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.HomeRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.QuestionOptionBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.listener.CommitQuestionListener;
import com.renlelin.www.qyhmobile.listener.CommitQuestionSingleSelectedListener;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.ui.widgets.ProgressButton;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.cat.sdk.ad.ADBannerAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-item adapter keyed by HomeRecommendItemBean.getItemType; the codes registered in the
 * constructor and the cases in bindItem must stay in step.
 */
public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeRecommendItemBean, BaseViewHolder> {

    /**
     * The same list reference that is handed to the base adapter in the constructor.
     */
    private List<HomeRecommendItemBean> items;
    /**
     * Used for startNewActivity navigation and as the host activity for the banner ad.
     */
    private BaseMVPCompatActivity activity;
    /**
     * Receives every question submission as a question id plus a string of option ids; progress
     * polls also pass a callback, tag questions pass null.
     */
    private CommitQuestionListener commitListener;

    public HomeRecommendAdapter(@Nullable List<HomeRecommendItemBean> data, Activity activity, CommitQuestionListener commitListener) {
        super(data);
        this.items = data;
        // The cast runs at construction, so passing an Activity that is not a
        // BaseMVPCompatActivity throws ClassCastException here, not later on a click.
        this.activity = (BaseMVPCompatActivity) activity;
        this.commitListener = commitListener;
        // Pairs each type code with its row layout: codes 1 to 6, plus 100 for the banner ad row.
        addItemType(1, R.layout.adapter_recommend_product);
        addItemType(2, R.layout.adapter_recommend_news);
        addItemType(3, R.layout.adapter_recommend_need);
        addItemType(4, R.layout.adapter_recommend_roadshow);
        addItemType(5, R.layout.adapter_recommend_conference);
        addItemType(6, R.layout.adapter_recommend_question);
        addItemType(100, R.layout.adapter_recommend_ad);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendItemBean item) {
        // Every row goes through bindItem, which is protected and so can be overridden without
        // touching convert.
        bindItem(holder, item);
    }


    /**
     * 绑定数据
     */
    protected void bindItem(final BaseViewHolder holder, final HomeRecommendItemBean item) {

        // Each case binds one row layout, so view ids used inside a case must exist in the layout
        // registered for that code.
        switch (item.getItemType()) {
            case 1:
                holder.setImageResource(R.id.iv_underway, R.drawable.icon_product_rt);
                holder.setText(R.id.tv_title, item.getItemName());
                // Image URL is a fixed files prefix plus the item's relative thumbnail path;
                // Glide's memory cache is skipped, the image is center-cropped and then rounded,
                // and error_img is shown if loading fails.
                Glide.with(mContext)
                        .load("http://app.sample-host.example/files/" + item.getItemThumbnailPath())
                        .skipMemoryCache(true)
                        .transform(new CenterCrop(mContext),
                                new GlideRoundTransform(mContext))
                        .error(R.drawable.error_img)
                        .into((ImageView) holder.getView(R.id.iv_img));
                // The project kind picks which of the four info blocks are shown. Every branch
                // sets all four, so a recycled row never keeps blocks from the item it showed
                // before. INVISIBLE keeps the hidden blocks' space, so rows of different kinds
                // stay the same height.
                switch (item.getItemProjectKind()) {
                    case ProjectConstant.PROJECT_KIND_EQUITY:
                        holder.getView(R.id.ll_add_price).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_shareholding_ratio).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_area_land).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_product_desc).setVisibility(View.INVISIBLE);

                        holder.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(item.getItemProjectKind()));
                        // A capital value of 0 shows the "negotiable" text; any other value gets
                        // the ten-thousand-yuan unit, e.g. 500 becomes "500万元".
                        if (item.getItemCapitalDown() == 0) {
                            holder.setText(R.id.tv_add_price, "面议");
                        } else {
                            holder.setText(R.id.tv_add_price, item.getItemCapitalDown() + "万元");
                        }
                        // A transfer percent of 0 shows "see details"; otherwise e.g. 35 becomes
                        // "35%".
                        if (item.getItemTransferStockPercent() == 0) {
                            holder.setText(R.id.tv_shareholding_ratio, "见详情");
                        } else {
                            holder.setText(R.id.tv_shareholding_ratio, item.getItemTransferStockPercent() + "%");
                        }
                        break;
                    case ProjectConstant.PROJECT_KIND_REAL_ESTATE:
                        holder.getView(R.id.ll_add_price).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_area_land).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_shareholding_ratio).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_product_desc).setVisibility(View.INVISIBLE);

                        holder.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(item.getItemProjectKind()));
                        if (item.getItemCapitalDown() == 0) {
                            holder.setText(R.id.tv_add_price, "面议");
                        } else {
                            holder.setText(R.id.tv_add_price, item.getItemCapitalDown() + "万元");
                        }
                        //土地面积
                        if (item.getItemCoverArea() != 0) {
                            holder.setText(R.id.tv_are_land_tag, "土地面积：");
                            holder.setText(R.id.tv_area_land, item.getItemCoverArea() + "m²");
                        } else {
                            holder.setText(R.id.tv_are_land_tag, "建筑面积：");
                            holder.setText(R.id.tv_area_land, item.getItemCurrentBuildArea() + "m²");
                        }
                        break;
                    default:
                        holder.getView(R.id.ll_add_price).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_shareholding_ratio).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_area_land).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.ll_product_desc).setVisibility(View.VISIBLE);

                        holder.setText(R.id.tv_product_desc, item.getItemDescribe());
                        break;
                }

                // Release time is formatted as a date only, e.g. yyyy-MM-dd.
                holder.setText(R.id.tv_end_date, DateUtils.getDateToString(item.getItemReleaseTime().getTime(), "yyyy-MM-dd"));
                holder.setText(R.id.tv_address, item.getItemProvinceName());
                // Labels are comma-separated and at most three are shown; with "a,b,c,d" the
                // fourth label is dropped.
                if (StringUtils.isEmpty(item.getItemLabelName())) {
                    holder.setVisible(R.id.tv_class_1, false);
                    holder.setVisible(R.id.tv_class_2, false);
                    holder.setVisible(R.id.tv_class_3, false);
                } else {
                    String[] labels = item.getItemLabelName().split(",");
                    // Java's split removes trailing empty strings, so a value made only of commas
                    // such as ",," gives length 0, and "a," gives length 1.
                    switch (labels.length) {
                        case 0:
                            holder.setVisible(R.id.tv_class_1, false);
                            holder.setVisible(R.id.tv_class_2, false);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        case 1:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, false);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        case 2:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setText(R.id.tv_class_2, labels[1]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, true);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        default:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setText(R.id.tv_class_2, labels[1]);
                            holder.setText(R.id.tv_class_3, labels[2]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, true);
                            holder.setVisible(R.id.tv_class_3, true);
                            break;
                    }
                }
                break;
            case 2:
                holder.setText(R.id.tv_title, item.getItemName());
                holder.setText(R.id.tv_desc, item.getItemDescribe());
                holder.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getItemReleaseTime().getTime(), "yyyy-MM-dd"));
                Glide.with(mContext)
                        .load("http://app.sample-host.example/files/" + item.getItemThumbnailPath())
                        .skipMemoryCache(true)
                        .transform(new CenterCrop(mContext),
                                new GlideRoundTransform(mContext))
                        .error(R.drawable.error_img)
                        .into((ImageView) holder.getView(R.id.iv_img));
                break;
            case 3:
                holder.setImageResource(R.id.iv_underway, R.drawable.icon_need_rt);
                holder.setText(R.id.tv_title, item.getItemName());
                // For needs, the project kind is mapped through NeedConstant and not through
                // ProjectConstant as product rows are.
                holder.setText(R.id.tv_nee_type, NeedConstant.getNeedType(item.getItemProjectKind()));
                // A positive capital reads as a minimum, e.g. 200 becomes "200万元起"; zero or a
                // negative value shows "see details".
                if (item.getItemCapitalDown() > 0) {
                    holder.setText(R.id.tv_money, item.getItemCapitalDown() + "万元起");
                } else {
                    holder.setText(R.id.tv_money, "见详情");
                }
                // The money-type field always shows the fixed "unlimited" text whatever the item
                // holds.
                holder.setText(R.id.tv_nee_money_type, "不限");
                // The date line is written only when a release time exists and is not the epoch
                // value 0.
                if (item.getItemReleaseTime() != null && item.getItemReleaseTime().getTime() != 0) {
                    holder.setText(R.id.tv_time, "发布日期：" + DateUtils.getDateToString(item.getItemReleaseTime().getTime(), "yyyy-MM-dd"));
                }
                break;
            case 4:
                // The "isBigScreen" preference raises the roadshow image to 350dp; when it is
                // false the height is not touched here.
                if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
                    ViewGroup.LayoutParams params = holder.getView(R.id.iv_roadshow).getLayoutParams();
                    params.height = DisplayUtils.dp2px(350);
                    holder.getView(R.id.iv_roadshow).setLayoutParams(params);
                }
                // FitCenter instead of CenterCrop, so the whole roadshow image is shown inside the
                // view before corners are rounded.
                Glide.with(mContext)
                        .load("http://app.sample-host.example/files/" + item.getItemThumbnailPath())
                        .skipMemoryCache(true)
                        .transform(new FitCenter(mContext),
                                new GlideRoundTransform(mContext))
                        .error(R.drawable.error_img)
                        .into((ImageView) holder.getView(R.id.iv_roadshow));
                holder.setText(R.id.tv_roadshow_desc, item.getItemName());
                break;
            case 5:
                // Conference rows load the picture path, not the thumbnail path the other types
                // use.
                Glide.with(mContext)
                        .load("http://app.sample-host.example/files/" + item.getItemPicturePath())
                        .skipMemoryCache(true)
                        .transform(new CenterCrop(mContext),
                                new GlideRoundTransform(mContext))
                        .error(R.drawable.error_img)
                        .into((ImageView) holder.getView(R.id.iv_scale_img));
                holder.setText(R.id.tv_title, item.getItemName());
                // Conference times include hours and minutes, unlike the date-only formats
                // elsewhere.
                holder.setText(R.id.tv_time, DateUtils.getDateToString(item.getItemReleaseTime().getTime(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_address, item.getItemProvinceName());
                // The apply button has three states: no registration URL gives grey styling and
                // the "closeClick" marker; a sign-up-ended flag of 1 gives grey and
                // "timeEndClick"; otherwise blue styling and the URL itself, which
                // TagOnClickListener opens in a web view.
                if (StringUtils.isEmpty(item.getItemOnlineRegistrationPath())) {
                    holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_border_deepgray);
                    holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.txt_deep_gray));
                    holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener("closeClick", 0));
                } else {
                    if (item.getItemSignUpWhetherEnd() == 1) {
                        holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_border_deepgray);
                        holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.txt_deep_gray));
                        holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener("timeEndClick", 0));
                    } else {
                        holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_blueborder);
                        holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.color_3366cc));
                        holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener(item.getItemOnlineRegistrationPath(), 0));
                    }
                }
                // Both branches style the retrospect button blue. With no retrospect path, the
                // "newAct" marker plus the item id opens the conference detail screen; otherwise
                // the path is opened as a URL.
                if (StringUtils.isEmpty(item.getItemActivityRetrospectPath())) {
                    holder.setBackgroundRes(R.id.tv_act_retrospect, R.drawable.whitebg_blueborder);
                    holder.setTextColor(R.id.tv_act_retrospect, ResourcesUtils.getColor(R.color.color_3366cc));
                    holder.getView(R.id.tv_act_retrospect).setOnClickListener(new TagOnClickListener("newAct", item.getItemId()));
                } else {
                    holder.setBackgroundRes(R.id.tv_act_retrospect, R.drawable.whitebg_blueborder);
                    holder.setTextColor(R.id.tv_act_retrospect, ResourcesUtils.getColor(R.color.color_3366cc));
                    holder.getView(R.id.tv_act_retrospect).setOnClickListener(new TagOnClickListener(item.getItemActivityRetrospectPath(), 0));
                }
                break;
            case 6:
                holder.setText(R.id.tv_title, item.getItemName());
                // Type 1 shows progress-bar voting; types 2 and 5 share the tag selection panel;
                // any other value only gets the title set above.
                switch (item.getItemQuestionType()) {
                    case 1: //进度条
                        holder.setVisible(R.id.ll_question_progress, true);
                        holder.getView(R.id.ll_question_selected).setVisibility(View.GONE);
                        holder.setText(R.id.tv_progress_title, item.getItemName());
                        holder.setText(R.id.tv_person_num, item.getParticipateNumber() + "人参与");

                        // True when any option is already marked as chosen. The rows then show
                        // results right away instead of clickable answer buttons.
                        boolean selected_progress = false;
                        if (item.getOptionVO() != null && item.getOptionVO().size() > 0) {
                            for (int i = 0; i < item.getOptionVO().size(); i++) {
                                if (item.getOptionVO().get(i).getIsSelect()) {
                                    selected_progress = true;
                                }
                            }
                        }
                        if (item.getOptionVO() != null && item.getOptionVO().size() > 0) {
                            LinearLayout ll_progress_domain = (LinearLayout) holder.getView(R.id.ll_progress_domain);
                            // Old bars are cleared first, because a recycled row would otherwise
                            // keep the previous item's buttons under the new ones.
                            ll_progress_domain.removeAllViews();
                            // Filled in option order and captured by the submit callback, which
                            // relies on index j here matching index j of the option list in the
                            // reply.
                            final List<ProgressButton> buttons = new ArrayList<>();
                            for (int i = 0; i < item.getOptionVO().size(); i++) {
                                ProgressButton progressButton = new ProgressButton(mContext);
                                final int finalI = i;
                                if (selected_progress) {
                                    progressButton.getBt().setVisibility(View.GONE);
                                    // Percent of participants who chose this option: 30 of 120
                                    // gives (30.0 / 120.0) * 100 = 25.0; the casts keep it from
                                    // being integer division, which would give 0.
                                    progressButton.setCurrNumber(((double) item.getOptionVO().get(i).getSelectNumeber() / (double) item.getParticipateNumber()) * 100);
                                    progressButton.setSelectedAnswer(item.getOptionVO().get(i).getOptionContent());
                                    progressButton.setMaxBtProgress(item.getParticipateNumber());
                                    progressButton.setBtProgress(item.getOptionVO().get(i).getSelectNumeber());
                                    if (item.getOptionVO().get(i).getIsSelect()) {
                                        progressButton.setPbDrawable(R.drawable.question_second_progress);
                                    } else {
                                        progressButton.setPbDrawable(R.drawable.question_progress);
                                    }
                                } else {
                                    progressButton.setBtText(item.getOptionVO().get(i).getOptionContent());
                                    progressButton.getBt().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Without a login flag the tap only opens the login
                                            // screen and nothing is submitted.
                                            if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                                                activity.startNewActivity(OneKeyLoginActivity.class);
                                                return;
                                            }
                                            // Submits just this option's id, turned into a String
                                            // by appending "", and passes a callback that gets the
                                            // server's updated tallies.
                                            commitListener.commitQuestion(item.getItemId(), item.getOptionVO().get(finalI).getOptionId() + "", new CommitQuestionSingleSelectedListener() {
                                                @Override
                                                public void commitQuestion(ResultCodeQuestionBean bean) {
                                                    // The reply replaces the local counts: the
                                                    // participant total, and for each bar its text,
                                                    // percent, maximum and final progress, then the fill
                                                    // animation starts.
                                                    holder.setText(R.id.tv_person_num, bean.getData().getParticipateNumber() + "人参与");
                                                    for (int j = 0; j < buttons.size(); j++) {
                                                        buttons.get(j).getBt().setVisibility(View.GONE);
                                                        // The option the reply marks as selected gets the
                                                        // second progress drawable, so the user's choice
                                                        // stands out from the others.
                                                        if (bean.getData().getOptionVO().get(j).getIsSelect()) {
                                                            buttons.get(j).setPbDrawable(R.drawable.question_second_progress);
                                                        } else {
                                                            buttons.get(j).setPbDrawable(R.drawable.question_progress);
                                                        }
                                                        buttons.get(j).setCurrNumber(((double) bean.getData().getOptionVO().get(j).getSelectNumeber() / (double) bean.getData().getParticipateNumber()) * 100);
                                                        buttons.get(j).setSelectedAnswer(bean.getData().getOptionVO().get(j).getOptionContent());
                                                        buttons.get(j).setMaxBtProgress(bean.getData().getParticipateNumber());
                                                        buttons.get(j).setFinalCurrProgress(bean.getData().getOptionVO().get(j).getSelectNumeber());
                                                        buttons.get(j).startPbAnimation();
                                                        // Writing the reply back into the item means a later
                                                        // rebind of this row finds a selected option and
                                                        // draws the results state, not buttons.
                                                        item.setOptionVO(bean.getData().getOptionVO());
                                                        item.setParticipateNumber(bean.getData().getParticipateNumber());
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                                ll_progress_domain.addView(progressButton);
                                buttons.add(progressButton);
                            }
                        }
                        // The close icon removes this row from the adapter's data, using its
                        // current layout position and not the position it was bound at.
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                remove(holder.getLayoutPosition());
                            }
                        });
                        break;
                    case 2:
                    case 5:
                        holder.setVisible(R.id.ll_question_selected, true);
                        holder.getView(R.id.ll_question_progress).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, item.getItemName());
                        // The tag panel lists the same option objects held by the item, so
                        // selection flags changed here are what the commit button later reads.
                        TagFlowLayout tfl_selected = (TagFlowLayout) holder.getView(R.id.tfl_selected);
                        tfl_selected.setAdapter(new TagAdapter<QuestionOptionBean>(item.getOptionVO()) {

                            @Override
                            public View getView(FlowLayout parent, int position, QuestionOptionBean option) {
                                // Each tag is a fresh TextView styled from the option's isSelect
                                // flag: red with white text when selected, grey-bordered
                                // otherwise.
                                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_questionl, null, false);
                                if (option.getIsSelect()) {
                                    tv.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                                    tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                                } else {
                                    tv.setBackgroundResource(R.drawable.whitebg_c_border_gray);
                                    tv.setTextColor(ResourcesUtils.getColor(R.color.txt_deep_gray));
                                }
                                tv.setText(option.getOptionContent());
                                return tv;
                            }
                        });
                        // A tap only flips the option's isSelect flag and restyles the tag;
                        // nothing is sent until the commit button is pressed. Returning true
                        // reports the tap as handled.
                        tfl_selected.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                                    activity.startNewActivity(OneKeyLoginActivity.class);
                                } else {
                                    // The tapped view is the layout's wrapper for the tag, so the
                                    // TextView is looked up inside it by id.
                                    TextView tv = (TextView) view.findViewById(R.id.tv);
                                    if (!item.getOptionVO().get(position).getIsSelect()) {
                                        item.getOptionVO().get(position).setIsSelect(true);
                                        tv.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                                        tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                                    } else {
                                        item.getOptionVO().get(position).setIsSelect(false);
                                        tv.setBackgroundResource(R.drawable.whitebg_c_border_gray);
                                        tv.setTextColor(ResourcesUtils.getColor(R.color.txt_deep_gray));
                                    }
                                }
                                return true;
                            }
                        });
                        // Gets the same option list the tags edit, so it sees their toggles when
                        // clicked.
                        holder.getView(R.id.tv_commit_selected).setOnClickListener(new CommitQuestionOnClickListener(item.getOptionVO(), item.getItemId()));
                        holder.getView(R.id.iv_close_selected).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                remove(holder.getLayoutPosition());
                            }
                        });
                        break;
                }
                break;
            case 100: //广告
                // A new banner ad is created for the container view and started with loadAD each
                // time this row is bound; its callbacks only print to standard output.
                ADBannerAd adBannerAd = new ADBannerAd(activity, (RelativeLayout) holder.getView(R.id.banner_container), new ADBannerAd.ADBannerAdListener() {

                    @Override
                    public void onAdShow() {
                        System.out.println("==================banner show");
                    }

                    @Override
                    public void onAdFailed(int code, String desc) {
                        System.out.println("==================banner fail");
                        System.out.println(desc);
                    }

                    @Override
                    public void onAdClicked() {
                        System.out.println("==================banner click");

                    }

                    @Override
                    public void onAdSuccess() {
                        System.out.println("==================banner success");
                    }

                    @Override
                    public void onADClosed() {
                        System.out.println("==================banner close");

                    }
                }, 30000);
                adBannerAd.loadAD();
                break;
        }
    }

    /**
     * Joins the ids of selected options into one comma-separated string and submits it; no
     * callback is passed, so the row is not redrawn from the reply.
     */
    private class CommitQuestionOnClickListener implements View.OnClickListener {
        private List<QuestionOptionBean> options;
        private int itemId;

        public CommitQuestionOnClickListener(List<QuestionOptionBean> options, int itemId) {
            this.options = options;
            this.itemId = itemId;
        }

        @Override
        public void onClick(View v) {
            // Same login check as the other vote paths: without it the user is sent to login and
            // nothing is submitted.
            if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                activity.startNewActivity(OneKeyLoginActivity.class);
                return;
            }
            // Acts only when attached to the commit button view; any other view id does nothing.
            switch (v.getId()) {
                case R.id.tv_commit_selected:
                    String optionIds = "";
                    // Each selected id is added with a trailing comma, e.g. ids 3 and 7 selected
                    // give "3,7,".
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).getIsSelect()) {
                            optionIds += options.get(i).getOptionId() + ",";
                        }
                    }
                    // An empty string means nothing is selected and a "please select" toast is
                    // shown; otherwise the last comma is cut off, so "3,7," is sent as "3,7".
                    if (!StringUtils.isEmpty(optionIds)) {
                        commitListener.commitQuestion(itemId, optionIds.substring(0, optionIds.lastIndexOf(",")), null);
                    } else {
                        ToastUtils.showToast("请选择后提交.");
                    }
                    break;
            }
        }
    }

    /**
     * Handles both conference buttons. target is either a marker word ("newAct", "closeClick",
     * "timeEndClick") or a URL; actId is read only for "newAct".
     */
    private class TagOnClickListener implements View.OnClickListener {

        private String target;
        private int actId;

        public TagOnClickListener(String target, int actId) {
            this.target = target;
            this.actId = actId;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view, so the same target string means different
            // things on the two buttons.
            switch (v.getId()) {
                case R.id.tv_act_retrospect:
                    // "newAct" opens the conference detail screen with the activity id under
                    // "actId"; any other target is passed under "url" to the web view screen.
                    if ("newAct".equals(target)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("actId", actId);
                        activity.startNewActivity(ConferenceActDetailsActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", target);
                        activity.startNewActivity(WebViewChildActivity.class, bundle);
                    }
                    break;
                case R.id.tv_online_apply:
                    // The two marker words only show a long toast saying online sign-up is
                    // unavailable or closed; any other target is treated as the sign-up URL and
                    // opened in the web view screen.
                    if ("closeClick".equals(target)) {
                        Toast.makeText(mContext, "该会议,暂无线上报名!", Toast.LENGTH_LONG).show();
                    } else if ("timeEndClick".equals(target)) {
                        Toast.makeText(mContext, "该会议,线上报名已截止!", Toast.LENGTH_LONG).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", target);
                        activity.startNewActivity(WebViewChildActivity.class, bundle);
                    }
                    break;
            }
        }
    }
}
