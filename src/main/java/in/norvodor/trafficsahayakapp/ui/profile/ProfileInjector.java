package in.norvodor.trafficsahayakapp.ui.profile;

/**
 * Type that ProfileFragment's generatedComponent() is cast to before it injects itself.
 */
public interface ProfileInjector {
    void inject(ProfileFragment fragment);
}
