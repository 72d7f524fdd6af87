/*
 * Reads the saved theme preference and sets the app-wide AppCompat night mode to match it. The
 * stored value is compared against four string resources, so the preference must hold exactly one
 * of those resource values.
 */
package `in`.norvodor.trafficsahayakapp.util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage

class ThemeManager(
    private val preferenceStorage: PreferenceStorage,
    private val context: Context
    ) {

    fun applyTheme() {
        // Set the mode
        when (preferenceStorage.theme) {
            // A value that matches none of the four strings falls through and leaves the current
            // night mode unchanged.
            context.getString(R.string.pref_theme_system_value) -> setDefaultNightMode(
                MODE_NIGHT_FOLLOW_SYSTEM)
            context.getString(R.string.pref_theme_light_value) -> setDefaultNightMode(MODE_NIGHT_NO)
            context.getString(R.string.pref_theme_dark_value) -> setDefaultNightMode(MODE_NIGHT_YES)
            context.getString(R.string.pref_theme_battery_value) -> setDefaultNightMode(
                MODE_NIGHT_AUTO_BATTERY)
        }
    }
}
