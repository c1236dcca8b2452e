/*
 * Shows a full-screen guide image over a transparent theme, chosen by the "showGuide" intent
 * extra, and closes when the image is tapped.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;

public class GuideActivity extends BaseCompatActivity {

    @BindView(R.id.iv_sliding_guide)
    ImageView ivSlidingGuide;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTheme(R.style.transparent_activity);
        String showGuide = getIntent().getStringExtra("showGuide");
        // "slidingGuide" and "collectGuide" each pick a background drawable; any other value
        // finishes the activity at once.
        switch (showGuide) {
            case "slidingGuide":
                ivSlidingGuide.setBackgroundResource(R.drawable.sliding_guide);
                break;

            case "collectGuide":
                ivSlidingGuide.setBackgroundResource(R.drawable.collect_guide);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Any tap on the guide image dismisses it.
     */
    @OnClick(R.id.iv_sliding_guide)
    public void closeGuide() {
        finish();
    }
}
