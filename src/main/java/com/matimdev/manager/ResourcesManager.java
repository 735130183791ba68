/*
 * Keeps one shared instance that holds the engine, activity, camera and buffer manager for the
 * scenes. prepareManager must run before any scene is built, because BaseScene reads the activity
 * when it is constructed, and each field stays null until then.
 */
package com.matimdev.manager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import zenritro.cat_noir_miraculous.adventures.GameActivity;

/**
 * Holds what the scenes share: the engine, the game's activity, its camera and buffer manager.
 */
public class ResourcesManager {
    /**
     * Built when the class loads, so getInstance never returns null, even before prepareManager.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Each call replaces all four fields at once. Passing null for one leaves that field null.
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
