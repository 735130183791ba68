/*
 * Fires once from the two-second timer that GameActivity.onPopulateScene registers. It removes its
 * own timer handler, builds the menu scene, and queues a banner ad load.
 */
package zenritro.cat_noir_miraculous.adventures;

import com.matimdev.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class MenuSceneTimerCallback implements ITimerCallback {
    final GameActivity activity;

    MenuSceneTimerCallback(GameActivity gameActivity) {
        activity = gameActivity;
    }

    public void onTimePassed(final TimerHandler pTimerHandler) {
        this.activity.getEngine().unregisterUpdateHandler(pTimerHandler);
        SceneManager.getInstance().createMenuScene();
        // Loading an ad touches an Android view, so it is posted to the UI thread instead of
        // running on the engine's update thread.
        this.activity.runOnUiThread(new AdLoadRunnable(this));
    }
}
