package in.norvodor.trafficsahayakapp.ui.curation;

/**
 * Type that CurationFragment's generatedComponent() is cast to before it injects itself.
 */
public interface CurationInjector {
    void inject(CurationFragment fragment);
}
