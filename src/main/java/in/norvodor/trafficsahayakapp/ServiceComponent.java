package in.norvodor.trafficsahayakapp;

public abstract class ServiceComponent implements
        h.b.b.b.d, dagger.hilt.internal.GeneratedComponent,
        in.norvodor.trafficsahayakapp.services.FcmServiceInjector {
}
