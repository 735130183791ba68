// Stand-in for StartApp's SDK set-up: it logs what it is asked to do.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
    public static void init(final Activity activity, final String appId) {
        Log.d("StartApp", "init " + appId);
    }
}
