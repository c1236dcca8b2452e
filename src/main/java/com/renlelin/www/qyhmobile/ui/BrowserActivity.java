/*
 * Handles an ACTION_VIEW intent for a downloaded file. It decodes the file path from the URI and
 * asks the media scanner to index it. When the scan completes, the callback posts a message to a
 * handler, which shows a one-button "file saved" dialog. Pressing confirm dismisses the dialog and
 * finishes the activity. The overridden finish always opens MainActivity, so every exit, the error
 * path included, lands there.
 */
package com.renlelin.www.qyhmobile.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;

import java.lang.ref.WeakReference;

public class BrowserActivity extends BaseCompatActivity implements View.OnClickListener {
    private Effectstype effectType;
    private NiftyDialogBuilder dialog;
    private static final int MSG_SAVE_FILE = 200;

    /**
     * The handler is built during construction, so it delivers to the thread that created the
     * activity, where the dialog can be touched.
     */
    private MHandler handler = new MHandler(this);

    /**
     * Static, with only a weak reference to the activity, so a pending scan message does not keep
     * a closed activity alive. Messages that arrive after the activity is gone or finishing are
     * dropped.
     */
    private static class MHandler extends Handler {
        private WeakReference<BrowserActivity> activityRef;

        public MHandler(BrowserActivity activity) {
            activityRef = new WeakReference<BrowserActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BrowserActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SAVE_FILE:
                    activity.saveFileEnd();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initData() {
        super.initData();
        effectType = Effectstype.RotateLeft;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            //下载的文件
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                // 通知图库更新
                String filePath = Uri.decode(intent.getData().getEncodedPath());
                // The path comes from the encoded URI path after decoding, so "%20" becomes a
                // space. A null mime-type array lets the scanner judge the type from the file
                // itself.
                MediaScannerConnection.scanFile(this, new String[]{filePath}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                handler.sendEmptyMessage(MSG_SAVE_FILE);
                            }
                        });
            }
        } catch (Exception e) {
            // A missing intent data URI or any other failure ends the activity, which through the
            // finish override opens MainActivity.
            finish();
        }

    }

    /**
     * 文件保存结束
     */
    public void saveFileEnd() {
        // The dialog is built once on the first scan and reused later, so a second save only calls
        // show again.
        if (dialog == null) {
            dialog = NiftyDialogBuilder.getInstance(this);
            dialog
                    .setTitle("温馨提示")
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .setCancelBtColor(R.drawable.button_red_radio_sel)
                    .setConfirmBtColor(R.drawable.button_red_radio_sel)
                    .setLLContentListener(this)
                    .setBtCancleBtHide(true)
                    .hideClose(true)
                    .setBtConfirm(this)
                    .setNoteImg(R.drawable.icon_save_file)
                    .setNoteMsg("文件已保存")
                    .isCancelableOnTouchOutside(false)
                    .withEffect(effectType)
                    .show();
        } else dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is handled. Clicks on the content area, also routed here by
        // setLLContentListener, fall through and do nothing.
        switch (view.getId()) {
            case R.id.bt_confirm:
                dialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // startActivity(Class) is a base-class helper. Calling it after super.finish still
        // launches MainActivity while this activity closes.
        super.finish();
        startActivity(MainActivity.class);
    }
}
