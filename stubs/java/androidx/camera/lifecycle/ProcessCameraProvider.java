/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-lifecycle; Maven Central serves only 1.5.3+, whose
 * core has no 1.0-era VideoCapture): androidx.camera.lifecycle.ProcessCameraProvider. A plain
 * device with a back and a front camera; a bound camera opens while its lifecycle owner is started.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<LifecycleCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    @NonNull
    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * Binds the use cases to the selected camera of {@code lifecycleOwner}; the camera is open while
     * the owner is started and lets the use cases go when it is destroyed.
     */
    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
            @NonNull UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        LifecycleCamera camera = null;
        for (LifecycleCamera c : cameras) {
            if (c.owner == lifecycleOwner && c.lensFacing == cameraSelector.getLensFacing()) {
                camera = c;
            }
        }
        for (UseCase useCase : useCases) {
            if (useCase.getCamera() != null && useCase.getCamera() != camera) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
        }
        if (camera == null) {
            camera = new LifecycleCamera(lifecycleOwner, cameraSelector.getLensFacing(), cameras);
            cameras.add(camera);
            lifecycleOwner.getLifecycle().addObserver(camera);
        }
        camera.bind(useCases);
        return camera;
    }

    /** Lets go of every bound use case. */
    public void unbindAll() {
        for (LifecycleCamera camera : new ArrayList<>(cameras)) {
            camera.release();
        }
    }
}
