/*
 * Builds a full-screen dialog with two check boxes and confirm and cancel buttons, and callers
 * reach these through getters to read their state and attach listeners. The constructor inflates
 * the layout and wires only closing behaviour. A tap on the root layout closes the dialog while
 * the cancel flag is true, and taps inside the content area are swallowed. When the dialog is
 * shown, the stored effect, Shake by default, plays on the root layout with the optional duration.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;

public class ManagerSubscriptionDialogBuilder extends Dialog implements DialogInterface {

    private Effectstype effect = null;
    /**
     * The value -1 means the animator keeps its own duration. Any other value is applied as its
     * absolute value, so -250 becomes 250.
     */
    private int duration = -1;
    /**
     * Both is... methods write this flag, and the last call decides whether a tap on the root
     * layout closes the dialog.
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;

    private CheckBox projectCheckBox;
    private CheckBox tenderingCheckBox;
    private Button confirmButton;
    private Button cancelButton;

    public ManagerSubscriptionDialogBuilder(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ManagerSubscriptionDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is stretched to match its parent so that the root layout, which receives the
        // closing taps, covers the whole screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static ManagerSubscriptionDialogBuilder getInstance(Context context) {
        return new ManagerSubscriptionDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_manager_subscription, null);
        rootLayout = inflate.findViewById(R.id.main);
        // This reference is needed only to attach the click catcher below, which sits inside the
        // root layout.
        contentLayout = inflate.findViewById(R.id.ll_content);

        projectCheckBox = inflate.findViewById(R.id.cb_project);
        tenderingCheckBox = inflate.findViewById(R.id.cb_tendering);
        confirmButton = inflate.findViewById(R.id.bt_confirm);
        cancelButton = inflate.findViewById(R.id.bt_cancel);

        setContentView(inflate);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The first showing fills in Shake, and later showings reuse whatever value is
                // stored.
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

        // Consume clicks on the content so they don't reach the dismissing root layout
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public ManagerSubscriptionDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ManagerSubscriptionDialogBuilder withEffect(Effectstype type) {
        effect = type;
        return this;
    }

    /**
     * Returns the view from the inflated layout, so its checked state and listeners are the ones
     * shown on screen.
     */
    public CheckBox getCb_project() {
        return this.projectCheckBox;
    }

    public CheckBox getCb_tendering() {
        return this.tenderingCheckBox;
    }

    public Button getBtCancel() {
        return cancelButton;
    }

    /**
     * Replaces only the reference that getBtCancel returns. The button in the inflated layout
     * stays as it is.
     */
    public void setBtCancel(Button btCancel) {
        this.cancelButton = btCancel;
    }

    public Button getBtConfirm() {
        return confirmButton;
    }

    /**
     * Replaces only the reference that getBtConfirm returns. The layout's confirm button is left
     * unchanged.
     */
    public void setBtConfirm(Button btConfirm) {
        this.confirmButton = btConfirm;
    }

    /**
     * Sets the local flag for root-layout taps and the platform setting for touches outside the
     * window in one call.
     */
    public ManagerSubscriptionDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ManagerSubscriptionDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Shows the view for any non-null value and hides it with GONE for null, which frees its
     * space. For example, passing "" still shows the view.
     */
    private void setViewVisibility(View oldView, Object str) {
        if (str == null) {
            oldView.setVisibility(View.GONE);
        } else {
            oldView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // The duration is set only when one was given. The animation then starts on the root
        // layout.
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
