/*
 * Builds a full-screen animated dialog from the dialog_pub layout. Callers set the title, message,
 * image and buttons, plus two optional input sections: a partner mobile field and a business text
 * field with a character counter. Every setter returns this, so calls can be chained. The
 * constructor inflates the layout and caches every view, so setters can run before show(). On each
 * show the chosen Effectstype animation runs on the root layout, using Shake if none was set and
 * the duration from withDuration. A click on that root dismisses the dialog while the shared
 * cancelable flag is true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

public class NiftyDialogBuilder extends Dialog implements DialogInterface {

    private Effectstype effectType = null;
    private RelativeLayout mainLayout;
    private LinearLayout contentLayout;
    private TextView titleText;
    private Button closeButton;
    private TextView noteMsgText;
    private Button cancelBt;
    private Button confirmButton;
    private ImageView noteImage;
    /**
     * -1 means no duration was chosen, so playEffect leaves the animator's own duration in place.
     */
    private int duration = -1;
    /**
     * Shared by isCancelable and isCancelableOnTouchOutside, so whichever was called last decides
     * whether a click on mainLayout dismisses.
     */
    private boolean cancelable = true;
    private LinearLayout partnerMobileLayout;
    private EditText partnerMobileEdit;
    private TextView errorMsgText;
    private RelativeLayout businessContentLayout;
    private EditText businessEdit;
    private TextView businessNumText;

    public NiftyDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public NiftyDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Widens the window to fill the screen in both directions, so the root layout covers the
        // whole display. That root carries both the dismiss click and the animation.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        // Uses the dialog_untran theme, while the plain constructors leave the theme to the
        // caller.
        return new NiftyDialogBuilder(context, R.style.dialog_untran);
    }

    private void initView(Context context) {
        // All views are inflated and looked up in the constructor path. This is what lets the
        // chained setters run before show() and before onCreate.
        View view = View.inflate(context, R.layout.dialog_pub, null);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        closeButton = (Button) view.findViewById(R.id.bt_cancel);
        noteMsgText = (TextView) view.findViewById(R.id.tv_note_msg);
        cancelBt = (Button) view.findViewById(R.id.bt_cancelbt);
        confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        noteImage = (ImageView) view.findViewById(R.id.iv_note_img);
        partnerMobileLayout = (LinearLayout) view.findViewById(R.id.ll_partner_mobile);
        partnerMobileEdit = (EditText) view.findViewById(R.id.et_partner_mobile);
        errorMsgText = (TextView) view.findViewById(R.id.tv_error_msg);
        businessContentLayout = (RelativeLayout) view.findViewById(R.id.rl_business_content);
        businessEdit = (EditText) view.findViewById(R.id.et_business);
        businessNumText = (TextView) view.findViewById(R.id.tv_business_num);

        setContentView(view);

        // This is the dialog's only show listener, so a later setOnShowListener call from outside
        // replaces it and the effect stops playing. It runs on every show, so showing the same
        // instance again replays the animation.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (effectType == null) {
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });

        // A touch on the full-screen root dismisses only while cancelable is true. This check is
        // separate from the framework's own cancel handling.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable)
                    dismiss();
            }
        });
    }

    /**
     * 提示文字左对齐
     */
    public NiftyDialogBuilder setNoteTvLeft() {
        noteMsgText.setGravity(Gravity.LEFT);
        return this;
    }

    public NiftyDialogBuilder setConfirmBtText(String str) {
        confirmButton.setText(str);
        return this;
    }

    public NiftyDialogBuilder setTitleColor(int color) {
        // The argument is a resource id passed to setBackgroundResource, not a packed color value.
        titleText.setBackgroundResource(color);
        return this;
    }

    public NiftyDialogBuilder setTitleTextColor(int color) {
        // Unlike setTitleColor, this takes a color value, because setTextColor(int) expects one.
        titleText.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder setCancelBtColor(int color) {
        // Takes a drawable or color resource id, because it goes to setBackgroundResource.
        cancelBt.setBackgroundResource(color);
        return this;
    }

    public NiftyDialogBuilder setBtCancleBtText(String str) {
        cancelBt.setText(str);
        return this;
    }

    public NiftyDialogBuilder setConfirmBtColor(int color) {
        confirmButton.setBackgroundResource(color);
        return this;
    }

    public NiftyDialogBuilder setBtConfirmBtText(String str) {
        // Sets the same button text as setConfirmBtText, so whichever is called later wins.
        confirmButton.setText(str);
        return this;
    }

    public NiftyDialogBuilder hideClose(boolean flag) {
        // Passing false does nothing and never makes a hidden close button visible again. The same
        // holds for hideImage and setBtCancleBtHide.
        if (flag) {
            closeButton.setVisibility(View.GONE);
        }
        return this;
    }

    public NiftyDialogBuilder hideImage(boolean flag) {
        if (flag) {
            noteImage.setVisibility(View.GONE);
        }
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    public NiftyDialogBuilder setCancleBtListener(View.OnClickListener click) {
        // The listener goes on the close button (bt_cancel), not on the cancel button
        // (bt_cancelbt), which setBtCancleBtListener handles.
        closeButton.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setLLContentListener(View.OnClickListener click) {
        contentLayout.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setBtCancleBtHide(boolean flag) {
        if (flag)
            cancelBt.setVisibility(View.GONE);
        return this;
    }

    public NiftyDialogBuilder setBtCancleBtListener(View.OnClickListener click) {
        cancelBt.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setBtConfirm(View.OnClickListener click) {
        confirmButton.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setTitle(String title) {
        titleText.setText(title);
        return this;
    }


    public NiftyDialogBuilder setNoteImg(int res) {
        noteImage.setImageResource(res);
        return this;
    }

    public NiftyDialogBuilder setNoteMsg(String noteMsg) {
        noteMsgText.setText(noteMsg);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        // Also sets the framework's outside-touch rule, so both paths agree with the cancelable
        // flag.
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // setCancelable(false) also stops the back key from cancelling the dialog.
        this.setCancelable(cancelable);
        return this;
    }

    public NiftyDialogBuilder showPartnerMobile() {
        partnerMobileLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder hideNoteMsg() {
        noteMsgText.setVisibility(View.GONE);
        return this;
    }

    public NiftyDialogBuilder showBusinessContent(boolean isShowContent) {
        // Each call with true adds another watcher to the same field. All of them write the same
        // counter, so repeated calls only repeat the work. Passing false leaves the section as it
        // is.
        if (isShowContent) {
            businessContentLayout.setVisibility(View.VISIBLE);
            businessEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter compares against a limit of 20 but never cuts the input off.
                    // With 21 characters it shows "21/20" in red; with 20 it shows "20/20" in
                    // gray. The counter text changes only after the first edit.
                    if (s.length() > 20) {
                        businessNumText.setTextColor(ResourcesUtils.getColor(R.color.red));
                    } else {
                        businessNumText.setTextColor(ResourcesUtils.getColor(R.color.txt_shallow_gray));
                    }
                    businessNumText.setText(s.length() + "/20");
                }
            });
        }
        return this;
    }

    public TextView getTvErrorMsg() {
        return errorMsgText;
    }

    public EditText getEtPartnerMobile() {
        return partnerMobileEdit;
    }

    public EditText getEtBusiness() {
        return businessEdit;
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
        // Any value other than -1 is used by its magnitude, so withDuration(-300) sets 300.
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        // The animation runs on mainLayout, the whole full-screen root, not on the inner content
        // layout.
        animator.start(mainLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
