package `in`.norvodor.trafficsahayakapp.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.getSystemService

class NetworkChecker(private val context: Context) {

    /**
     * Checks if the device is currently connected to the internet.
     *
     * @return `true` if the device is connected to the internet, `false` otherwise.
     */
    fun isOnline(): Boolean {
        // No ConnectivityManager available counts as offline.
        val connectivityManager = context.getSystemService<ConnectivityManager>()
            ?: return false

        // activeNetwork and getNetworkCapabilities need API 23; older devices use the deprecated
        // NetworkInfo path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            // A network counts by transport alone. Validated internet access is not checked, so
            // any other transport, such as Bluetooth, reads as offline.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Fallback for devices running Android versions older than Marshmallow
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }
}
