/*
 * Turns one high-accuracy location fix into a reverse-geocoded DeviceLocation for coroutine
 * callers. getLocation suspends in requestCurrentLocation, which registers a
 * SingleLocationCallback with the fused client; that callback resumes with the first fix and
 * unregisters itself through removeLocationUpdates. The fix's coordinates then go to the Geocoder,
 * whose first address supplies the address line, sub-locality, locality and admin area.
 */
package `in`.norvodor.trafficsahayakapp.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import javax.inject.Inject

class LocationProvider @Inject constructor(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val geocoder: Geocoder
) {
    private val locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = UPDATE_INTERVAL
        fastestInterval = UPDATE_INTERVAL * 2
        numUpdates = 1
    }

    suspend fun getLocation(): DeviceLocation? {
        val location = requestCurrentLocation()
        return reverseGeocode(location)
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        // Returns false when the LocationManager service can't be obtained.
        return locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
    }

    /**
     * The coroutine resumes only from SingleLocationCallback, so it stays suspended until a fix is
     * delivered.
     */
    private suspend fun requestCurrentLocation(): Location = suspendCoroutine { continuation ->
        requestLocationUpdates(SingleLocationCallback(continuation, this))
    }

    /**
     * No permission check happens here, so callers must already hold location permission before
     * calling getLocation.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(callback: LocationCallback): Task<Void> =
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            callback, null
        )

    fun removeLocationUpdates(locationCallback: LocationCallback) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Any exception, such as an empty address list failing at index 0, is logged and turned into a
     * null result instead of reaching the caller.
     */
    private suspend fun reverseGeocode(location: Location): DeviceLocation? = suspendCoroutine { continuation ->

        try {
            val latitude = location.latitude
            val longitude = location.longitude

            // getFromLocation blocks the current thread during the lookup; the annotation only
            // silences the IDE warning.
            @Suppress("BlockingMethodInNonBlockingContext")

            val address = geocoder.getFromLocation(latitude, longitude, 1)[0]

            val formattedAddress = address.getAddressLine(0)
            val locality = address.subLocality
            val city = address.locality
            val state = address.adminArea

            continuation.resume(DeviceLocation(latitude, longitude, formattedAddress, locality, city, state))

        } catch (e: Exception) {
            Timber.e(e)
            continuation.resume(null)
        }

    }

    // Resumes with the first location fix, then stops listening for further updates.
    private class SingleLocationCallback(
        private val continuation: Continuation<Location>,
        private val provider: LocationProvider
    ) : LocationCallback() {

        /**
         * Unregistering after the first result keeps later deliveries from resuming the same
         * continuation again, which would throw.
         */
        override fun onLocationResult(locationResult: LocationResult?) {
            continuation.resume(locationResult?.lastLocation!!)
            provider.removeLocationUpdates(this)
        }

    }

    companion object {
        /**
         * 5 * 1_000L is 5000 ms, which makes fastestInterval 10000 ms.
         */
        private const val UPDATE_INTERVAL = 5 * 1_000L
    }

}
