package in.norvodor.trafficsahayakapp.ui.profile;

/**
 * Type that ReferralFragment's generatedComponent() is cast to before it injects itself.
 */
public interface ReferralInjector {
    void inject(ReferralFragment fragment);
}
