// Stand-in for Unity Ads: fetches no ad, so none is ever ready; it logs what it is asked to do.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    public static void initialize(final Activity activity, final String gameId, final Object listener) {
        Log.d("UnityAds", "initialize " + gameId);
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(final Activity activity) {
        Log.d("UnityAds", "show " + activity);
    }
}
