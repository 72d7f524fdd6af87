/*
 * Delegate that binds a String? property to a SharedPreferences key; every read goes to the
 * preferences object, so the delegate never caches a value.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class StringPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.value.getString(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Assigning null removes the key, after which reads fall back to defaultValue.
        preferences.value.edit { putString(name, value) }
    }
}
