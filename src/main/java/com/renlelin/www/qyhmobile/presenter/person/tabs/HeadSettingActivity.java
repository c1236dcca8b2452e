/*
 * Lets the user crop a picture, given as the intent data, to a square under a round frame, and
 * returns the saved file's Uri on ok. saveClip writes any clipped bitmap as a JPEG into the app's
 * cache and is shared with CardSettingActivity. If the picture cannot be loaded, a toast is shown
 * and the page closes.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ClipViewLayout;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪界面
 * Crops the picture given as the intent data to a square under a round frame. On ok it finishes
 * with result code 10001 and the cropped file's Uri in the "uri" extra.
 */
public class HeadSettingActivity extends BaseCompatActivity {

    /**
     * The caller must match this code rather than RESULT_OK.
     */
    public static final int RESULT_CODE_HEAD = 10001;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cvl_rect)
    ClipViewLayout cvlRect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dragging the picture must not close the page.
        setSwipeBackEnable(false);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "头像设置", false);

        cvlRect.setClipType(ClipViewLayout.CLIP_CIRCLE);
        // A ratio of 1 gives a square frame for the circle clip.
        cvlRect.setClipRatio(1f);
        Uri uri = getIntent().getData();
        if (!cvlRect.setImageSrc(uri)) {
            ToastUtils.showToast("图片读取失败");
            finish();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                // A failed save keeps the page open with a toast so the user can retry.
                Uri cropUri = saveClip(this, cvlRect.clip(), "head");
                if (cropUri == null) {
                    ToastUtils.showToast("图片裁剪失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("uri", cropUri);
                setResult(RESULT_CODE_HEAD, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the clipped picture as a JPEG into the cache directory; null when that fails.
     */
    static Uri saveClip(Context context, Bitmap clip, String prefix) {
        if (clip == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "crop");
        // The directory is created only if it is missing; if creation fails, the method returns
        // null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90; if compress returns false, the method returns null.
            if (!clip.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // The finally block recycles the bitmap on every path, including the null returns, so
            // callers must not use clip afterwards.
            clip.recycle();
        }
        // Points into the app's private cache directory.
        return Uri.fromFile(file);
    }
}
