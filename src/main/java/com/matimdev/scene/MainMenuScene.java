package com.matimdev.scene;

import com.matimdev.base.BaseScene;

import zenritro.cat_noir_miraculous.adventures.CookieInfoDialog;

public class MainMenuScene extends BaseScene {
    public MainMenuScene() {
        // Built with the activity that BaseScene took from ResourcesManager.
        new CookieInfoDialog(activity);
    }

    // BACK on the menu leaves the game.
    @Override
    public void onBackKeyPressed() {
        activity.finish();
    }
}
