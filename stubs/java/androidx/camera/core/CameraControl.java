/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.CameraControl. Each operation fails with
 * OperationCanceledException while the camera is not open.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    @NonNull
    ListenableFuture<Void> enableTorch(boolean torch);

    /** Fails with IllegalArgumentException outside the camera's zoom range. */
    @NonNull
    ListenableFuture<Void> setZoomRatio(float ratio);

    @NonNull
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action);

    final class OperationCanceledException extends Exception {
        public OperationCanceledException(@NonNull String message) {
            super(message);
        }
    }
}
