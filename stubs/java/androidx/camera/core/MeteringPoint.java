/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.MeteringPoint: a point of the camera
 * frame, x and y from 0 to 1.
 */
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
