/*
 * Hosts the AndEngine game with a banner ad laid over it. AndEngine drives setup in order:
 * onCreateEngineOptions builds the camera, onCreateResources hands that camera to
 * ResourcesManager, onCreateScene shows the splash scene, and onPopulateScene starts a two-second
 * timer that switches to the menu and loads an ad. createContentView stacks the ad container over
 * the render surface. Helper runnables change or destroy the ad on the UI thread through the
 * package-visible adViewLayout field and getAdView. Lifecycle callbacks mute audio on pause,
 * restore saved volumes on resume, and route key presses to the current scene.
 */
package zenritro.cat_noir_miraculous.adventures;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydarix.engine.SDK;
import com.google.android.gms.ads.AdView;
import com.matimdev.manager.ResourcesManager;
import com.matimdev.manager.SceneManager;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
    private static final String TAG = "Mikes World";

    /**
     * Request code matched in onActivityResult; a result carrying it resets the sign-in flags.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Package-visible so AdLayoutVisibilityRunnable can toggle it; built in createContentView.
     */
    FrameLayout adViewLayout;
    private AdView adView;
    /**
     * Reset to false, together with mSignInClicked, when a sign-in result arrives in
     * onActivityResult.
     */
    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    private boolean mAutoStartSignInFlow = true;

    private static final int PLUS_ONE_REQUEST_CODE = 9876;

    /**
     * Created in onCreateEngineOptions and passed to ResourcesManager in onCreateResources, which
     * AndEngine calls later, so it is set by then.
     */
    private BoundCamera camera;

    /**
     * Builds the view tree: a full-screen FrameLayout holding the render surface and, above it, an
     * ad container with a vertical LinearLayout that holds the AdView. The surface renderer is
     * bound to mEngine, which BaseGameActivity creates before calling onSetContentView.
     */
    private void createContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        // Converts AndEngine's default surface layout params into FrameLayout params so the
        // surface can be added to a FrameLayout.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

        final FrameLayout frameLayout = new FrameLayout(this);
        final LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        adViewLayout = new FrameLayout(this);
        // Top-left with margins in dp, e.g. 15 at density 2.0 gives 30 px and 7 gives 14 px.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.gravity = Gravity.LEFT;
        adViewLayoutParams.leftMargin = (int) (15 * displaymetrics.density);
        adViewLayoutParams.topMargin = (int) (7 * displaymetrics.density);

        // Linear layout inside the ad container
        final LinearLayout adLinearLayout = new LinearLayout(this);
        adLinearLayout.setOrientation(LinearLayout.VERTICAL);
        adLinearLayout.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams adLinearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adLinearLayoutParams.gravity = Gravity.LEFT;
        adLinearLayoutParams.leftMargin = 0;
        // Adds an 8 dp gap above the banner, for example 16 px at density 2.0. This sits inside
        // the container's own 15 and 7 dp margins.
        adLinearLayoutParams.topMargin = (int) (8 * displaymetrics.density);
        adViewLayout.addView(adLinearLayout);
        adView = new AdView(this);
        adLinearLayout.addView(adView, adLinearLayoutParams);
        if (getString(R.string.enable_g_plus).equals("true")){
        }

        // A FrameLayout draws its children in the order they were added, so adding the surface
        // first keeps the ad container on top of the game.
        frameLayout.addView(this.mRenderSurfaceView, layoutParams);
        frameLayout.addView(adViewLayout, adViewLayoutParams);
        setPlusOneButtonVisible(false);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                 Intent intent) {
        // Only sign-in results are handled here; every result, including those with other codes,
        // is still passed to the superclass below.
        if (requestCode == RC_SIGN_IN) {
            Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode=" + responseCode + ", intent=" + intent);
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (responseCode == RESULT_OK && getString(R.string.enable_gp).equals("true")) {
            }
        }
        super.onActivityResult(requestCode, responseCode, intent);
    }

    public void destroyAdView() {
        runOnUiThread(new AdDestroyRunnable(this));
    }

    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected() called. Sign in successful!");
    }

    public void onConnectionSuspended(int cause) {
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        SDK.init(this);
        trackGoogleAnalytics();
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        // Caps engine updates at 60 frames per second.
        return new LimitedFPSEngine(pEngineOptions, 60);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Logs a base64 SHA-1 digest of each signing certificate. Any exception is swallowed, so
        // engine setup continues regardless.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {

        }

        // Camera viewport of 1200 by 704 scene units; with bounds disabled the camera may move
        // anywhere.
        camera = new BoundCamera(0, 0, 1200, 704);
        camera.setBoundsEnabled(false);

        // Full screen in fixed landscape, with FillResolutionPolicy stretching the 1200x704 view
        // over the whole screen without keeping the aspect ratio.
        final EngineOptions aOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
        aOptions.getAudioOptions().setNeedsMusic(true);
        aOptions.getAudioOptions().setNeedsSound(true);
        aOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        aOptions.getTouchOptions().setNeedsMultiTouch(true);
        aOptions.getRenderOptions().setDithering(true);

        return aOptions;
    }

    @Override
    public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Hands the engine, this activity, the camera and the buffer manager to ResourcesManager,
        // then tells AndEngine to continue to onCreateScene.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so null counts as offline.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy runs on the UI thread, so runOnUiThread runs AdDestroyRunnable at once, before
        // System.exit ends the process.
        destroyAdView();
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the current scene's onBackKeyPressed and other keys go to
        // onKeyPressed. Any exception, for example with no current scene yet, is ignored, and
        // returning false reports the key as unhandled.
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            } else {
                SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
            }
        } catch (Exception e) {

        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mutes audio through the master volumes; onResume sets them back from saved preferences.
        this.mEngine.getMusicManager().setMasterVolume(0.0f);
        this.mEngine.getSoundManager().setMasterVolume(0.0f);

    }

    @Override
    public void onPopulateScene(final Scene aScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {

        this.mEngine.registerUpdateHandler(new FPSLogger());
        // One-shot timer, since false means no repeat. After 2 seconds it switches from the splash
        // scene to the menu scene and loads an ad.
        this.mEngine.registerUpdateHandler(new TimerHandler(2f, false, new MenuSceneTimerCallback(this)));

        // This must be called so AndEngine finishes startup and shows the scene.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onResume() {
        synchronized (this) {
            super.onResume();
            // Reads volumes from the "sound" preferences, defaulting to 0.25 for music and 1.0 for
            // effects when the keys are absent.
            SharedPreferences shp = this.getSharedPreferences("sound", Context.MODE_PRIVATE);
            this.mEngine.getMusicManager().setMasterVolume(shp.getFloat("sound_music", 0.25f));
            this.mEngine.getSoundManager().setMasterVolume(shp.getFloat("sound_effects", 1.0f));
        }
    }

    @Override
    protected void onSetContentView() {
        createContentView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onSignInFailed() {
        Log.e("Login", "Login Failed");
    }

    public void onSignInSucceeded() {
        Log.e("Login", "Login Succed");
    }

    public void reloadInterstitial() {
        SDK.onShowInterstitial();
    }

    public void setAdVisible(boolean adVisible) {
        // Posts two runnables: the container only becomes visible while online, while the banner
        // itself always follows adVisible.
        runOnUiThread(new AdLayoutVisibilityRunnable(this, adVisible));
        runOnUiThread(new AdViewVisibilityRunnable(this, adVisible));
    }

    public void setPlusOneButtonVisible(boolean visible) {
    }

    private void loadInterstitial() {

    }

    // The banner that createContentView puts in the ad container
    static AdView getAdView(GameActivity gameActivity) {
        return gameActivity.adView;
    }

    private void trackGoogleAnalytics() {
    }
}
