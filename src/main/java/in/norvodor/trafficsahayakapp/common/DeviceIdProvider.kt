/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the content resolver of the given
 * context.
 */
package `in`.norvodor.trafficsahayakapp.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceIdProvider(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
