/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.ZoomState.
 */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();
}
