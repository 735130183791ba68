// Stand-in for AndEngine's BoundCamera: nothing is rendered here, so nothing reads it.
package org.andengine.engine.camera;

public class BoundCamera {
    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
    }
}
