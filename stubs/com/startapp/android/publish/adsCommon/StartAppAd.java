// Stand-in for StartApp's interstitial: fetches and shows no ad; it logs what it is asked to do.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
    public static void showAd(final Activity activity) {
        Log.d("StartApp", "showAd " + activity);
    }
}
