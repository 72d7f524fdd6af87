/*
 * Delegate that maps one Boolean property to one SharedPreferences key, reading on every get and
 * writing on every set.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class BooleanPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.value.getBoolean(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // The core-ktx edit block applies asynchronously, so the new value is visible in memory at
        // once but reaches disk later.
        preferences.value.edit { putBoolean(name, value) }
    }
}
