/*
 * Shows a full-screen dialog that reports update progress. It inflates dialog_update_app_exec and
 * hands out its progress bar, progress text and two buttons through getters, so the caller drives
 * them directly. The configuration setters return this for chaining. On show, the dialog animates
 * its root layout with the chosen effect, falling back to Shake. A tap on the root background
 * dismisses the dialog when cancelable, while taps on the content container are swallowed.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

@SuppressWarnings("all")
public class UpdateAppExecDialogBuilder extends Dialog implements DialogInterface{

    private RelativeLayout mainLayout;
    private LinearLayout content_main;
    private TextView tv_progress;
    private TextView cancelTv;
    private TextView okTv;
    private ProgressBar pb_progress;

    /**
     * Stays null until withEffect is called. The first show stores Shake here if nothing else was
     * chosen.
     */
    private Effectstype effect = null;
    /**
     * A value of -1 keeps the animator's default. Other values are made positive with Math.abs
     * before use.
     */
    private int duration = -1;
    /**
     * Written by both cancel setters and read on each background click.
     */
    private boolean isCancelable = true;

    public UpdateAppExecDialogBuilder(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflation happens here rather than in onCreate, so the getters return real views before
     * show().
     */
    public UpdateAppExecDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first creation and makes the window fill the screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the dialog with the dialog_untran style.
     */
    public static UpdateAppExecDialogBuilder getInstance(Context context) {
        return new UpdateAppExecDialogBuilder(context, R.style.dialog_untran);
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.dialog_update_app_exec, null);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        // Kept so the no-op click listener below can intercept taps on the content area.
        content_main = (LinearLayout) view.findViewById(R.id.ll_content);
        pb_progress = (ProgressBar) view.findViewById(R.id.pb_progress);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        cancelTv = (TextView) view.findViewById(R.id.bt_cancel);
        okTv = (TextView) view.findViewById(R.id.bt_confirm);
        setContentView(view);

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface parentDialog) {
                if (effect == null) {
                    effect = Effectstype.Shake;
                }
                playEffect(effect);
            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });
        // Consume clicks on the content so they don't reach the dismissing background
        content_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public UpdateAppExecDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public UpdateAppExecDialogBuilder withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    /**
     * Sets both the local flag and Dialog's own outside-touch cancel behaviour.
     */
    public UpdateAppExecDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Also governs back-key cancellation through Dialog.setCancelable.
     */
    public UpdateAppExecDialogBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }


    @Override
    public void show() {
        super.show();
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // For example, withDuration(-200) sets 200 on the animator, while the untouched default of
        // -1 skips setDuration.
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(mainLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns the live view rather than a copy. Progress updates on it must run on the UI thread,
     * as for any View.
     */
    public ProgressBar getPbProgress(){
        return pb_progress;
    }

    public TextView getTvProgress(){
        return tv_progress;
    }

    /**
     * No listener is attached here, so a click does nothing until the caller adds one.
     */
    public TextView getBtCancel(){
        return cancelTv;
    }

    public TextView getBtConfirm(){
        return okTv;
    }
}
