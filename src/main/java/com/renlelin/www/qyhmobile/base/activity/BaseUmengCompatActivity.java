/*
 * Base for activities opened from a push notification. After the normal start-up order, onCreate
 * passes the launching intent to onMessage only when the intent carries a "body" extra, and the
 * default onMessage does nothing.
 */
package com.renlelin.www.qyhmobile.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 推送点击页面的基类. 推送通道把消息体(JSON)放在Intent的"body"里打开本页面, 本类把它交给onMessage.
 */
public abstract class BaseUmengCompatActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    /**
     * 收到推送消息体
     */
    public void onMessage(Intent intent) {
    }

    /**
     * 带着推送Intent的全部参数打开页面
     */
    public void startActivity(@NonNull Class<?> cls, Intent intent) {
        // Retargets the given intent to cls in place and keeps all its extras. It uses the plain
        // platform launch, so the custom transition is not applied.
        intent.setClass(this, cls);
        startActivity(intent);
    }
}
