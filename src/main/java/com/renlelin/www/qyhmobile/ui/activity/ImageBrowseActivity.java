/*
 * Shows one image whose address comes from the launch intent, in a zoomable PhotoView, and lets
 * the user save it. initView loads the image with Glide into a custom target. The target's success
 * callback sets loaded and reveals the save button, while its failure callback only hides the
 * spinner. A tap on the save button first checks for storage permission and may ask for it. Once
 * the permission is granted, savePicture pulls a Bitmap out of the displayed drawable and hands it
 * to FileUtils, which reports back through a callback.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.MD5Utils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

/**
 * 查看大图: 网页中点击的图片或组织架构图, 可缩放, 可保存到相册.
 */
public class ImageBrowseActivity extends BaseCompatActivity {

    /**
     * Request code for the storage permission. onRequestPermissionsResult matches on it, so only
     * this screen's request leads to a save.
     */
    private static final int SAVE_PERMISSION_REQUEST = 501;

    PhotoView pvPic;
    Toolbar toolbar;
    ProgressBar pbPicBrowse;
    FloatingActionButton fabSavePic;

    private String imageUrl;
    /**
     * Becomes true only in the Glide success callback. savePicture refuses to run while it is
     * false, so the error placeholder is never saved as the image.
     */
    private boolean loaded;

    @Override
    protected void initData() {
        super.initData();
        imageUrl = getIntent().getStringExtra("arg_key_image_browse_url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "查看图片", false);
        pvPic.enable();
        // The save button stays hidden until the image has actually loaded.
        fabSavePic.setVisibility(View.GONE);
        // A null or empty address shows the error image at once and starts no request.
        if (StringUtils.isEmpty(imageUrl)) {
            pbPicBrowse.setVisibility(View.GONE);
            pvPic.setImageResource(R.drawable.error_img);
            return;
        }
        // An address starting with "http" is passed through RetrofitCreateHelper.serverUrl. Any
        // other non-empty value, such as a local path, goes to Glide unchanged.
        String url = imageUrl.startsWith("http") ? RetrofitCreateHelper.serverUrl(imageUrl) : imageUrl;
        Glide.with(this).load(url)
                .error(R.drawable.error_img)
                .into(new GlideDrawableImageViewTarget(pvPic) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        loaded = true;
                        pbPicBrowse.setVisibility(View.GONE);
                        fabSavePic.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        pbPicBrowse.setVisibility(View.GONE);
                        ToastUtils.showToast("图片加载失败.");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.fab_save_pic) {
            // A grant given earlier saves right away. Otherwise the save waits for the permission
            // dialog's answer in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SAVE_PERMISSION_REQUEST);
            } else {
                savePicture();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_PERMISSION_REQUEST) {
            // An empty grantResults array, as Android returns when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePicture();
            } else {
                ToastUtils.showToast("没有存储权限,无法保存图片.");
            }
        }
    }

    private void savePicture() {
        Bitmap bitmap = loaded ? getBitmap(pvPic.getDrawable()) : null;
        if (bitmap == null) {
            ToastUtils.showToast("图片未加载完成.");
            return;
        }
        // The file name is the MD5 of imageUrl, so saving the same picture twice reuses the same
        // name.
        FileUtils.saveBitmap(this, MD5Utils.getMD5(imageUrl), bitmap, new FileUtils.SaveResultCallback() {
            @Override
            public void onSavedSuccess() {
                ToastUtils.showToast("图片已保存到相册.");
            }

            @Override
            public void onSavedFailed() {
                ToastUtils.showToast("图片保存失败.");
            }
        });
    }

    /**
     * Returns the bitmap behind a drawable. Glide's and the platform's bitmap drawables are
     * unwrapped directly, and any other drawable is rendered into a new ARGB_8888 bitmap of its
     * intrinsic size. It returns null when there is nothing to take.
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof GlideBitmapDrawable) {
            return ((GlideBitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size report -1, and no bitmap can be created at that size,
        // so they give null and savePicture shows the not-loaded toast.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
