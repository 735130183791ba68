package com.matimdev.scene;

import com.matimdev.base.BaseScene;

/**
 * Shown while the game starts; the timer in GameActivity moves on to the menu.
 */
public class SplashScene extends BaseScene {
    // BACK is ignored until the menu shows.
    @Override
    public void onBackKeyPressed() {
    }
}
