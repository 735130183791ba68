package com.matimdev.manager;

import com.matimdev.base.BaseScene;
import com.matimdev.scene.MainMenuScene;
import com.matimdev.scene.SplashScene;

import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Creates the scenes and keeps the one that is shown.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until createSplashScene has run.
     */
    public BaseScene getCurrentScene() {
        return currentScene;
    }

    // The engine takes the splash scene through the callback.
    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        currentScene = new SplashScene();
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }

    /**
     * Replaces the shown scene; needs prepareManager to have set the engine, or this throws
     * NullPointerException.
     */
    public void createMenuScene() {
        currentScene = new MainMenuScene();
        ResourcesManager.getInstance().engine.setScene(currentScene);
    }
}
