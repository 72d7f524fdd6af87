/*
 * A Dagger module that binds app-wide singletons built from the application Context: analytics,
 * device and network helpers, Play review, WorkManager, location, geocoding, Google sign-in,
 * preferences and theme. Several providers take others from the graph. PreferenceStorage feeds
 * ReferralManager and ThemeManager, and GoogleSignInOptions feeds GoogleSignInClient. Each
 * provider is @Singleton, so it runs at most once per component.
 */
package `in`.norvodor.trafficsahayakapp.di.module

import android.content.Context
import android.location.Geocoder
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.DeviceIdProvider
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import `in`.norvodor.trafficsahayakapp.util.ThemeManager
import `in`.norvodor.trafficsahayakapp.datalayer.network.manager.ReferralManager
import `in`.norvodor.trafficsahayakapp.data.prefs.AppPreferences
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import java.util.Locale
import javax.inject.Singleton

@Suppress("unused")
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideDeviceIdProvider(context: Context): DeviceIdProvider {
        return DeviceIdProvider(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideNetworkChecker(context: Context): NetworkChecker {
        return NetworkChecker(context)
    }

    @Provides
    @Singleton
    fun provideReferralManager(context: Context, preferenceStorage: PreferenceStorage, analyticsHelper: AnalyticsHelper): ReferralManager {
        return ReferralManager(context, preferenceStorage, analyticsHelper)
    }

    @Provides
    @Singleton
    fun provideReviewManager(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    @Provides
    @Singleton
    fun provideWorkManager(context: Context) = WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        return com.google.android.gms.location.DeviceFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    fun provideGeocoder(context: Context): Geocoder {
        // The Geocoder is built once with the locale that is current at first injection. A later
        // change of the default locale does not reach this instance.
        return Geocoder(context, Locale.getDefault())
    }

    @Provides
    @Singleton
    fun provideGoogleSignInClient(context: Context, gso: GoogleSignInOptions): GoogleSignInClient {
        // This uses the options from provideGoogleSignInOptions, so the client asks for an ID
        // token and the email address.
        return GoogleSignIn.getClient(context, gso)
    }

    @Provides
    @Singleton
    fun provideGoogleSignInOptions(context: Context): GoogleSignInOptions {
        // The ID token is requested for the web client id held in string resources, and email is
        // added to the default sign-in scopes.
        return GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    @Provides
    @Singleton
    fun providePreferenceStorage(context: Context): PreferenceStorage {
        // Every PreferenceStorage injection in the component receives this single AppPreferences.
        // That includes ReferralManager, ThemeManager and the token authenticator in
        // NetworkModule.
        return AppPreferences(context)
    }

    @Provides
    @Singleton
    fun provideThemeManager(preferenceStorage: PreferenceStorage, context: Context): ThemeManager {
        return ThemeManager(preferenceStorage, context)
    }

}
