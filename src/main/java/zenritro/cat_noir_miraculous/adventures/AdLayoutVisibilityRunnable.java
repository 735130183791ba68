/*
 * Shows or hides the ad container on the UI thread. GameActivity.setAdVisible queues it alongside
 * AdViewVisibilityRunnable.
 */
package zenritro.cat_noir_miraculous.adventures;

import android.view.View;

class AdLayoutVisibilityRunnable
        implements Runnable {
    final GameActivity activity;
    private final boolean visible;

    AdLayoutVisibilityRunnable(GameActivity gameActivity, boolean visible) {
        this.activity = gameActivity;
        this.visible = visible;
    }

    public void run() {
        if (this.visible) {
            // Showing needs an active network. When offline, the container keeps whatever
            // visibility it already had rather than being hidden.
            if (this.activity.isConnected()) {
                this.activity.adViewLayout.setVisibility(View.VISIBLE);
            }
        } else if (this.activity.adViewLayout.getVisibility() != View.GONE) {
            this.activity.adViewLayout.setVisibility(View.GONE);
        }
    }
}
