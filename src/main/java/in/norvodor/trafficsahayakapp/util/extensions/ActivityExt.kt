/*
 * Extensions that turn light status-bar and navigation-bar icons on or off by editing the window's
 * system UI visibility flags, plus a short Fragment toast. Each change touches only its own flag
 * bit and is skipped below the API level that flag needs.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment

fun Activity.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.apply {
            // Masking with the inverted flag clears only that bit and keeps every other visibility
            // flag.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun Activity.clearLightNavBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.apply {
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}

@UiThread
fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.apply {
            // The flag is written only when it is not already set, so no redundant visibility
            // update is made.
            if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}

fun Activity.setLightNavBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.apply {
            if (systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR != View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }
}

inline fun Fragment.toast(message: String) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
