/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.AspectRatio.
 */
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
