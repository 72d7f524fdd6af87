/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.Preview: while its camera is open, its
 * surface provider gets a SurfaceRequest to show the camera's frames.
 */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Here the requested size is fixed by aspect ratio, 1920×1080 for 16:9 and 1440×1080 otherwise,
 * whereas CameraX picks one of the camera's supported resolutions.
 */
public final class Preview extends UseCase {

    private final int aspectRatio;
    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;
    private boolean active;

    private Preview(int aspectRatio, int targetRotation) {
        super(targetRotation);
        this.aspectRatio = aspectRatio;
    }

    /** Shows the preview through {@code provider}; null stops showing it. */
    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
        cancelRequest();
        surfaceProvider = provider;
        if (active) {
            sendRequest();
        }
    }

    @Override
    public void onStateAttached() {
        active = true;
        sendRequest();
    }

    @Override
    public void onStateDetached() {
        active = false;
        cancelRequest();
    }

    private void sendRequest() {
        Camera camera = getCamera();
        if (surfaceProvider != null && camera != null) {
            Size size = aspectRatio == AspectRatio.RATIO_16_9 ? new Size(1920, 1080) : new Size(1440, 1080);
            request = new SurfaceRequest(size, camera);
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    private void cancelRequest() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(@NonNull SurfaceRequest request);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation = Surface.ROTATION_0;

        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        @NonNull
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @NonNull
        public Preview build() {
            return new Preview(aspectRatio, targetRotation);
        }
    }
}
