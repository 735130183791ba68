// Stand-in for AndEngine's Engine: no rendering; while started it calls the registered update
// handlers on the main looper, once a frame, with the real elapsed time.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.audio.BaseAudioManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    /**
     * Frames run here on the main looper, not on a separate update thread as in AndEngine.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BaseAudioManager mMusicManager;
    private final BaseAudioManager mSoundManager;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    // One display refresh at 60 Hz.
    protected long mFrameMillis = 1000 / 60;
    private boolean mRunning;
    private long mLastTickMillis;
    private Scene mScene;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            // A copy, so that a handler may unregister itself while it runs.
            for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
                // Only the registered handlers are called each frame; AndEngine also updates the
                // set scene.
                updateHandler.onUpdate(secondsElapsed);
            }
            if (mRunning) {
                mHandler.postDelayed(this, mFrameMillis);
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        // With music off in the options, the manager is null here, whereas AndEngine's getter
        // throws instead.
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new BaseAudioManager() : null;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new BaseAudioManager() : null;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, mFrameMillis);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        Log.d("AndEngine", "Scene: " + pScene.getClass().getSimpleName());
        mScene = pScene;
    }

    public BaseAudioManager getMusicManager() {
        return mMusicManager;
    }

    public BaseAudioManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
