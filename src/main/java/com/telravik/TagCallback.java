package com.telravik;

/**
 * Gets whether TelraVikTask posted its tags (HTTP 200).
 */
public interface TagCallback {
    /**
     * The tests expect false, not null, on another status or too few strings.
     */
    void onResult(Boolean success);
}
