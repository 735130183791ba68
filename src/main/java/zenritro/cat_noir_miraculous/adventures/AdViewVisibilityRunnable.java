/*
 * Sets the banner view itself to VISIBLE or GONE on the UI thread. Unlike
 * AdLayoutVisibilityRunnable it ignores network state and has no null check, so it relies on
 * createContentView having built the ad view.
 */
package zenritro.cat_noir_miraculous.adventures;

import android.view.View;

class AdViewVisibilityRunnable
        implements Runnable {
    final GameActivity activity;
    private final boolean visible;

    AdViewVisibilityRunnable(GameActivity gameActivity, boolean visible) {
        this.activity = gameActivity;
        this.visible = visible;
    }

    public void run() {
        if (this.visible) {
            GameActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        } else {
            GameActivity.getAdView(this.activity).setVisibility(View.GONE);
        }
    }
}
