package com.matimdev.base;

import android.view.KeyEvent;

import com.matimdev.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;

import zenritro.cat_noir_miraculous.adventures.GameActivity;

/**
 * A scene of the game; it gets the keys that the activity hands on.
 */
public abstract class BaseScene extends Scene {
    /**
     * Read when the scene is built, so ResourcesManager.prepareManager must have run first or this
     * is null.
     */
    protected final GameActivity activity = ResourcesManager.getInstance().activity;

    public abstract void onBackKeyPressed();

    // Other keys need no handling unless a scene says otherwise.
    public void onKeyPressed(int keyCode, KeyEvent event) {
    }
}
