/*
 * Shows a full-screen dialog whose ViewPager pages through photos, each loaded with Glide from a
 * remote path. The constructors inflate the layout and wire the dismiss handlers. The fluent
 * setters and setFilesImagePath then configure the dialog before show() is called. When the dialog
 * appears, its OnShowListener plays an entrance effect on mainLayout, using duration if one was
 * set. The shared cancelable flag decides whether taps on mainLayout or the close icon dismiss it.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PhotoViewPagerAdapter;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class ActSitePhotoDialogBuilder extends Dialog implements android.content.DialogInterface {

    private ViewPager photoPager;
    private ImageView ivClose;
    private Context context;
    private Effectstype effectType;
    private RelativeLayout mainLayout;
    /**
     * -1 marks that no duration was chosen, so playAnimation leaves the animator's own duration in
     * place.
     */
    private int duration;
    /**
     * Read by both tap-to-dismiss handlers on mainLayout and ivClose; it starts as true.
     */
    private boolean cancelable;

    public ActSitePhotoDialogBuilder(Context context) {
        super(context);
        effectType = null;
        duration = -1;
        cancelable = true;
        initView(context);
    }

    public ActSitePhotoDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        effectType = null;
        duration = -1;
        cancelable = true;
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions, so mainLayout, which carries
        // a dismiss handler, can span the whole display.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static ActSitePhotoDialogBuilder getInstance(Context context) {
        return new ActSitePhotoDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        this.context = context;

        View view = View.inflate(context, R.layout.dialog_act_site_photo, null);
        mainLayout = view.findViewById(R.id.rl_main);
        photoPager = view.findViewById(R.id.vp_photo);
        ivClose = view.findViewById(R.id.iv_close);

        setContentView(view);
        // The effect is resolved when the dialog is shown, not here, so a withEffect call made
        // after construction still applies; if none was given, Shake is used.
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playAnimation(effectType);
            }

        });
        mainLayout.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (cancelable) {
                    ActSitePhotoDialogBuilder.this.dismiss();
                }
            }

        });
        ivClose.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (cancelable) {
                    ActSitePhotoDialogBuilder.this.dismiss();
                }
            }

        });
    }

    public ActSitePhotoDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActSitePhotoDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    public ActSitePhotoDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        // Sets the flag read by the backdrop and close-icon handlers, and also the platform's own
        // outside-touch cancel.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ActSitePhotoDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Also governs back-key cancel through setCancelable. It overwrites the same cancelable
        // flag as isCancelableOnTouchOutside, so whichever call comes later wins.
        setCancelable(cancelable);
        return this;
    }

    /**
     * 设置现场图片链接
     */
    public ActSitePhotoDialogBuilder setFilesImagePath(List<ConferenceActDetailsBean.FilePOsBean> entityList, int position) {
        // A null or empty list leaves the pager as it was and still returns this. Otherwise one
        // page is inflated per entry, in list order, so page i shows entityList.get(i).
        if (entityList != null && entityList.size() > 0) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < entityList.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.adapter_conference_act_site_photos_clicked, null);
                PhotoView imageView = view.findViewById(R.id.pv_pic);
                ProgressBar progressBar = view.findViewById(R.id.pb_pic_browse);
                imageView.enable();
                // Each URL is a fixed prefix followed by getFilePath(). The load runs
                // asynchronously, so every page is added to views before its image arrives.
                Glide.with(context)
                        .load("http://app.example/files/" + entityList.get(i).getFilePath())
                        .fitCenter()
                        .crossFade()
                        .into(new GlideDrawableImageViewTarget(imageView) {
                            // Calling super first lets the target place the drawable in the
                            // PhotoView; only after that is this page's progress bar hidden.
                            @Override
                            public void onResourceReady(GlideDrawable resource,
                                                        GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                views.add(view);
            }

            PhotoViewPagerAdapter adapter = new PhotoViewPagerAdapter(views);

            photoPager.setAdapter(adapter);
            // Opens on the given photo. ViewPager clamps an out-of-range index to the first or
            // last page, so 5 with three photos shows the third.
            photoPager.setCurrentItem(position);
        }

        return this;
    }

    public ActSitePhotoDialogBuilder setCloseListener(android.view.View.OnClickListener listener) {
        // Replaces the handler set in initView, so the close icon no longer checks cancelable or
        // dismisses unless the given listener does so.
        ivClose.setOnClickListener(listener);

        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // The value -1 keeps the animator's default. Any other value is used as its absolute
        // value, so withDuration(-300) runs for 300.
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(mainLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
