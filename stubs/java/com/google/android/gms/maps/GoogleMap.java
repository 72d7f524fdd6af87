/*
 * Plain stand-in for com.google.android.gms.maps.GoogleMap (see SupportMapFragment): it keeps the
 * markers, the camera's target and the style it is given, and writes them to the map's view as
 * text. The camera moves at once instead of animating. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final TextView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float zoom;
    private JSONArray style;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** False, keeping the current style, when the options are not a JSON array of style rules. */
    public boolean setMapStyle(MapStyleOptions options) {
        try {
            style = options == null ? null : new JSONArray(options.getJson());
        } catch (JSONException e) {
            return false;
        }
        show();
        return true;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        zoom = update.zoom;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map");
        if (cameraTarget != null) {
            text.append("\nCamera: ").append(place(cameraTarget)).append(", zoom ").append(zoom);
        }
        if (style != null) {
            text.append("\nStyle: ").append(style.length()).append(" rules");
        }
        for (MarkerOptions marker : markers) {
            text.append("\nMarker: ").append(marker.getTitle()).append(" (").append(place(marker.getPosition())).append(')');
        }
        view.setText(text);
    }

    private static String place(LatLng position) {
        return position.latitude + ", " + position.longitude;
    }
}
