/*
 * Shows a full-screen dialog that offers the user a new app version. It inflates dialog_app_update
 * and exposes setters for the version text, the update notes and the two button listeners. Each
 * setter returns this, so calls can be chained before show(). When the dialog appears, the show
 * listener plays an entrance animation on the root layout, using Shake unless withEffect chose
 * another effect, and the withDuration value if one was set. Tapping the root layout dismisses the
 * dialog unless either cancel setter has turned that off.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

@SuppressWarnings("all")
public class UpdateAppDialogBuilder extends Dialog implements DialogInterface {

    private RelativeLayout mainLayout;
    private TextView tvVersion;
    private TextView tvInfo;
    private TextView cancleUpdate;
    private TextView update;

    /**
     * Stays null until withEffect is called. The show listener then stores Shake here, so later
     * shows reuse that stored value.
     */
    private Effectstype effect = null;
    /**
     * A value of -1 keeps the animator's own duration. Any other value goes through Math.abs, so
     * withDuration(-300) still gives 300.
     */
    private int duration = -1;
    /**
     * Both cancel setters write this flag, so whichever one is called last decides whether a tap
     * on the root layout dismisses the dialog.
     */
    private boolean isCancelable = true;

    /**
     * Both constructors inflate the views straight away, so the setters below work before show()
     * is ever called.
     */
    public UpdateAppDialogBuilder(Context context) {
        super(context);
        initViews(context);
    }

    public UpdateAppDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created, after initViews has set the content. It stretches
        // the window to full width and height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Applies the dialog_untran style. The one-argument constructor uses the default dialog theme
     * instead.
     */
    public static UpdateAppDialogBuilder getInstance(Context context) {
        return new UpdateAppDialogBuilder(context, R.style.dialog_untran);
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.dialog_app_update, null);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        tvVersion = (TextView) view.findViewById(R.id.tv_version_info);
        tvInfo = (TextView) view.findViewById(R.id.tv_update_info);
        cancleUpdate = (TextView) view.findViewById(R.id.tv_cancel_update);
        update = (TextView) view.findViewById(R.id.tv_update);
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

        // The flag is read at click time, so changing cancelability after construction still takes
        // effect.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });
    }


    /**
     * 设置版本信息
     */
    public UpdateAppDialogBuilder setVersionInfo(String msg) {
        // The argument is appended to a fixed prefix meaning "upgrade to new version", so callers
        // should pass only the version, e.g. "2.1".
        tvVersion.setText("升级到新版本" + msg);
        return this;
    }

    /**
     * 设置更新信息
     */
    public UpdateAppDialogBuilder setUpdateInfo(String msg) {
        tvInfo.setText(msg);
        return this;
    }


    /**
     * 设置取消事件 执行
     */
    public UpdateAppDialogBuilder setCancelBt(View.OnClickListener listener) {
        // Only attaches the listener. The dialog stays open unless the listener itself dismisses
        // it.
        cancleUpdate.setOnClickListener(listener);
        return this;
    }

    public UpdateAppDialogBuilder setCancelHide() {
        // GONE also removes the button's space from the layout, not just its drawing.
        cancleUpdate.setVisibility(View.GONE);
        return this;
    }
    /**
     * 设置确定更新执行。。。
     */
    public UpdateAppDialogBuilder setConfirmBt(View.OnClickListener listener) {
        update.setOnClickListener(listener);
        return this;
    }

    public UpdateAppDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public UpdateAppDialogBuilder withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    public UpdateAppDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        // Besides the local flag used by the root-layout click, this sets Dialog's own
        // outside-touch behaviour.
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public UpdateAppDialogBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        // Dialog.setCancelable also controls whether the back key cancels the dialog.
        this.setCancelable(cancelable);
        return this;
    }

    private void setViewVisibility(View v, Object s) {
        if (s == null) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // For example, withDuration(500) sets 500 on the animator before it starts; with no call,
        // the effect's default is used.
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
