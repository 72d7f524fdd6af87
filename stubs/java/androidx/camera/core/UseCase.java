/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.UseCase: a use of the camera (preview,
 * video) with its target rotation. The camera provider attaches it to a camera and tells it when
 * the camera opens and closes.
 */
package androidx.camera.core;

import androidx.annotation.Nullable;

public abstract class UseCase {

    private int targetRotation;
    private Camera camera;

    protected UseCase(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    protected void setTargetRotationInternal(int rotation) {
        targetRotation = rotation;
    }

    /** The camera this use case is bound to, or null. */
    @Nullable
    public Camera getCamera() {
        return camera;
    }

    /** Called by the camera provider when binding to {@code camera}. */
    public void onAttach(Camera camera) {
        this.camera = camera;
    }

    /** Called by the camera provider when unbinding. */
    public void onDetach() {
        onStateDetached();
        camera = null;
    }

    /** The bound camera opened. */
    public void onStateAttached() {
    }

    /** The bound camera closed. */
    public void onStateDetached() {
    }
}
