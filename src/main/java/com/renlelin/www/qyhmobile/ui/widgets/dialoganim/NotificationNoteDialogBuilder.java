/*
 * Builds a full-screen animated prompt from the dialog_notification_note layout. It offers an
 * open-notification action and a close icon, and the caller gives each its listener. The
 * constructor inflates and caches the views and wires the click handling. The content area
 * swallows its own clicks, while a click on the surrounding root dismisses the dialog if the
 * cancelable flag allows it. On every show the chosen Effectstype animation plays on the root,
 * Shake by default, with an optional duration.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

/**
 * Description: 通知提示弹框
 */

public class NotificationNoteDialogBuilder extends Dialog implements android.content.DialogInterface {

    private Effectstype effectType = null;
    private RelativeLayout mainLayout;
    private RelativeLayout contentLayout;
    private TextView openNotificationText;
    private ImageView closeImage;
    /**
     * -1 means keep the animator's own duration.
     */
    private int duration = -1;
    /**
     * Set by both isCancelable and isCancelableOnTouchOutside, so the last call decides whether a
     * root click dismisses.
     */
    private boolean cancelable = true;
    private Context context;

    public NotificationNoteDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public NotificationNoteDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the screen, so the dismissing root covers the whole window around the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public static NotificationNoteDialogBuilder getInstance(Context context) {
        return new NotificationNoteDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_notification_note, null);
        mainLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        openNotificationText = (TextView) view.findViewById(R.id.tv_open_notification);
        closeImage = (ImageView) view.findViewById(R.id.iv_close);
        setContentView(view);
        // This is the sole show listener, so replacing it from outside stops the effect. It runs
        // on each show, and the Shake default sticks once chosen.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });
        // consume clicks on the content so they don't reach the dismissing background
        contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable)
                    dismiss();
            }
        });
    }

    public NotificationNoteDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NotificationNoteDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    public NotificationNoteDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        // Keeps the framework's outside-touch rule in line with the root click rule.
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NotificationNoteDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // setCancelable also decides whether the back key cancels the dialog.
        this.setCancelable(cancelable);
        return this;
    }

    public NotificationNoteDialogBuilder setOpenListener(View.OnClickListener click) {
        // No dismiss is added here. If the caller's listener should close the dialog, it must call
        // dismiss itself.
        openNotificationText.setOnClickListener(click);
        return this;
    }

    public NotificationNoteDialogBuilder setCloseListener(View.OnClickListener click) {
        // The close icon does not close anything on its own; the listener given here decides what
        // happens.
        closeImage.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // Any value other than -1 is used by its magnitude, so withDuration(-200) sets 200.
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
