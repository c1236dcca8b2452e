/*
 * Shows a company's detail page: initData copies the title, logo file name, description and
 * organization chart file name from the intent extras, and initView fills the toolbar title, text
 * views and images from those fields. Both images are fetched with Glide by joining a fixed
 * file-host prefix to the stored file name. The organization chart block is hidden when no chart
 * name was passed. Otherwise tapping the chart opens ImageBrowseActivity with the same full
 * address.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.activity.ImageBrowseActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterpriseDescriptionActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_scale_img)
    CircleImageView ivScaleImg;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.ll_organization_domain)
    LinearLayout llOrganizationDomain;
    @BindView(R.id.iv_organization_chart)
    ImageView ivOrganizationChart;
    @BindView(R.id.pb_pic_browse)
    ProgressBar pbPicBrowse;

    /**
     * Each of these four fields stays null if the activity starts without extras. It is "" when
     * the bundle exists but the key is missing.
     */
    private String title;
    private String companyLogo;
    private String description;
    private String organizationChart;

    @Override
    protected void initData() {
        super.initData();

        //获取上个页面data
        Bundle bundle = getIntent().getExtras();

        if ( bundle != null ){
            this.title = bundle.getString("title","");
            this.companyLogo = bundle.getString("companyLogo","");
            this.description = bundle.getString("desc","");
            this.organizationChart = bundle.getString("organizationChart","");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置可以滑动关闭
        setSwipeBackEnable(true);
        //修改状态栏颜色
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);

        //初始化toolbar
        initToolbar(toolbar, "", true);

        tvTitle.setText(title);

        // skipMemoryCache(true) makes Glide bypass its in-memory cache for the logo, so each
        // launch decodes it again. A failed load shows error_img instead.
        Glide.with(context).load("http://app.example/files/" + companyLogo)
                .skipMemoryCache(true).error(R.drawable.error_img).into(ivScaleImg);

        tvInformation.setText(description);

        // An empty chart name hides the whole chart section, including the progress bar inside it,
        // and no image request is made.
        if ( StringUtils.isEmpty(organizationChart) ){
            llOrganizationDomain.setVisibility(View.GONE);
        }else{
            Glide.with(this).load("http://app.example/files/" + organizationChart)
                    .error(R.drawable.error_img)
                    .into(new GlideDrawableImageViewTarget(ivOrganizationChart) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            // The super call is what puts the drawable into ivOrganizationChart.
                            // The progress bar is hidden only here, on success, so after a failed
                            // load it stays visible beside error_img.
                            super.onResourceReady(resource, animation);

                            pbPicBrowse.setVisibility(View.GONE);
                        }
                    });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_description;
    }

    @OnClick(R.id.iv_organization_chart)
    public void showOrganizationChart(){
        // This is the same emptiness check as in initView, so a tap never opens the browser with
        // only the host prefix and no file name.
        if ( StringUtils.isEmpty(organizationChart) ){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg_key_image_browse_url","http://app.example/files/" + organizationChart);
        startActivity( ImageBrowseActivity.class,bundle);
    }
}
