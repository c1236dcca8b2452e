/*
 * Lets the user crop a picture, given as the intent data, inside a rectangle shaped like a card.
 * If the picture cannot be loaded, it shows a toast and closes at once. Ok saves the crop through
 * HeadSettingActivity.saveClip and returns its Uri, and cancel just finishes.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.content.Intent;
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

/**
 * 证件照片裁剪界面
 * Crops the picture given as the intent data under a card-shaped frame (name card, business
 * licence, letter of authorisation, voucher). On ok it finishes with result code 10002 and the
 * cropped file's Uri in the "uri" extra.
 */
public class CardSettingActivity extends BaseCompatActivity {

    /**
     * Returned instead of RESULT_OK, so the caller must compare against this value; cancel and
     * back leave the default RESULT_CANCELED.
     */
    public static final int RESULT_CODE_CARD = 10002;

    /**
     * Height of a card as a part of its width (85.6 x 54 mm).
     */
    private static final float CARD_RATIO = 54f / 85.6f;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cvl_rect)
    ClipViewLayout cvlRect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "图片裁剪", false);

        cvlRect.setClipType(ClipViewLayout.CLIP_RECTANGLE);
        cvlRect.setClipRatio(CARD_RATIO);
        Uri uri = getIntent().getData();
        // A picture that fails to load closes the page before it is shown.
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
                // Saved to the cache "crop" directory with the prefix "card"; if the save fails,
                // the page stays open so the user can try again.
                Uri cropUri = HeadSettingActivity.saveClip(this, cvlRect.clip(), "card");
                if (cropUri == null) {
                    ToastUtils.showToast("图片裁剪失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("uri", cropUri);
                setResult(RESULT_CODE_CARD, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
