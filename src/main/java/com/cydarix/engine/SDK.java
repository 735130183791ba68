package com.cydarix.engine;

import android.app.Activity;

/**
 * Holds the game's IncoressIO, made with its activity when the game starts.
 */
public class SDK {
    private static IncoressIO incoressIO;

    // Nothing reads the two ids that IncoressIO keeps, so none are given.
    public static void init(Activity activity) {
        incoressIO = new IncoressIO(activity, null, null);
    }

    /**
     * Called before init, incoressIO is still null and this throws NullPointerException.
     */
    public static void onShowInterstitial() {
        incoressIO.showAdsGame();
    }
}
