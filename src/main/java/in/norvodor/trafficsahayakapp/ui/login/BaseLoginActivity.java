/*
 * Gives the login activity its Hilt component and injects it: onCreate calls inject(), which casts
 * generatedComponent() to LoginActivityInjector and injects this activity, before the superclass's
 * onCreate. The component manager is created once, on first use, behind a double-checked lock.
 */
package in.norvodor.trafficsahayakapp.ui.login;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the login activity. Members are injected at the start of onCreate.
 */
public abstract class BaseLoginActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that reads it outside the lock sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  BaseLoginActivity() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so injected members are set before the superclass's onCreate
    // work can use them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, under the lock; overriding it swaps the manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Prefers the factory supplied by the component, falling back to the default one.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    if (hiltFactory != null) {
      return hiltFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Injects this activity's members through the generated component.
   */
  protected void inject() {
    ((in.norvodor.trafficsahayakapp.ui.login.LoginActivityInjector) generatedComponent()).inject(
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
