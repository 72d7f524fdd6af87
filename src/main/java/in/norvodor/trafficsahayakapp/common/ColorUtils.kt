/*
 * Color helpers that darken a color in HSV space and check whether the current configuration is in
 * night mode.
 */
package `in`.norvodor.trafficsahayakapp.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color

object ColorUtils {

    fun darkenColor(color: Int): Int {
        val factor = 0.7f // Adjust this factor as needed
        val hsvColor = FloatArray(3)

        Color.colorToHSV(color, hsvColor)
        // Only the brightness is scaled, so a value of 1.0 becomes 0.7 while hue and saturation
        // stay the same.
        hsvColor[2] *= factor

        return Color.HSVToColor(hsvColor)
    }

    fun isDarkMode(context: Context): Boolean {
        val currentNightMode =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
