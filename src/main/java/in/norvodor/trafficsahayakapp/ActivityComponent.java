/*
 * Declares the activity-scoped Dagger subcomponent, one per activity, supplying the default
 * ViewModel factories and the members-injection interfaces of the main, login, settings and splash
 * activities. It also names FragmentComponent as its child, so fragment components are created
 * from an activity's component.
 */
package in.norvodor.trafficsahayakapp;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.ActivityScoped;

@ActivityScoped
@Subcomponent(modules = {DefaultViewModelFactories.ActivityModule.class, ViewModelFactoryModules.ActivityModule.class,
        ActivityComponent.SubcomponentModule.class})
public abstract class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.ui.MainActivityComponent,
        in.norvodor.trafficsahayakapp.ui.login.LoginActivityInjector,
        in.norvodor.trafficsahayakapp.ui.settings.SettingsActivityInjector,
        in.norvodor.trafficsahayakapp.ui.splash.SplashActivityInjector {

    // The builder the parent uses to create this subcomponent; it adds no methods to
    // ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }

    @Module(subcomponents = FragmentComponent.class)
    interface SubcomponentModule {
        /**
         * Exposes FragmentComponent.Builder under Hilt's generic FragmentComponentBuilder type, so
         * a request for that type gets this component's child builder.
         */
        @Binds
        FragmentComponentBuilder fragmentComponentBuilder(FragmentComponent.Builder builder);
    }
}
