/*
 * Hides the soft keyboard for the view's window; does nothing if the input service is unavailable.
 */
package `in`.norvodor.trafficsahayakapp.util

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

object KeyboardUtils {
    
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService<InputMethodManager>()
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
