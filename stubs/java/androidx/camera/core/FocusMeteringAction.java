/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.FocusMeteringAction: where to focus
 * (FLAG_AF), meter exposure (FLAG_AE) or white balance (FLAG_AWB), and when to let go.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * This stub keeps one point with the flags as given and accepts any auto-cancel duration; CameraX
 * keeps lists of points per flag and rejects durations below one.
 */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final MeteringPoint point;
    private final int flags;
    private final long autoCancelDurationMillis;

    private FocusMeteringAction(MeteringPoint point, int flags, long autoCancelDurationMillis) {
        this.point = point;
        this.flags = flags;
        this.autoCancelDurationMillis = autoCancelDurationMillis;
    }

    @NonNull
    public MeteringPoint getPoint() {
        return point;
    }

    public int getFlags() {
        return flags;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    public static class Builder {
        private final MeteringPoint point;
        private final int flags;
        private long autoCancelDurationMillis = 5000;

        public Builder(@NonNull MeteringPoint point, int meteringMode) {
            this.point = point;
            this.flags = meteringMode;
        }

        @NonNull
        public Builder setAutoCancelDuration(long duration, @NonNull TimeUnit timeUnit) {
            autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        @NonNull
        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, flags, autoCancelDurationMillis);
        }
    }
}
