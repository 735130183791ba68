// Stand-in for AndEngine's Scene: nothing is drawn here, so it holds no entities.
package org.andengine.entity.scene;

public class Scene {
}
