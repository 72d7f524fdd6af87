package in.norvodor.trafficsahayakapp.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The workers HiltWorkerFactory can create, keyed by class name (the name WorkManager asks for).
 * Belongs in the application component.
 */
@Module
public interface WorkerModule {

    @Binds
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.workers.VideoUploadWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindVideoUploadWorker(VideoUploadWorker_AssistedFactory factory);

    @Binds
    @IntoMap
    @StringKey("in.norvodor.trafficsahayakapp.workers.NewViolationWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bindNewViolationWorker(NewViolationWorker_AssistedFactory factory);
}
