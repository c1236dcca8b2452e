/*
 * Builds a full-screen animated partner-selection dialog from the dialog_partner_agency layout. It
 * holds an info text, a confirm text and a cancel text. The cancel text always dismisses the
 * dialog. Callers fetch the info and confirm views through getters to fill in the text and attach
 * the confirm action. Clicks on the content panel are swallowed, and clicks on the surrounding
 * root dismiss only while the cancelable flag is true. Each show plays the chosen Effectstype
 * animation on the root, Shake by default, with an optional duration.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

/**
 * Description: 选择伙伴弹框
 */

public class PartnerAgencyDialogBuilder extends Dialog implements android.content.DialogInterface {

    private Effectstype effectType = null;
    private RelativeLayout mainLayout;
    private LinearLayout contentLayout;
    private TextView confirmText;
    private TextView cancelText;
    /**
     * -1 means playEffect leaves the animator's duration unchanged.
     */
    private int duration = -1;
    /**
     * Written by both isCancelable and isCancelableOnTouchOutside, and only root clicks read it.
     */
    private boolean cancelable = true;
    private TextView selectPartnerInfoText;

    public PartnerAgencyDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public PartnerAgencyDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the screen, so the root that dismisses on click surrounds the content panel on
        // every side.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public static PartnerAgencyDialogBuilder getInstance(Context context) {
        return new PartnerAgencyDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_partner_agency, null);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        selectPartnerInfoText = (TextView) view.findViewById(R.id.tv_select_partner_info);
        confirmText = (TextView) view.findViewById(R.id.tv_confirm);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        // Dismisses whatever cancelable is set to, so isCancelable(false) does not lock this exit.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        // This is the only show listener, so an outside setOnShowListener call would replace it
        // and stop the effect. It replays the animation on each show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable)
                    dismiss();
            }
        });

        // consume clicks on the content so they don't reach the dismissing background
        contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }

    public PartnerAgencyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PartnerAgencyDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    public TextView getTvSelectPartnerInfo() {
        return selectPartnerInfoText;
    }

    public TextView getTvConfirm() {
        // No listener is attached to confirm here. The caller sets one on the returned view and
        // decides whether it dismisses.
        return confirmText;
    }

    public PartnerAgencyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        // Keeps the framework's outside-touch rule matched with the root click rule.
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public PartnerAgencyDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Besides root clicks, setCancelable also controls whether the back key cancels.
        this.setCancelable(cancelable);
        return this;
    }

    //shows the view if the object is present, hides it otherwise
    private void setVisibleIfPresent(View view, Object s) {
        if (s == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // Any value other than -1 is used by its magnitude, so withDuration(-400) sets 400.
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
