/*
 * Drives the personal-centre screen: a profile header, the verification state, the gold balance,
 * unread-message badges and many shortcut entries into other activities. The "isLogin" flag in
 * SpUtils picks one of three mutually exclusive panels: the login prompt, the profile title bar,
 * or the network-error view. The presenter fetches the user info and the gold number, and its
 * callbacks first cache each result in SpUtils and then render from that cache, so the header
 * always shows what SpUtils holds. EventBus events posted from other screens update single parts
 * of the header. A new avatar flows from a head click to the presenter, then the popup, then the
 * camera or gallery, then the HeadSettingActivity crop, then onActivityResult, then the presenter
 * upload, and finally sendHeadResult.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.PersonContract;
import com.renlelin.www.qyhmobile.entity.AuthenticationEB;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.HeadImgPathEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeFlashEB;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UnNoticeMsgEB;
import com.renlelin.www.qyhmobile.entity.UnReadMsgNumBean;
import com.renlelin.www.qyhmobile.entity.UnStateOwnedChatRoomMsgEB;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpdateUserInfoEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.PersonPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.HeadSettingActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CreateStateOwnedActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPersonActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuctionSuccessActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.InvestmentThoughtActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyAgencyProductActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyCollectActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyJoinAuctionActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyWalletActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.NameCardActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.ProjectInformationActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldSignActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYHHelpActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SendInvestmentActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SendProductActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SoftSetActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.WalletApplyRecodeActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心主界面
 */

public class PersonFragment extends BaseMVPCompatFragment<PersonContract.PersonPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PersonContract.IPersonView {
    /**
     * Filled by Glide from the cached "userHeadImg" URL, or decoded straight from a local file
     * after an upload or a HeadImgPathEB event.
     */
    @BindView(R.id.riv_head)
    CircleImageView riv_head;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//用户名
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;//机构名
    @BindView(R.id.tv_auth_state_owned)
    TextView tvAuthStateOwned;//国资认证状态
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;//刷新
    /**
     * Shown only while logged out; the login and logout branches below swap it with rlNetError and
     * llPersionTitle.
     */
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;//登录按钮
    /**
     * Shown only by showNetworkError; clicking it runs netError to retry.
     */
    @BindView(R.id.rl_net_error)
    RelativeLayout rlNetError;
    @BindView(R.id.ll_persion_title)
    LinearLayout llPersionTitle;//个人中心标题栏
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;//手机号
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.tv_auth_note)
    TextView tvAuthNote;//认证
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;//是否显示最新版本提示
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;//未读消息数目
    @BindView(R.id.tv_so_msg_count)
    TextView tvSoMsgCount;//国资交流群未读消息数目
    @BindView(R.id.ll_state_owned_content)
    LinearLayout llStateOwnedContent;//国资局板块，根据判断是否显示
    @BindView(R.id.tv_qygold_number)
    TextView tvQYGoldNumber;//奇业币数目
    @BindView(R.id.tv_state_owned_client)
    TextView tvStateOwnedClient;
    @BindView(R.id.iv_person_vip)
    ImageView ivPersonVip;
    /**
     * Stays 0 until read from SpUtils in initData, netError or a login event; flashPage,
     * flashQYGold and onRefresh send whatever value is stored here.
     */
    private int userId = 0;//用户id
    /**
     * Holds 0 to 3 as cached under "approveStatus"; handleAuth uses it to choose which
     * verification page to open.
     */
    private int approveStatus;//认证状态
    /**
     * Created in initData and shared by tvInRegardToQyh and tvCouns, which overwrite its "url" key
     * before each launch.
     */
    private Bundle webArgs;
    /**
     * Set by onRefresh and cleared in getUserInfoEnd, so a second pull is ignored while a fetch is
     * still running.
     */
    private boolean refreshing = false;//正在刷新数据

    /**
     * Written in onActivityResult before the upload starts, and read back in sendHeadResult to
     * show the new avatar without downloading it.
     */
    private String headImagePath;//从相册取得的照片路径

    /**
     * Built in initPopupView; showPopupView, dismissPopupView and popupIsShowing all assume initUI
     * has already run.
     */
    PersonalPopupWindow personalPopup;

    //申请国资局认证
    @OnClick(R.id.tv_auth_state_owned)
    public void authStateOwned() {
        // Every gated entry uses this same check: when the cached "isLogin" flag is false it opens
        // OneKeyLoginActivity and returns, so the target page never starts.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        Intent intent = new Intent(activity, WebViewChildActivity.class);
        // The facilityType query parameter tells the web page which application form to show.
        intent.putExtra("url", "http://app.mobile-portal.example/app/goStateOwnedApplyPage.htm?facilityType=4");
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    //个人中心钱包
    @OnClick(R.id.tv_wallet)
    public void wallet() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(MyWalletActivity.class);
    }

    //申请的钱包列表
    @OnClick(R.id.tv_wallet_apply_recode)
    public void walletApplyRecode() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(WalletApplyRecodeActivity.class);
    }

    //个人中心专注投资
    @OnClick(R.id.tv_sign_investment)
    public void investment() {
        // Unlike most entries, this one opens without a login check.
        startNewActivity(InvestmentThoughtActivity.class);

    }

    //个人中心我参与的项目
    @OnClick(R.id.ll_joinAuction)
    public void joinAuction() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(MyJoinAuctionActivity.class);
    }

    //个人中心我竞得的项目
    @OnClick(R.id.ll_auctionSuccess)
    public void auctionSuccess() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(AuctionSuccessActivity.class);
    }

    //个人中心智能名片
    @OnClick(R.id.tv_my_name_card)
    public void myNameCard() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        startNewActivity(NameCardActivity.class);
    }


    //个人中心实名认证
    @OnClick(R.id.tv_handle_auth)
    public void handleAuth() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        Intent intent = new Intent(activity, WebViewChildActivity.class);
        // Status 0 or 3 opens the application page and status 1 or 2 opens the read-only view; a
        // value outside 0 to 3 matches no case and starts the activity with no "url" extra.
        switch (approveStatus) {
            case 0://未认证用户
            case 3://认证未通过
                intent.putExtra("url", "http://app.mobile-portal.example/app/login/goAuthentication.htm");
                break;
            case 1://认证中用户
            case 2://已认证用户
                intent.putExtra("url", "http://app.mobile-portal.example/app/login/goAuthenticationLook.htm");
                break;

        }

        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    //个人中心完善信息
    @OnClick(2131297205)
    public void perfectInfo() {
        // Uses the same login gate as the other entries before opening the information page.
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(ProjectInformationActivity.class);
    }

    //个人中心我发布的项目
    @OnClick(R.id.ll_send_product)
    public void sendProduct() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        // SendProductActivity serves both this entry and tvRecommend; only the "title" extra tells
        // them apart.
        Bundle bundle = new Bundle();
        bundle.putString("title", "我发布的项目");
        startNewActivity(SendProductActivity.class, bundle);
    }

    //个人中心我的推荐
    @OnClick(R.id.tv_recommend)
    public void tvRecommend() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "我的推荐");
        startNewActivity(SendProductActivity.class, bundle);
    }

    //个人中心我发布的投资
    @OnClick(R.id.ll_send_investment)
    public void sendInvestment() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }

        startNewActivity(SendInvestmentActivity.class);
    }


    //个人中心我的收藏
    @OnClick(R.id.tv_collect)
    public void tvCollect() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(MyCollectActivity.class);
    }

    //设置头像
    @OnClick(R.id.riv_head)
    public void changeHeadImg() {
        // The presenter decides what happens next and calls back into showPopupView or the
        // gotoSystem methods.
        mPresenter.btnHeadClicked();
    }


    //个人中心软件设置
    @OnClick(R.id.tv_soft_set)
    public void softSet() {
        startNewActivity(SoftSetActivity.class);
    }

    //关于我们
    @OnClick(R.id.tv_in_regard_to_qyh)
    public void tvInRegardToQyh() {
        // Overwrites the shared webArgs "url" key, so the bundle always carries the URL of the
        // last entry that was clicked.
        webArgs.putString("url", "http://app.mobile-portal.example/app/aboutus.htm?usType=9");
        startNewActivity(WebViewChildActivity.class, webArgs);
    }

    //查看消息
    @OnClick(R.id.tv_backlog)
    public void backLog() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(MyMessageActivity.class);
    }

    //帮助助手
    @OnClick(R.id.tv_qyh_helper)
    public void qyhHelp() {
        startNewActivity(QYHHelpActivity.class);
    }

    //顾问
    @OnClick(R.id.tv_couns)
    public void tvCouns() {
        webArgs.putString("url", "http://app.mobile-portal.example/app/aboutus.htm?usType=12");
        startNewActivity(WebViewChildActivity.class, webArgs);
    }

    //登录
    @OnClick(R.id.tv_login_by_other)
    public void login() {
        startNewActivity(OneKeyLoginActivity.class);
    }

    //刷新
    @OnClick(R.id.rl_net_error)
    public void netError() {
        //登录且网络错误
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            // A retry while logged in refetches only the user info; the gold number is left at its
            // cached value.
            mSwipeLayout.setEnabled(true);
            userId = SpUtils.getInt("userId", 0);
            mPresenter.getUserInfoByUserId(userId);
        } else {//退出登录且网络错误
            // Logged out, the retry just restores the login prompt, because there is nothing to
            // fetch.
            mSwipeLayout.setEnabled(false);
            llPersionTitle.setVisibility(View.GONE);
            rlNetError.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    public static PersonFragment newInstance() {
        // The arguments bundle is empty; the fragment reads all of its state from SpUtils.
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Must be created here, before any click on the about or adviser entries, since those
        // handlers write into it.
        webArgs = new Bundle();
        // On first load both the user info and the gold number are requested; pull-to-refresh is
        // only enabled while logged in.
        if (SpUtils.getBoolean(context, "isLogin", false)) {//登录了
            mSwipeLayout.setEnabled(true);
            userId = SpUtils.getInt("userId", 0);
            mPresenter.getUserInfoByUserId(userId);
            mPresenter.getQYGoldNumber(userId);
        } else {//退出登录
            mSwipeLayout.setEnabled(false);
            llPersionTitle.setVisibility(View.GONE);
            rlNetError.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // EventBus throws on a second registration, so the check lets initUI run again safely.
        // Sticky subscribers below receive the last posted event as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull distance, in pixels, before a refresh starts.
        mSwipeLayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设定下拉圆圈的大小

        //判断版本更新
        if (SpUtils.getBoolean(context, "newVersion", false)) {
            // The new-version hint follows the "newVersion" flag cached by other code.
            tvNewVersion.setVisibility(View.VISIBLE);
        } else {
            tvNewVersion.setVisibility(View.GONE);
        }

        // The popup must exist before the presenter can ask for it to be shown.
        initPopupView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI, so events are no longer delivered to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter returned here is the mPresenter that all the calls in this fragment go to.
        return PersonPresenter.newInstance();
    }

    @Override
    public void initPopupView() {
        personalPopup = new PersonalPopupWindow(context);
        // The popup only reports which item was clicked; the presenter chooses the camera or
        // gallery flow and any permission requests.
        personalPopup.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {

            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked();

            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // Anchored to llAdmin at the bottom-left with no offset, so the popup appears at the
        // bottom of the window.
        personalPopup.showAtLocation(llAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }


    @Override
    public void dismissPopupView() {
        personalPopup.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return personalPopup.isShowing();
    }

    /**
     * 去裁剪界面
     *
     * @param uri 传入源图片
     */
    @Override
    public void gotoHeadSettingActivity(Uri uri) {
        // A null source image leaves the crop step out and changes nothing.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, HeadSettingActivity.class);
        intent.setData(uri);
        // The crop result comes back through onActivityResult, which checks the result code
        // against 10001.
        startActivityForResult(intent, 10001);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // Wraps ACTION_PICK on the external image store in a chooser; the presenter reads the
        // result for the given requestCode.
        startActivityForResult(Intent.createChooser(new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"),
                requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        Intent openCameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Before API 24 the camera can be given a plain file uri to write into.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        startActivityForResult(openCameraIntent, requestCode);
    }

    @Override
    public void sendHeadResult(UpLoadHeadBean bean) {
        // Decodes the local file that was just uploaded rather than loading it from the server.
        // The posted HeadImgPathEB also reaches changeHead in this fragment, which decodes the
        // same file again.
        Bitmap bitmap = BitmapFactory.decodeFile(headImagePath);
        riv_head.setImageBitmap(bitmap);
        EventBus.getDefault().post(new HeadImgPathEB(headImagePath));

        // The response message carries the server-relative path of the new image, which is cached
        // as a full files URL for later Glide loads.
        if (!StringUtils.isEmpty(bean.getMsg())) {
            SpUtils.putString(context, "userHeadImg", "http://app.mobile-portal.example/files/" + bean.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHead(HeadImgPathEB eb) {
        try {
            // An unreadable path gives a null bitmap, which clears the avatar; the catch only
            // stops other exceptions from ending event delivery.
            Bitmap bitmap = BitmapFactory.decodeFile(eb.getCropImagePath());
            riv_head.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadMsgNum(UnReadMsgNumBean bean) {
        // Because this subscriber is sticky, the latest count is applied as soon as the fragment
        // registers. Counts above 99 show as "99" and zero or less hides the badge, so 150 shows
        // "99" and 7 shows "7".
        if (bean.getNoticeNumber() > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (bean.getNoticeNumber() > 99) {
                tvMsgCount.setText("99");
            } else {
                tvMsgCount.setText(bean.getNoticeNumber() + "");
            }

        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unReadMsgSelfNum(UnNoticeMsgEB eb) {
        // Writes to the same badge as unReadMsgNum with the same 99 cap, so whichever event is
        // delivered last decides what the badge shows.
        if (eb.getUnNoticeMsgNum() > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (eb.getUnNoticeMsgNum() > 99) {
                tvMsgCount.setText("99");
            } else {
                tvMsgCount.setText(eb.getUnNoticeMsgNum() + "");
            }

        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unStateOwnedChatRoomNum(UnStateOwnedChatRoomMsgEB eb) {
        if (eb.getUnstateOwnedChatRoomMsgNum() > 0) {
            // Only the over-99 check uses the event's count. A smaller count is shown from the
            // "unStateOwnedChatRoomNum" value in SpUtils, so that value must be saved before this
            // event is posted.
            if (eb.getUnstateOwnedChatRoomMsgNum() > 99) {
                tvSoMsgCount.setText("99");
            } else {
                tvSoMsgCount.setText(SpUtils.getInt("unStateOwnedChatRoomNum", 0) + "");
            }
            tvSoMsgCount.setVisibility(View.VISIBLE);
        } else {
            tvSoMsgCount.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfoEB eb) {
        // Reads the names from SpUtils rather than from the event, so the poster must save them
        // before posting.
        tvName.setText(SpUtils.getString(context, "userName", ""));
        tvCompanyName.setText(SpUtils.getString(context, "companyName", ""));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB eb) {
        // Code 1 means login and any other code means logout. Being sticky, the last login result
        // is replayed whenever the fragment registers.
        if (eb.getCode() == 1) {
            //登录成功
            mSwipeLayout.setEnabled(true);
            userId = SpUtils.getInt("userId", 0);

            // Only the gold number is refetched here; the header below is drawn from the values
            // already cached in SpUtils.
            mPresenter.getQYGoldNumber(userId);
            //用户
            if (SpUtils.getInt("sex", 1) == 0) {
                // A cached sex of 0 uses the female placeholder when loading fails; a missing
                // value defaults to 1, which uses the other placeholder. Skipping Glide's memory
                // cache makes an avatar replaced under the same URL show again.
                Glide.with(context)
                        .load(SpUtils.getString(context, "userHeadImg", ""))
                        .skipMemoryCache(true)
                        .error(R.drawable.header_icon_woman)
                        .into(riv_head);
            } else {
                Glide.with(context)
                        .load(SpUtils.getString(context, "userHeadImg", ""))
                        .skipMemoryCache(true)
                        .error(R.drawable.header_icon)
                        .into(riv_head);
            }

            tvName.setText(SpUtils.getString(context, "userName", ""));
            tvCompanyName.setText(SpUtils.getString(context, "companyName", ""));
            tvPhoneNum.setText(SpUtils.getString(context, "mobilePhone", ""));

            rlLogin.setVisibility(View.GONE);
            rlNetError.setVisibility(View.GONE);
            llPersionTitle.setVisibility(View.VISIBLE);

            // Shows the cached balance until getQYGoldNumberEnd delivers the fetched one.
            tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));

            //判断认证状态
            approveStatus = SpUtils.getInt("approveStatus", 0);
            // A status outside 0 to 3 leaves the previous note text in place.
            switch (approveStatus) {
                case 0://0：未认证用户
                    tvAuthNote.setText("未认证用户");
                    break;
                case 1://1：认证中用户
                    tvAuthNote.setText("认证中用户");
                    break;
                case 2://2：已认证用户
                    tvAuthNote.setText("已认证用户");
                    break;
                case 3://3：认证未通过
                    tvAuthNote.setText("认证未通过");
                    break;
            }
            // The VIP badge appears only when the cached flag is exactly 1; a missing value
            // defaults to 3, which hides it.
            if (SpUtils.getInt("whetherMembers", 3) == 1) {
                ivPersonVip.setVisibility(View.VISIBLE);
            } else {
                ivPersonVip.setVisibility(View.GONE);
            }
        } else {
            //退出登录
            mSwipeLayout.setEnabled(false);
            // Logout clears the badge, hides the state-owned section and resets the note and
            // balance, so no data from the last user stays visible.
            tvMsgCount.setVisibility(View.GONE);
            llPersionTitle.setVisibility(View.GONE);
            rlNetError.setVisibility(View.GONE);
            llStateOwnedContent.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
            tvAuthNote.setText("您尚未通过认证");
            tvQYGoldNumber.setText("0");
        }
    }

    @OnClick(R.id.ll_sign_qy_gold)
    public void signGold() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(QYGoldSignActivity.class);
        activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
    }

    /**
     * Three separate views share this single handler.
     */
    @OnClick({R.id.tv_get_qy_gold_content1, R.id.iv_get_qy_gold_content1_arrow, R.id.tv_get_qy_gold_title})
    public void getGoldMethod() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(QYGoldMissionActivity.class);
        activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
    }

    @OnClick(R.id.tv_agency)
    public void myAgency() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(MyAgencyProductActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authenticationIng(AuthenticationEB eb) {
        // Only status 1 is handled. It is saved to SpUtils and to the field together, so
        // handleAuth and later renders agree that verification is in progress.
        if (eb.getApproveStatus() == 1) {//认证中
            SpUtils.putInt("approveStatus", 1);
            approveStatus = 1;
            tvAuthNote.setText("认证中用户");
            ToastUtils.showToast("您的认证资料已提交，请耐心等待审核结果", 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signSuccess(QYGoldNumberChangeEB eb) {
        // Shows the value in SpUtils, so the sender must update "QYGoldNumber" before posting.
        tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(FlashEB eb) {
        // Uses the stored userId, which is still 0 if no login was seen by this fragment.
        mPresenter.getUserInfoByUserId(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashQYGold(QYGoldNumberChangeFlashEB eb) {
        mPresenter.getQYGoldNumber(userId);
    }

    @Override
    public void getUserInfoEnd(SelUserInfoBean bean) {
        // Caches first, because everything rendered below is read back from SpUtils rather than
        // from the bean.
        saveUserInfo(bean);
        // Stops the spinner only for a fetch that onRefresh started; fetches from initData or
        // events leave it alone.
        if (refreshing) {
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
        }

        //用户
        if (SpUtils.getInt("sex", 1) == 0) {
            Glide.with(context)
                    .load(SpUtils.getString(context, "userHeadImg", ""))
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon_woman)
                    .into(riv_head);
        } else {
            Glide.with(context)
                    .load(SpUtils.getString(context, "userHeadImg", ""))
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into(riv_head);
        }

        tvName.setText(SpUtils.getString(context, "userName", ""));
        tvCompanyName.setText(SpUtils.getString(context, "companyName", ""));
        tvPhoneNum.setText(SpUtils.getString(context, "mobilePhone", ""));

        //判断认证状态
        approveStatus = SpUtils.getInt("approveStatus", 0);
        switch (approveStatus) {
            case 0://0：未认证用户
                tvAuthNote.setText("未认证用户");
                break;
            case 1://1：认证中用户
                tvAuthNote.setText("认证中用户");
                break;
            case 2://2：已认证用户
                tvAuthNote.setText("已认证用户");
                break;
            case 3://3：认证未通过
                tvAuthNote.setText("认证未通过");
                break;
        }
        if (SpUtils.getInt("whetherMembers", 3) == 1) {
            ivPersonVip.setVisibility(View.VISIBLE);
        } else {
            ivPersonVip.setVisibility(View.GONE);
        }
        // A successful fetch always ends on the profile panel, whichever panel was showing before.
        rlLogin.setVisibility(View.GONE);
        rlNetError.setVisibility(View.GONE);
        llPersionTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void getQYGoldNumberEnd(QYGoldNumberBean bean) {
        // The balance is stored as a string and then shown from the cache, so other readers of
        // "QYGoldNumber" see the same value.
        SpUtils.putString("QYGoldNumber", bean.getTotalNumber());
        tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));
    }

    @Override
    public void showNetworkError() {
        // Pull-to-refresh is disabled while the error view shows; retrying goes through netError,
        // which enables it again.
        mSwipeLayout.setEnabled(false);
        llPersionTitle.setVisibility(View.GONE);
        rlLogin.setVisibility(View.GONE);
        rlNetError.setVisibility(View.VISIBLE);
    }


    private void saveUserInfo(SelUserInfoBean bean) {
        // Avatar paths are normalised before caching: a path starting with "http" is kept as it
        // is, a non-empty relative path such as "a/b.jpg" gets the files base URL put in front,
        // and an empty path is stored as "" so the placeholder is used.
        if (bean.getUser().getAvatarPath().startsWith("http") || bean.getUser().getAvatarPath().startsWith("https")) {
            SpUtils.putString(context, "userHeadImg", bean.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(bean.getUser().getAvatarPath())) {
                SpUtils.putString(context, "userHeadImg", "http://app.mobile-portal.example/files/" + bean.getUser().getAvatarPath());
            } else {
                SpUtils.putString(context, "userHeadImg", "");
            }

        }


        // Each user field is cached under a fixed key; other screens and the rendering code in
        // this fragment read these keys back.
        SpUtils.putString(context, "account", bean.getUser().getAccount());
        SpUtils.putString(context, "companyName", bean.getUser().getDepartmentName());
        SpUtils.putString(context, "userName", bean.getUser().getUserName());
        SpUtils.putString(context, "mobilePhone", bean.getUser().getMobilePhone());
        SpUtils.putString(context, "telephone", bean.getUser().getTelephone());
        SpUtils.putString(context, "email", bean.getUser().getEmail());
        SpUtils.putString(context, "duty", bean.getUser().getTitle());
        SpUtils.putInt("sex", bean.getUser().getGender());
        SpUtils.putInt("approveStatus", bean.getUser().getApproveStatus());

        SpUtils.putInt("partnerStatus", bean.getUser().getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", bean.getPartnershipStatus());

        SpUtils.putInt("stateOwnedStatus", bean.getUser().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", bean.getStateOwnedApplyStatus());

        SpUtils.putInt("companyId", bean.getCompanyId());
        SpUtils.putInt("whetherApply", bean.getWhetherApply());
        SpUtils.putString("centralCompanyName", bean.getCompanyName());//资源对接
        SpUtils.putInt("whetherMembers", bean.getWhetherMembers());//是否会员
        SpUtils.putInt("tankMembers", bean.getTankMembers());//算力余额
        SpUtils.putInt("whetherSuppliers", bean.getWhetherSuppliers());//是否服务商
        SpUtils.putInt("suppliersStatue", bean.getSuppliersStatue());//是否服务商认证成功，0未认证，1申请中，2认证成功，3认证失败

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 10001 is taken to mean a crop result carrying a "uri" extra. The
        // cropped image is turned into a file path and uploaded for the current userId.
        if (10001 == resultCode) {
            Bundle bundle = data.getExtras();
            Uri uri = (Uri) bundle.get("uri");
            if (uri == null) {
                return;
            }
            // The content uri is turned into a real file path, because both the upload and the
            // later decodeFile calls need a file.
            headImagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            if (!TextUtils.isEmpty(headImagePath)) {
                mPresenter.sendCustomHean(headImagePath, userId);
            }
        } else {
            // Any other result, such as a camera or gallery pick, is handed to the presenter,
            // which matches it by requestCode.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the presenter can carry on with the camera or
        // gallery flow it started.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRefresh() {
        // A pull while logged out, or while a fetch is already running, starts nothing; otherwise
        // the user info and the gold number are fetched together.
        if (!refreshing && SpUtils.getBoolean(context, "isLogin", false)) {
            refreshing = true;
            mPresenter.getUserInfoByUserId(userId);
            mPresenter.getQYGoldNumber(userId);
        }
    }

    @OnClick(R.id.iv_create_state_owned_product)
    public void sendStateOwnedProduct() {
        Bundle bundle = new Bundle();
        // Type 1 and type 2 open the same create screen in two modes; neither entry checks login.
        bundle.putInt("type", 1);
        startNewActivity(CreateStateOwnedActivity.class, bundle);
    }

    @OnClick(R.id.iv_create_state_owned_need)
    public void sendNeed() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(CreateStateOwnedActivity.class, bundle);
    }

    @OnClick(R.id.tv_soe_product)
    public void soeProduct() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The list screen uses the same type values, 1 and 2, as the create screens.
        bundle.putInt("type", 1);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    @OnClick(R.id.tv_soe_need)
    public void soeNeed() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    @OnClick(R.id.tv_state_owned_client)
    public void stateOwnedClient() {
        // Opens without a login check, unlike the other state-owned entries.
        startNewActivity(StateOwnedClientActivity.class);
    }

    @OnClick(R.id.tv_soe_message)
    public void soeMessage() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(StateOwnedMessageActivity.class);
    }

    @OnClick(R.id.tv_state_owned_users)
    public void stateOwnedUsers() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(StateOwnedPersonActivity.class);
    }
}
