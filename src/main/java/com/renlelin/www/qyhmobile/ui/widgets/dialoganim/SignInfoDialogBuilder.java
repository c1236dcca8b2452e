/*
 * Full-screen sign-in dialog that shows today's reward, the consecutive-day count and a seven-day
 * strip of sign-in cells. The constructors inflate the layout and wire the listeners. Callers then
 * chain the with/is/set methods, which return the same instance, and call show. Showing fires the
 * OnShowListener, which plays the chosen entrance effect on the root layout and falls back to
 * Shake. The background tap and the close-icon tap share the isCancelable field, so whichever
 * cancel setter ran last decides whether those taps dismiss.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

/**
 * Despite the name, this is the dialog itself; getBtSign exposes the sign button so callers can
 * attach their own click handling.
 */
public class SignInfoDialogBuilder extends Dialog implements DialogInterface {

    private RelativeLayout rlayout_main;
    private LinearLayout llayout_content;

    private ImageView iv_close;
    private TextView tvSign;
    private TextView tvSignDay;
    private Button btSign;

    /**
     * Each day has a container, a day label, an icon and a reward label; day 7 has three icons
     * instead of one, and alreadySignStatus restyles all of them.
     */
    private LinearLayout llDay1, llDay2, llDay3, llDay4, llDay5, llDay6, llDay7;
    private ImageView ivDay1, ivDay2, ivDay3, ivDay4, ivDay5, ivDay6, ivDay7First, ivDay7Second, ivDay7Third;
    private TextView tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7, tvDay1Add, tvDay2Add, tvDay3Add, tvDay4Add, tvDay5Add, tvDay6Add, tvDay7Add;

    /**
     * Stays null until withEffect is called; the show listener replaces null with Shake.
     */
    private Effectstype type = null;
    /**
     * -1 means keep the animator's own length; start applies any other value through Math.abs.
     */
    private int duration = -1;
    /**
     * Gates only the two custom dismiss taps, the background and the close icon; Dialog's own
     * cancel flags are set separately by the two setters.
     */
    private boolean isCancelable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the constructor's setContentView; sizing the window to MATCH_PARENT both ways
        // makes the dialog window cover the screen instead of wrapping its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();  //获取dialog窗口信息
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;  //设置dialog窗口高度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置dialog窗口宽度
        getWindow().setAttributes(layoutParams); //将属性设置给窗体
    }

    public SignInfoDialogBuilder(Context context) {
        super(context);
        initView(context);
    }

    public static SignInfoDialogBuilder getInstance(Context context) {
        // Applies the dialog_untran theme; the one-argument constructor uses the default dialog
        // theme instead.
        return new SignInfoDialogBuilder(context, R.style.dialog_untran);
    }

    public SignInfoDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Inflates dialog_sign_info, caches every view that later methods change and sets the content
     * view before installing listeners; the listeners read type, duration and isCancelable only
     * when they fire, so builder calls made after construction still take effect.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_sign_info, null);
        rlayout_main = (RelativeLayout) view.findViewById(R.id.main);
        llayout_content = (LinearLayout) view.findViewById(R.id.ll_content);
        iv_close = (ImageView) view.findViewById(R.id.iv_close_dialog);
        btSign = (Button) view.findViewById(R.id.bt_sign);
        tvSign = (TextView) view.findViewById(R.id.tv_sub_title);
        tvSignDay = (TextView) view.findViewById(R.id.tv_sign_day);
        llDay1 = (LinearLayout) view.findViewById(R.id.ll_day1);
        tvDay1 = (TextView) view.findViewById(R.id.tv_day1);
        ivDay1 = (ImageView) view.findViewById(R.id.iv_day1);
        tvDay1Add = (TextView) view.findViewById(R.id.tv_day1_add);

        llDay2 = (LinearLayout) view.findViewById(R.id.ll_day2);
        tvDay2 = (TextView) view.findViewById(R.id.tv_day2);
        ivDay2 = (ImageView) view.findViewById(R.id.iv_day2);
        tvDay2Add = (TextView) view.findViewById(R.id.tv_day2_add);

        llDay3 = (LinearLayout) view.findViewById(R.id.ll_day3);
        tvDay3 = (TextView) view.findViewById(R.id.tv_day3);
        ivDay3 = (ImageView) view.findViewById(R.id.iv_day3);
        tvDay3Add = (TextView) view.findViewById(R.id.tv_day3_add);

        llDay4 = (LinearLayout) view.findViewById(R.id.ll_day4);
        tvDay4 = (TextView) view.findViewById(R.id.tv_day4);
        ivDay4 = (ImageView) view.findViewById(R.id.iv_day4);
        tvDay4Add = (TextView) view.findViewById(R.id.tv_day4_add);

        llDay5 = (LinearLayout) view.findViewById(R.id.ll_day5);
        tvDay5 = (TextView) view.findViewById(R.id.tv_day5);
        ivDay5 = (ImageView) view.findViewById(R.id.iv_day5);
        tvDay5Add = (TextView) view.findViewById(R.id.tv_day5_add);

        llDay6 = (LinearLayout) view.findViewById(R.id.ll_day6);
        tvDay6 = (TextView) view.findViewById(R.id.tv_day6);
        ivDay6 = (ImageView) view.findViewById(R.id.iv_day6);
        tvDay6Add = (TextView) view.findViewById(R.id.tv_day6_add);

        llDay7 = (LinearLayout) view.findViewById(R.id.ll_day7);
        tvDay7 = (TextView) view.findViewById(R.id.tv_day7);
        ivDay7First = (ImageView) view.findViewById(R.id.iv_day7_1);
        ivDay7Second = (ImageView) view.findViewById(R.id.iv_day7_2);
        ivDay7Third = (ImageView) view.findViewById(R.id.iv_day7_3);
        tvDay7Add = (TextView) view.findViewById(R.id.tv_day7_add);

        setContentView(view);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The fallback is stored back into type, so later shows reuse Shake too.
                if (type == null) {
                    type = Effectstype.Shake;
                }
                start(type);
            }
        });

        rlayout_main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });

        // 拦截内容区域的点击，避免点击内容时关闭对话框
        llayout_content.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

    }



    public SignInfoDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }


    public SignInfoDialogBuilder withEffect(Effectstype type) {
        this.type = type;
        return this;
    }



    /**
     * Writes the shared flag and Dialog's outside-touch cancel; it overwrites what
     * isCancelable(boolean) stored, e.g. isCancelable(false) followed by
     * isCancelableOnTouchOutside(true) lets both custom taps dismiss again while Dialog's own
     * cancelable flag stays false.
     */
    public SignInfoDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    /**
     * Writes the shared flag and Dialog's own cancelable flag, which governs the back key.
     */
    public SignInfoDialogBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        this.setCancelable(cancelable);
        return this;
    }

    private void setViewVisibility(View view, Object o) {
        if (o == null)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Fetches the effect's animator, applies the custom length if one was given and plays it on
     * the root layout; withDuration(-400) becomes 400 through Math.abs, while -1 leaves the
     * animator's length untouched.
     */
    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        if (duration != -1) {
            animator.setDuration(Math.abs(duration));
        }
        animator.start(rlayout_main);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public Button getBtSign() {
        return btSign;
    }

    /**
     * Concatenates the count into the subtitle, e.g. 5 gives 今日签到领5颗权易豆.
     */
    public SignInfoDialogBuilder setTitleQYGoldNum(int goldNum) {
        tvSign.setText("今日签到领"+goldNum+"颗权易豆");
        return this;
    }


    public SignInfoDialogBuilder setSignDay(int signDay) {
        tvSignDay.setText("连续签到天数为"+signDay+"天");
        return this;
    }

    /**
     * Marks a single day cell as signed: its background becomes sign_alread, its labels turn
     * color_c83a3a and its icon becomes qygold_sign_day_ok. Only the matching cell changes, so
     * status 3 restyles day 3 and leaves days 1 and 2 as they were. Values outside 1 to 7 reach
     * default and change nothing, and no method resets a cell.
     */
    public SignInfoDialogBuilder alreadySignStatus(int status) {
        switch (status) {
            case 1:
                llDay1.setBackgroundResource(R.drawable.sign_alread);
                tvDay1.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay1.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay1Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 2:
                llDay2.setBackgroundResource(R.drawable.sign_alread);
                tvDay2.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay2.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay2Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 3:
                llDay3.setBackgroundResource(R.drawable.sign_alread);
                tvDay3.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay3.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay3Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 4:
                llDay4.setBackgroundResource(R.drawable.sign_alread);
                tvDay4.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay4.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay4Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 5:
                llDay5.setBackgroundResource(R.drawable.sign_alread);
                tvDay5.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay5.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay5Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 6:
                llDay6.setBackgroundResource(R.drawable.sign_alread);
                tvDay6.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay6.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay6Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            case 7:
                llDay7.setBackgroundResource(R.drawable.sign_alread);
                tvDay7.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                ivDay7First.setImageResource(R.drawable.qygold_sign_day_ok);
                ivDay7Second.setImageResource(R.drawable.qygold_sign_day_ok);
                ivDay7Third.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay7Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            default:break;
        }
        return this;
    }

}
