/*
 * Shows a full-screen dialog holding a poster card and lets the user save that card as an image.
 * The card has a title, tag, image, reason, amount, a QR code, and the stored user's avatar and
 * name. initView inflates and wires the views once. setData then fills them and keeps the bean,
 * because the save handler reads the file name from it later. On show, the chosen effect (Shake by
 * default) animates rootLayout, and a tap on rootLayout closes the dialog only while cancelable is
 * true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.renlelin.www.qyhmobile.utils.ZXingCodeUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class PosterDialogBuilder extends Dialog implements DialogInterface {

    private Context context;

    private RelativeLayout rootLayout;
    //内容
    private LinearLayout contentLayout;
    //标题
    private TextView titleView;
    //标签
    private TextView tagView;
    //海报
    private ImageView posterImage;
    //推荐理由
    private TextView reasonView;
    //金额标签
    private TextView amountLabelView;
    //金额
    private TextView amountView;
    //保存
    private TextView saveView;
    //分享码
    private ImageView shareCodeImage;

    /**
     * Stays null until withEffect is called. The show listener then replaces null with Shake, and
     * Shake sticks for any later show as well.
     */
    private Effectstype effectType = null;
    /**
     * -1 keeps the animator's own duration. Any other value goes through Math.abs in playEffect.
     */
    private int duration = -1;
    /**
     * Controls only dismissal by tapping rootLayout. isCancelable and isCancelableOnTouchOutside
     * both write it, so the last call wins.
     */
    private boolean cancelable = true;

    public PosterDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public PosterDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretching the window to MATCH_PARENT makes rootLayout cover the whole screen, so taps
        // around the card reach its click listener.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);
    }

    public static PosterDialogBuilder getInstance(Context context) {

        return new PosterDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_poster, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止内容区域的点击落入弹窗根板的点击事件
            }
        });
        titleView = (TextView) view.findViewById(R.id.tv_title);
        tagView = (TextView) view.findViewById(R.id.tv_tag);
        posterImage = (ImageView) view.findViewById(R.id.iv_img);
        reasonView = (TextView) view.findViewById(R.id.tv_reason);
        amountLabelView = (TextView) view.findViewById(R.id.tv_amount_label);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        saveView = (TextView) view.findViewById(R.id.tv_save);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only WRITE_EXTERNAL_STORAGE is checked. If it is missing, both storage
                // permissions are requested with code 300 and this tap saves nothing. The result
                // is delivered to the Activity, and a later tap with the permission granted takes
                // the save branch. The context must be an Activity for the cast to succeed.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);
                } else {
                    // The card is drawn at its current on-screen size, so it must already be laid
                    // out. setData must also have run, since the file name comes from
                    // posterParams.
                    Bitmap posterBitmap = createViewBitmap(contentLayout);
                    if (posterBitmap != null) {

                        // On success, a toast is shown and the dialog closes. On failure, only a
                        // toast is shown and the dialog stays open for another try.
                        FileUtils.saveBitmap(context, posterParams.getInformationName(), posterBitmap, new FileUtils.SaveResultCallback() {
                            @Override
                            public void onSavedSuccess() {
                                ToastUtils.showToast("图片已保存到相册,快去分享吧!");
                                dismiss();
                            }

                            @Override
                            public void onSavedFailed() {
                                ToastUtils.showToast("图片保存失败,请稍后重试!");
                            }
                        });
                    }
                }
            }
        });
        shareCodeImage = (ImageView) view.findViewById(R.id.iv_share_code);


        CircleImageView iv_head = (CircleImageView) view.findViewById(R.id.iv_head);
        // A stored sex of 0 picks the female fallback avatar. Any other value, including the
        // default 1 when nothing is stored, picks the standard one. skipMemoryCache(true) makes
        // Glide bypass its memory cache for this load, and the fallback is shown when the load
        // fails.
        if (SpUtils.getInt("sex", 1) == 0) {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon_woman).into(iv_head);
        } else {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon).into(iv_head);
        }
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(SpUtils.getString("userName", ""));

        setContentView(view);
        // The effect starts from the show listener rather than from show(), so it runs only once
        // the window is displayed.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

    }

    private PosterParamsBean posterParams;

    /**
     * Fills every card view from the bean and keeps the bean for the save handler. It must be
     * called before any save tap.
     */
    public PosterDialogBuilder setData(PosterParamsBean posterParamsBean) {
        this.posterParams = posterParamsBean;

        titleView.setText(posterParamsBean.getInformationName());
        tagView.setText(posterParamsBean.getSecondaryTitle());
        // The thumbnail path is appended to a fixed base address. If the load fails, Glide shows
        // R.drawable.error_img.
        Glide.with(context).load("http://app.poster.example/files/" + posterParamsBean.getThumbnailPath()).skipMemoryCache(true)
                .error(R.drawable.error_img).into(posterImage);
        reasonView.setText(posterParamsBean.getRecommendReason());
        // A full-width colon is appended to the label, e.g. a label of Price shows as Price：
        amountLabelView.setText(posterParamsBean.getAmountLabel() + "：");
        amountView.setText(posterParamsBean.getAmount());

        // Builds an 800 by 800 QR bitmap from getZxing() on the calling thread. It passes qyh_red
        // and white as the colors, and circle_logo with 0.2f as the logo arguments.
        Bitmap shareCodeBitmap = ZXingCodeUtils.createQRCodeBitmapLogo(posterParamsBean.getZxing(),
                800, 800, "UTF-8",
                "H", "1", ResourcesUtils.getColor(R.color.qyh_red), Color.WHITE,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_logo), 0.2f);

        shareCodeImage.setImageBitmap(shareCodeBitmap);
        return this;
    }

    public PosterDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PosterDialogBuilder withEffect(Effectstype type) {
        this.effectType = type;
        return this;
    }

    public PosterDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public PosterDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes the animator from the effect type and starts it on rootLayout. For example,
     * withDuration(-400) runs it for 400, while the default -1 leaves its duration unchanged.
     */
    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //将指定view绘制为位图
    public Bitmap createViewBitmap(View v) {

        // A view with zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException, so v must have been measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);// 使用指定的宽度、高度和配置创建一个原始位图

        Canvas canvas = new Canvas(bitmap);

        // Paints v and its children, in their current state, into the bitmap backing the canvas.
        v.draw(canvas);

        return bitmap;

    }

    /**
     * Request code sent with the storage permission request; it is the value the Activity's
     * permission result callback receives.
     */
    private static final int PERMISSION_REQUEST_CODE = 300;

}
