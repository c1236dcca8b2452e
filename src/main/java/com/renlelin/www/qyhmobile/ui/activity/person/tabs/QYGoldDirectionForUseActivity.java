/*
 * Static help page for the QY-bean currency. Three fixed text blocks explain earning, spending and
 * deduction, and the balance cached under "QYGoldNumber" is shown each time the page resumes. A
 * link opens the payment record list. Nothing here changes the balance.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 * @description:权易豆---->使用说明
 */
public class QYGoldDirectionForUseActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_qygold_number)
    TextView tvQYGoldNumber;//权易豆余额
    @BindView(R.id.tv_direction_earn)
    TextView tvDirectionEarn;//获得方式
    @BindView(R.id.tv_direction_use)
    TextView tvDirectionUse;//使用范围
    @BindView(R.id.tv_direction_rule)
    TextView tvDirectionRule;//扣除规则

    @OnClick(R.id.tv_pay_record)
    public void goldPayRecord() {
        // Opens the record list through the base activity's class-based start helper.
        startActivity(QYGoldPayRecordListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qygold_direction_for_use;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "权易豆使用说明", false);

        // Html.fromHtml is needed so the font tags colour the numbers; the text is fixed in code,
        // not loaded.
        tvDirectionEarn.setText(Html.fromHtml("每日签到可免费获得<font color='#FF0000'>5</font>颗权易豆，连续签到第7天可获得<font color='#FF0000'>10</font>颗；"
                + "分享项目或投资需求、点赞评论、完善资料、身份认证、发布信息并通过审核等任务也可获得权易豆，详见“赚权易豆”任务列表。"));
        // The br tags give the line breaks inside the single TextView.
        tvDirectionUse.setText(Html.fromHtml("权易豆用于查看平台的增值信息：<br />"
                + "· 查看项目投资人、查看成交价格（每次<font color='#FF0000'>20</font>颗）<br />"
                + "· 查看类似项目、投资分析报告、评估报告、审计报告、法律报告<br />"
                + "· 查看央企项目成交价格、历史投资人投资项目、企业报告"));
        tvDirectionRule.setText(Html.fromHtml("每次查看前都会弹框提示所需的权易豆数量，确认后才会扣除；"
                + "余额不足时无法查看，可通过签到和任务免费获得。权易豆的收支以平台记录为准，可在权易豆明细中查看。"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gates elsewhere store the new balance under "QYGoldNumber" after a spend or a sign-in, so
        // it is re-read each time the page comes back to the front.
        tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));
    }
}
