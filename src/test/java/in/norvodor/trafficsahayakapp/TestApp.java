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
 * starts in a new process, without the WorkManager of the test before it.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            workManager.setAccessible(true);
            workManager.set(null, null);
            WorkManagerImpl.setDelegate(null);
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
}
