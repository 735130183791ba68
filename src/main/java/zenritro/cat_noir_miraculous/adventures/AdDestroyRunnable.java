/*
 * Destroys the activity's banner ad view when run, doing nothing if that view is null;
 * GameActivity.destroyAdView posts it to the UI thread.
 */
package zenritro.cat_noir_miraculous.adventures;

class AdDestroyRunnable implements Runnable {
    final GameActivity activity;

    AdDestroyRunnable(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    public void run() {
        if (GameActivity.getAdView(this.activity) != null) {
            GameActivity.getAdView(this.activity).destroy();
        }
    }
}
