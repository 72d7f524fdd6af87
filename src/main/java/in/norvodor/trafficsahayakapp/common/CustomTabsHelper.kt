/*
 * Opens a web page in a Custom Tab whose toolbar uses the app's primary color.
 */
package `in`.norvodor.trafficsahayakapp.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.util.extensions.toast

object CustomTabsHelper {

    fun openUrl(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .build()
        // If no activity can handle the intent, launchUrl throws ActivityNotFoundException.
        // Catching it shows a toast instead of crashing.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            context.toast("No browser found to open web page")
        }
    }

}
