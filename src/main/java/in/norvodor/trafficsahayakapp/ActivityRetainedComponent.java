/*
 * Declares the Hilt activity-retained component as a Dagger subcomponent that carries
 * ViewModelModule's bindings and has ActivityComponent as its child. Bindings marked
 * ActivityRetainedScoped get one instance per component instance. Hilt builds it through Builder,
 * then uses it as ActivityComponentBuilderEntryPoint to get a builder for each ActivityComponent.
 */
package in.norvodor.trafficsahayakapp;

import dagger.Binds;
import in.norvodor.trafficsahayakapp.di.ViewModelModule;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

@ActivityRetainedScoped
@Subcomponent(modules = {ViewModelModule.class, ActivityRetainedComponent.SubcomponentModule.class})
public abstract class ActivityRetainedComponent implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }

    // Registers ActivityComponent as a child and binds its Builder to the ActivityComponentBuilder
    // type that the entry point returns.
    @Module(subcomponents = ActivityComponent.class)
    interface SubcomponentModule {
        @Binds
        ActivityComponentBuilder activityComponentBuilder(ActivityComponent.Builder builder);
    }
}
