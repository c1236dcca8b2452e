/*
 * Shows a full-window dialog that hosts a RecyclerView from the dialog_central_personal layout and
 * animates it in when shown. The caller fills the list through getRvCentralPersonal(). The fluent
 * setters only record effect, duration and cancel choices for the show listener, so they belong
 * before show(). Backdrop taps dismiss while cancelable is true, and the content area swallows its
 * own taps.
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

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;

/**
 * 列表显示Dialog  ,带动画效果
 */
public class CentralPersonalDialogBuilder extends Dialog implements DialogInterface {

    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;


    /**
     * Found once in the constructor and never replaced, so the caller can set its layout manager
     * and adapter straight after getInstance.
     */
    RecyclerView rvCentralPersonal;

    private Effectstype effectType = null;
    /**
     * Sentinel -1 keeps the effect's default duration. For other values the sign is dropped, e.g.
     * 0 gives 0 and -250 gives 250.
     */
    private int duration = -1;
    private boolean cancelable = true;

    public CentralPersonalDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public CentralPersonalDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    /**
     * Full-width, full-height window, so rootLayout spans the screen and acts as the tap-to-close
     * backdrop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }


    public static CentralPersonalDialogBuilder getInstance(Context context) {
        return new CentralPersonalDialogBuilder(context, R.style.dialog_untran);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_central_personal, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);

        rvCentralPersonal = (RecyclerView) view.findViewById(R.id.rv_central_personal);



        setContentView(view);

        // Runs on every show. Without withEffect the Shake effect is chosen and kept in effectType
        // for later shows.
        setOnShowListener(new DialogInterface.OnShowListener() {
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
                // The cancelable flag is read at tap time, so changing it while the dialog is open
                // takes effect immediately.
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
    public CentralPersonalDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CentralPersonalDialogBuilder withEffect(Effectstype type) {
        this.effectType = type;
        return this;
    }

    /**
     * Shares the cancelable field with isCancelable, so the last call wins. It also sets the
     * framework's touch-outside behaviour.
     */
    public CentralPersonalDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CentralPersonalDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    public RecyclerView getRvCentralPersonal() {
        return rvCentralPersonal;
    }

    private void setVisibleIfNotNull(View v, Object obj) {
        if (obj == null) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Always animates rootLayout, the full-screen root, rather than only the content block.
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
