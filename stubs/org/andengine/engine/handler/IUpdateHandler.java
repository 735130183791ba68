// Stand-in for AndEngine's IUpdateHandler: what the engine calls once a frame.
package org.andengine.engine.handler;

/**
 * Declares no reset(), which AndEngine's IUpdateHandler also has.
 */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
