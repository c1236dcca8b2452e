// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// One result of UMVerifyHelper, passed to the listeners as a JSON string.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;
    private String vendorName;
    private String requestId;

    /**
     * Reads a result from its JSON form; null for text that is not a JSON object.
     */
    public static UMTokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
            ret.vendorName = object.optString("vendorName", null);
            ret.requestId = object.optString("requestId", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("code", code);
            object.putOpt("msg", msg);
            object.putOpt("token", token);
            object.putOpt("vendorName", vendorName);
            object.putOpt("requestId", requestId);
        } catch (JSONException e) {
            // Only strings are put, so this does not happen.
        }
        return object.toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
