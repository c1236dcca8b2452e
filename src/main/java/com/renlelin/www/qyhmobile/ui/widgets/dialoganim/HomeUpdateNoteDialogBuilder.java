/*
 * Builds a full-screen dialog with a top image, a bottom image and a close control, and Glide
 * loads the images over the network. The constructor inflates the layout and keeps the context for
 * later image loads. Callers then chain setters for images, listeners, effect, duration and cancel
 * behaviour before calling show(). When the dialog is shown, the stored effect, Shake by default,
 * plays on the root layout. A tap on that layout closes the dialog while the cancel flag is true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.bumptech.glide.Glide;

public class HomeUpdateNoteDialogBuilder extends Dialog implements DialogInterface {

    private Effectstype effect = null;
    /**
     * The value -1 means no duration was given, so the animator keeps its default. Any other value
     * is used as its absolute value, so -300 becomes 300.
     */
    private int duration = -1;
    /**
     * Both is... methods write this flag, so whichever runs last decides whether a tap on the root
     * layout closes the dialog.
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;
    private ImageView closeImage;
    private ImageView topImage;
    private ImageView bottomImage;

    /**
     * Kept from construction because Glide.with needs it each time an image is set.
     */
    private Context context;

    public HomeUpdateNoteDialogBuilder(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeUpdateNoteDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static HomeUpdateNoteDialogBuilder getInstance(Context context) {
        return new HomeUpdateNoteDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        // Stored first so that setImgTop and setImgBottom can use it later.
        this.context = context;
        View inflate = View.inflate(context, R.layout.dialog_home_update_note, null);
        rootLayout = inflate.findViewById(R.id.rl_main);
        topImage = inflate.findViewById(R.id.iv_conference_img);
        bottomImage = inflate.findViewById(R.id.iv_conference_img_bottom);
        closeImage = inflate.findViewById(R.id.iv_close);
        setContentView(inflate);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The first showing replaces the empty effect with Shake, so later showings keep
                // Shake even if withEffect was never called.
                if (effect == null) {
                    effect = Effectstype.Shake;
                }

                playAnimation(effect);
            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
    }

    public HomeUpdateNoteDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public HomeUpdateNoteDialogBuilder withEffect(Effectstype type) {
        effect = type;
        return this;
    }

    /**
     * Sets the local flag for root-layout taps as well as the platform setting for touches outside
     * the window.
     */
    public HomeUpdateNoteDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public HomeUpdateNoteDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    public HomeUpdateNoteDialogBuilder setCloseListener(View.OnClickListener listener) {
        closeImage.setOnClickListener(listener);
        return this;
    }

    /**
     * These listeners only respond to taps, and none of them closes the dialog on its own.
     */
    public HomeUpdateNoteDialogBuilder setImgListener(View.OnClickListener listener) {
        topImage.setOnClickListener(listener);
        return this;
    }

    public HomeUpdateNoteDialogBuilder setImgBottomListener(View.OnClickListener listener) {
        bottomImage.setOnClickListener(listener);
        return this;
    }


    /**
     * The path is added to the end of a fixed files base address, so "a/b.png" becomes the base
     * plus "a/b.png". A null path would be added as the text "null". skipMemoryCache stops Glide
     * from reusing its in-memory copy, and error_img is shown if the load fails.
     */
    public HomeUpdateNoteDialogBuilder setImgTop(String path) {
        Glide.with(context)
                .load("http://app.example/files/" + path)
                .skipMemoryCache(true)
                .error(R.drawable.error_img)
                .into(topImage);
        return this;
    }

    /**
     * Uses the same loading rules as setImgTop, but the image goes into the bottom view.
     */
    public HomeUpdateNoteDialogBuilder setImgBottom(String path) {
        Glide.with(context)
                .load("http://app.example/files/" + path)
                .skipMemoryCache(true)
                .error(R.drawable.error_img)
                .into(bottomImage);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // The duration is applied only when one was set; otherwise the animator keeps its own
        // timing.
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rootLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
