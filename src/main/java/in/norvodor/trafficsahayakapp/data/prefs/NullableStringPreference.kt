/*
 * Delegate for a nullable String under one SharedPreferences key; it reads and writes exactly as
 * StringPreference does.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class NullableStringPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: String?
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return preferences.value.getString(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Setting null makes putString remove the key, so the next read returns defaultValue.
        preferences.value.edit { putString(name, value) }
    }
}
