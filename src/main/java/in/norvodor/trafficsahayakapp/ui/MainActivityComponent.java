package in.norvodor.trafficsahayakapp.ui;

/**
 * BaseMainActivity casts generatedComponent() to this type and passes itself as a MainActivity.
 */
public interface MainActivityComponent {

    void inject(MainActivity mainActivity);
}
