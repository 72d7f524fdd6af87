/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-lifecycle; Maven Central serves only 1.5.3+, whose
 * core has no 1.0-era VideoCapture): androidx.camera.lifecycle.LifecycleCamera: one camera of the
 * plain stand-in device, bound to a lifecycle owner. It is its own CameraInfo and CameraControl:
 * torch on/off, zoom ratio from 1 to 8, focus and metering succeed while the camera is open.
 */
package androidx.camera.lifecycle;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one camera for each lifecycle owner and lens facing: it opens on ON_START, closes on
 * ON_STOP and is released on ON_DESTROY. Unlike CameraX, where the control and info come from the
 * underlying camera, this class returns itself for both.
 */
final class LifecycleCamera implements Camera, CameraInfo, CameraControl, LifecycleEventObserver {

    /**
     * Every camera here gets a fixed zoom range of 1 to 8, where CameraX takes the range that the
     * device's camera reports.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 8f;

    final LifecycleOwner owner;
    final int lensFacing;
    private final List<LifecycleCamera> registry;
    private final List<UseCase> useCases = new ArrayList<>();
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(() -> MIN_ZOOM);
    private boolean open;

    LifecycleCamera(LifecycleOwner owner, int lensFacing, List<LifecycleCamera> registry) {
        this.owner = owner;
        this.lensFacing = lensFacing;
        this.registry = registry;
    }

    void bind(UseCase... added) {
        for (UseCase useCase : added) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
                useCase.onAttach(this);
                if (open) {
                    useCase.onStateAttached();
                }
            }
        }
    }

    /** Detaches every use case and forgets this camera. */
    void release() {
        for (UseCase useCase : useCases) {
            useCase.onDetach();
        }
        useCases.clear();
        owner.getLifecycle().removeObserver(this);
        registry.remove(this);
        close();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            open = true;
            for (UseCase useCase : useCases) {
                useCase.onStateAttached();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            for (UseCase useCase : useCases) {
                useCase.onStateDetached();
            }
            close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }

    private void close() {
        open = false;
        set(torchState, TorchState.OFF);
    }

    @NonNull
    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @NonNull
    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @NonNull
    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @NonNull
    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!open) {
            return notOpen();
        }
        set(torchState, torch ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }

    @NonNull
    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (!open) {
            return notOpen();
        }
        if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
            return Futures.immediateFailedFuture(new IllegalArgumentException(
                    "Requested zoomRatio " + ratio + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
        }
        set(zoomState, () -> ratio);
        return Futures.immediateFuture(null);
    }

    @NonNull
    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(@NonNull FocusMeteringAction action) {
        if (!open) {
            return notOpen();
        }
        // Focus and metering complete at once, with no autofocus run; the result reports success
        // exactly when the action asked for FLAG_AF.
        return Futures.immediateFuture(new FocusMeteringResult((action.getFlags() & FocusMeteringAction.FLAG_AF) != 0));
    }

    private static <T> ListenableFuture<T> notOpen() {
        return Futures.immediateFailedFuture(new OperationCanceledException("Camera is not active."));
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
