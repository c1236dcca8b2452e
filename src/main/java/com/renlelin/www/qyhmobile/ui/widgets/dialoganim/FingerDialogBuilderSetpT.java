/*
 * Builds a full-screen dialog for a fingerprint prompt, with a title, an animated finger image, a
 * note line and two buttons. Every view is looked up once during construction, so each setter
 * works before show() is called. When the dialog is shown, the show listener plays the chosen
 * entrance effect on the root layout and falls back to SlideRight if none was chosen. Both buttons
 * share one click handler that closes the dialog.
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

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.FingerImageView;

public class FingerDialogBuilderSetpT extends Dialog implements DialogInterface, View.OnClickListener {

    /**
     * This field is read when the dialog is shown, not when it is set, so withEffect must be
     * called before show() to take effect. The first showing fills in SlideRight if the field is
     * still empty, and later showings keep that value.
     */
    private Effectstype effect = null;

    private RelativeLayout rootLayout;
    private TextView titleTv;
    private Button btConfirm;
    private Button btClose;
    private FingerImageView fingerAuthImg;
    private TextView tvFingerNote;

    public FingerDialogBuilderSetpT(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FingerDialogBuilderSetpT(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setup runs first, then the window is stretched to match its parent in both
        // directions. Without this the window wraps the layout instead of covering the screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }

    public static FingerDialogBuilderSetpT getInstance(Context context) {
        // Applies the dialog_untran theme. The one-argument constructor uses the platform default
        // theme instead.
        return new FingerDialogBuilderSetpT(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_finger_auth_stept, null);
        titleTv = inflate.findViewById(R.id.tv_title);
        rootLayout = inflate.findViewById(R.id.main);
        fingerAuthImg = inflate.findViewById(R.id.iv_finger);
        // The finger animation starts as soon as the dialog is built, before it is shown.
        fingerAuthImg.startGif();
        tvFingerNote = inflate.findViewById(R.id.tv_finger_note);
        btClose = inflate.findViewById(R.id.bt_close);
        btClose.setOnClickListener(this);
        btConfirm = inflate.findViewById(R.id.bt_confirm);
        btConfirm.setOnClickListener(this);
        setContentView(inflate);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                if (effect == null) {
                    effect = Effectstype.SlideRight;
                }

                playAnimation(effect);
            }
        });
    }

    public FingerDialogBuilderSetpT withEffect(Effectstype type) {
        effect = type;
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE. setBtColseHide below
     * takes the same kind of value.
     */
    public void setBtConfirmHide(int visibility) {
        btConfirm.setVisibility(visibility);
    }

    public void setBtColseHide(int visibility) {
        btClose.setVisibility(visibility);
    }


    public void setFingerGif(boolean isEnd) {
        fingerAuthImg.end(isEnd);
    }


    public void setNote(String text) {
        tvFingerNote.setText(text);
    }

    /**
     * Calls startGif on the image again. This is the same call made during construction.
     */
    public void startFingerAuth() {
        fingerAuthImg.startGif();
    }

    /**
     * This is a String overload, and it writes to the layout's own title view. A call with a
     * CharSequence that is not a String still reaches Dialog.setTitle, which sets the window title
     * instead.
     */
    public FingerDialogBuilderSetpT setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void playAnimation(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        animator.start(rootLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Confirm and close share this handler, so they behave the same: each one only dismisses, and
     * nothing here tells which was pressed.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
