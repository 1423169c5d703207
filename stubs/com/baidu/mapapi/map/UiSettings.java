// Stand-in for the Baidu map SDK (not served): which touch gestures the map view answers.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean gesturesEnabled = true;

    UiSettings() {
    }

    /** Turns dragging the map on or off; marker taps work either way. */
    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    boolean gesturesEnabled() {
        return gesturesEnabled;
    }
}
