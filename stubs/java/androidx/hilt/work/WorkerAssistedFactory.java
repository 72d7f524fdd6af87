/*
 * Stand-in for androidx.hilt.work.WorkerAssistedFactory of androidx.hilt:hilt-work 1.0.0-alpha (not
 * served on Maven Central; the served 1.3.0 needs a dagger runtime >= 2.31, see HiltWorkerFactory).
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Creates one worker of type T, its other constructor arguments injected. */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters workerParams);
}
