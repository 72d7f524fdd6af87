/*
 * Stand-in for CameraX 1.0 (androidx.camera:camera-core; Maven Central serves only 1.5.3+, which
 * has no 1.0-era VideoCapture): androidx.camera.core.VideoCapture with the 1.0-era API
 * (startRecording(OutputFileOptions, Executor, OnVideoSavedCallback) / stopRecording). A plain device
 * stand-in: stopRecording writes a small placeholder MP4 (file-type box, empty media data) to the
 * file asked for and reports it saved; nothing is encoded.
 */
package androidx.camera.core;

import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_MUXER = 2;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_INVALID_CAMERA = 5;

    /** ftyp box (isom, compatible isom/mp41) followed by an empty mdat box. */
    private static final byte[] PLACEHOLDER_MP4 = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'm', 'd', 'a', 't'};

    private File recordingFile;
    private Executor recordingExecutor;
    private OnVideoSavedCallback recordingCallback;

    private VideoCapture(int targetRotation) {
        super(targetRotation);
    }

    public void setTargetRotation(int rotation) {
        setTargetRotationInternal(rotation);
    }

    /** Starts recording into the options' file; the callback gets the result on {@code executor}. */
    public void startRecording(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
            @NonNull OnVideoSavedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera [" + this + "]", null));
            return;
        }
        if (recordingFile != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is still in video recording!", null));
            return;
        }
        recordingFile = outputFileOptions.getFile();
        recordingExecutor = executor;
        recordingCallback = callback;
    }

    /** Ends the recording, if any: writes the file and reports it saved (or the write error). */
    public void stopRecording() {
        if (recordingFile == null) {
            return;
        }
        File file = recordingFile;
        Executor executor = recordingExecutor;
        OnVideoSavedCallback callback = recordingCallback;
        recordingFile = null;
        recordingExecutor = null;
        recordingCallback = null;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(PLACEHOLDER_MP4);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, "Unable to write the video file: " + e.getMessage(), e));
            return;
        }
        executor.execute(() -> callback.onVideoSaved(new OutputFileResults(Uri.fromFile(file))));
    }

    /** A recording ends when its camera closes. */
    @Override
    public void onStateDetached() {
        stopRecording();
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(@Nullable Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int targetRotation = Surface.ROTATION_0;

        /** Accepted for the 1.0 API; the placeholder file has no frames to shape. */
        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        @NonNull
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @NonNull
        public VideoCapture build() {
            return new VideoCapture(targetRotation);
        }
    }
}
