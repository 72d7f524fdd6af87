/*
 * Small Context and Fragment helpers for dp-to-pixel conversion, toasts, resolving a theme colour
 * attribute and detecting night mode.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The result is truncated toward zero, e.g. 10 at density 2.75 gives 27.
 */
inline fun Fragment.toPx(size: Int): Int = (size * resources.displayMetrics.density).toInt()

inline fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@SuppressLint("ResourceAsColor")//a literal colour in the theme (no resource id) is its own value in data
@ColorInt
inline fun Context.getColorResCompat(@AttrRes id: Int): Int = TypedValue().run {
    theme.resolveAttribute(id, this, true)
    if (resourceId == 0) data else ContextCompat.getColor(this@getColorResCompat, resourceId)
}

/**
 * A null context or missing configuration yields false, since null never equals UI_MODE_NIGHT_YES.
 */
inline fun Context?.isNightMode(): Boolean =
    (this?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES
