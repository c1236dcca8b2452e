/*
 * Jumps straight to MainActivity with "goPerson" set to true during initView and then finishes, so
 * the screen never stays visible. Nothing from the incoming intent is read.
 */
package com.renlelin.www.qyhmobile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseUmengCompatActivity;

public class PartnerBroadcastReceiveActivity extends BaseUmengCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_broadcast_receive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        goToPersonCenter();

    }

    /**
     * finish right after startActivity removes this pass-through activity from the back stack.
     */
    private void goToPersonCenter(){
        Intent intentMainActivity=new Intent(this,MainActivity.class);
        intentMainActivity.putExtra("goPerson",true);
        startActivity(intentMainActivity);
        finish();
    }
}
