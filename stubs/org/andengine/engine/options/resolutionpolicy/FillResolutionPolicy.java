// Stand-in for AndEngine's FillResolutionPolicy: nothing is rendered here, so nothing reads it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
