/*
 * Binds expert list rows. Each item is cast to ExpertItemBean; its avatar is loaded through Glide,
 * its name is shown, and its HTML description is reduced to plain text before display. Tapping the
 * description opens a popup under that text view showing the same plain text. One PopupWindow
 * field belongs to the adapter and is shared by every row's listener. The first tap creates it,
 * and later taps only swap its content.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoverningExpertAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be an ExpertItemBean; any other type throws ClassCastException
        // here.
        ExpertItemBean expertItem = (ExpertItemBean) item;
        bindExpert(helper, expertItem);
    }

    public GoverningExpertAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindExpert(BaseViewHolder helper, ExpertItemBean item) {
        // The avatar URL is a fixed prefix followed by the item's head-portrait path. The memory
        // cache is skipped, and the image is center-cropped before being rounded. The header icon
        // drawable is shown if loading fails.
        Glide.with(mContext)
                .load("http://app.company.example/files/" + item.getHeadPortrait())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .error(R.drawable.header_icon)
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getExpertsName());
        String desc = item.getDescription();
        // The description must be non-null. Tags are stripped first, then &nbsp; becomes a space,
        // so "<p>A&nbsp;B</p>" turns into "A B".
        desc = desc.replaceAll("<[^>]+>", "");
        desc = desc.replaceAll("&nbsp;", " ");
        helper.setText(R.id.tv_expert_desc, desc);
        // The listener keeps the already stripped text, so the popup shows exactly what the row
        // shows. A recycled row gets a new listener carrying its current item's text.
        helper.getView(R.id.tv_expert_desc).setOnClickListener(new
                PopupWindowOnClickListener((TextView) helper.getView(R.id.tv_expert_desc), desc));
    }

    /**
     * Created lazily on the first tap and reused by all listeners afterwards.
     */
    private PopupWindow popupWindow;

    private class PopupWindowOnClickListener implements View.OnClickListener {

        private TextView anchorView;
        private String text;

        public PopupWindowOnClickListener(TextView anchorView, String text) {
            this.anchorView = anchorView;
            this.text = text;
        }

        @Override
        public void onClick(View view) {
            // A fresh content view is inflated on each tap, so the popup never keeps an earlier
            // row's text.
            View contentView = ResourcesUtils.inflate(R.layout.popwindow_conference_act);
            TextView desc = contentView.findViewById(R.id.tv_desc);
            desc.setText(text);
            // The first tap builds a focusable popup sized to its content. Later taps replace the
            // existing popup's content before it is shown again under the anchor.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            } else {
                popupWindow.setContentView(contentView);
            }
            popupWindow.showAsDropDown(anchorView);
        }
    }

}
