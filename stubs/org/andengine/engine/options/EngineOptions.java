// Stand-in for AndEngine's EngineOptions; no rendering and no touch here, so the resolution
// policy, camera, multi-touch and dithering are taken and not used.
package org.andengine.engine.options;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();
    private WakeLockOptions mWakeLockOptions;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
                         final FillResolutionPolicy pResolutionPolicy, final BoundCamera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public WakeLockOptions getWakeLockOptions() {
        return mWakeLockOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public static class AudioOptions {
        private boolean mNeedsMusic;
        private boolean mNeedsSound;

        public boolean needsMusic() {
            return mNeedsMusic;
        }

        public void setNeedsMusic(final boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
        }

        public boolean needsSound() {
            return mNeedsSound;
        }

        public void setNeedsSound(final boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
        }
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        }
    }

    public static class RenderOptions {
        public void setDithering(final boolean pDithering) {
        }
    }
}
