/*
 * Uploads the video named by the input URI and turns the repository's callback into a suspending
 * result through suspendCoroutine. While the upload loads, each progress report redraws one
 * ongoing notification whose id is the URI's hash. Success returns all of the input data plus the
 * uploaded URL as output, and an error cancels that notification and fails the work.
 */
package `in`.norvodor.trafficsahayakapp.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoUploadWorker(
    val appContext: Context,
    workerParams: WorkerParameters,
    private val repository: VideoRepository
) : CoroutineWorker(appContext, workerParams) {

    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Posting again under the same id updates the notification in place, and setOnlyAlertOnce
     * keeps each update silent. Progress is out of 100, so a value of 42 draws the bar 42% full.
     * Because it is ongoing and not auto-cancelled, it stays until it is cancelled or replaced
     * under the same id.
     */
    private fun showProgressNotification(videoUri: Uri, progress: Int) {
        val intent = Intent(appContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(appContext, 1, intent, 0)
        val notificationBuilder =
            NotificationCompat.Builder(appContext, "Violation Upload")
                .setContentTitle("Violation Upload")
                .setContentText("Upload in progress")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, false)
                .setSmallIcon(R.drawable.ic_traffic_black_24dp)
                .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                .setLights(Color.YELLOW, 1, 1)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).build()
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
        // A missing URI throws rather than failing with a Result.
        val videoUri =
            inputData.getString("key_video_uri")?.toUri()
                ?: throw IllegalStateException("Video URI doesn't exist")
        return uploadVideo(videoUri)
    }

    private suspend fun uploadVideo(videoUri: Uri): Result {
        // The continuation may be resumed only once, so the callback must deliver exactly one
        // SUCCESS or ERROR: a second one would throw, and none at all leaves the work suspended.
        // Other statuses are ignored.
        return suspendCoroutine { cont ->
            repository.uploadVideo(uri = videoUri) { it, progress ->
                when (it.status) {
                    Status.SUCCESS -> {
                        // Copying the whole input forward keeps the video URI, location,
                        // violations and timestamp next to the new key, which NewViolationWorker
                        // reads as the video URL.
                        val data = Data.Builder()
                            .putAll(inputData)
                            .putString("key-uploaded-uri", it.data.toString()).build()
                        // The progress notification stays on screen here; a notification posted
                        // later under the same id, as NewViolationWorker does, takes its place.
                        cont.resume(Result.success(data))
                    }
                    Status.LOADING -> {
                        showProgressNotification(videoUri, progress)
                    }
                    Status.ERROR -> {
                        // The follow-up worker does not run, so nothing else replaces the ongoing
                        // progress notification.
                        NotificationManagerCompat.from(appContext).cancel(videoUri.hashCode())
                        cont.resume(Result.failure())
                    }
                    else -> Unit
                }
            }
        }
    }
}
