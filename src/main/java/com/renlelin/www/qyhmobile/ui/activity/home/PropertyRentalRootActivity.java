/*
 * The rental-property home screen. It loads PropertyRentalFragment into fl_container and asks its
 * presenter for today's count of new listings. setNewNumber shows or hides that count under the
 * title. Tapping the share icon opens a bottom dialog. Two of its icons send a webpage share
 * through ShareSDK, one to WeChat friends and one to Moments. Each share link embeds the userId
 * read in initData, and every outcome is reported through one shared listener as a toast.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalRootContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyRentalRootPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.PropertyRentalFragment;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.HashMap;

/**
 * 出租房源主页
 */
public class PropertyRentalRootActivity extends BaseMVPCompatActivity<PropertyRentalRootContract.PropertyRentalRootPresenter>
        implements View.OnClickListener, PropertyRentalRootContract.IPropertyRentalRootView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_new_number)
    TextView tvNewNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This stays 0 unless the stored isLogin flag is true, so shares from a logged-out user carry
     * userId=0 in the link.
     */
    private int userId;
    /**
     * Both WeChat targets use this one listener; each callback only shows a toast.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error toast shows the throwable's toString, meaning its class name and message.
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

    @Override
    protected void initData() {
        super.initData();
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // setNewNumber, declared by the view contract, is where the returned count is applied. The
        // fragment is loaded without waiting for that count.
        mPresenter.loadPropertyNewNumber();
        loadRootFragment(R.id.fl_container, PropertyRentalFragment.newInstance());
    }

    @Override
    public void setNewNumber(int newNumber) {
        // With a count of 0, the title drops to 16sp and the count line is hidden. With a count of
        // 3, the line reads "今日新增：3条信息" and becomes visible; this branch leaves the title size as
        // it was.
        if (newNumber == 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvNewNumber.setVisibility(View.GONE);
        } else {
            tvNewNumber.setText("今日新增：" + newNumber + "条信息");
            tvNewNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_rental_;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyRentalRootPresenter.newInstance();
    }

    @OnClick(R.id.iv_share)
    public void shared() {
        showShareDialog();
    }

    /**
     * The dialog comes from DialogUtils; this method only wires its three icons to this activity's
     * onClick.
     */
    private void showShareDialog() {
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ((ImageView) dialog.findViewById(R.id.qq)).setOnClickListener(this);
        ((ImageView) dialog.findViewById(R.id.weixin)).setOnClickListener(this);
        ((ImageView) dialog.findViewById(R.id.wechar_friend)).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // A fresh ShareParams is built on every click, so no settings carry over between shares.
        Platform.ShareParams shareParams = new Platform.ShareParams();

        // Only the two WeChat ids lead to a share; any other id reaches default and nothing is
        // sent.
        switch (view.getId()) {
            case R.id.wechar_friend:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("【安居通-物业租售】新版火热上线");
                shareParams.setText("涵盖出租/出售/求租/求购/确权办证等各类业务，全面覆盖厂房/土地/酒店宾馆/培训中心/疗养院/办公/仓储物流/商业/产业园/停车场/住宅物业等各种物业类型。");
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                // With userId 5, the link ends in
                // propertyLeasing_oauth.jsp?userId=5&flowSource=android.
                shareParams.setUrl("http://www.propertyapp.example/jsp/weChat/propertyLeasing_oauth.jsp?userId=" + userId + "&flowSource=android");
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                platform.setPlatformActionListener(shareListener); //设置分享事件回调
                // 执行图文分享
                platform.share(shareParams);
                break;
            case R.id.weixin:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle("【安居通-物业租售】新版火热上线");
                shareParams.setText("涵盖出租/出售/求租/求购/确权办证等各类业务，全面覆盖厂房/土地/酒店宾馆/培训中心/疗养院/办公/仓储物流/商业/产业园/停车场/住宅物业等各种物业类型。");
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                shareParams.setUrl("http://www.propertyapp.example/jsp/weChat/propertyLeasing_oauth.jsp?userId=" + userId + "&flowSource=android");
                // This reuses the platform variable declared in the previous case, since the whole
                // switch shares one scope.
                platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(shareListener); //设置分享事件回调
                // 执行图文分享
                platform.share(shareParams);
                break;
            default:
                break;
        }

    }
}
