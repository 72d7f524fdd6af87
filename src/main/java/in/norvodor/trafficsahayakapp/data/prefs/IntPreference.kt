/*
 * Delegate for an Int stored under one SharedPreferences key; each get reads the preferences and
 * returns defaultValue while the key is absent.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class IntPreference (
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return preferences.value.getInt(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // The write is applied asynchronously by the edit extension.
        preferences.value.edit { putInt(name, value) }
    }
}
