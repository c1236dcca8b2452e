/*
 * Shows the privacy screen and lets a logged-in user turn fingerprint login on or off with a
 * switch. Turning it on runs three steps: a dialog asks for the login password, the presenter
 * checks it and calls back checkUserEnd, and a second dialog waits for a fingerprint. On success
 * the code stores "account&&password" under the "fingerPermission" preference. Turning it off asks
 * for confirmation in a shared note dialog and clears that preference. The flags needSettingsJump
 * and cancelingFinger tell the shared dialog's confirm button which follow-up to run, so each must
 * be set before showNoteDialog is called.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PrivacyContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PrivacyPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.FingerDialogBuilderSetpO;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.FingerDialogBuilderSetpT;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.FingerUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

public class PrivacyActivity extends BaseMVPCompatActivity<PrivacyContract.PrivacyPresenter>
        implements PrivacyContract.IPrivacyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 没有权限需要到设置中--->立即设置需要跳转
     */
    private boolean needSettingsJump;

    @BindView(R.id.switch_finger)
    Switch switchFinger;

    @BindView(R.id.rl_finger)
    RelativeLayout rlFinger;

    /**
     * 指纹使能
     */
    private boolean fingerEnabled;

    /**
     * 用户名
     */
    private String account;
    /**
     * 保存的账户+密码
     */
    private String savedFingerPermission;
    /**
     * 是否是点击事件的
     */
    private boolean cancelingFinger;
    /**
     * 对话框
     */
    private NiftyDialogBuilder noteDialog;

    /**
     * 指纹第二步：输入密码
     */
    private FingerDialogBuilderSetpO fingerSetupDialog;
    /**
     * 指纹第三步：指纹授权
     */
    private FingerDialogBuilderSetpT fingerAuthDialog;

    /**
     * Typed in the setup dialog and kept until fingerprint success, when it is saved together with
     * account.
     */
    private String password;

    private FingerUtils fingerUtils;

    /**
     * 指纹回调
     */
    private FingerprintManagerCompat.AuthenticationCallback authCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PrivacyPresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a logged-in user gets the fingerprint helpers and saved state; otherwise account,
        // fingerUtils and fingerAuthDialog stay null, and initView relies on this by hiding the
        // fingerprint row in that case.
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            account = SpUtils.getString("account", "");
            fingerAuthDialog = FingerDialogBuilderSetpT.getInstance(this);
            //指纹工具类
            fingerUtils = new FingerUtils(this);

            savedFingerPermission = SpUtils.getString(
                    this, "fingerPermission", "");
            // Any non-empty saved value counts as enabled here; initView then checks that it
            // belongs to the current account.
            fingerEnabled = !StringUtils.isEmpty(savedFingerPermission);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        // 沉浸式状态栏
        StatusBarUtils.setColor(this, this.getResources()
                .getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "隐私管理", false);

        if (SpUtils.getBoolean(this, "isLogin", false)) {
            //如果登录了就显示设置指纹
            rlFinger.setVisibility(View.VISIBLE);

            //login had enable finger
            if (fingerEnabled && savedFingerPermission.split("&&")[0]
                    .equals(SpUtils.getString("account", ""))) {
                switchFinger.setChecked(fingerEnabled);
            } else {
                fingerEnabled = false;
            }
            switchFinger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A Switch flips its own checked state before onClick runs, so both branches
                    // set it back to fingerEnabled. The switch only really changes once a
                    // confirmed cancellation or a fingerprint success updates fingerEnabled.
                    if (fingerEnabled) {
                        switchFinger.setChecked(fingerEnabled);
                        confirmCancelFingerLogin();
                    } else {
                        switchFinger.setChecked(fingerEnabled);
                        //check module and android version(>=23)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerUtils
                                .checkFingerModule()) {
                            //check if entered fingerprints
                            if (fingerUtils.checkFingerEntering()) {
                                showFingerSetupDialog();
                            } else {
                                // Set before showNoteDialog so the dialog labels its button "去设置"
                                // and the confirm click opens the system Settings screen.
                                needSettingsJump = true;
                                showNoteDialog("请您在：手机设置中录入指纹后再授权软件指纹登录功能");
                            }
                        } else {
                            needSettingsJump = false;
                            showNoteDialog("对不起，当前设备没有指纹识别模块或此系统未遵循官方指纹规范，暂时不能授权指纹登录功能。");
                        }
                    }
                }
            });
        } else {
            rlFinger.setVisibility(View.GONE);
        }
    }

    class NoteDialogOnClickListener implements View.OnClickListener {

        /**
         * Handles the confirm click for every use of the note dialog. It opens Settings when
         * needSettingsJump is set. It completes a cancellation when cancelingFinger is set, by
         * clearing the saved login and turning the switch off. Each flag is reset once acted on.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bt_confirm) {
                if (needSettingsJump) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    needSettingsJump = false;
                }
                if (cancelingFinger) {
                    //清除已保存的指纹登录信息
                    SpUtils.putString("fingerPermission", "");
                    cancelingFinger = false;
                    fingerEnabled = false;
                    switchFinger.setChecked(fingerEnabled);
                }
                noteDialog.dismiss();
            }
        }
    }

    /**
     * type(1)对话框
     *
     * @param noteMsg String
     */
    private void showNoteDialog(String noteMsg) {
        // The dialog is built once and reused; later calls only replace the message and show it
        // again.
        if (noteDialog == null) {
            NoteDialogOnClickListener clickListener = new NoteDialogOnClickListener();
            noteDialog = NiftyDialogBuilder.getInstance(this);
            if (needSettingsJump) {
                noteDialog.setConfirmBtText("去设置");
            }
            noteDialog.setTitle("温馨提示").setLLContentListener(clickListener)
                    .setBtConfirm(clickListener).hideImage(true)
                    .hideClose(true).setBtCancleBtHide(true)
                    .setNoteMsg(noteMsg).isCancelableOnTouchOutside(true)
                    .withEffect(Effectstype.SlideRight).show();
        } else {
            noteDialog.setNoteMsg(noteMsg);
            if (needSettingsJump) {
                noteDialog.setConfirmBtText("去设置");
            }
            noteDialog.show();
        }
    }


    class FingerNextOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The password is checked by the presenter, which answers through checkUserEnd; an
            // empty entry stops here with a toast.
            if (id == R.id.bt_confirm) {
                //校验密码
                password = fingerSetupDialog.getPwd();
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入登录密码");
                } else {
                    mPresenter.checkUser(account, password);
                }
            }
        }
    }


    /**
     * 启用指纹进入指纹授权界面
     */
    private void showFingerAuthDialog() {
        fingerAuthDialog.setTitle("授权指纹登录").show();
    }


    private void initFingerCallback() {
        // Kept in a field so later checkUserEnd calls can restart listening with it instead of
        // building a new one.
        authCallback =
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        fingerAuthDialog.setNote("已授权指纹登录");
                        ToastUtils.showToast("已授权指纹登录");
                        //保存指纹已启用的登录信息
                        SpUtils.putString("fingerPermission", account + "&&" + password);
                        fingerAuthDialog.setFingerGif(true);
                        fingerAuthDialog.setBtConfirmHide(View.VISIBLE);
                        // Setting fingerEnabled here sends the next switch tap to the cancel
                        // confirmation.
                        fingerEnabled = true;
                        switchFinger.setChecked(true);

                    }

                    @Override
                    public void onAuthenticationFailed() {
                        ToastUtils.showToast("指纹识别失败");
                        fingerAuthDialog.setFingerGif(false);

                    }

                    @Override
                    public void onAuthenticationHelp(int help, CharSequence helpString) {
                        // Help codes 1021, 1022 and 1023 drive the dialog's note text. Only 1021
                        // hides the confirm button and calls startFingerAuth on the dialog; other
                        // codes are ignored.
                        switch (help) {
                            case 1021:
                                fingerAuthDialog.setNote("请在手机指纹识别处按下手指");
                                fingerAuthDialog.setBtConfirmHide(View.GONE);
                                fingerAuthDialog.startFingerAuth();
                                break;
                            case 1022:
                                fingerAuthDialog.setNote("正在识别…");
                                break;
                            case 1023:
                                fingerAuthDialog.setNote("识别失败，请重新按下");
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onAuthenticationError(int errMsgId,
                                                      final CharSequence errString) {
                        // 7: too many attempts, the sensor is locked out
                        if (errMsgId == 7) {
                            fingerAuthDialog.setNote(errString + "");
                            fingerAuthDialog.setBtConfirmHide(View.VISIBLE);
                        }
                    }
                };
        // Listening starts as soon as the callback exists; checkUserEnd only reaches this method
        // on the first successful password check.
        fingerUtils.startFingerListen(authCallback);
    }

    /**
     * 设置指纹安卓6.0的机器第2步：输入密码
     */
    private void showFingerSetupDialog() {
        // The setup dialog and its listener are created on first use and reused afterwards.
        if (fingerSetupDialog == null) {
            FingerNextOnClick clickListener = new FingerNextOnClick();
            fingerSetupDialog = FingerDialogBuilderSetpO
                    .getInstance(this);
            fingerSetupDialog.setOnClickNext(clickListener).show();
        } else {
            fingerSetupDialog.show();
        }
    }

    /**
     * 用于点击事件确认取消指纹
     */
    private void confirmCancelFingerLogin() {
        // Set before the dialog opens so NoteDialogOnClickListener treats the confirm click as a
        // cancellation.
        cancelingFinger = true;
        showNoteDialog("您确定要取消指纹登录的授权吗？");
    }

    @Override
    public void checkUserEnd(boolean isTure) {
        // isTure is the presenter's result for the password check. True closes the password step
        // and opens the fingerprint step; false keeps the password dialog open and shows a toast.
        if (isTure) {
            fingerSetupDialog.dismiss();
            //密码输入正确调入校验指纹步骤
            showFingerAuthDialog();
            //指纹回调初始化
            if (authCallback != null && fingerUtils != null) {
                fingerUtils.startFingerListen(authCallback);
            } else {
                initFingerCallback();
            }
        } else {
            ToastUtils.showToast("密码输入错误，请重新输入");
        }
    }

    @OnClick({R.id.ll_permission_manager})
    public void permissionManager() {
        startActivity(PermissionManagerActivity.class);
    }
}
