/*
 * Shows a seven-day gold sign-in calendar and lets the user sign in once for the day. initData
 * reads the stored user id, then initView shows the loading view and asks the presenter for
 * sign-in data. The presenter answers through showQYGoldSign, which keeps the bean, highlights
 * each signed day and disables the button if today is already signed. Tapping the button calls
 * presenter.signDay with a reward chosen from the streak. On code "0", signDayEnd highlights the
 * next day, adds a reward to the locally stored gold count and posts an event so other screens can
 * refresh. Each state method leaves at most one of the loading, empty and network-error views
 * visible.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldSignContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.QYGoldSignPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class QYGoldSignActivity extends BaseMVPCompatActivity<QYGoldSignContract.QYGoldSignPresenter> implements QYGoldSignContract.IQYGoldSignView{
    /**
     * Placeholders for the loading, empty and network-error states; showLoading, hideLoading,
     * showNetworkError and reloadSign always set all three together.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    // 签到第一天信息
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    @BindView(R.id.tv_day1_add)
    TextView tvDay1Add;
    // 签到第二天信息
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.tv_day2_add)
    TextView tvDay2Add;
    // 签到第三天信息
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.tv_day3_add)
    TextView tvDay3Add;
    // 签到第四天信息
    @BindView(R.id.ll_day4)
    LinearLayout llDay4;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.tv_day4_add)
    TextView tvDay4Add;
    // 签到第五天信息
    @BindView(R.id.ll_day5)
    LinearLayout llDay5;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.tv_day5_add)
    TextView tvDay5Add;
    // 签到第六天信息
    @BindView(R.id.ll_day6)
    LinearLayout llDay6;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    @BindView(R.id.tv_day6_add)
    TextView tvDay6Add;
    // 签到第七天信息
    @BindView(R.id.ll_day7)
    LinearLayout llDay7;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    /**
     * Day seven has three check images instead of one, and showSignDay(7) sets all three.
     */
    @BindView(R.id.iv_day7_1)
    ImageView ivDay71;
    @BindView(R.id.iv_day7_2)
    ImageView ivDay72;
    @BindView(R.id.iv_day7_3)
    ImageView ivDay73;
    @BindView(R.id.tv_day7_add)
    TextView tvDay7Add;
    /**
     * Greyed and disabled once today is signed, either from the loaded bean or after a successful
     * signDay; nothing in this class enables it again.
     */
    @BindView(R.id.bt_now_sign)
    Button btNowSign;
    /**
     * Shows the consecutive-day count as text, for example 3 becomes "3"; after a successful
     * sign-in it shows that count plus one.
     */
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;

    /**
     * Read in initData, defaulting to 0 when absent, and passed to every presenter call in this
     * class.
     */
    private int userId;

    // 签到信息bean类
    private QYGoldSignBean signBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qygold_sign;
    }

    @Override
    protected void initData() {
        super.initData();
        // The value set here is what initView, reloadSign and nowSign send to the presenter.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setStatusBarTextColor(this, false);
        // The loading view covers the blank day views until showQYGoldSign or showNetworkError
        // replaces it.
        showLoading();
        presenter.loadQYGoldSign(userId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter; the presenter field used below is typed by the contract
        // interface, not by this class.
        return QYGoldSignPresenter.newInstance();
    }

    @OnClick(R.id.iv_back)
    public void finishPage() {
        finish();
    }

    @OnClick(R.id.v_network_error)
    public void reloadSign() {
        // Bound to the network-error view itself, so tapping the error state retries: it repeats
        // the showLoading steps inline and reloads with the same userId.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadQYGoldSign(userId);
    }

    @OnClick(R.id.bt_now_sign)
    public void nowSign() {
        // The fourth signDay argument is the reward: 5 while the stored streak is below 6, and 10
        // once it is 6 or more, so signing after six consecutive days asks for 10. This reads
        // signBean, which showQYGoldSign sets; the other arguments are fixed values.
        if (signBean.getConsecutive() < 6) {
            presenter.signDay(userId, 1, 1, 5, 0, 0);
        } else {
            presenter.signDay(userId, 1, 1, 10, 0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so every exit through finish(), including finishPage, uses
        // this closing animation.
        overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_down);
    }

    // 加载状态时展示
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    // 加载完成时隐藏
    private void hideLoading() {
        // Used once data has arrived; this class never makes the empty view visible.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    // 加载失败时展示
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQYGoldSign(QYGoldSignBean signBean) {
        // Kept for nowSign and signDayEnd, which both read its consecutive count.
        this.signBean = signBean;
        tvSignDay.setText(signBean.getConsecutive() + "");
        if (signBean.getConsecutive() != 0) {
            // Highlights days 1 through the streak, for example consecutive 3 marks days 1, 2 and
            // 3; a streak of 0 skips the loop, and days above 7 fall into showSignDay's default
            // case.
            for(int i = 1; i <= signBean.getConsecutive(); i++) {
                showSignDay(i);
            }
        }
        // If today is already signed, the button is greyed and disabled so no second sign-in can
        // start from here.
        if (signBean.isToday()) {
            btNowSign.setBackgroundResource(R.drawable.graybg_no_border);
            btNowSign.setEnabled(false);
        }
        // Hidden last, after the day views and count are filled in.
        hideLoading();
    }

    @Override
    public void signDayEnd(ResultCodeBean resultCodeBean) {
        // Only code "0" changes the screen; any other code leaves the button enabled and shows no
        // message.
        if ("0".equals(resultCodeBean.getCode())) {
            // signBean is not updated, so the new day is always consecutive + 1; for example a
            // stored streak of 4 highlights day 5 and shows "5".
            showSignDay(signBean.getConsecutive() + 1);
            btNowSign.setBackgroundResource(R.drawable.graybg_no_border);
            btNowSign.setEnabled(false);

            tvSignDay.setText((signBean.getConsecutive() + 1) + "");

            // The gold total is stored as a string in shared preferences. It is parsed with "0" as
            // the default, raised by 10 when the new streak is exactly 7 and by 5 otherwise, then
            // written back, so "120" becomes "125" on day 3.
            if ((signBean.getConsecutive() + 1) == 7) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber",
                        "0")) + 10) + "");
            } else {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber",
                        "0")) + 5) + "");
            }

            // Posted after the stored total changes, so subscribers that read QYGoldNumber get the
            // new value.
            EventBus.getDefault().post(new QYGoldNumberChangeEB());

            ToastUtils.showToast("签到成功");
        }
    }

    /**
     * Marks one day as signed by swapping its background, text colours and check image. Only days
     * 1 to 7 are handled and any other value does nothing.
     */
    private void showSignDay(int day) {
        switch (day) {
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
                ivDay71.setImageResource(R.drawable.qygold_sign_day_ok);
                ivDay72.setImageResource(R.drawable.qygold_sign_day_ok);
                ivDay73.setImageResource(R.drawable.qygold_sign_day_ok);
                tvDay7Add.setTextColor(ResourcesUtils.getColor(R.color.color_c83a3a));
                break;
            default:
                break;
        }
    }
}
