/*
 * Full-window dialog that asks for a password, with an eye icon that toggles plain or masked
 * display; it slides in from the right by default. The caller supplies the confirm action through
 * setOnClickNext and reads the entered text with getPwd, and no backdrop-tap handler is attached.
 * The effect is read in the show listener, so withEffect must come before show().
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

public class FingerDialogBuilderSetpO extends Dialog implements DialogInterface {

    private RelativeLayout rootLayout;

    private TextView fingerPwdText;
    private Button confirmButton;
    private ImageView showPwdIcon;

    private Effectstype effectType = null;

    /**
     * State the next tap toggles from: false makes the next tap reveal the text and show the
     * open-eye icon.
     */
    private boolean pwdVisible = false;

    public FingerDialogBuilderSetpO(Context context) {
        super(context);
        initView(context);
    }

    public FingerDialogBuilderSetpO(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }


    public static FingerDialogBuilderSetpO getInstance(Context context) {
        return new FingerDialogBuilderSetpO(context, R.style.dialog_untran);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_finger_auth, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);

        fingerPwdText = (TextView) view.findViewById(R.id.et_finger_pwd);
        confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        showPwdIcon = (ImageView) view.findViewById(R.id.iv_showpwd);
        showPwdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icon and transformation are swapped together before the flag flips, so two taps
                // return to masked text with the closed-eye icon.
                if (!pwdVisible) {
                    showPwdIcon.setImageResource(R.drawable.icon_open_eays);
                    fingerPwdText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPwdIcon.setImageResource(R.drawable.icon_close_eays);
                    fingerPwdText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                pwdVisible = !pwdVisible;

                fingerPwdText.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = fingerPwdText.getText();
                // Only Spannable text can carry a selection. For a six-character password, for
                // example, the caret lands at index 6.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

            }
        });
        setContentView(view);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Defaults to SlideRight when withEffect was not called. This dialog has no
                // duration setter, so the effect keeps its own.
                if (effectType == null) {
                    effectType = Effectstype.SlideRight;
                }
                startAnimation(effectType);
            }
        });

    }

    public FingerDialogBuilderSetpO withEffect(Effectstype type) {
        this.effectType = type;
        return this;
    }

    /**
     * Replaces any earlier listener on the confirm button. The button is looked up in the
     * constructor, so this can be called before show().
     */
    public FingerDialogBuilderSetpO setOnClickNext(View.OnClickListener onClickListener) {
        confirmButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Returns the current text whether it is masked or shown.
     */
    public String getPwd() {
        return fingerPwdText.getText().toString();
    }

    @Override
    public void show() {
        super.show();
    }


    private void startAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();

        animator.start(rootLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
