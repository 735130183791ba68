/*
 * Runs GameActivity under Robolectric on the stub engine and checks the start-up layout and scene,
 * the move from splash to menu, key routing, volumes on pause and resume, the ad calls and the
 * cookie notice. Game time passes only when a test advances the paused main looper, since the stub
 * engine posts its frames there. SceneManager is one instance shared by every activity a test
 * starts. The current scene is therefore read from it after start, and it may hold a scene left
 * from an earlier test.
 */
package zenritro.cat_noir_miraculous.adventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.matimdev.manager.SceneManager;
import com.matimdev.scene.MainMenuScene;
import com.matimdev.scene.SplashScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// The game as Robolectric starts it; never destroyed here, since its onDestroy ends the process.
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * setup() runs create, start and resume, so the game steps have finished and the engine is
     * already posting frames.
     */
    private static GameActivity start() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Advancing the looper clock runs every frame due in that span, and each frame adds its
     * elapsed time to the registered timers.
     */
    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The message must match exactly, not just contain the text.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private static SceneManager scenes() {
        return SceneManager.getInstance();
    }

    @Test
    public void startBuildsTheEngineAndShowsTheSplash() {
        GameActivity activity = start();
        assertTrue(activity.getEngine() instanceof LimitedFPSEngine);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The activity's own layout sits inside the system content frame. Its children come in a
        // fixed order: the render surface first, the ad layout second.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content.getChildAt(0) instanceof RenderSurfaceView);
        assertSame(activity.adViewLayout, content.getChildAt(1));
        assertTrue(scenes().getCurrentScene() instanceof SplashScene);
        // The splash scene reaches the engine through the creation callback, so both hold the very
        // same object.
        assertSame(scenes().getCurrentScene(), activity.getEngine().getScene());
    }

    @Test
    public void theMenuFollowsTheSplashAfterTwoSeconds() throws Exception {
        GameActivity activity = start();
        // After one second of frames the timer has not fired; after two it has, so its delay lies
        // between the two.
        passSeconds(1);
        assertTrue(scenes().getCurrentScene() instanceof SplashScene);
        passSeconds(1);
        assertTrue(scenes().getCurrentScene() instanceof MainMenuScene);
        assertSame(scenes().getCurrentScene(), activity.getEngine().getScene());
        // The stub engine's private handler list shows that the timer is removed once it fires, so
        // it cannot switch scenes again.
        Field handlers = Engine.class.getDeclaredField("mUpdateHandlers");
        handlers.setAccessible(true);
        assertFalse(((List<?>) handlers.get(activity.getEngine())).stream().anyMatch(h -> h instanceof TimerHandler));
    }

    @Test
    public void keysGoToTheCurrentScene() throws Exception {
        // As in a new process: no scene yet.
        Field currentScene = SceneManager.class.getDeclaredField("currentScene");
        // Clears the scene a previous test left in the shared SceneManager.
        currentScene.setAccessible(true);
        currentScene.set(scenes(), null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // This activity is built but never created. With no scene, BACK returns false instead of
        // failing.
        assertFalse(Robolectric.buildActivity(GameActivity.class).get().onKeyDown(KeyEvent.KEYCODE_BACK, back));

        GameActivity activity = start();
        // The splash ignores BACK, so the activity keeps running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        passSeconds(2);
        // Keys other than BACK reach the menu but do not end the game.
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseMutesAndResumeRestoresTheSavedLevels() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        Engine engine = controller.get().getEngine();
        // These are the levels right after start, before the test has saved any.
        assertEquals(0.25f, engine.getMusicManager().getMasterVolume(), 0);
        assertEquals(1.0f, engine.getSoundManager().getMasterVolume(), 0);
        // Pausing sets both master volumes to 0.
        controller.pause();
        assertEquals(0f, engine.getMusicManager().getMasterVolume(), 0);
        assertEquals(0f, engine.getSoundManager().getMasterVolume(), 0);
        // commit writes synchronously. The levels are therefore stored before resume, which reads
        // them back: 0.5 and 0.75 replace the starting 0.25 and 1.0.
        controller.get().getSharedPreferences("sound", Context.MODE_PRIVATE).edit()
                .putFloat("sound_music", 0.5f).putFloat("sound_effects", 0.75f).commit();
        controller.resume();
        assertEquals(0.5f, engine.getMusicManager().getMasterVolume(), 0);
        assertEquals(0.75f, engine.getSoundManager().getMasterVolume(), 0);
    }

    @Test
    public void theInterstitialIsShownThroughStartApp() {
        GameActivity activity = start();
        // The stub StartApp call logs the activity's own string, so the match proves this activity
        // was passed.
        activity.reloadInterstitial();
        assertTrue(logged("StartApp", "showAd " + activity));
    }

    @Test
    public void theBannerLoadsWithTheMenuAndShowsOnlyWhileConnected() {
        GameActivity activity = start();
        // The banner request is made only once the menu is up, two seconds in.
        passSeconds(2);
        assertTrue(logged("AdView", "loadAd"));
        View adView = GameActivity.getAdView(activity);
        // While connected, the layout and the ad view are hidden and shown together.
        activity.setAdVisible(false);
        assertEquals(View.GONE, activity.adViewLayout.getVisibility());
        assertEquals(View.GONE, adView.getVisibility());
        activity.setAdVisible(true);
        assertEquals(View.VISIBLE, activity.adViewLayout.getVisibility());
        assertEquals(View.VISIBLE, adView.getVisibility());

        activity.setAdVisible(false);
        // With no active network, showing the ad makes the ad view visible but leaves its layout
        // GONE, so nothing is seen.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.setAdVisible(true);
        assertEquals(View.GONE, activity.adViewLayout.getVisibility());
        assertEquals(View.VISIBLE, adView.getVisibility());

        // destroyAdView hands on to the banner's destroy.
        activity.destroyAdView();
        assertTrue(logged("AdView", "destroy"));
    }

    @Test
    public void theCookieNoticeShowsUntilItIsClosed() {
        start();
        passSeconds(2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button closes the notice. Idling lets the dismissal finish.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A second activity in the same test adds no dialog, so the count stays at one: closing
        // the notice is remembered across starts.
        start();
        passSeconds(2);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
