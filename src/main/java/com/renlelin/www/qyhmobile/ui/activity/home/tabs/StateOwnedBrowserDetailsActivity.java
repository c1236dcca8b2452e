/*
 * Shows the header of one policy document and hosts a fragment with its content, and shares the
 * document to WeChat. initData copies the intent extras and the stored user id into fields, and
 * initView then uses them to fill the title, number, agency and date views. initView also loads
 * the root fragment with the catalog ids, directory id and light id. Tapping the share icon opens
 * a bottom dialog whose icons report to this activity's onClick. onClick builds webpage share
 * parameters that carry the ids in the link, and shareListener turns the result into a toast.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedBrowserDetailsRootFragment;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class StateOwnedBrowserDetailsActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_number_tag)
    TextView tvNumberTag;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set from intent extras in initData, then read by initView for display and by onClick for the
     * share title and link.
     */
    private String title, dispatchAgency, number, time;
    private int directoryId, lawsId, userId, lightId;
    /**
     * Passed unchanged to the root fragment; it is null when the intent carries no such extra.
     */
    private List<Integer> catalogIdList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_browser_details;
    }

    @OnClick(R.id.iv_share)
    public void shared(){
        showShareDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        directoryId = intent.getIntExtra("directoryId", 0);
        // The extra key is all lower case ("dispatchagency"), so a caller must use that exact key
        // or the agency shows as "----".
        dispatchAgency = intent.getStringExtra("dispatchagency");
        number = intent.getStringExtra("number");
        time =intent.getStringExtra("time");
        // lawsId comes from the extra named "id"; like the other int extras it falls back to 0
        // when absent.
        lawsId = intent.getIntExtra("id", 0);
        // The user id comes from shared preferences, not the intent, and is 0 when none is stored;
        // it goes into the share link as shareUserId.
        userId = SpUtils.getInt("userId", 0);
        lightId = intent.getIntExtra("lightId", 0);
        catalogIdList = intent.getIntegerArrayListExtra("catalogIdList");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        tvTitle.setText(title);

        // When StringUtils.isEmpty reports the number empty, the value view shows the "----"
        // placeholder under the same tag.
        if (StringUtils.isEmpty(number)) {
            tvNumberTag.setText("发文字号：");
            tvNumber.setText("----");
        } else {
            tvNumberTag.setText("发文字号：");
            tvNumber.setText(number);
        }

        // Label and value share one view, e.g. an agency of "X" displays as "发文机构：X".
        if (StringUtils.isEmpty(dispatchAgency)){
            tvNum.setText("发文机构：----");
        } else {
            tvNum.setText("发文机构：" + dispatchAgency);
        }

        if (!StringUtils.isEmpty(time)){
            tvTime.setText("发布日期：" + time);
        } else {
            tvTime.setText("发布日期：----");
        }

        // The fragment is placed in fl_container and gets the three values initData read, so it
        // depends on initData running first.
        loadRootFragment(R.id.fl_container, StateOwnedBrowserDetailsRootFragment.newInstance(catalogIdList, directoryId, lightId));
    }


    /**
     * Reports the share outcome as a toast; on error it shows the throwable's toString text.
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

    // 弹出分享对话框
    private void showShareDialog() {
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);

        ImageView qq = dialog.findViewById(R.id.qq);
        // The activity is the listener for every dialog icon, so all taps reach onClick below,
        // which tells them apart by view id.
        qq.setOnClickListener(this);

        // 微信
        ImageView weixin = dialog.findViewById(R.id.weixin);
        weixin.setOnClickListener(this);
        //微信朋友圈
        ImageView weixinFriend = dialog.findViewById(R.id.wechar_friend);
        weixinFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // New params are built on each tap, so settings for one platform never carry over to the
        // next.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        switch (view.getId()) {
            case R.id.wechar_friend:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                // The Moments share puts the document title into the share title, e.g. "A" becomes
                // "【示例平台-政策分享】A", while the friend share below uses a fixed title and puts the
                // document title in the text.
                shareParams.setTitle("【示例平台-政策分享】" + title);

                // The launcher icon is decoded on each tap and sent as the link's thumbnail.
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                shareParams.setImageData(bitmap1);

                // With userId 5, lawsId 12, directoryId 3 and lightId 0 the query becomes
                // "?shareUserId=5&lawsId=12&directoryId=3&emphasisId=0".
                shareParams.setUrl("http://www.share-host.example/jsp/weChat/lawsClauseLook_oauth.jsp?shareUserId=" + userId + "&lawsId=" + lawsId + "&directoryId=" + directoryId + "&emphasisId=" + lightId);

                Platform wechatFach = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatFach.setPlatformActionListener(shareListener);
                // The result does not come back from share(); it arrives through shareListener's
                // callbacks.
                wechatFach.share(shareParams);
                break;
            case R.id.weixin:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("示例平台-政策分享");
                shareParams.setText(title);

                Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                shareParams.setImageData(bitmap2);

                shareParams.setUrl("http://www.share-host.example/jsp/weChat/lawsClauseLook_oauth.jsp?shareUserId=" + userId + "&lawsId=" + lawsId + "&directoryId=" + directoryId + "&emphasisId=" + lightId);

                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(shareParams);
                break;
        }
    }
}
