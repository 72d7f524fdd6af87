/*
 * Stand-in for com.google.firebase.storage.UploadTask (firebase-storage is not served on Maven
 * Central): copies a local file: Uri into the local-folder bucket (see FirebaseStorage) on a
 * background thread. Progress listeners and the Task listeners are called on the main thread, as
 * the real one does. Only the members the app calls.
 */
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Copies a file: Uri into a local file on one shared background thread instead of uploading to
 * Cloud Storage, and forwards the Task members to a TaskCompletionSource's task. Unlike the real
 * UploadTask, it has no pause, resume or cancel.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    private static final Executor UPLOADS = Executors.newSingleThreadExecutor();

    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UploadTask(Uri uri, File destination) {
        UPLOADS.execute(() -> upload(uri, destination));
    }

    private void upload(Uri uri, File destination) {
        try {
            // The real putFile also reads content: Uris, but here any scheme other than file fails
            // the task with an IOException.
            if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
                throw new IOException("Only file: Uris can be uploaded: " + uri);
            }
            File file = new File(uri.getPath());
            long total = file.length();
            File parent = destination.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[256 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    TaskSnapshot progress = new TaskSnapshot(sent, total);
                    mainHandler.post(() -> {
                        for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
            source.setResult(new TaskSnapshot(sent, total));
        } catch (IOException | RuntimeException e) {
            source.setException(e);
        }
    }

    @NonNull
    public UploadTask addOnProgressListener(@NonNull OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Continuation<TaskSnapshot, Task<TContinuationResult>> continuation) {
        return task.continueWithTask(continuation);
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Activity activity,
            @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<TaskSnapshot> addOnSuccessListener(@NonNull Executor executor,
            @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Nullable
    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    /**
     * Nothing here cancels the task, so this is always false.
     */
    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    /** The state of an upload: bytes sent so far and the file's size. */
    public class TaskSnapshot {
        /**
         * Only the byte counts are kept here, while the real snapshot also gives the uploaded
         * object's metadata and storage reference.
         */
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
