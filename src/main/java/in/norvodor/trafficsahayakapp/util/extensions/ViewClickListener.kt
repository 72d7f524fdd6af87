/*
 * Adapts a Kotlin lambda to View.OnClickListener for Snackbar.action.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import android.view.View

internal class ViewClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }
}
