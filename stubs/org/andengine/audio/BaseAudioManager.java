// Stand-in for AndEngine's music and sound managers: no sound is played here; each keeps a master
// volume.
package org.andengine.audio;

public class BaseAudioManager {
    private float mMasterVolume = 1.0f;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}
