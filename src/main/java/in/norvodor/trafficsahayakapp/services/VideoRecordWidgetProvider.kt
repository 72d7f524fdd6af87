/*
 * Drives a home-screen widget that opens the app to start a recording and shows the user's
 * available credits. Each update builds one RemoteViews with click intents and a credits line,
 * then pushes it to all the given widget ids. A tap on the refresh button broadcasts back to this
 * provider, where onReceive reads the ids back and reruns onUpdate. The credit text depends on a
 * stored auth token. When a token exists, a profile fetch in a coroutine fills in the views later
 * and pushes them again.
 */
package `in`.norvodor.trafficsahayakapp.services

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoRecordWidgetProvider : HiltVideoRecordWidgetProvider() {

    @Inject
    lateinit var repository: UserRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Logs a UI analytics event when the platform enables the widget; onDisabled logs the matching
     * removal event.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        analyticsHelper.logUiEvent("Added video recording widget", "Added video recording widget")
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        analyticsHelper.logUiEvent("Removed video recording widget", "Removed video recording widget")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The refresh click puts an IntArray under EXTRA_APPWIDGET_ID, so it is read back as an
        // array. Broadcasts without that extra (the system's updates carry EXTRA_APPWIDGET_IDS) were
        // handled by super, which already ran onUpdate for their ids.
        val appWidgetId = intent?.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: return
        // Rebuilding through onUpdate also restarts the credits lookup, so the refresh button
        // reloads the credit count.
        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetId)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // updateCreditsView edits this same RemoteViews object, including after the network call
        // returns.
        val views = RemoteViews(context?.packageName, R.layout.widget_video_record).apply {
            // The extra key is the same one MainActivity reads into recordingRequested.
            val intent = Intent(context, SplashActivity::class.java).apply {
                putExtra("should_start_recording", true)
            }
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

            // All three views share one intent, so a tap on the layout, the record icon or its
            // label leads to the same launch.
            setOnClickPendingIntent(R.id.linear_layout, pendingIntent)
            setOnClickPendingIntent(R.id.ib_record, pendingIntent)
            setOnClickPendingIntent(R.id.tv_record_label, pendingIntent)

            // The whole ids array is stored under the single-id key, and onReceive reads it back
            // from that key.
            val refreshClickIntent = Intent(context, VideoRecordWidgetProvider::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds)
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras, so the stored ids follow the latest update.
            val refreshViewIntent = PendingIntent.getBroadcast(context, 0, refreshClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            setOnClickPendingIntent(R.id.ib_refresh, refreshViewIntent)

            updateCreditsView(this, appWidgetManager, appWidgetIds)
        }

        // Pushes the views at once; for a logged-in user the credit text arrives later through a
        // second push from the coroutine.
        appWidgetManager?.updateAppWidget(appWidgetIds, views)
    }

    private fun updateCreditsView(
        views: RemoteViews,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // A stored auth token counts as logged in; without one, no network call is made.
        val loggedIn = repository.getAuthToken() != null
        if (loggedIn) {
            // The fetch runs outside the update call, so the coroutine pushes the views itself
            // once the response is in.
            GlobalScope.launch {
                val response = repository.fetchProfile()
                when (response) {
                    is ApiSuccessResponse -> {
                        val profile = response.body.data
                        views.setTextViewText(R.id.tv_available_credits, profile.availableCredits.toString())
                        views.setViewVisibility(R.id.tv_available_credits, View.VISIBLE)
                        views.setTextViewText(R.id.tv_credits_label, "credits available")
                        appWidgetManager?.updateAppWidget(appWidgetIds, views)
                    }
                    is ApiErrorResponse -> {
                        // On an error the number is hidden and only the label reports the failure.
                        views.setViewVisibility(R.id.tv_available_credits, View.GONE)
                        views.setTextViewText(R.id.tv_credits_label, "Something went wrong")
                        appWidgetManager?.updateAppWidget(appWidgetIds, views)
                    }
                    else -> Unit
                }
            }
        } else {
            // onUpdate pushes these same views again right after this returns.
            views.setViewVisibility(R.id.tv_available_credits, View.GONE)
            views.setTextViewText(R.id.tv_credits_label, "Login to see available credits")
            appWidgetManager?.updateAppWidget(appWidgetIds, views)
        }
    }
}
