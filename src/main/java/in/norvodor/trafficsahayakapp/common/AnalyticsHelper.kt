/*
 * Sends analytics events and the user identity to Firebase Analytics, and also sets the user id on
 * Crashlytics. Both event methods log the same SELECT_ITEM event and differ only in their
 * CONTENT_TYPE value.
 */
package `in`.norvodor.trafficsahayakapp.common

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class AnalyticsHelper @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics
) {

    /**
     * The action goes into the custom ui_action parameter beside the item id, and CONTENT_TYPE is
     * "ui event".
     */
    fun logUiEvent(itemId: String, action: String) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to itemId,
            FirebaseAnalytics.Param.CONTENT_TYPE to "ui event",
            "ui_action" to action
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    fun logScreenView(screenName: String) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to screenName,
            FirebaseAnalytics.Param.CONTENT_TYPE to "screen"
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    /**
     * The same id is set on both services so that crash reports can be matched with one user's
     * analytics.
     */
    fun setUserId(user: String) {
        firebaseAnalytics.setUserId(user)
        crashlytics.setUserId(user)
    }

    fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }
}
