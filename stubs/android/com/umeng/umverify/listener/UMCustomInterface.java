// Stand-in for Umeng UMVerify one-key login (not served by any registry; a sign-in service is not
// rebuilt).
// Click handler of a view the app registers on the login page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {

    void onClick(Context context);
}
