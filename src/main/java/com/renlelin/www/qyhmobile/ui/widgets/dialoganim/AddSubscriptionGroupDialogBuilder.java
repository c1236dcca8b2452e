/*
 * Shows a full-screen dialog with industry, company and keyword fields plus confirm and cancel
 * buttons. Only dismissal is wired here. Cancel always dismisses, and a tap on mainLayout
 * dismisses when cancelable is true. The confirm button and the three text views are handed out
 * through getters so the caller can attach behaviour and text. When the dialog appears, an
 * entrance effect plays on mainLayout, Shake unless withEffect chose another, with the duration
 * from withDuration if one was set.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

public class AddSubscriptionGroupDialogBuilder extends Dialog implements android.content.DialogInterface {

    private Button btCancel, btConfirm;
    private TextView tvSelectIndustry, tvSelectCompany, tvInputWord;
    private Effectstype effectType;
    private RelativeLayout mainLayout;
    private int duration;
    private boolean cancelable;

    public AddSubscriptionGroupDialogBuilder(Context context) {
        super(context);
        effectType = null;
        duration = -1;
        cancelable = true;
        initView(context);
    }

    public AddSubscriptionGroupDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        effectType = null;
        duration = -1;
        cancelable = true;
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full-screen so mainLayout and its dismiss handler can cover the
        // display.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static AddSubscriptionGroupDialogBuilder getInstance(Context context) {
        return new AddSubscriptionGroupDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_add_subscription_group, null);
        tvSelectIndustry = view.findViewById(R.id.tv_select_industry);
        tvSelectCompany = view.findViewById(R.id.tv_select_company);
        tvInputWord = view.findViewById(R.id.tv_input_word);
        mainLayout = view.findViewById(R.id.main);
        btConfirm = view.findViewById(R.id.bt_confirm);
        btCancel = view.findViewById(R.id.bt_cancel);
        // Cancel dismisses whatever the cancelable flag says.
        btCancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AddSubscriptionGroupDialogBuilder.this.dismiss();
            }

        });
        // The empty listener still makes this area clickable, so taps on it are consumed by this
        // view rather than passed up to a parent's click handler.
        view.findViewById(R.id.ll_domain).setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }

        });

        setContentView(view);
        // The effect is read at show time, so a withEffect call after construction still takes
        // effect; a null effect becomes Shake.
        setOnShowListener(new DialogInterface.OnShowListener() {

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
                    AddSubscriptionGroupDialogBuilder.this.dismiss();
                }
            }

        });
    }

    /**
     * The dialog sets no listener or text on these three views; the caller fills them in through
     * the getters.
     */
    public TextView getTvSelectIndustry() {
        return tvSelectIndustry;
    }

    public TextView getTvSelectCompany() {
        return tvSelectCompany;
    }

    public TextView getTvInputWord() {
        return tvInputWord;
    }

    public AddSubscriptionGroupDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public AddSubscriptionGroupDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    /**
     * No listener is attached to confirm here; the caller wires it through this getter.
     */
    public Button getBtConfirm() {
        return btConfirm;
    }

    /**
     * Only updates the flag read by mainLayout's handler; the platform's outside-touch cancel
     * setting is left as it is.
     */
    public AddSubscriptionGroupDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Also sets back-key cancel. It shares the cancelable flag with isCancelableOnTouchOutside, so
     * the later call wins.
     */
    public AddSubscriptionGroupDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
        return this;
    }

    /**
     * 校验是否有内容，无内容则隐藏整个区域
     */
    private void setViewVisible(View layout, Object checkData) {
        // Hides the layout only when checkData is null; any non-null value, even an empty string,
        // makes it visible.
        if (checkData == null)
            layout.setVisibility(View.GONE);
        else
            layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
    }

    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // The value -1 keeps the animator's default. Other values are applied as their absolute
        // value, so -500 becomes 500.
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
