/*
 * Turns Firebase Cloud Messaging data messages into system notifications and registers the
 * device's push token with the backend. onMessageReceived switches on the payload's "type" value
 * and calls a per-type helper. The helper fills the title and text from "credits", "question" or
 * "name" and passes them to showNotification or showLowPriorityNotification. Both build a
 * notification that opens SplashActivity and create a channel named after channelId on API 26 and
 * above. They post it under an id taken from that channel's hash, so a newer message on the same
 * channel replaces the older one. onNewToken sends the token with the Android ID through the
 * Hilt-injected UserRepository.
 */
package `in`.norvodor.trafficsahayakapp.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.network.model.RegisterDeviceRequest
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.common.DeviceIdProvider
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmService : HiltFcmService() {

    /**
     * Lazy, so the system service is looked up only when the first notification is posted, after
     * the service has its context.
     */
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    @Inject
    lateinit var repository: UserRepository

    @Inject
    lateinit var deviceUtil: DeviceIdProvider

    /**
     * channelId is also the channel's visible name, and through its hashCode the notification id.
     */
    private fun showNotification(title: String, text: String?, channelId: String) {
        val intent = Intent(this, SplashActivity::class.java).apply {
            // CLEAR_TOP removes the activities above an existing SplashActivity in the task
            // instead of stacking a new copy on them.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this, 1, intent, 0)
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_traffic_black_24dp)
            color = ContextCompat.getColor(this@FcmService, R.color.colorPrimary)
            setLights(Color.YELLOW, 1, 1)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_DEFAULT
        }.build()

        // Channels exist only from API 26. Creating an id that already exists does not change the
        // importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Example: both referral and lucky_draw_winner post to "Referral", so they share one id
        // and the later one replaces the earlier one.
        NotificationManagerCompat.from(this).notify(channelId.hashCode(), notificationBuilder)
    }

    /**
     * If "credits" is missing, the string template prints "null" in the title.
     */
    private fun showViolationApprovedNotification(data: Map<String, String>) {
        showNotification(
            "You have earned ${data["credits"]} credits",
            "Your violation has been approved!",
            "Violation Approved"
        )
    }

    private fun showLuckyDrawWinnerNotification(data: Map<String, String>) {
        showNotification(
            "You've got a bonus reward of ${data["credits"]} credits!",
            "Your 10 friends just joined Traffic Sahayak using your referral code",
            "Referral"
        )
    }

    private fun showCurationCreditsNotification(data: Map<String, String>) {
        showNotification(
            "You have earned ${data["credits"]} credits for curation!",
            null,
            "Curation"
        )
    }

    private fun showNewPollNotification(data: Map<String, String>) {
        // A missing "question" becomes the text "null", because toString is called on the nullable
        // value.
        showNotification("Vote on a new poll!", data["question"].toString(), "Poll")
    }

    private fun showReferralNotification(data: Map<String, String>) {
        showNotification(
            "You've got a reward of ${data["credits"]} credits!",
            "${data["name"]} just joined Traffic Sahayak using your referral code",
            "Referral"
        )
    }

    private fun showViolationRejectedNotification(
    ) {
        showLowPriorityNotification(
            "Your violation has been rejected!",
            null,
            "Violation Rejected"
        )
    }

    /**
     * Same as showNotification except for low priority and a low-importance channel.
     */
    private fun showLowPriorityNotification(title: String, text: String?, channelId: String) {
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this, 1, intent, 0)
        val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.ic_traffic_black_24dp)
            color = ContextCompat.getColor(this@FcmService, R.color.colorPrimary)
            setLights(Color.YELLOW, 1, 1)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            priority = NotificationCompat.PRIORITY_LOW
        }.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        NotificationManagerCompat.from(this).notify(channelId.hashCode(), notificationBuilder)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        // Messages with no "type", or with a type not listed, post nothing.
        data["type"]?.let {
            when (it) {
                "approved_violation" -> showViolationApprovedNotification(data)
                "rejected_violation" -> showViolationRejectedNotification()
                "curation_credits" -> showCurationCreditsNotification(data)
                "new_poll" -> showNewPollNotification(data)
                "referral" -> showReferralNotification(data)
                "lucky_draw_winner" -> showLuckyDrawWinnerNotification(data)
                else -> Unit
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // GlobalScope is not tied to the service, so the registration call can outlive the
        // service.
        GlobalScope.launch {
            repository.registerDeviceForPush(
                RegisterDeviceRequest(
                    deviceId = deviceUtil.getAndroidId(),
                    registrationToken = token
                )
            )
        }
    }
}
