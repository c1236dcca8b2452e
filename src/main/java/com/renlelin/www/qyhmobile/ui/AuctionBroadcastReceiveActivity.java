/*
 * Forwards an auction notification to MainActivity and then closes itself. The notification
 * arrives either as an intent with string extras "action" and optionally "biddingId", or as a push
 * message whose JSON "body" holds an "extra" object with the same keys. Both paths turn the values
 * into ints, put them in a fresh MainActivity intent and finish. onNewIntent stores the newest
 * intent so the following onResume reads it.
 */
package com.renlelin.www.qyhmobile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseUmengCompatActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AuctionBroadcastReceiveActivity extends BaseUmengCompatActivity {
    /**
     * Last parsed action code. onResume and onMessage both write it before building the
     * MainActivity intent.
     */
    private int auctionAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_broadcast;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if(intent!=null&&intent.getStringExtra("action")!=null){
            // The action extra arrives as a string. If it is not numeric,
            // Integer.valueOf throws.
            auctionAction=Integer.valueOf(intent.getStringExtra("action"));
            Intent intentMainActivity=new Intent(this,MainActivity.class);
            intentMainActivity.putExtra("auctionAction",auctionAction);
            // Only action 1 carries a bidding id. For example, action "1" with biddingId "42"
            // gives auctionAction=1 and biddingId=42. If biddingId is missing or not numeric,
            // Integer.valueOf throws.
            if(1==auctionAction){
                intentMainActivity.putExtra("biddingId",Integer.valueOf(intent.getStringExtra("biddingId")));
                intentMainActivity.putExtra("auctionAction",auctionAction);
            }
            startActivity(intentMainActivity);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in the onResume that follows would still return the intent
        // that first started the activity.
        setIntent(intent);
    }

    @Override
    public void onMessage(Intent intent) {
        // A missing body, a missing "extra" key or a non-numeric action throws. The exception is
        // only printed, so the activity stays open and nothing is forwarded.
        try {
            super.onMessage(intent);
            String body = intent.getStringExtra("body");
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(body).getAsJsonObject();
            JsonObject extra=obj.get("extra").getAsJsonObject();
            auctionAction=extra.get("action").getAsInt();
            Intent intentMainActivity=new Intent(this,MainActivity.class);
            intentMainActivity.putExtra("auctionAction",auctionAction);
            if(1==auctionAction){
                intentMainActivity.putExtra("biddingId",extra.get("biddingId").getAsInt());
                intentMainActivity.putExtra("auctionAction",auctionAction);
            }
            startActivity(intentMainActivity);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
