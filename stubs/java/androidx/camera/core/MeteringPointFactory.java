/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.MeteringPointFactory: turns a point of a
 * view into a point of the camera frame.
 */
package androidx.camera.core;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public abstract class MeteringPointFactory {

    /** The frame point, x and y from 0 to 1, for {@code (x, y)}. */
    @NonNull
    protected abstract PointF convertPoint(float x, float y);

    @NonNull
    public final MeteringPoint createPoint(float x, float y) {
        PointF p = convertPoint(x, y);
        return new MeteringPoint(Math.max(0f, Math.min(1f, p.x)), Math.max(0f, Math.min(1f, p.y)));
    }
}
