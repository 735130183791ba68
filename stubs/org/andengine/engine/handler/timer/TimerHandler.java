// Stand-in for AndEngine's TimerHandler: calls its callback once the engine's frames add up to the
// given seconds; again each time with auto reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTimerCallbackTriggered;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mTimerCallbackTriggered) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        // At most once a frame; AndEngine fires once per whole interval passed.
        if (mSecondsElapsed >= mTimerSeconds) {
            if (mAutoReset) {
                mSecondsElapsed -= mTimerSeconds;
            } else {
                mTimerCallbackTriggered = true;
            }
            mTimerCallback.onTimePassed(this);
        }
    }
}
