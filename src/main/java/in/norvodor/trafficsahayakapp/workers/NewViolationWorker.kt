/*
 * Final step of a violation report: reads the device location and the violation list as JSON, plus
 * the uploaded video's URL and the capture time, from the worker input, builds a VideoViolation
 * and reports it through the repository. A non-success response posts a failure notification and
 * fails the work. Success posts a success notification and deletes the local and saved copies of
 * the video. Both notifications use the input video URI's hash as their id, the same id
 * VideoUploadWorker gives its progress notification, so the result notification takes its place.
 */
package `in`.norvodor.trafficsahayakapp.workers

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
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.network.model.Violation
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import `in`.norvodor.trafficsahayakapp.util.JsonUtils
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity
import kotlinx.coroutines.coroutineScope

class NewViolationWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    val repository: VideoRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Used only for the notification id; an absent key leaves it null, and a null's hashCode is 0.
     */
    private val videoUri =
        inputData.getString("key_video_uri")?.toUri()

    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun showNotification(success: Boolean) {
        val title =
            if (success) "Violation uploaded successfully" else "Violation upload failed"
        val intent = Intent(appContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 1 and this intent are shared with the progress notification's and the push
        // notifications' intents, so they all get one PendingIntent; it is not one-shot, so a tap
        // on one of them leaves the others working.
        val pendingIntent =
            PendingIntent.getActivity(appContext, 1, intent, 0)
        // setProgress(0, 0, false) shows no progress bar, and auto-cancel removes the notification
        // once it is tapped.
        val notificationBuilder =
            NotificationCompat.Builder(appContext, "Violation Upload")
                .setContentTitle(title)
                .setProgress(0, 0, false)
                .setSmallIcon(R.drawable.ic_traffic_black_24dp)
                .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                .setLights(Color.YELLOW, 1, 1)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).build()
        // On Android O and later the channel must exist before notify and its id must match the
        // builder's; creating a channel that already exists adds no second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Violation Upload",
                "Violation Upload",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        NotificationManagerCompat.from(appContext)
            .notify(videoUri.hashCode(), notificationBuilder)

    }

    override suspend fun doWork(): Result {
        // Every input except the timestamp is required: a missing key, or JSON that parses to
        // null, throws here instead of returning a Result.
        val deviceLocationJson =
            inputData.getString("key_device_location")!!
        val deviceLocation =
            JsonUtils.fromJson<DeviceLocation>(deviceLocationJson, DeviceLocation::class.java)!!
        val violationsJson =
            inputData.getString("key_violations")!!
        val violations = JsonUtils.fromJsonList(violationsJson, Violation::class.java)!!
        val videoUrl =
            inputData.getString("key-uploaded-uri")!!
        // A missing capture time falls back to the moment the work runs.
        val timestamp = inputData.getLong("key_timestamp", System.currentTimeMillis())
        val violation = VideoViolation(
            id = 0,
            latitude = deviceLocation.latitude,
            longitude = deviceLocation.longitude,
            city = deviceLocation.city,
            state = deviceLocation.state,
            locality = deviceLocation.locality,
            violations = violations,
            videoUrl = videoUrl,
            capturedAt = timestamp
        )

        return submitViolation(violation)
    }

    private suspend fun submitViolation(violation: VideoViolation): Result {
        return coroutineScope {
            val response = repository.reportViolation(violation)
            // Any non-success response, an error or otherwise, fails the work without a retry and
            // leaves the video on the device.
            if (response !is ApiSuccessResponse) {
                showNotification(false)
                return@coroutineScope Result.failure()
            }
            showNotification(true)
            // Read again as the raw input string because both delete calls take it in that form; a
            // missing key throws here, after the report has already been accepted.
            val uri =
                inputData.getString("key_video_uri")!!
            repository.deleteLocalVideo(uri)
            repository.deleteSavedVideo(uri)
            Result.success()
        }
    }
}
