/*
 * Shows a full-window confirmation dialog from the dialog_approval_certificate_confirm layout and
 * plays an entrance effect on it when it appears. The constructor inflates the layout and wires
 * the listeners. The fluent setters only store effect, duration and cancel settings, which the
 * show listener reads, so they must be set before show(). Callers attach their action through
 * getBtConfirm().
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renlelin.www.qyhmobile.R;

/**
 * 批准证书确认Dialog  ,带动画效果
 */
public class ApprovalCertificateConfirmDialogBuilder extends Dialog implements DialogInterface {

    /**
     * Root of the inflated layout. Because onCreate stretches the window to full size, this view
     * covers the screen, takes backdrop taps and is the view the effect animates.
     */
    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;


    private Button btConfirm;

    private Effectstype effectType = null;
    /**
     * -1 means "not set" and leaves the effect's own duration. Any other value is applied as its
     * absolute value, e.g. withDuration(-300) plays for 300.
     */
    private int duration = -1;
    private boolean cancelable = true;

    public ApprovalCertificateConfirmDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalCertificateConfirmDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    /**
     * Widens the window to match the parent once the dialog is created, so the root layout's
     * backdrop taps reach across the whole screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = android.app.ActionBar.LayoutParams.MATCH_PARENT;
        attributes.width = android.app.ActionBar.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }


    public static ApprovalCertificateConfirmDialogBuilder getInstance(Context context) {
        return new ApprovalCertificateConfirmDialogBuilder(context, R.style.dialog_untran);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_approval_certificate_confirm, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);

        btConfirm = (Button) view.findViewById(R.id.bt_confirm);


        setContentView(view);

        // The effect is picked and started at show time, not at construction, so withEffect and
        // withDuration calls made before show() still apply. A null effect falls back to Shake and
        // is stored for later shows.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                startAnimation(effectType);
            }
        });
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backdrop taps dismiss only while cancelable is true. Taps on the content never
                // get here, because contentLayout consumes them.
                if (cancelable) {
                    dismiss();
                }
            }
        });

        /*禁止事件穿透*/
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * @param duration 动画时长
     * @return
     */
    public ApprovalCertificateConfirmDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ApprovalCertificateConfirmDialogBuilder withEffect(Effectstype type) {
        this.effectType = type;
        return this;
    }

    public Button getBtConfirm() {
        return btConfirm;
    }

    public void setBtConfirm(Button btConfirm) {
        this.btConfirm = btConfirm;
    }

    /**
     * This and isCancelable write the same cancelable field, so whichever is called last decides
     * backdrop dismissal. This one also sets the framework's touch-outside flag.
     */
    public ApprovalCertificateConfirmDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ApprovalCertificateConfirmDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * With the default -1 the animator keeps its own duration; BaseEffects starts mDuration at
     * 500.
     */
    private void startAnimation(Effectstype type) {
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
}
