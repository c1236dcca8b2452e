/*
 * Routes a public push notification to a MainActivity screen based on its "pushType". There are
 * two paths. onResume reads pushType from the current intent, adds a boolean navigation flag to
 * that same intent and hands it on. onMessage parses the JSON "body", reads "extra", and builds a
 * fresh intent with the flag plus the fields that type needs. A recognized type always finishes
 * this activity. An unrecognized type leaves it open. onNewIntent swaps in the newest intent for
 * the next onResume.
 */
package com.renlelin.www.qyhmobile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseUmengCompatActivity;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PublicBroadcastReceiveActivity extends BaseUmengCompatActivity {
    /**
     * Push type from the latest intent or message. Both entry points overwrite it before switching
     * on it.
     */
    private String pushType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_umeng_public_broadcast_receive;
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // onResume runs on every return to the activity. Because every matched case finishes, a
        // recognized type is forwarded only once.
        if(intent!=null){
            pushType=intent.getStringExtra("pushType");
            // The null check matters because a Java switch on a null String throws
            // NullPointerException.
            if(pushType!=null){
                switch (pushType){
                    case "platfromMsgPush":
                        // The received intent, now carrying the flag, is what gets passed along,
                        // not a new one. This differs from onMessage, which copies only selected
                        // fields.
                        intent.putExtra("goWebViewChild",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    case "unreadMsgPush":
                        intent.putExtra("goPartnerMessage",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    case "newProjectMsgPush":
                        intent.putExtra("goPartnerList",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    // Five upload-related types share one destination flag.
                    case "fileUploadMsgPush":
                    case "signFileUploadMsgPush":
                    case "platfromFileUploadMsgPush":
                    case "platfromSignFileUploadMsgPush":
                    case "pcFileUploadMsgPush":
                        intent.putExtra("goPartnerDetails",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;

                    case "homePage":
                        intent.putExtra("goNewHome",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;

                    // "goHomePage" is a different type from "homePage" and sets a different flag.
                    // The two strings must not be merged.
                    case "goHomePage":
                        intent.putExtra("goStateOwnedNewHome",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    // Each of the remaining cases follows the same pattern: add one flag, forward
                    // the intent, finish.
                    case "look":
                        intent.putExtra("goStateOwnedDetails",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;

                    case "projectOrDemandList":
                        intent.putExtra("goStateOwnedList",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;

                    case "stateOwnedMessage":
                        intent.putExtra("goStateOwnedMessage",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    case "messageList":
                        intent.putExtra("goMessageList",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                    case "tenderingPush":
                        intent.putExtra("goTenderingList",true);
                        startActivity(MainActivity.class,intent);
                        finish();
                        break;
                }
            }
        }
    }

    @Override
    public void onMessage(Intent intent) {
        // Any missing key or malformed body throws inside this block. The exception is only
        // printed, so no navigation happens and the activity stays open.
        try {
            super.onMessage(intent);
            String body = intent.getStringExtra("body");
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(body).getAsJsonObject();
            JsonObject extra = obj.get("extra").getAsJsonObject();
            // When the "pushType" key is absent, get returns null and getAsString throws, which
            // goes to the catch below.
            pushType=extra.get("pushType").getAsString();
            if(pushType!=null && !StringUtils.isEmpty(pushType)){
                switch (pushType){
                    case "platfromMsgPush":
                        // A new intent is used here, so MainActivity receives only the extras
                        // added below. For this type that means pushType and targetUrl, besides
                        // the flag.
                        Intent intentMainActivity=new Intent(this,MainActivity.class);
                        intentMainActivity.putExtra("goWebViewChild",true);
                        intentMainActivity.putExtra("pushType",pushType);
                        intentMainActivity.putExtra("targetUrl",extra.get("targetUrl").getAsString());
                        startActivity(intentMainActivity);
                        finish();
                        break;
                    case "unreadMsgPush":
                        Intent intentMainActivity1=new Intent(this,MainActivity.class);
                        intentMainActivity1.putExtra("goPartnerMessage",true);
                        startActivity(intentMainActivity1);
                        finish();
                        break;
                    case "newProjectMsgPush":
                        Intent intentMainActivity2=new Intent(this,MainActivity.class);
                        intentMainActivity2.putExtra("goPartnerList",true);
                        // partnerType is required. If it is missing, the method throws before
                        // startActivity, so nothing is forwarded.
                        intentMainActivity2.putExtra("partnerType",extra.get("partnerType").getAsString());
                        startActivity(intentMainActivity2);
                        finish();
                        break;

                    case "fileUploadMsgPush":
                    case "signFileUploadMsgPush":
                    case "platfromFileUploadMsgPush":
                    case "platfromSignFileUploadMsgPush":
                    case "pcFileUploadMsgPush":
                        Intent intentMainActivity3 = new Intent(this, MainActivity.class);
                        intentMainActivity3.putExtra("goPartnerDetails", true);

                        // All six fields are read before any extra is added, so one missing key
                        // cancels the whole navigation. getAsString also turns a JSON number such
                        // as 17 into "17".
                        String partnerType = extra.get("partnerType").getAsString();
                        String partnerId = extra.get("partnerId").getAsString();
                        String partnerName = extra.get("partnerName").getAsString();
                        String partnerCode = extra.get("partnerCode").getAsString();
                        String partnerDate = extra.get("partnerDate").getAsString();
                        String createUserName = extra.get("createUserName").getAsString();

                        intentMainActivity3.putExtra("partnerType", partnerType);
                        intentMainActivity3.putExtra("partnerDate", partnerDate);
                        intentMainActivity3.putExtra("partnerId", partnerId);
                        intentMainActivity3.putExtra("partnerCode", partnerCode);
                        intentMainActivity3.putExtra("partnerName", partnerName);
                        intentMainActivity3.putExtra("createUserName", createUserName);
                        startActivity(intentMainActivity3);
                        finish();
                        break;

                    case "homePage":
                        Intent intentMainActivity4=new Intent(this,MainActivity.class);
                        intentMainActivity4.putExtra("goNewHome",true);
                        startActivity(intentMainActivity4);
                        finish();
                        break;

                    case "goHomePage":
                        Intent intentMainActivity5=new Intent(this,MainActivity.class);
                        intentMainActivity5.putExtra("goStateOwnedNewHome",true);
                        startActivity(intentMainActivity5);
                        finish();
                        break;
                    case "look":
                        Intent intentMainActivity6=new Intent(this,MainActivity.class);
                        intentMainActivity6.putExtra("goStateOwnedDetails",true);

                        // Same six-field pattern as the upload case. The value from the
                        // "createUserName" key is held in createName and stored back under
                        // "createUserName".
                        String stateOwnedType=extra.get("stateOwnedType").getAsString();
                        String stateOwnedId=extra.get("stateOwnedId").getAsString();
                        String stateOwnedName=extra.get("stateOwnedName").getAsString();
                        String stateOwnedCode=extra.get("stateOwnedCode").getAsString();
                        String createDate=extra.get("createDate").getAsString();
                        String createName=extra.get("createUserName").getAsString();

                        intentMainActivity6.putExtra("stateOwnedType",stateOwnedType);
                        intentMainActivity6.putExtra("createDate",createDate);
                        intentMainActivity6.putExtra("stateOwnedId",stateOwnedId);
                        intentMainActivity6.putExtra("stateOwnedCode",stateOwnedCode);
                        intentMainActivity6.putExtra("stateOwnedName",stateOwnedName);
                        intentMainActivity6.putExtra("createUserName",createName);
                        startActivity(intentMainActivity6);
                        finish();
                        break;

                    case "projectOrDemandList":
                        Intent intentMainActivity7=new Intent(this,MainActivity.class);
                        intentMainActivity7.putExtra("goStateOwnedList",true);
                        // The list screen gets only the type, read as a string from
                        // "stateOwnedType".
                        intentMainActivity7.putExtra("stateOwnedType",extra.get("stateOwnedType").getAsString());
                        startActivity(intentMainActivity7);
                        finish();
                        break;

                    case "stateOwnedMessage":
                        Intent intentMainActivity8=new Intent(this,MainActivity.class);
                        intentMainActivity8.putExtra("goStateOwnedMessage",true);
                        startActivity(intentMainActivity8);
                        finish();
                        break;
                    case "messageList":
                        Intent intentMainActivity9=new Intent(this,MainActivity.class);
                        intentMainActivity9.putExtra("goMessageList",true);
                        startActivity(intentMainActivity9);
                        finish();
                        break;
                    case "tenderingPush":
                        Intent intentMainActivity10=new Intent(this,MainActivity.class);
                        intentMainActivity10.putExtra("goTenderingList",true);
                        // The key spelling "clikSource" must match what the sender writes and what
                        // MainActivity reads.
                        intentMainActivity10.putExtra("clikSource",extra.get("clikSource").getAsString());
                        startActivity(intentMainActivity10);
                        finish();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current, so the onResume that follows reads the new pushType instead
        // of the old one.
        setIntent(intent);
    }
}
