// Stand-in for ShareSDK (not served by any registry; a share/sign-in service is not rebuilt).
// Holds what an authorisation handed back for one platform; exportData gives it as a JSON object.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, Object> values = new LinkedHashMap<>();

    PlatformDb() {
    }

    public synchronized String exportData() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // Only plain values are stored, so put does not fail.
            }
        }
        return json.toString();
    }

    synchronized void putAll(Map<String, Object> data) {
        values.clear();
        if (data != null) {
            values.putAll(data);
        }
    }

    synchronized HashMap<String, Object> copyValues() {
        return new HashMap<>(values);
    }

    synchronized boolean isValid() {
        return !values.isEmpty();
    }

    synchronized void removeAccount() {
        values.clear();
    }
}
