/*
 * Shows a success screen whose note text, and whether a toolbar or an online-service button is
 * visible, come from a sticky HandleSuccessEB event received after initUI registers with EventBus.
 * Tapping the image opens a popup whose save action checks storage permission, loads the icon_ewm
 * drawable to a file through Glide inside an Observable composed with
 * RxHelper.rxSchedulerHelper(), and hands that file to FileUtils.saveImage. Both the load and the
 * save report their outcome as a snackbar anchored on rlAdmin. The back icon and the system back
 * both finish the hosting activity, and onDestroy undoes the EventBus registration.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.HandleSuccessEB;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ClickedPopWindow;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonSuccessFragment extends BaseCompatFragment {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.bt_online_service)
    Button btOnLineService;

    @BindView(R.id.rl_admin)
    RelativeLayout rlAdmin;

    @BindView(R.id.tv_success_note)
    TextView tvSuccessNote;

    @BindView(R.id.iv_ewm)
    ImageView ivEWM;

    /**
     * Built in initUI; ivEWM() dereferences it, so the popup must exist before the image can be
     * tapped.
     */
    private ClickedPopWindow popWindow;

    /**
     * Matched in onRequestPermissionsResult to pick out this screen's storage request from any
     * other permission result.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 111;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        activity.finish();
    }

    @OnClick(R.id.bt_online_service)
    public void onlineService() {
        Intent intent = new Intent(activity, StaffServiceActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @OnClick(R.id.iv_ewm)
    public void ivEWM() {
        // The offsets place the popup 10dp right of the image's left edge and 80dp above its
        // bottom edge, so it overlaps the image instead of hanging below it.
        popWindow.showAsDropDown(ivEWM, DisplayUtils.dp2px(10), -DisplayUtils.dp2px(80));
    }

    /**
     * The arguments bundle is always empty; the screen gets its content from the sticky event, not
     * from arguments.
     */
    public static PersonSuccessFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonSuccessFragment fragment = new PersonSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_success;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // EventBus throws on a second register of the same subscriber, so the guard lets initUI
        // run again on a recreated view. Because receiveNote is sticky, registering delivers the
        // last posted HandleSuccessEB at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The popup is 100dp wide and as tall as its content.
        popWindow = new ClickedPopWindow(context, ClickedPopWindow.TYPE_SAVE_PIC, DisplayUtils.dp2px(100), ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOnItemClickListener(new ClickedPopWindow.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onSavePicClicked() {
                // When permission is missing, the request dialog is shown and nothing is saved;
                // the user has to tap save again after granting.
                if (checkStoragePermission()) {
                    popWindow.dismiss();

                    Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            // downloadOnly(...).get() blocks until Glide has the resource as a
                            // file, so it must not run on the main thread; SIZE_ORIGINAL keeps the
                            // drawable at full size. One file is emitted, then the stream
                            // completes.
                            emitter.onNext(Glide.with(context).load(R.drawable.icon_ewm).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                            emitter.onComplete();
                        }
                    }).compose(RxHelper.rxSchedulerHelper())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Exception {
                                    // The name carries no extension; how it becomes a file name is
                                    // left to FileUtils.
                                    saveImage("qyh_attention", file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Any exception from the Glide load or the emitter ends up
                                    // here.
                                    Snackbar.make(rlAdmin, "保存失败", Snackbar.LENGTH_SHORT)
                                            .setActionTextColor(ResourcesUtils.getColor(R.color.white))
                                            .show();
                                }
                            });
                }
            }
        });
    }

    private void saveImage(String filename, File image) {
        // The callback methods only show a snackbar, so the saved location is never shown to the
        // user.
        FileUtils.saveImage(context, filename, image, new FileUtils.SaveResultCallback() {
            @Override
            public void onSavedSuccess() {
                Snackbar.make(rlAdmin, "保存成功", Snackbar.LENGTH_SHORT)
                        .setActionTextColor(ResourcesUtils.getColor(R.color.white))
                        .show();
            }

            @Override
            public void onSavedFailed() {
                Snackbar.make(rlAdmin, "保存失败", Snackbar.LENGTH_SHORT)
                        .setActionTextColor(ResourcesUtils.getColor(R.color.white))
                        .show();
            }
        });
    }

    private boolean checkStoragePermission() {
        // Only the write permission decides the result, but read and write are requested together;
        // false tells the caller to stop and wait.
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults[0] is the read permission, as it comes first in the requested array. A
        // grant does nothing here, so the save is not retried automatically.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            // An empty result means the request was cancelled
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("对不起，星桥没有获得相应权限，无法进行下载。");
            }
        }
    }


    /**
     * Sticky delivery on the main thread lets an event posted before this screen existed still
     * arrive, and lets the views be changed directly. A note containing the service phrase hides
     * the toolbar and shows the online-service button; a null or empty note, or any other text,
     * does the reverse.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveNote(HandleSuccessEB event) {
        if (!StringUtils.isEmpty(event.getNote()) && event.getNote().contains("在线客服")) {
            toolBar.setVisibility(View.GONE);
            btOnLineService.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.VISIBLE);
            btOnLineService.setVisibility(View.GONE);
        }

        tvSuccessNote.setText(event.getNote());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard keeps this from unregistering a fragment that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        activity.finish();
        return true;
    }
}
