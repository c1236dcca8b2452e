/*
 * A help menu screen with a red status bar and a toolbar. Each of five rows opens
 * QYHHelpExplainActivity with a different "title" extra naming the topic, and no other extra is
 * sent.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class QYHHelpActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The row handlers differ only in their title string, so a new topic needs its own row id and
     * handler with its own title.
     */
    @OnClick(R.id.rl_register)
    public void registerHelp() {
        Intent intent = new Intent(this, QYHHelpExplainActivity.class);
        intent.putExtra("title", "注册须知");
        startActivity(intent);
    }

    @OnClick(R.id.rl_use)
    public void useHelp() {
        Intent intent = new Intent(this, QYHHelpExplainActivity.class);
        intent.putExtra("title", "使用说明");
        startActivity(intent);
    }

    @OnClick(R.id.rl_term_explain)
    public void wordHelp() {
        Intent intent = new Intent(this, QYHHelpExplainActivity.class);
        intent.putExtra("title", "名词解释");
        startActivity(intent);
    }

    @OnClick(R.id.rl_question)
    public void questionHelp() {
        Intent intent = new Intent(this, QYHHelpExplainActivity.class);
        intent.putExtra("title", "常见问题");
        startActivity(intent);
    }

    @OnClick(R.id.rl_clause_privacy_policy)
    public void clauseHelp() {
        Intent intent = new Intent(this, QYHHelpExplainActivity.class);
        intent.putExtra("title", "协议条款及隐私政策");
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qyhhelp;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        // Passes an empty title and false as the third argument, where the policy screen passes
        // true.
        initToolbar(toolbar, "", false);
    }
}
