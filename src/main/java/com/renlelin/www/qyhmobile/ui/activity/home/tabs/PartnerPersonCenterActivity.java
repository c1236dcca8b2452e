/*
 * Hosts PartnerPersonCenterFragment under a red status bar and toolbar, and lets the user share a
 * webpage card for their partner page to WeChat friends or Moments. initData caches the user name
 * and id from SpUtils, and both are later used to build the share title and link. A tap on the
 * share icon calls share, which opens a bottom dialog whose icons report back to onClick. onClick
 * fills a ShareParams and hands it to a ShareSDK platform, and the outcome is reported through
 * shareListener as a toast.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PartnerPersonCenterFragment;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.HashMap;

public class PartnerPersonCenterActivity extends BaseCompatActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Used in the share title; empty when no name is cached.
     */
    private String userName;
    /**
     * Put into the share link's query; 0 when no id is stored.
     */
    private int userId;


    /**
     * Invoked through the view binding's debounced click listener on iv_share.
     */
    @OnClick(R.id.iv_share)
    public void share() {
        showShareDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        // Read once here, so a share made later still uses the values cached when the screen was
        // set up.
        userName = SpUtils.getString("userName", "");
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // The fragment supplies the page body; the activity itself only adds the toolbar and the
        // share action.
        loadRootFragment(R.id.fl_container, PartnerPersonCenterFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_person_center;
    }


    /**
     * Each icon gets the activity as its listener, so every tap is routed to onClick and decided
     * there by view id.
     */
    private void showShareDialog() {
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qq = dialog.findViewById(R.id.qq);
        ImageView wx = dialog.findViewById(R.id.weixin);
        ImageView wc = dialog.findViewById(R.id.wechar_friend);
        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        wc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new ShareParams is built on each tap, so nothing from an earlier share carries over.
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            // The Moments and friends cases fill identical parameters and differ only in the
            // platform they share to.
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(userName + "的推广集合");
                sp.setText("我推荐的项目和投资需求都在这里，快来看看吧！");
                //微信分享图标
                if (SpUtils.getInt("sex", 1) == 0) {//女
                    if (StringUtils.isEmpty(SpUtils.getString("userHeadImg", ""))) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.header_icon_woman));
                    } else {
                        sp.setImageUrl(SpUtils.getString("userHeadImg", ""));
                    }
                } else {
                    if (StringUtils.isEmpty(SpUtils.getString("userHeadImg", ""))) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.header_icon));
                    } else {
                        sp.setImageUrl(SpUtils.getString("userHeadImg", ""));
                    }
                }
                // userId is appended to the query as is, so userId 42 yields shareUserId=42
                // followed by the source flag.
                sp.setUrl("http://www.sharecard.example/jsp/weChat/businessCard/partnerPerson_oauth.jsp?shareUserId=" + userId + "&flowSource=android");//标题链接
                Platform weixin_quan = ShareSDK.getPlatform(WechatMoments.NAME);
                // The listener is attached before share so that its completion, error and cancel
                // callbacks reach shareListener.
                weixin_quan.setPlatformActionListener(shareListener);
                weixin_quan.share(sp);
                break;
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(userName + "的推广集合");
                sp.setText("我推荐的项目和投资需求都在这里，快来看看吧！");
                //微信分享图标
                if (SpUtils.getInt("sex", 1) == 0) {//女
                    if (StringUtils.isEmpty(SpUtils.getString("userHeadImg", ""))) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.header_icon_woman));
                    } else {
                        sp.setImageUrl(SpUtils.getString("userHeadImg", ""));
                    }
                } else {
                    if (StringUtils.isEmpty(SpUtils.getString("userHeadImg", ""))) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.header_icon));
                    } else {
                        sp.setImageUrl(SpUtils.getString("userHeadImg", ""));
                    }
                }
                sp.setUrl("http://www.sharecard.example/jsp/weChat/businessCard/partnerPerson_oauth.jsp?shareUserId=" + userId + "&flowSource=android");//标题链接
                // Same parameters as the Moments case, sent to the friends platform instead.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(sp);
                break;
            case R.id.qq:
                break;
        }
    }

    /**
     * The success and cancel callbacks show fixed messages; onError shows the throwable's toString
     * text.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

}
