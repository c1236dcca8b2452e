/*
 * Shows the user's business card. initData reads userId and userName from preferences. initView
 * draws a QR code for the card link, shows the partner share row only for partner status 1 or 2,
 * and asks the presenter for the user's details, which return through getUserInfoEnd to fill the
 * text fields. The two share rows set shareType to 1 or 2 and open a bottom dialog. A WeChat or
 * Moments tap there builds a web page share whose title and link follow shareType, and
 * shareListener reports the outcome in a toast.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardActContract;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.NameCardActPresenter;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.renlelin.www.qyhmobile.utils.ZXingCodeUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 *  我的名片Activity
 */
public class NameCardActivity extends BaseMVPCompatActivity<NameCardActContract.NameCardActPresenter>
        implements View.OnClickListener, NameCardActContract.INameCardActView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_my_code)
    ImageView ivMyCode;
    @BindView(R.id.ll_partner_shared)
    LinearLayout llPartnerShared;

    /**
     * Decides what onClick shares: 1 for the business card page, 2 for the partner invitation
     * page. shared and partnerShared set it right before the dialog opens, so a tap always uses
     * the row last pressed.
     */
    private int shareType = 1;
    /**
     * Serves both as cardId and as shareUserId in the QR code and in every share link.
     */
    private int userId;
    /**
     * Used only in the text line of the WeChat friend shares, followed by 的名片.
     */
    private String userName;

    @OnClick(R.id.ll_shared)
    public void shared(){
        shareType = 1;
        showShareDialog();
    }

    @OnClick(R.id.ll_partner_shared)
    public void partnerShared(){
        shareType = 2;
        showShareDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing userId falls back to 0, and that 0 then goes unchanged into the QR link, the
        // share links and the user info request.
        userId = SpUtils.getInt("userId", 0);
        userName = SpUtils.getString(this, "userName", "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // The QR code needs only userId, so it is drawn right away without waiting for the user
        // details.
        showQrCode();

        // 合伙人状态为1或2时显示合伙人分享
        if (SpUtils.getInt("partnerStatus", 0) == 1 || SpUtils.getInt("partnerStatus", 0) == 2 ){
            llPartnerShared.setVisibility(View.VISIBLE);
        }else{
            llPartnerShared.setVisibility(View.GONE);
        }

        // 获取用户信息
        presenter.getUserInfoByUserId(userId);
    }

    /**
     * Builds the same card link the share dialog sends, with userId as both cardId and
     * shareUserId. For example, userId 42 ends the link with cardId=42&shareUserId=42.
     * ZXingCodeUtils draws it as an 800 by 800 black-on-white bitmap with the circle_logo drawable
     * passed in.
     */
    private void showQrCode() {
        // 展示二维码
        Bitmap bitmap = ZXingCodeUtils.createQRCodeBitmapLogo("http://www.cardshare.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" +
                        userId + "&shareUserId=" + userId, 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
                BitmapFactory.decodeResource(getResources(), R.drawable.circle_logo), 0.2f);
        ivMyCode.setImageBitmap(bitmap);
    }

    // 分享弹窗
    private void showShareDialog() {
        // The dialog only routes icon taps to onClick. The content shared is chosen there from
        // shareType, which the caller has already set.
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qqShare = dialog.findViewById(R.id.qq);
        ImageView weixinShare = dialog.findViewById(R.id.weixin);
        ImageView wechatMoment = dialog.findViewById(R.id.wechar_friend);
        qqShare.setOnClickListener(this);
        weixinShare.setOnClickListener(this);
        wechatMoment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // A fresh ShareParams is built on every tap. wechar_friend shares to WechatMoments and
        // weixin to Wechat. In each case shareType 1 sends the card page with cardId and
        // shareUserId, and shareType 2 sends the partner application page with only shareUserId.
        switch (v.getId()){
            case R.id.wechar_friend:
                switch (shareType){
                    case 1:
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle("示例应用-名片分享");
                        sp.setImageData(BitmapFactory.decodeResource(
                                NameCardActivity.this.getResources(), R.mipmap.ic_launcher));
                        sp.setUrl("http://www.cardshare.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId="+userId+"&shareUserId="+userId);
                        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoments.setPlatformActionListener(shareListener); // 设置分享事件回调
                        wechatMoments.share(sp); // 执行图文分享
                        break;
                    case 2:
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle("示例应用-合伙人邀约分享");
                        sp.setImageData(BitmapFactory.decodeResource(
                                NameCardActivity.this.getResources(), R.mipmap.ic_launcher));
                        sp.setUrl("http://www.cardshare.example/jsp/weChat/partnerApplay_oauth.jsp?shareUserId="+userId);
                        Platform wechatMoments1 = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatMoments1.setPlatformActionListener(shareListener); // 设置分享事件回调
                        wechatMoments1.share(sp); // 执行图文分享
                        break;
                }
                break;
            case R.id.weixin:
                switch (shareType){
                    case 1:
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        // Only the Wechat branches add a text line. The Moments branches send just
                        // the title, the launcher icon image and the URL.
                        sp.setText(userName + "的名片");
                        sp.setTitle("示例应用-名片分享");
                        sp.setImageData(BitmapFactory.decodeResource(
                                NameCardActivity.this.getResources(), R.mipmap.ic_launcher));
                        sp.setUrl("http://www.cardshare.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId="+userId+"&shareUserId="+userId);
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        wechat.setPlatformActionListener(shareListener); // 设置分享事件回调
                        wechat.share(sp); // 执行图文分享
                        break;
                    case 2:
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(userName + "的名片");
                        sp.setTitle("示例应用-合伙人邀约分享");
                        sp.setImageData(BitmapFactory.decodeResource(
                                NameCardActivity.this.getResources(), R.mipmap.ic_launcher));
                        sp.setUrl("http://www.cardshare.example/jsp/weChat/partnerApplay_oauth.jsp?shareUserId="+userId);
                        Platform wechat1 = ShareSDK.getPlatform(Wechat.NAME);
                        wechat1.setPlatformActionListener(shareListener); // 设置分享事件回调
                        wechat1.share(sp); // 执行图文分享
                        break;
                }
                break;
        }
    }

    /**
     * Every share call in onClick uses this listener. A failure shows the throwable's toString,
     * and success and cancel show fixed messages.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Supplies the NameCardActPresenter that initView asks for the user details.
        return NameCardActPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_card;
    }

    /**
     * Receives the presenter's result. The head image comes from the stored userHeadImg value, not
     * from userInfoBean. A stored sex of 0 uses the female fallback icon, and any other or missing
     * value uses the default one. skipMemoryCache makes Glide reload the image rather than reuse a
     * copy held in memory.
     */
    @Override
    public void getUserInfoEnd(SelUserInfoBean userInfoBean) {

        // 用户头像, 区分性别
        if (SpUtils.getInt("sex", 1) == 0) {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true)
                    .error(R.drawable.header_icon_woman)
                    .into(civHead);
        } else {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into(civHead);
        }
        tvName.setText(userInfoBean.getUser().getUserName());
        // String concatenation turns a null field into the text null after the caption, for
        // example 公司：null.
        tvCompanyName.setText("公司："+ userInfoBean.getUser().getDepartmentName());
        tvDuty.setText("职务："+  userInfoBean.getUser().getTitle());
        tvPhone.setText("手机："+ userInfoBean.getUser().getMobilePhone());
        tvEmail.setText("邮箱："+ userInfoBean.getUser().getEmail());

    }
}
