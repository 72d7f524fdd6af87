/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps draws with Google
 * Play services, which this device does not have); see SupportMapFragment.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
