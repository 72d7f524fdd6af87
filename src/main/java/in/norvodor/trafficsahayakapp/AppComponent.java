/*
 * Wires the application-wide singleton Dagger component: it installs the context, app, database,
 * Firebase, network and worker modules, declares the activity-retained and service subcomponents,
 * and hands five dependencies to App at startup. BaseApplication.onCreate calls initialize, which
 * reads each dependency through a provision method and stores it with AppFieldInjector. The
 * subcomponent module binds Hilt's generic builder types to the concrete child builders and makes
 * the application context available as a plain Context.
 */
package in.norvodor.trafficsahayakapp;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.qualifiers.ApplicationContext;
import in.norvodor.trafficsahayakapp.di.module.AppModule;
import in.norvodor.trafficsahayakapp.di.module.DatabaseModule;
import in.norvodor.trafficsahayakapp.di.module.FirebaseModule;
import in.norvodor.trafficsahayakapp.di.module.NetworkModule;
import in.norvodor.trafficsahayakapp.workers.WorkerModule;

/** The application (singleton) component; Dagger generates DaggerAppComponent from it. */
@Singleton
@Component(modules = {ApplicationContextModule.class, AppModule.class, DatabaseModule.class,
        FirebaseModule.class, NetworkModule.class, WorkerModule.class, AppComponent.SubcomponentModule.class})
public abstract class AppComponent implements
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AppInitializer,
        in.norvodor.trafficsahayakapp.services.VideoRecordWidgetComponent {

    // Provision methods whose values come from the installed modules; initialize reads each of
    // them once per call.
    abstract com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics();

    abstract in.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository firebaseRepository();

    abstract in.norvodor.trafficsahayakapp.datalayer.network.manager.ReferralManager referralManager();

    abstract in.norvodor.trafficsahayakapp.util.ThemeManager themeManager();

    abstract androidx.hilt.work.HiltWorkerFactory workerFactory();

    /** Injects the application through its field injector, as BaseApplication.onCreate asks. */
    @Override
    public void initialize(App app) {
        // Each setter writes a separate App field, so the five calls do not depend on one
        // another's order. A new injected field needs both a provision method above and a matching
        // setter call here.
        AppFieldInjector.setCrashlytics(app, crashlytics());
        AppFieldInjector.setFirebaseRepository(app, firebaseRepository());
        AppFieldInjector.setReferralManager(app, referralManager());
        AppFieldInjector.setThemeManager(app, themeManager());
        AppFieldInjector.setWorkerFactory(app, workerFactory());
    }

    // Makes the activity-retained and service components children of this one, so both can reach
    // the singleton bindings.
    @Module(subcomponents = {ActivityRetainedComponent.class, ServiceComponent.class})
    interface SubcomponentModule {
        @Binds
        ActivityRetainedComponentBuilder activityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);

        @Binds
        ServiceComponentBuilder serviceComponentBuilder(ServiceComponent.Builder builder);

        // Lets an unqualified Context request be met with the @ApplicationContext context supplied
        // by ApplicationContextModule.
        @Binds
        Context context(@ApplicationContext Context context);
    }
}
