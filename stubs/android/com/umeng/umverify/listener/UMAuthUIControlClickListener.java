// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// Told about clicks on the login page's own controls; code is one of the 7000xx UMResultCode
// values and jsonObj a JSON object with the control's state.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
