/*
 * Stand-in for androidx.hilt.work.HiltWorkerFactory of androidx.hilt:hilt-work 1.0.0-alpha (the app's
 * f.o.b.a). Maven Central serves only hilt-work 1.3.0, which does not run with the app's
 * dagger 2.28.3: its generated WorkerFactoryModule_ProvideFactoryFactory calls
 * dagger.internal.Preconditions.checkNotNullFromProvides (NoSuchMethodError), and HiltWorkerFactory's
 * constructor and WorkerFactoryModule are package-private there. Here the constructor is injected.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * WorkerFactory for WorkManager's Configuration: a worker whose class name is a key of the map is
 * made by that WorkerAssistedFactory; for any other, null lets WorkManager use its default factory.
 */
public final class HiltWorkerFactory extends WorkerFactory {

    private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

    @Inject
    public HiltWorkerFactory(@NonNull Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
            @NonNull WorkerParameters workerParameters) {
        Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = workerFactories.get(workerClassName);
        if (factory == null) {
            return null;
        }
        return factory.get().create(appContext, workerParameters);
    }
}
