/*
 * Builds a full-screen confirm/cancel dialog whose title, description, current value and button
 * texts are set through chained setters that return this. The cancel view always dismisses. The
 * confirm view gets no listener here, so callers attach one through getTvConfirm. Showing the
 * dialog runs the chosen effect, Shake by default, on rootLayout. A tap on rootLayout closes the
 * dialog only while cancelable is true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

public class QYGoldConsumeDialogBuilder extends Dialog implements DialogInterface {

    private RelativeLayout rootLayout;
    //标题
    private TextView titleView;
    //描述
    private TextView descView;
    private TextView currentView;
    private TextView confirmView;
    private TextView cancelView;


    /**
     * Stays null until withEffect is called; on first show it becomes Shake and keeps that value.
     */
    private Effectstype effectType = null;
    /**
     * -1 leaves the animator's duration alone. Any other value is applied as its absolute value.
     */
    private int duration = -1;
    private boolean cancelable = true;

    public QYGoldConsumeDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public QYGoldConsumeDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A MATCH_PARENT window lets rootLayout fill the screen, so taps outside the card land on
        // its listener.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);
    }

    /**
     * Uses the dialog_untran theme, while the single-argument constructor keeps the default dialog
     * theme.
     */
    public static QYGoldConsumeDialogBuilder getInstance(Context context) {

        return new QYGoldConsumeDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_qygold_consume, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        currentView = (TextView) view.findViewById(R.id.tv_current);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        // Cancel dismisses regardless of cancelable. A caller that sets its own listener through
        // getTvCancel replaces this one.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });

        // Dismisses only while cancelable is true. The last isCancelable or
        // isCancelableOnTouchOutside call decides.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

    }


    public QYGoldConsumeDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public QYGoldConsumeDialogBuilder withEffect(Effectstype type) {
        this.effectType = type;
        return this;
    }

    /**
     * The setters write straight into the views, so they work both before and after show().
     */
    public QYGoldConsumeDialogBuilder setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    public QYGoldConsumeDialogBuilder setDesc(String desc) {
        this.descView.setText(desc);
        return this;
    }

    public QYGoldConsumeDialogBuilder setCurrent(String current) {
        this.currentView.setText(current);
        return this;
    }

    public QYGoldConsumeDialogBuilder setConfirmText(String confirmText) {
        this.confirmView.setText(confirmText);
        return this;
    }

    public QYGoldConsumeDialogBuilder setCancelText(String cancelText) {
        this.cancelView.setText(cancelText);
        return this;
    }

    public QYGoldConsumeDialogBuilder setCancelBg() {
        this.cancelView.setBackgroundResource(R.drawable.qyhredbg_noborder);
        this.cancelView.setTextColor(ResourcesUtils.getColor(R.color.white));
        return this;
    }

    /**
     * Exposes the confirm view so the caller can attach the click handling. Nothing here dismisses
     * the dialog on confirm.
     */
    public TextView getTvConfirm() {
        return confirmView;
    }


    public TextView getTvCancel() {
        return cancelView;
    }

    /**
     * Besides the shared flag, this also sets Dialog's own outside-touch cancel.
     */
    public QYGoldConsumeDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Besides the shared flag, this also sets Dialog's back-key cancel.
     */
    public QYGoldConsumeDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    private void setVisibleIfNotNull(View v, Object o) {
        if (o == null) {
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
     * For example, withDuration(-300) plays for 300. The default -1 keeps the effect's built-in
     * length.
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

}
