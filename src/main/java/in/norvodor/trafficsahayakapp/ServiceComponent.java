/*
 * Declares the service-scoped Dagger subcomponent, a child of AppComponent, whose only app
 * injector interface is FcmServiceInjector; its Builder adds nothing to Hilt's
 * ServiceComponentBuilder.
 */
package in.norvodor.trafficsahayakapp;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;

@ServiceScoped
@Subcomponent
public abstract class ServiceComponent implements
        dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.services.FcmServiceInjector {

    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
}
