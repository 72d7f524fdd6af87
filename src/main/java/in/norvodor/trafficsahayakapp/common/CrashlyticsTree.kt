/*
 * A Timber tree that forwards warnings and errors to Crashlytics.
 */
package `in`.norvodor.trafficsahayakapp.common

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // When a throwable is present, only the exception is recorded and the message is dropped.
        if (t == null)
            crashlytics.log(message)
        else
            crashlytics.recordException(t)
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Only WARN, ERROR and ASSERT pass this check.
        return priority > Log.INFO
    }
}
