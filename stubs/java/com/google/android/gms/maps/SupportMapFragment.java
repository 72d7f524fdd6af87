/*
 * Plain stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps needs Google
 * Play services and its map renderer, which this device does not have). Its view is a text that
 * shows what the GoogleMap holds: the camera's target, the style and each marker. getMapAsync hands
 * the map to the callback through the main looper once the view exists, as the real one does.
 * Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
        view.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        for (OnMapReadyCallback callback : waiting) {
            post(callback);
        }
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() == null) {
            waiting.add(callback);
        } else {
            post(callback);
        }
    }

    private void post(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getView() != null) {
                callback.onMapReady(ready);
            }
        });
    }
}
