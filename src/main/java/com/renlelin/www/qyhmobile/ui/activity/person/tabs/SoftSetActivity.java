/*
 * Runs the settings screen, which shows the app version and cache size and offers cache clearing,
 * password change, a privacy page, logout and an update check. In initView, the logged-in flag and
 * a new-version flag from shared preferences decide which controls are visible. Cache size, cache
 * clearing and logout go through the presenter, which answers through showCacheSize,
 * clearCacheFinish and logoutEnd. The update path runs checkVersion, then the update dialog, then
 * a storage-permission check, then UpdateManager.startToUpdate, whose callbacks drive the progress
 * dialog prepared in initData. The clear-cache and logout confirmation dialogs are built on first
 * use and reused after that.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.SoftSetContract;
import com.renlelin.www.qyhmobile.entity.ClearWebViewCacheEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.helper.download.UpdateManager;
import com.renlelin.www.qyhmobile.listener.OnCheckUpdateListener;
import com.renlelin.www.qyhmobile.listener.OnUpdateListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SoftSetPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.EditPasswordActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.UpdateAppDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.UpdateAppExecDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SoftSetActivity extends BaseMVPCompatActivity<SoftSetContract.SoftSetPresenter> implements SoftSetContract.ISoftSetView {

  @BindView(R.id.ll_admin)
  LinearLayout llAdmin;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_softset_version)
  TextView tvSoftSetVersion;
  @BindView(R.id.tv_cache_size)
  TextView tvCacheSize;
  @BindView(R.id.tv_lx_phone)
  TextView tvLxPhone;
  @BindView(R.id.tv_clear_cache)
  TextView tvClearCache;
  @BindView(R.id.rl_check_version)
  RelativeLayout rlCheckVersion;
  @BindView(R.id.tv_curr_ver)
  TextView tvCurrVer;
  @BindView(R.id.tv_set_pwd)
  TextView tvSetPwd;
  @BindView(R.id.v_set_pwd_line)
  View vSetPwdLine;
  @BindView(R.id.bt_logout)
  Button buLogout;
  @BindView(R.id.tv_new_version)
  TextView tvNewVersion;
  /**
   * Singleton obtained in initData and used by checkVersion, the update dialog and the progress
   * dialog's cancel button.
   */
  private UpdateManager updateManager; // 更新管理器
  /**
   * Replaced by showUpdateDialog each time a new version is found. onRequestPermissionsResult
   * dismisses it without a null check, which holds because the permission request is only made
   * from this dialog's confirm button.
   */
  private UpdateAppDialogBuilder updateDialog;
  /**
   * Both stay null until their button is first tapped; after that the same instance is shown
   * again.
   */
  private NiftyDialogBuilder clearCacheDialog, logoutDialog;
  /**
   * Request code that onRequestPermissionsResult matches to tell this storage request apart from
   * others.
   */
  private final static int REQUEST_WRITE_STORAGE = 111;
  private UpdateAppExecDialogBuilder updateExecDialog;
  /**
   * Entrance animation shared by the clear-cache and logout dialogs.
   */
  private Effectstype effectType;
  @Override
  protected void initData() {
    super.initData();
    // The progress dialog must exist before any update starts, because updateListener uses it
    // directly. Its cancel button reads updateManager only when tapped, so assigning the manager
    // on the next line is still in time.
    initUpdateExecDialog();
    updateManager = UpdateManager.getInstance();
    effectType = Effectstype.RotateBottom;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setSwipeBackEnable(true);
    StatusBarUtils.setColor(this,getResources().getColor(R.color.qyh_red));
    StatusBarUtils.setStatusBarTextColor(this, false);
    initToolbar(toolbar,"设置",false);
    // Defaults to false, so with no stored value the password entry, its divider line and the
    // logout button are all hidden.
    if(!SpUtils.getBoolean(this,"isLogin",false)){
      tvSetPwd.setVisibility(View.GONE);
      vSetPwdLine.setVisibility(View.GONE);
      buLogout.setVisibility(View.GONE);
    }
    else{
      tvSetPwd.setVisibility(View.VISIBLE);
      vSetPwdLine.setVisibility(View.VISIBLE);
      buLogout.setVisibility(View.VISIBLE);
    }
    // The new-version marker is shown only when the stored flag is true, and by default it stays
    // hidden.
    if(SpUtils.getBoolean(this,"newVersion",false)){
      tvNewVersion.setVisibility(View.VISIBLE);
    }
    else{
      tvNewVersion.setVisibility(View.GONE);
    }
    tvSoftSetVersion.setText(AppUtils.getAppVersionName());
    // The size arrives later through showCacheSize.
    presenter.getCacheSize();
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return SoftSetPresenter.newInstance();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_WRITE_STORAGE) {
      // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because it comes first
      // in the array requested in UpdateOnClickListener. An empty result array counts as denied.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        updateDialog.dismiss();
        updateManager.startToUpdate("https://downloads.appvendor.example/mobile.apk",updateListener);
      }
      else {
        ToastUtils.showToast("对不起，示例App没有获得相应权限，无法进行更新。");
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_softset;
  }

  @OnClick(R.id.tv_set_pwd)
  public void tvSetPwd() {
    startNewActivity(EditPasswordActivity.class);
  }

  @OnClick(R.id.bt_logout)
  public void logOut() {
    // Built and configured once, and later taps show the same instance. One listener handles the
    // content area, both cancel buttons and confirm.
    if(logoutDialog == null){
      LogoutOnClickListener logoutOnClickListener = new LogoutOnClickListener();
      logoutDialog = NiftyDialogBuilder.getInstance(this);
      logoutDialog.setTitle("温馨提示")
              .setLLContentListener(logoutOnClickListener)
              .setCancleBtListener(logoutOnClickListener)
              .setBtCancleBtListener(logoutOnClickListener)
              .setBtConfirm(logoutOnClickListener)
              .setNoteImg(R.drawable.logout_dialog)
              .setNoteMsg("您确定要退出吗?")
              .isCancelableOnTouchOutside(true)
              .withEffect(effectType)
              .show();
    }
    else {
      logoutDialog.show();
    }
  }

  @OnClick(R.id.rl_check_version)
  public void checkVersion() {
    // Every branch of the callback below hides this wait dialog again.
    showWaitDialog("请稍后");
    updateManager.checkUpdate("http://www.appvendor.example/files/app/updateInfo.txt", new OnCheckUpdateListener() {
      @Override
      public void onFindNewVersion(String versionNum,String description,String downloadUrl,boolean needConfirm,boolean showRemind) {
        hideWaitDialog();
        showUpdateDialog(versionNum,description);
      }

      @Override
      public void onNewest(boolean needConfirm,boolean showRemind) {
        hideWaitDialog();
        ToastUtils.showToast("您已经是最新版本.");
        // Clears any leftover progress and closes the progress dialog if it is open, even though
        // no download ran.
        resetUpdateProgress();
      }

      @Override
      public void onFailure() {

        hideWaitDialog();
        ToastUtils.showToast("网络异常,请稍后重试...");
      }
    });
  }

  /**
   * Callbacks for startToUpdate. The progress dialog opens on start and its bar follows
   * onProgress. Finishing, failing, cancelling and an exception each reset the bar to 0 and close
   * the dialog, and all but finishing also show a toast.
   */
  private OnUpdateListener updateListener = new OnUpdateListener() {
    @Override
    public void onStartUpdate() {
      updateExecDialog.show();
    }

    @Override
    public void onProgress(int progress) {
      updateExecDialog.getPbProgress().setProgress(progress);
    }

    @Override
    public void onApkDownloadFinish(String apkPath) {
      resetUpdateProgress();
    }

    @Override
    public void onUpdateFailed() {
      ToastUtils.showToast("更新失败.");
      resetUpdateProgress();
    }

    @Override
    public void onUpdateCanceled() {
      ToastUtils.showToast("取消更新");
      resetUpdateProgress();
    }

    @Override
    public void onUpdateException() {
      ToastUtils.showToast("更新异常.");
      resetUpdateProgress();
    }
  };

  private void showUpdateDialog(String versionNum,String description){
    // A fresh builder is configured for every found version, replacing the previous reference.
    updateDialog = UpdateAppDialogBuilder.getInstance(SoftSetActivity.this);
    UpdateOnClickListener updateOnClickListener = new UpdateOnClickListener();
    updateDialog.setVersionInfo(versionNum)
            .setUpdateInfo(description)
            .setCancelBt(updateOnClickListener)
            .setConfirmBt(updateOnClickListener)
            .withEffect(Effectstype.SlideBottom)
            .show();
  }

  private class UpdateOnClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
      // Clicks on ids other than these two are ignored.
      switch (v.getId()){
        case R.id.tv_cancel_update:
          updateDialog.dismiss();
          break;

        case R.id.tv_update:
          // Without write permission the download waits for the user's answer. That answer arrives
          // in onRequestPermissionsResult, which starts the same update if permission was granted.
          if (ContextCompat.checkSelfPermission(SoftSetActivity.this,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                  PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SoftSetActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
          }
          else {
            updateDialog.dismiss();
            updateManager.startToUpdate("https://downloads.appvendor.example/mobile.apk",updateListener);
          }
          break;
      }
    }
  }

  /**
   * Resets the bar to 0 every time and dismisses only when the dialog is showing, so it can follow
   * any outcome, including onNewest when no download began.
   */
  private void resetUpdateProgress() {
    updateExecDialog.getPbProgress().setProgress(0);
    if (updateExecDialog.isShowing()) {
      updateExecDialog.dismiss();
    }
  }

  private void initUpdateExecDialog() {
    // The guard keeps repeated calls from creating a second progress dialog.
    if(updateExecDialog == null){
      // Touching outside or pressing back cannot close it, so during a download the visible cancel
      // button set up below is the user's only way out.
      updateExecDialog = UpdateAppExecDialogBuilder.getInstance(this)
              .isCancelableOnTouchOutside(false)
              .isCancelable(false)
              .withEffect(Effectstype.RotateBottom);
      updateExecDialog.getBtCancel().setVisibility(View.VISIBLE);
      updateExecDialog.getBtCancel().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          updateManager.cancleUpdate();
        }
      });
    }
  }
  @OnClick(R.id.ll_clear_cache)
  public void cliearCache() {
    // Follows the same build-once, reuse-later pattern as logOut, with the clear-cache image and
    // message.
    if(clearCacheDialog == null){
      ClearCacheOnClickListener clearCacheOnClickListener = new ClearCacheOnClickListener();
      clearCacheDialog = NiftyDialogBuilder.getInstance(this);
      clearCacheDialog.setTitle("温馨提示")
              .setLLContentListener(clearCacheOnClickListener)
              .setCancleBtListener(clearCacheOnClickListener)
              .setBtCancleBtListener(clearCacheOnClickListener)
              .setBtConfirm(clearCacheOnClickListener)
              .setNoteImg(R.drawable.clearcache)
              .setNoteMsg("您确定要清理缓存吗?")
              .isCancelableOnTouchOutside(true)
              .withEffect(effectType)
              .show();
    }
    else {
      clearCacheDialog.show();
    }
  }

  private class ClearCacheOnClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
      switch (v.getId()){
        case R.id.bt_cancel:
        case R.id.bt_cancelbt:
          clearCacheDialog.dismiss();
          break;

        // The dialog closes right away, and the outcome is reported later through
        // clearCacheFinish.
        case R.id.bt_confirm:
          presenter.clearCache();
          clearCacheDialog.dismiss();
          break;
      }
    }
  }

  @Override
  public void clearCacheFinish(boolean isClear) {
    hideWaitDialog();
    if(isClear){
      // On success, a ClearWebViewCacheEB with clear set to true is posted so EventBus subscribers
      // can react. The size label is then set straight to the zero text instead of asking the
      // presenter again.
      ClearWebViewCacheEB clearWebViewCacheEB = new ClearWebViewCacheEB();
      clearWebViewCacheEB.setClear(true);
      EventBus.getDefault().post(clearWebViewCacheEB);
      ToastUtils.showToast("清理成功!");
      tvCacheSize.setText("0.0Byte");
    }
    else {
      ToastUtils.showToast("清理失败，请稍后重试.");
    }
  }

  @Override
  public void showCacheSize(String cacheSize) {
    // An empty size string falls back to the same zero text used after clearing.
    if(StringUtils.isEmpty(cacheSize)){
      tvCacheSize.setText("0.0Byte");
    }
    else {
      tvCacheSize.setText(cacheSize);
    }
  }

  @OnClick(R.id.ll_privacy)
  public void privacyManager() {
    startNewActivity(PrivacyActivity.class);
  }

  private class LogoutOnClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
      switch (v.getId()){
        case R.id.bt_cancel:
        case R.id.bt_cancelbt:
          logoutDialog.dismiss();
          break;

        // Unlike the clear-cache dialog, confirm does not dismiss here; logoutEnd closes the
        // dialog once the presenter reports back.
        case R.id.bt_confirm:
          presenter.logOut();
          break;
      }
    }
  }

  @Override
  public void logoutEnd() {
    try {
      // Removes the stored WeChat account through ShareSDK only while its authorization is still
      // valid.
      Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
      if (wechat.isAuthValid()) {
        wechat.removeAccount(true);
      }
      // Clears the login flag that initView reads and empties the stored session id.
      SpUtils.putBoolean(this,"isLogin",false);
      SpUtils.putString(this,"JSESSIONID","");
      tvSetPwd.setVisibility(View.GONE);
      vSetPwdLine.setVisibility(View.GONE);
      buLogout.setVisibility(View.GONE);
      LogInResultEB logInResultEB = new LogInResultEB();
      logInResultEB.setCode(0);
      // Posted as sticky with code 0, so subscribers that register after this still receive the
      // logged-out result.
      EventBus.getDefault().postSticky(logInResultEB);
      ToastUtils.showToast("您已退出登录.");
      logoutDialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
