/*
 * Requests a new banner ad with a default AdRequest. MenuSceneTimerCallback posts it to the UI
 * thread once the menu scene has been created.
 */
package zenritro.cat_noir_miraculous.adventures;

import com.google.android.gms.ads.AdRequest;

class AdLoadRunnable implements Runnable {
    final MenuSceneTimerCallback timerCallback;

    AdLoadRunnable(MenuSceneTimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    public void run() {
        GameActivity.getAdView(this.timerCallback.activity).loadAd(
                new AdRequest.Builder().build());
    }
}
