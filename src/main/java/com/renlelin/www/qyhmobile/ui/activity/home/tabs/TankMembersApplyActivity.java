/*
 * Collects a membership application form, checks it, and hands it to the presenter, then records
 * the membership and tells other screens about it. The user fills in text fields and picks a
 * gender in a radio group, which updates the gender field. A birthday picked in a date picker,
 * built on first use, is written as text into a text view. Pressing apply checks the required
 * fields in a fixed order and stops at the first failure; otherwise every value goes to the
 * presenter with the stored user id and phone number. When the success callback runs, the stored
 * membership flag becomes 2, an ApplyTankMembersEB event is posted, and a dialog offers a button
 * that closes this screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TankMembersApplyContract;
import com.renlelin.www.qyhmobile.entity.ApplyTankMembersEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TankMembersApplyPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TankMembersApplyActivity extends BaseMVPCompatActivity<TankMembersApplyContract.TankMembersApplyPresenter>
        implements TankMembersApplyContract.ITankMembersApplyView
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.tv_select_birthday)
    TextView tvSelectBirthday;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_native_place)
    EditText etNativePlace;
    @BindView(R.id.et_political_outlook)
    EditText etPoliticalOutlook;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_education)
    EditText etEducation;
    @BindView(R.id.et_major)
    EditText etMajor;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_work_nnit)
    EditText etWorkNnit;
    @BindView(R.id.et_duties)
    EditText etDuties;
    @BindView(R.id.et_postal_address)
    EditText etPostalAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_social_appointments)
    EditText etSocialAppointments;
    @BindView(R.id.et_resume)
    EditText etResume;
    /**
     * Read from preferences in initData and passed unchanged to the presenter; it is 0 when no
     * "userId" has been stored.
     */
    private int userId;
    /**
     * 1 while the man button is checked and 0 otherwise; it starts at 1, so a form sent without
     * touching the group sends 1.
     */
    private int gender = 1;
    /**
     * Built on the first birthday tap and reused for every tap after that.
     */
    private TimePickerView timePickerView;
    /**
     * Built on the first successful application; later successes show the same instance again.
     */
    private NoteDialogBuilder noteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tank_members_apply;
    }

    @Override
    protected void initData() {
        super.initData();
        // Default 0 is what a user with no stored id submits as userId.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // The listener reads rbMan rather than checkedId, so any checked change that leaves the
        // man button unchecked gives 0.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                if (rbMan.isChecked()) gender = 1;
                else gender = 0;
            }
        });
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return TankMembersApplyPresenter.newInstance();
    }

    /**
     * View callback declared by the contract; everything it does assumes the application has
     * already succeeded.
     */
    @Override
    public void applyTankMembersEnd()
    {
        // 2 is the value TankMembersSplashActivity reads as "already a member". It is stored
        // before the event is posted, so a splash screen built later from preferences agrees with
        // one updated by the event.
        SpUtils.putInt("tankMembers", 2);
        // The splash screen's subscriber switches its label and hides its checkbox on the main
        // thread when this arrives.
        EventBus.getDefault().post(new ApplyTankMembersEB());
        showApplySuccessDialog();
    }

    private void showApplySuccessDialog()
    {
        // The dialog is built and configured only once; on later calls the else branch just shows
        // the same instance again.
        if (noteDialog == null)
        {
            // Made non-cancelable, so the confirm button wired below is the dialog's intended way
            // out.
            noteDialog = NoteDialogBuilder
                    .getInstance(this)
                    .isCancelable(false)
                    .withEffect(Effectstype.SlideBottom);

            noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
            noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);

            noteDialog.getTvInformation().setGravity(Gravity.CENTER);
            noteDialog.getTvInformation().setText("恭喜您成为示例公司智库会员,您可以在国资研究-精品报告中,阅览完整精品报告." +
                    "示例公司将推出更多优质内容,为您提供更好的服务.");
            noteDialog.getBtConfirm().setText("确定");
            noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
            // Confirm both dismisses the dialog and finishes this activity, returning the user to
            // the previous screen.
            noteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    noteDialog.dismiss();
                    finish();
                }
            });
            noteDialog.show();
        }
        else
            noteDialog.show();
    }

    @OnClick(R.id.tv_select_birthday)
    public void selectBirthday()
    {
        // The picker is built lazily on the first tap and kept, so later taps reopen it with its
        // last state.
        if (timePickerView == null) initTimePicker();
        timePickerView.show();
    }

    @OnClick(R.id.bt_apply_tank_members)
    public void applyTankMembers()
    {
        // Each required field is trimmed and checked in this order: name, education, major, school
        // name, work unit, duties, postal address, email. The first empty one gets a hint and a
        // toast and the method returns, so later fields are not checked and the presenter is not
        // called.
        String trueName = etName.getText().toString().trim();

        if (StringUtils.isEmpty(trueName))
        {
            etName.setHint("请输入您的姓名.");
            ToastUtils.showToast("请输入您的姓名.");
            return;
        }

        String education = etEducation.getText().toString().trim();

        if (StringUtils.isEmpty(education))
        {
            etEducation.setHint("请输入您的学历.");
            ToastUtils.showToast("请输入您的学历.");
            return;
        }

        String major = etMajor.getText().toString().trim();

        if (StringUtils.isEmpty(major))
        {
            etMajor.setHint("请输入您的专业.");
            ToastUtils.showToast("请输入您的专业.");
            return;
        }

        String schoolName = etSchoolName.getText().toString().trim();

        if (StringUtils.isEmpty(schoolName))
        {
            etSchoolName.setHint("请输入您的院校名称.");
            ToastUtils.showToast("请输入您的院校名称.");
            return;
        }

        String workUnit = etWorkNnit.getText().toString().trim();

        if (StringUtils.isEmpty(workUnit))
        {
            etWorkNnit.setHint("请输入您的工作单位.");
            ToastUtils.showToast("请输入您的工作单位.");
            return;
        }
        String duties = etDuties.getText().toString().trim();
        if (StringUtils.isEmpty(duties))
        {
            etDuties.setHint("请输入您的职务.");
            ToastUtils.showToast("请输入您的职务.");
            return;
        }
        String postalAddress = etPostalAddress.getText().toString().trim();
        if (StringUtils.isEmpty(postalAddress))
        {
            etPostalAddress.setHint("请输入您的通讯地址.");
            ToastUtils.showToast("请输入您的通讯地址.");
            return;
        }
        String email = etEmail.getText().toString().trim();
        if (StringUtils.isEmpty(email))
        {
            etEmail.setHint("请输入您的邮箱.");
            ToastUtils.showToast("请输入您的邮箱.");
            return;
        }
        else if (!StringUtils.isEmail(email.replaceAll(" ", "")))
        {
            etEmail.setHint("邮箱格式错误,请重新输入.");
            ToastUtils.showToast("邮箱格式错误.");
            return;
        }

        // The remaining values are optional and may be empty. Birthday is whatever text the view
        // holds, including its layout text if no date was picked. The phone number is the stored
        // "userName", or empty if none is stored.
        String birthday = tvSelectBirthday.getText().toString().trim();
        String phoneNumber = SpUtils.getString("userName", "");
        String nation = etNation.getText().toString().trim();
        String nativePlace = etNativePlace.getText().toString().trim();
        String politicalOutlook = etPoliticalOutlook.getText().toString().trim();
        String title = etTitle.getText().toString().trim();
        String socialAppointments = etSocialAppointments.getText().toString().trim();
        String resume = etResume.getText().toString().trim();

        // Every argument is a positional int or String, so swapping two of the same type still
        // compiles; the order must match the presenter's parameter list exactly.
        presenter.applyTankMembers(userId, trueName, gender, birthday, nation, nativePlace,
                politicalOutlook, title, phoneNumber, education, major, schoolName, workUnit,
                duties, postalAddress, email, socialAppointments, resume);
    }

    private void initTimePicker()
    {
        // The picker opens at today's date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Calendar months are zero-based
        Calendar startCalendar = Calendar.getInstance();
        // The allowed range runs from 1 January 1900 to 31 December 2099; set() changes only the
        // date fields, so the time of day stays at the current time.
        startCalendar.set(1900, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);

        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvSelectBirthday.setText(formatDate(date));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(null)
                .build();
    }

    /**
     * Turns the picked date into year-month-day text; for example 5 March 1980 gives "1980-03-05".
     * A new formatter is made on each call, using the default locale and time zone.
     */
    private String formatDate(Date date)
    {
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }
}
