/*
 * Lets Hilt's worker factory build NewViolationWorker: WorkManager passes in the context and
 * parameters, and the repository comes from an injected Provider.
 */
package in.norvodor.trafficsahayakapp.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import in.norvodor.trafficsahayakapp.data.network.repository.VideoRepository;

/** Creates NewViolationWorker for HiltWorkerFactory, with its VideoRepository injected. */
public final class NewViolationWorker_AssistedFactory implements WorkerAssistedFactory<NewViolationWorker> {

    private final Provider<VideoRepository> repository;

    @Inject
    NewViolationWorker_AssistedFactory(Provider<VideoRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public NewViolationWorker create(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        // The repository is fetched from the provider at each create call, not when the factory is
        // built, so building the factory does not build a repository.
        return new NewViolationWorker(appContext, workerParams, repository.get());
    }
}
