/*
 * Stand-in for com.google.android.gms.maps.UiSettings (see SupportMapFragment): keeps the settings
 * the app makes; the plain map view has no toolbar to show. Only the members the app calls.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
