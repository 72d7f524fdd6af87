/*
 * Serves a slice whose row action opens the app and asks it to start recording. onBindSlice
 * chooses the row by the URI path. "/record-violation" gets a titled row with a camera icon. Any
 * other path gets a "URI not found." row. Both rows carry the same end action from
 * createOpenAppAction, which launches SplashActivity with the should_start_recording extra.
 * onMapIntentToUri turns an incoming intent into a content URI under the app's package authority.
 */
package `in`.norvodor.trafficsahayakapp.services

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice
import androidx.slice.SliceProvider
import androidx.slice.builders.ListBuilder
import androidx.slice.builders.SliceAction
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity

class AppSliceProvider : SliceProvider() {

    /**
     * Returning true reports the provider as ready, since there is nothing to set up.
     */
    override fun onCreateSliceProvider(): Boolean {
        return true
    }

    private fun createOpenAppAction() : SliceAction? {
        val clickIntent = Intent(context, SplashActivity::class.java).apply {
            // The splash screen reads this extra to begin recording straight away;
            // RecordTileService sends the same one.
            putExtra("should_start_recording", true)
        }
        return SliceAction.create(
            PendingIntent.getActivity(context, 0, clickIntent, 0),
            IconCompat.createWithResource(context, R.drawable.ic_videocam_tinted),
            ListBuilder.ICON_IMAGE,
            "Open App"
        )
    }

    override fun onBindSlice(sliceUri: Uri): Slice? {
        // The provider has no context until it is attached, so no slice can be built before then.
        val context = context ?: return null
        val appSliceAction = createOpenAppAction() ?: return null

        return when(sliceUri.path) {
            "/record-violation" -> {
                // INFINITY as the time to live means the system never treats this content as
                // stale.
                ListBuilder(context, sliceUri, ListBuilder.INFINITY)
                    .addRow(
                        ListBuilder.RowBuilder()
                            .setTitle("Record violation")
                            .setTitleItem(
                                IconCompat.createWithResource(context, R.drawable.ic_videocam_tinted),
                                ListBuilder.ICON_IMAGE
                            )
                            .addEndItem(appSliceAction)
                    )
                    .build()
            }
            else -> {
                ListBuilder(context, sliceUri, ListBuilder.INFINITY)
                    .addRow(
                        ListBuilder.RowBuilder()
                            .setTitle("URI not found.")
                            .addEndItem(appSliceAction)
                    )
                    .build()
            }
        }
    }

    override fun onSlicePinned(sliceUri: Uri) {

    }

    override fun onSliceUnpinned(sliceUri: Uri) {

    }

    /**
     * With no intent, the result is a bare content: URI with no authority and no path.
     */
    override fun onMapIntentToUri(intent: Intent?): Uri {
        var uriBuilder = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)

        if (intent == null) return uriBuilder.build()

        val data = intent.data
        var path = data?.path

        if (data != null && path != null) {
            // Every slash is removed, not just the leading one, so "/record-violation" becomes
            // "record-violation" and "/a/b" becomes "ab".
            path = path.replace("/", "")
            uriBuilder = uriBuilder.path(path)
        }

        // The authority is added only once a context is attached, so an early call yields a URI
        // without one.
        val context = context
        if (context != null) {
            uriBuilder = uriBuilder.authority(context.packageName)
        }

        return uriBuilder.build()
    }
}
