/*
 * A Dagger module that provides the Crashlytics, Cloud Storage and Remote Config singletons. The
 * storage reference depends on the storage instance, and Remote Config depends on the settings
 * provided below it.
 */
package `in`.norvodor.trafficsahayakapp.di.module

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import dagger.Module
import dagger.Provides
import `in`.norvodor.trafficsahayakapp.R
import javax.inject.Singleton

@Suppress("unused")
@Module
class FirebaseModule {

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideFirebaseStorage(): FirebaseStorage {
        // Targets the bucket named by the URL passed here.
        return Firebase.storage("gs://storage-bucket.example")
    }

    @Provides
    @Singleton
    fun provideStorageReference(storage: FirebaseStorage): StorageReference {
        // Returns the root of that bucket, from which callers build child paths.
        return storage.reference
    }

    @Provides
    @Singleton
    fun provideRemoteConfig(configSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig {
        // Both calls start asynchronous tasks that are not awaited. The instance is therefore
        // returned before the settings and XML defaults are known to be applied.
        return Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    @Provides
    @Singleton
    fun provideRemoteConfigSettings(): FirebaseRemoteConfigSettings {
        // Uses the builder's defaults, so the library's standard fetch interval and timeout apply.
        return FirebaseRemoteConfigSettings.Builder().build()
    }
}
