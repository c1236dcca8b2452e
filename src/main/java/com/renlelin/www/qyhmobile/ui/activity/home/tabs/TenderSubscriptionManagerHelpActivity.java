/*
 * Shows a three-page image walkthrough in a ViewPager. initView inflates one page per drawable in
 * helpImageIds and hands the pages to TenderingSubscriptionHelpAdapter. It also registers the
 * activity as click listener on each image, so a tap on any page goes through onClick, which
 * advances or closes the help.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingSubscriptionHelpAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TenderSubscriptionManagerHelpActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * The page loop and onClick both assume exactly three entries, so adding an image means
     * raising the loop bound and the last-page index in onClick as well.
     */
    private int[] helpImageIds = new int[]{
            R.drawable.subscription_help_1,
            R.drawable.subscription_help_2,
            R.drawable.subscription_help_3
    };

    @BindView(R.id.vp_help)
    ViewPager vpGuide;

    private List<View> helpPages;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_tender_subscription_manager_help;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.subscription_help));
        StatusBarUtils.setStatusBarTextColor(this, true);
        helpPages = new ArrayList<>();
        ImageView helpImage;
        for (int i = 0; i < 3;i++){
            // Inflating with a null parent leaves the page unattached and ignores the layout
            // params on the root element of adapter_subscription_help.
            View helpPage = getLayoutInflater().inflate(R.layout.adapter_subscription_help,null);
             helpImage = helpPage.findViewById(R.id.iv_help);
            helpImage.setOnClickListener(this);
            helpImage.setImageResource(helpImageIds[i]);
            helpPages.add(helpPage);
        }
        TenderingSubscriptionHelpAdapter adapter = new TenderingSubscriptionHelpAdapter(this, helpPages);
        vpGuide.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        // The last page closes the help, any other page advances to the next one
        if (vpGuide.getCurrentItem() == 2) {
            finish();
        } else {
            // Index 0 advances to 1 and index 1 advances to 2; index 2 is the last page and is
            // handled above.
            vpGuide.setCurrentItem(vpGuide.getCurrentItem() + 1);
        }
    }
}
