/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.SurfaceRequest: an open camera asking a
 * preview's surface provider to show its frames, until the request is cancelled (camera closed).
 */
package androidx.camera.core;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class SurfaceRequest {

    private final Size resolution;
    private final Camera camera;
    private final List<Runnable> cancellationListeners = new ArrayList<>();
    private boolean cancelled;

    SurfaceRequest(@NonNull Size resolution, @NonNull Camera camera) {
        this.resolution = resolution;
        this.camera = camera;
    }

    @NonNull
    public Size getResolution() {
        return resolution;
    }

    /** The camera whose frames are shown. */
    @NonNull
    public Camera getCamera() {
        return camera;
    }

    public void addRequestCancellationListener(@NonNull Executor executor, @NonNull Runnable listener) {
        if (cancelled) {
            executor.execute(listener);
        } else {
            cancellationListeners.add(() -> executor.execute(listener));
        }
    }

    void cancel() {
        cancelled = true;
        for (Runnable r : cancellationListeners) {
            r.run();
        }
        cancellationListeners.clear();
    }
}
