/*
 * Lets Hilt's worker factory build VideoUploadWorker: WorkManager supplies the context and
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

/** Creates VideoUploadWorker for HiltWorkerFactory, with its VideoRepository injected. */
public final class VideoUploadWorker_AssistedFactory implements WorkerAssistedFactory<VideoUploadWorker> {

    private final Provider<VideoRepository> repository;

    @Inject
    VideoUploadWorker_AssistedFactory(Provider<VideoRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public VideoUploadWorker create(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        // The provider is asked for the repository per worker, not at construction, so creating
        // this factory does not create a repository.
        return new VideoUploadWorker(appContext, workerParams, repository.get());
    }
}
