// Stand-in for AndEngine's FPSLogger: logs the frames per second of the engine's updates.
package org.andengine.entity.util;

import android.util.Log;

import java.util.Locale;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private static final float LOG_INTERVAL_SECONDS = 2.5f;
    private float mSecondsElapsed;
    private int mFrames;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mFrames++;
        mSecondsElapsed += pSecondsElapsed;
        if (mSecondsElapsed >= LOG_INTERVAL_SECONDS) {
            Log.d("AndEngine", String.format(Locale.US, "FPS: %.2f", mFrames / mSecondsElapsed));
            mFrames = 0;
            mSecondsElapsed = 0;
        }
    }
}
