/*
 * Starts the app in a fixed order: Firebase first, then the base start-up, then the Crashlytics
 * logging tree and the theme. After that, a coroutine initialises the Firebase repository and
 * tracks the referrer. The app also gives WorkManager a configuration whose workers are built by
 * the injected Hilt factory.
 */
package `in`.norvodor.trafficsahayakapp

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.norvodor.trafficsahayakapp.common.CrashlyticsTree
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.datalayer.network.manager.ReferralManager
import `in`.norvodor.trafficsahayakapp.util.ThemeManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application. Its fields are set through AppFieldInjector by the application component
 * before start-up continues.
 */
open class App : BaseApplication(), Configuration.Provider {

    lateinit var crashlytics: FirebaseCrashlytics

    lateinit var firebaseRepository: FirebaseRepository

    lateinit var referralManager: ReferralManager

    lateinit var themeManager: ThemeManager

    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // crashlytics and themeManager are read only after super.onCreate, because reading a
        // lateinit field before it is set throws UninitializedPropertyAccessException.
        Timber.plant(CrashlyticsTree(crashlytics))
        themeManager.applyTheme()
        // MainScope dispatches on the main thread, so this block runs after onCreate returns.
        // trackReferrer starts only after initialize has returned, and does not run at all if
        // initialize throws.
        MainScope().launch {
            firebaseRepository.initialize()
            referralManager.trackReferrer()
        }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
