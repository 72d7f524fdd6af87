/*
 * ViewModel for a video recording screen: it holds data-binding flags for recording, uploading and
 * torch state, and checks with the user repository whether the device's current location is
 * allowed. getLocation hands back a LiveData at once and fills it later from a coroutine in
 * viewModelScope, after the location lookup and the server check finish.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.network.model.CheckLocationRequest
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.location.LocationProvider
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch
import javax.inject.Inject

class VideoRecordingViewModel @Inject constructor(
    private val locationProvider: LocationProvider,
    private val userRepository: UserRepository,
    private val networkUtils: NetworkChecker
) : ViewModel() {

    /**
     * Read once when the ViewModel is created; isBlocked() returns this cached value, so later
     * changes in the repository are not seen.
     */
    private val isBlocked = userRepository.isBlocked()

    val recording = ObservableBoolean(false)
    val uploading = ObservableBoolean(false)
    val torchOn = ObservableBoolean(false)

    fun isLocationEnabled(): Boolean {
        return locationProvider.isLocationEnabled()
    }

    fun isBlocked() = isBlocked

    fun getLocation(): LiveData<Resource<DeviceLocation>> {
        val data = MutableLiveData<Resource<DeviceLocation>>()
        // Observers see loading right away, before the coroutine runs.
        data.value = Resource.loading(null)
        viewModelScope.launch {
            // Without a device location nothing is posted after loading
            locationProvider.getLocation()?.apply {
                val response =
                    userRepository.checkLocation(CheckLocationRequest(latitude, longitude))
                if (response is ApiSuccessResponse) {
                    if (response.body.data!!.isAllowed) {
                        // Both branches carry the location. A disallowed spot is an error with an
                        // empty message, so callers can tell it apart from request failures, which
                        // carry null data.
                        data.value = Resource.success(this@apply)
                    } else {
                        data.value = Resource.error("", this@apply)
                    }
                } else if (response is ApiErrorResponse) {
                    // Connectivity is checked only after the call fails; when offline, this fixed
                    // message replaces the server's.
                    if (!networkUtils.isOnline())
                        data.value = Resource.error("No Internet connection", null)
                    else
                        data.value = Resource.error(response.errorMessage, null)
                }
            }
        }
        return data
    }
}
