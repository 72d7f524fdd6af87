package in.norvodor.trafficsahayakapp;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * The application Robolectric creates (robolectric.properties): the app's own App, after the host's
 * part that Robolectric leaves out: Android installs the manifest's content providers (the app's slice
 * provider, the Facebook SDK's initialiser) before Application.onCreate; and each test's application
 * starts in a new process, without the singletons of the test before it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            forget(WorkManagerImpl.class, "sDefaultInstance");
            WorkManagerImpl.setDelegate(null);
            // Nor the last test's snackbar, which would hold back this test's until it timed out
            forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Class<? extends ContentProvider> type =
                        Class.forName(provider.name).asSubclass(ContentProvider.class);
                Robolectric.setupContentProvider(type, provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(Class<?> type, String singleton) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }
}
