/*
 * Runs the launch screen. A home-screen shortcut launch is forwarded straight to MainActivity.
 * Otherwise the screen registers those shortcuts, syncs the session if the user is logged in, asks
 * for the phone-state permission and checks a remote update manifest. The manifest's answer picks
 * what follows: an update dialog, a third-party splash ad, a remote image shown for three seconds
 * after it loads, or an immediate jump to MainActivity. The fields updating, mustUpdate,
 * showCoopen and updateDialog are shared between the update callbacks and checkUpdateState, which
 * resumes the launch once an optional update is declined or its download ends. Download progress
 * appears in a separate exec dialog driven by updateListener, and canJump holds back the post-ad
 * jump until the screen is in the foreground.
 */
package com.renlelin.www.qyhmobile.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.SplashAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.SplashContract;
import com.renlelin.www.qyhmobile.helper.download.UpdateManager;
import com.renlelin.www.qyhmobile.listener.OnCheckUpdateListener;
import com.renlelin.www.qyhmobile.listener.OnUpdateListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.SplashPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.UpdateAppDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.UpdateAppExecDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cat.sdk.ad.ADSplashAd;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * syncEnd is the view callback that continues after a session sync; it leads into the same
 * permission request and update check that a logged-out launch runs directly.
 */
public class SplashActivity extends BaseMVPCompatActivity<SplashContract.SplashPresenter> implements SplashContract.ISplashView {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide_points)
    LinearLayout llGuidePoints;
    @BindView(R.id.logo_ad_view)
    FrameLayout logoAdView;
    @BindView(R.id.bt_in_app)
    Button btInApp;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_point)
    RelativeLayout rlPoint;
    @BindView(R.id.v_guide_redpoint)
    View vGuideRedPoints;
    @BindView(R.id.s_holder)
    ImageView sHolder;

    /**
     * Request code for the storage permissions asked before a download; onRequestPermissionsResult
     * matches it before starting the download.
     */
    private static final int PERMISSION_REQUEST_CODE = 111;
    /**
     * 引导界面图片资源
     */
    private int[] guideImageRes = new int[]{R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};
    private List<ImageView> guideImageViews;
    private Effectstype dialogEffect;
    private boolean showGuide = false;  //是否显示引导页

    /**
     * UpdateManager实例,用于提供自动更新功能.
     */
    private UpdateManager updateManager;

    /**
     * 是否正在更新.
     */
    private boolean updating = false;

    private UpdateAppDialogBuilder updateDialog;
    private UpdateAppExecDialogBuilder execDialog;
    /**
     * True only when the manifest's flag equals the exact string "mustUpdate". In that case the
     * update dialog has no cancel, the download shows no cancel button, and checkUpdateState never
     * continues the launch.
     */
    private boolean mustUpdate;
    /**
     * Kept from the manifest answer so checkUpdateState can choose the remote image after an
     * optional update is declined or ends.
     */
    private boolean showCoopen;
    /**
     * Pixel distance between the left edges of the first two indicator dots, measured after the
     * first layout; until then it is 0 and the red dot stays at margin 0.
     */
    private int pointOffset;
    private int currentPage;
    /**
     * Set when initData forwarded a shortcut launch; initView then skips all setup because the
     * activity is already finishing.
     */
    private boolean cutActionHandled = false;
    private static final int MSG_JUMP = 200;
    /**
     * Delivers MSG_JUMP, either at once or three seconds after the remote image loads.
     */
    private MHandler jumpHandler = new MHandler(this);
    private boolean backPressed;
    /**
     * Main-thread handler whose pending callbacks are dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gate for jumpToMain: true while the screen is resumed, false after onPause.
     */
    public boolean canJump = false;

    /**
     * Enter button shown on the last guide page; opens MainActivity and removes the splash from
     * the back stack.
     */
    @OnClick(R.id.bt_in_app)
    public void inApp() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Continues the launch after the update dialog closes or a download ends. It does nothing
     * while a download runs or the guide is shown, so the dismiss that precedes a download cannot
     * also start the ad or the jump.
     */
    private void checkUpdateState() {
        if (updating || showGuide) {
            return;
        }
        // An optional update put off goes on as after a newest answer; on the newest path
        // updateDialog is null and onNewest goes on itself.
        if (updateDialog != null && !mustUpdate) {
            // Reads showAd from preferences, where onFindNewVersion stored it, because the
            // manifest answer is no longer at hand here.
            if (SpUtils.getBoolean(SplashActivity.this, "showAd", false)) {
                showSplashAd();
            } else if (showCoopen) {
                loadSplashImage();
            } else {
                // Jumps through the handler at once, since there is neither an ad nor an image to
                // wait for.
                jumpHandler.sendEmptyMessage(MSG_JUMP);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the window background before the layout is set, so only the layout's own images
        // show during the splash.
        getWindow().getDecorView().setBackground(null);
        super.onCreate(savedInstanceState);
        // The flag is set when the launch brought an existing task forward. The splash then closes
        // so the screens already running show, and it skips the rest of the setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Present only on launches from the dynamic shortcuts built in createShortcuts.
        String cutAction = getIntent().getStringExtra("cutAction");
        if (!StringUtils.isEmpty(cutAction)) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // The four known values are copied onto the MainActivity intent. Any other non-empty
            // value opens MainActivity with no extra.
            switch (cutAction) {
                case "cutService":
                    intent.putExtra("cutAction", "cutService");
                    break;
                case "cutStateOwned":
                    intent.putExtra("cutAction", "cutStateOwned");
                    break;
                case "cutQYExpress":
                    intent.putExtra("cutAction", "cutQYExpress");
                    break;
                case "cutSearch":
                    intent.putExtra("cutAction", "cutSearch");
                    break;
                default:
                    break;
            }
            // Tells initView to skip its setup, since this instance is finishing.
            cutActionHandled = true;
            startActivity(intent);
            finish();
        } else {
            createShortcuts();
            hideGuide();
            dialogEffect = Effectstype.RotateBottom;
            setSwipeBackEnable(false);
            // The guide is built only when showGuide is true; otherwise the guide widgets stay
            // hidden by hideGuide.
            if (showGuide) {
                initGuidePages();
            }
        }
        // Runs in both branches and stores the installed version name; onFindNewVersion later
        // overwrites it with the server's version.
        SpUtils.putString("serverNewVersion", AppUtils.getAppVersionName());
    }

    private void createShortcuts() {
        // ShortcutManager exists only from API 26, so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
            // The loop runs up to the system's per-activity limit. Cases 0 to 3 build four
            // shortcuts, so a limit of 3 drops the state-owned one, and indices above 3 add
            // nothing.
            for (int i = 0; i < shortcutManager.getMaxShortcutCountPerActivity(); i++) {
                ShortcutInfo info = null;
                switch (i) {
                    case 0:
                        Intent intentService = new Intent(SplashActivity.this, SplashActivity.class);
                        // Shortcut intents must carry an action. Each one relaunches this activity
                        // with a cutAction extra, which initData turns into a MainActivity launch.
                        intentService.setAction(Intent.ACTION_VIEW);
                        intentService.putExtra("cutAction", "cutService");
                        info = new ShortcutInfo.Builder(SplashActivity.this, "cutService")
                                .setShortLabel("在线客服")
                                .setLongLabel("在线客服")
                                .setRank(3)
                                .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcat_service))
                                .setIntent(intentService)
                                .build();
                        break;
                    case 1:
                        Intent intentCutQYExpress = new Intent(SplashActivity.this, SplashActivity.class);
                        intentCutQYExpress.setAction(Intent.ACTION_VIEW);
                        intentCutQYExpress.putExtra("cutAction", "cutQYExpress");
                        info = new ShortcutInfo.Builder(SplashActivity.this, "cutQYExpress")
                                .setShortLabel("云帆速递")
                                .setLongLabel("云帆速递")
                                .setRank(2)
                                .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_qyexpress))
                                .setIntent(intentCutQYExpress)
                                .build();
                        break;
                    case 2:
                        Intent intentSearch = new Intent(SplashActivity.this, SplashActivity.class);
                        intentSearch.setAction(Intent.ACTION_VIEW);
                        intentSearch.putExtra("cutAction", "cutSearch");
                        info = new ShortcutInfo.Builder(SplashActivity.this, "cutSearch")
                                .setShortLabel("搜索")
                                .setLongLabel("搜索")
                                .setRank(4)
                                .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_search))
                                .setIntent(intentSearch)
                                .build();
                        break;
                    case 3:
                        Intent intentStateOwned = new Intent(SplashActivity.this, SplashActivity.class);
                        intentStateOwned.setAction(Intent.ACTION_VIEW);
                        intentStateOwned.putExtra("cutAction", "cutStateOwned");
                        info = new ShortcutInfo.Builder(SplashActivity.this, "cutStateOwned")
                                .setShortLabel("国资专区")
                                .setLongLabel("国资专区")
                                .setRank(1)
                                .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_stateowned))
                                .setIntent(intentStateOwned)
                                .build();
                        break;
                    default:
                        break;
                }
                if (info != null) {
                    shortcutInfoList.add(info);
                }
            }
            // Replaces the whole dynamic set on each normal launch, so repeated launches do not
            // pile up duplicates.
            shortcutManager.setDynamicShortcuts(shortcutInfoList);
        }
    }

    private void hideGuide() {
        DateUtils.getCurrDate();
        SpUtils.getLong("timestamp", 0L);
        // Hides the dot indicator row and the pager, so a launch without the guide shows only the
        // splash images.
        rlPoint.setVisibility(View.GONE);
        vpGuide.setVisibility(View.GONE);
    }

    private void initGuidePages() {
        guideImageViews = new ArrayList<>();
        // Each pass adds one page image and one indicator dot, so the pages and dots stay
        // index-aligned.
        for (int i = 0; i < guideImageRes.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(guideImageRes[i]);
            guideImageViews.add(imageView);

            //指示点
            View pointView = new View(getApplicationContext());
            pointView.setBackgroundResource(R.drawable.point_smiple);
            // Each dot is 8dp square. Every dot after the first gets a left margin of 30 raw
            // pixels, not dp, and this spacing later feeds pointOffset.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8));
            if (i != 0) {
                layoutParams.leftMargin = 30;
            }
            pointView.setLayoutParams(layoutParams);
            llGuidePoints.addView(pointView);
        }

        SplashAdapter splashAdapter = new SplashAdapter(getApplicationContext(), guideImageViews);
        vpGuide.setAdapter(splashAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData already started MainActivity and finished this instance.
        if (cutActionHandled) {
            return;
        }
        if (showGuide) {
            setGuideListeners();
        }
        // The exec dialog is built here, before any update callback can reach resetUpdateDialog,
        // which uses it.
        initExecDialog();
        updateManager = UpdateManager.getInstance();
        // A logged-in user's session is synced first; the presenter's syncEnd callback then runs
        // the permission request and update check.
        if (SpUtils.getBoolean(SplashActivity.this, "isLogin", false)) {
            mPresenter.sessionSync(SpUtils.getInt("userId", 0));
        } else {
            requestPermissionAndCheckUpdate();
        }
    }

    /**
     * Loads a third-party splash ad into logoAdView; every outcome of the ad ends by opening
     * MainActivity.
     */
    private void showSplashAd() {
        new ADSplashAd(this, logoAdView, new ADSplashAd.ADSplashAdListener() {
            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onAdFailed(int errorCode, String errorInfo) {
                // Goes straight to MainActivity without the canJump gate, so a failed ad does not
                // wait for a resume.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onClose() {
                // Goes through the canJump gate, so a close that arrives while the screen is
                // paused only jumps on the next resume.
                jumpToMain();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {
                // Hides the placeholder and background images so the ad container is not covered.
                sHolder.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
            }
        }, 3000L).loadAD();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any ad close that arrives from now on is held until onResume.
        canJump = false;
    }

    /**
     * When canJump is false it only sets the flag, and the next onResume completes the jump.
     * Trace: the user clicks the ad, onPause sets false, the ad closes and sets true, then
     * onResume sees true and opens MainActivity.
     */
    private void jumpToMain() {
        if (canJump) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes a jump held back while the screen was paused, then marks the screen as ready
        // for an immediate jump.
        if (canJump) {
            jumpToMain();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes these keys so they never reach the default handling while the splash is up.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks on handler only; jumpHandler holds the activity weakly.
        handler.removeCallbacksAndMessages(null);
    }

    private void setGuideListeners() {
        //获取两个点的距离
        vGuideRedPoints.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the dot distance is measured once, after the dots are first
                // laid out.
                vGuideRedPoints.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: for 8dp dots at density 3, each dot is 24px wide, and with the 30px
                // margin the second dot starts 54px after the first.
                pointOffset = llGuidePoints.getChildAt(1).getLeft() - llGuidePoints.getChildAt(0).getLeft();
            }
        });

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The red dot slides in step with the drag. With a 54px offset, at position 1 and
                // halfway to page 2, the margin is 54 × 1.5 = 81px.
                float leftMargin = pointOffset * (position + positionOffset);

                //给小红点设置LayoutParams
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vGuideRedPoints.getLayoutParams();
                layoutParams.leftMargin = Math.round(leftMargin);
                vGuideRedPoints.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // The enter button appears only on the last page; for three images that is
                // position 2.
                if (position == guideImageViews.size() - 1) {
                    btInApp.setVisibility(View.VISIBLE);
                } else {
                    btInApp.setVisibility(View.GONE);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the splash instead of moving on to MainActivity.
        backPressed = true;
        finish();
    }

    @SuppressLint("CheckResult")
    private void requestPermissionAndCheckUpdate() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for the phone-state permission before the update check.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A denial only shows a toast; the update check runs either way.
                        if (!aBoolean) {
                            ToastUtils.showToast("云帆未能获取相关权限，推送功能不能正常使用.", 1);
                        }
                        checkUpdate();
                    }
                });
    }

    @Override
    public void syncEnd() {
        // The session sync is done, so the launch continues as it would for a logged-out user.
        requestPermissionAndCheckUpdate();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SplashPresenter.newInstance();
    }

    public void checkUpdate() {
        // Exactly one of the three callbacks decides the launch path: update dialog, ad or image
        // or main, or straight to main on failure.
        updateManager.checkUpdate("https://www.yunfan.example/files/app/updateInfo.txt", new OnCheckUpdateListener() {
            @Override
            public void onFindNewVersion(String version, String updateInfo, String mustUpdate, boolean showAd, boolean showCoopen) {
                SpUtils.putString("serverNewVersion", version);
                // Any other value, including null, makes the update optional.
                SplashActivity.this.mustUpdate = "mustUpdate".equals(mustUpdate);
                SplashActivity.this.showCoopen = showCoopen;
                // Stored in preferences because checkUpdateState reads it later from there rather
                // than from this callback.
                SpUtils.putBoolean(SplashActivity.this, "showAd", showAd);
                showUpdateDialog(version, updateInfo);
                // Records in preferences whether the server reported a newer version: true here,
                // false on newest or failure.
                SpUtils.putBoolean(SplashActivity.this, "newVersion", true);
            }

            @Override
            public void onNewest(boolean showAd, boolean showCoopen) {
                // updateDialog is still null on this path, so the state check inside returns
                // without acting; only the progress reset applies.
                resetUpdateDialog();
                SpUtils.putBoolean(SplashActivity.this, "newVersion", false);
                SpUtils.putBoolean(SplashActivity.this, "showAd", showAd);
                // The ad takes priority over the remote image; with neither, MainActivity opens at
                // once.
                if (showAd) {
                    showSplashAd();
                } else {
                    if (showCoopen) {
                        loadSplashImage();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast("请检查您的网络.");
                SpUtils.putBoolean(SplashActivity.this, "newVersion", false);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                finish();
            }
        });
    }

    private void initExecDialog() {
        // Built once per activity and reused for every download attempt; the cancel and confirm
        // buttons are wired later in updateListener.
        if (execDialog == null) {
            execDialog = UpdateAppExecDialogBuilder.getInstance(SplashActivity.this)
                    .isCancelableOnTouchOutside(false)
                    .isCancelable(false)
                    .withEffect(dialogEffect);
        }
    }

    private void showUpdateDialog(String versionInfo, String updateInfo) {
        // Assigning updateDialog here is what later lets checkUpdateState act, since it does
        // nothing while updateDialog is null.
        updateDialog = UpdateAppDialogBuilder.getInstance(SplashActivity.this);
        UpdateOnClickListener listener = new UpdateOnClickListener();
        // A forced update hides the cancel button and blocks back and outside touches, so the
        // dialog can only close through the update button.
        if (mustUpdate) {
            updateDialog.setCancelHide().isCancelable(false).isCancelableOnTouchOutside(false);
        }
        updateDialog.setVersionInfo(versionInfo)
                .setUpdateInfo(updateInfo)
                .setCancelBt(listener)
                .setConfirmBt(listener)
                .withEffect(Effectstype.SlideBottom);
        // Avoids showing a dialog on an activity that is already closing.
        if (!isFinishing()) {
            updateDialog.show();
        }
        // Every dismiss, whether from cancel or before a download, goes through checkUpdateState,
        // which uses updating and mustUpdate to decide whether to continue.
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkUpdateState();
            }
        });
    }

    /**
     * 重置Dialog为初始状态
     */
    private void resetUpdateDialog() {
        // The state check runs first, so after a failed or cancelled optional download the launch
        // moves on to the ad, image or main screen.
        checkUpdateState();
        // This resets the progress to 0 so a later download starts from an empty bar. execDialog
        // must already exist; initView creates it before the update check can call back here.
        execDialog.getPbProgress().setProgress(0);
        execDialog.getTvProgress().setText("0/100");
        // Closes the progress dialog only if it is open, so a reset on the newest path does
        // nothing visible.
        if (execDialog.isShowing()) execDialog.dismiss();
    }

    private class UpdateOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The same listener serves both buttons, told apart by view id.
            switch (view.getId()) {
                case R.id.tv_cancel_update:
                    ToastUtils.showToast("稍后可前往 设置页面 进行版本更新", 1);
                    updateDialog.dismiss();
                    break;
                case R.id.tv_update:
                    // Without write access the storage permissions are requested, and the download
                    // starts from onRequestPermissionsResult instead.
                    if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    } else {
                        // Set before dismissing so the dismiss listener's checkUpdateState call
                        // returns without starting the ad or jump.
                        updating = true;
                        updateDialog.dismiss();
                        updateManager.startToUpdate("https://apk.yunfan.example/mobile.apk", updateListener);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 下载状态监听器.
     */
    private OnUpdateListener updateListener = new OnUpdateListener() {
        @Override
        public void onStartUpdate() {
            // Only an optional update can be cancelled. The cancel button clears updating and
            // resets, which lets checkUpdateState continue the launch.
            if (!mustUpdate) {
                execDialog.getBtCancel().setVisibility(View.VISIBLE);
                execDialog.getBtCancel().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View paramView) {
                        updateManager.cancleUpdate();
                        updating = false;
                        SplashActivity.this.resetUpdateDialog();
                    }
                });
            }
            execDialog.show();
        }

        @Override
        public void onProgress(int percent) {
            // Example: 42 sets the bar to 42 and the label to "42/100".
            execDialog.getPbProgress().setProgress(percent);
            execDialog.getTvProgress().setText(percent + "/100");
        }

        @Override
        public void onApkDownloadFinish(final String apkPath) {
            ToastUtils.showToast("最新版apk下载完成");
            // The install button appears only after the download finishes and installs the saved
            // file.
            execDialog.getBtConfirm().setVisibility(View.VISIBLE);
            execDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    updateManager.installApk(apkPath);
                }
            });
        }

        @Override
        public void onUpdateFailed() {
            ToastUtils.showToast("更新失败.");
            // Clearing updating before the reset lets checkUpdateState continue an optional
            // update's launch; a forced update stays on this screen.
            updating = false;
            resetUpdateDialog();
        }

        @Override
        public void onUpdateCanceled() {
            ToastUtils.showToast("取消更新");
            updating = false;
            resetUpdateDialog();
        }

        @Override
        public void onUpdateException() {
            ToastUtils.showToast("更新异常.");
            updating = false;
            resetUpdateDialog();
        }
    };

    /**
     * 存储权限申请结果，获得权限后开始下载更新
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, the write permission, decides. On denial a toast shows and the
        // update dialog is left as it is.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updating = true;
                updateDialog.dismiss();
                updateManager.startToUpdate("https://apk.yunfan.example/mobile.apk", updateListener);
            } else {
                ToastUtils.showToast("对不起，云帆没有获得相应权限，无法进行更新。");
            }
        }
    }

    private void loadSplashImage() {
        // Loads the remote image into ivBg; the jump is scheduled only after it has loaded.
        Glide.with(this)
                .load("http://app.yunfan.example/files/coopen/coopen/coopen.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Hides the placeholder so the loaded image shows in ivBg.
                        sHolder.setVisibility(View.GONE);
                        // Shows the image for three seconds before MSG_JUMP opens MainActivity.
                        jumpHandler.sendEmptyMessageDelayed(MSG_JUMP, 3000L);
                        // Returning false lets Glide set the image into ivBg itself.
                        return false;
                    }

                })
                .into(ivBg);
    }

    /**
     * Static, with a weak reference, so a delayed jump message does not keep a closed activity in
     * memory.
     */
    private static class MHandler extends Handler {

        private WeakReference<SplashActivity> activityRef;

        public MHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity splashActivity = activityRef.get();
            // Ignores other message codes and does nothing if the activity has already been
            // collected.
            if (msg.what == MSG_JUMP && splashActivity != null) {
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                splashActivity.finish();
            }
        }
    }

}
