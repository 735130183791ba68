// Stand-in for AndEngine's LimitedFPSEngine: an Engine whose frames come at most the given times
// a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
    public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        super(pEngineOptions);
        mFrameMillis = (long) Math.ceil(1000.0 / pFramesPerSecond);
    }
}
