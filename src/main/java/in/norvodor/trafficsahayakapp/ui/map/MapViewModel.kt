/*
 * Loads violations from the repository as soon as it is constructed and exposes them as a Resource
 * LiveData, plus an emptyState flag for data binding. loadViolations first publishes a loading
 * value, then maps the repository response inside viewModelScope. Success publishes the list and
 * sets emptyState from whether the list is empty; an error publishes a message and sets emptyState
 * to true. formatLocation builds a location label from a violation's fields.
 */
package `in`.norvodor.trafficsahayakapp.ui.map

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch

class MapViewModel(private val repository: ViolationRepository, private val networkUtils: NetworkChecker) : ViewModel() {

    private val mutableViolations = MutableLiveData<Resource<List<VideoViolation>>>()
    /**
     * Read-only view for observers; only this class writes the mutable source.
     */
    val violations: LiveData<Resource<List<VideoViolation>>> = mutableViolations
    val emptyState = ObservableBoolean(false)

    init {
        loadViolations()
    }

    /**
     * Locality "A" with city "B" gives "A, B"; city "B" alone gives "B"; only a state gives the
     * state; a locality without a city gives null.
     */
    fun formatLocation(violation: VideoViolation): String? {
        return when {
            violation.locality != null && violation.city != null -> "${violation.locality}, ${violation.city}"
            violation.locality == null && violation.city != null -> "${violation.city}"
            violation.locality == null && violation.city == null && violation.state != null -> "${violation.state}"
            else -> null
        }
    }

    fun loadViolations() {
        // Set synchronously before the launch so observers see loading right away; each later call
        // starts the cycle again.
        mutableViolations.value = Resource.loading(null)
        viewModelScope.launch {
            // Any response that is neither success nor error leaves the loading value in place.
            when (val response = repository.fetchViolations()) {
                is ApiSuccessResponse -> {
                    val violations = response.body.data
                    emptyState.set(violations.isEmpty())
                    mutableViolations.value = Resource.success(violations)
                }
                is ApiErrorResponse -> {
                    // When the device is offline, a fixed message replaces the API's error text.
                    mutableViolations.value = if (networkUtils.isOnline()) {
                        Resource.error(response.errorMessage, null)
                    } else {
                        Resource.error("No Internet connection", null)
                    }
                    emptyState.set(true)
                }
                else -> {}
            }
        }
    }

}
