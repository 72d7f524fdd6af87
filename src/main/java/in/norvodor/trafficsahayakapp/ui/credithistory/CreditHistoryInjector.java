package in.norvodor.trafficsahayakapp.ui.credithistory;

/**
 * Type that CreditHistoryFragment's generatedComponent() is cast to before it injects itself.
 */
public interface CreditHistoryInjector {
    void inject(CreditHistoryFragment fragment);
}
