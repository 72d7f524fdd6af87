/*
 * Reads the Play Store install referrer once per install. If the stored flag says it was already
 * handled, nothing happens. Otherwise it connects an InstallReferrerClient, suspends until a
 * callback reports a status, acts on that status and closes the connection. On success the
 * referrer string goes to analytics and to preferences, and unsupported devices are marked handled
 * with no value.
 */
package `in`.norvodor.trafficsahayakapp.datalayer.network.manager

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import kotlinx.coroutines.suspendCancellableCoroutine

class ReferralManager(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper
) {

    /* Captures the referrer from the Google play store if it exists */
    suspend fun trackReferrer() {
        /* Set referrer once only */
        if (preferenceStorage.hasSetReferrer)
            return

        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // Turns the callback-based connection into a suspend call; a disconnect resumes with -1,
        // which matches no branch below and so only leads to the connection being closed.
        suspendCancellableCoroutine<Int> { cont ->
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    cont.resume(responseCode) { it.printStackTrace() }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    cont.resume(-1) { it.printStackTrace() }
                }
            })
            // Closes the client if the waiting coroutine is cancelled, since the code after the
            // suspension would then never run.
            cont.invokeOnCancellation {
                referrerClient.endConnection()
            }
        }.let { status ->
            when (status) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established
                    val referrerResponse = referrerClient.installReferrer
                    referrerResponse.installReferrer.apply {
                        analyticsHelper.setUserProperty("Referrer", this)
                        preferenceStorage.referralCode = this
                    }
                    preferenceStorage.hasSetReferrer = true
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // API not available on the current Play Store app
                    preferenceStorage.hasSetReferrer = true

                }
                // The flag stays unset here, so the next call to trackReferrer tries again.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    // Connection couldn't be established
                    // The referral code is not set

                }
            }

            referrerClient.endConnection()
        }
    }
}
