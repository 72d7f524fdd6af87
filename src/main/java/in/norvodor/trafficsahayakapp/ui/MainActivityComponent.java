package in.norvodor.trafficsahayakapp.ui;

/**
 * BaseMainActivity casts d() to this type and passes itself as a MainActivity.
 */
public interface MainActivityComponent {

    void inject(MainActivity mainActivity);
}
