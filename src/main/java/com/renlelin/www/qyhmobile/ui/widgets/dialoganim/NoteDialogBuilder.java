/*
 * Builds a full-screen animated notice dialog from the dialog_note layout. It holds a round image,
 * an information text, a title row, and confirm and cancel buttons. Callers reach these through
 * getters and set them up themselves. The constructor inflates and caches the views. On every show
 * the chosen Effectstype animation runs on the root layout, Shake by default, with an optional
 * duration. A click on that root dismisses the dialog while the cancelable flag is true.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoteDialogBuilder extends Dialog implements android.content.DialogInterface {

    private Effectstype effectType = null;
    private RelativeLayout mainLayout;
    private LinearLayout titleLayout;
    private CircleImageView scaleImage;
    private TextView informationText;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * -1 keeps the animator's own duration, and any other value is applied in playEffect.
     */
    private int duration = -1;
    private boolean cancelable = true;

    public NoteDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public NoteDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the screen, so the root layout that dismisses on click covers the whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public static NoteDialogBuilder getInstance(Context context) {
        return new NoteDialogBuilder(context,R.style.dialog_untran);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_note, null);
        mainLayout = (RelativeLayout)view.findViewById(R.id.main);
        titleLayout = (LinearLayout) view.findViewById(R.id.ll_title);
        scaleImage = (CircleImageView)view.findViewById(R.id.iv_scale_img);
        informationText =(TextView) view.findViewById(R.id.tv_information);
        confirmButton =(Button)view.findViewById(R.id.bt_confirm);
        cancelButton = (Button)view.findViewById(R.id.bt_cancel);

        setContentView(view);

        // This is the only show listener, so replacing it from outside would stop the effect. It
        // runs again on every show.
        setOnShowListener( new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if(effectType==null){
                    effectType = Effectstype.Shake;
                }
                playEffect(effectType);
            }
        });

        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(cancelable)
                    dismiss();
            }
        });
    }

    /**
     * Returned as ImageView, although the stored view is a CircleImageView.
     */
    public ImageView getIvScaleImg() {
        return scaleImage;
    }

    public TextView getTvInformation() {
        return informationText;
    }

    public NoteDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NoteDialogBuilder withEffect(Effectstype type) {
        effectType = type;
        return this;
    }

    public Button getBtCancel() {
        return cancelButton;
    }

    public void setBtCancel(Button btCancel) {
        // Only replaces the reference that getBtCancel returns later. The button inside the
        // inflated layout is not swapped.
        this.cancelButton = btCancel;
    }

    public Button getBtConfirm() {
        return confirmButton;
    }

    public void setBtConfirm(Button btConfirm) {
        // As with setBtCancel, the layout's own confirm button stays in place.
        this.confirmButton = btConfirm;
    }

    public NoteDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        // Unlike the other builders, this sets only the local flag and not the framework's
        // setCanceledOnTouchOutside. It affects root clicks but not the window's outside-touch
        // rule.
        this.cancelable = cancelable;
        return this;
    }

    public NoteDialogBuilder isCancelable(boolean cancelable){
        this.cancelable = cancelable;
        // Shares the flag with isCancelableOnTouchOutside, so the last call decides root clicks.
        // setCancelable also governs the back key.
        this.setCancelable(cancelable);
        return this;
    }

    //shows the view if the object is present, hides it otherwise
    private void setVisibleIfPresent(View view, Object s) {
        if(s==null){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void playEffect(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // Any value other than -1 is used by its magnitude, so -500 sets 500.
        if(duration!=-1){
            animator.setDuration(Math.abs(duration));
        }
        animator.start(mainLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public LinearLayout getLlTitle() {
        return titleLayout;
    }

}
