/*
 * Drives the violation history screen. It fetches violations from the API, caches them locally,
 * and exposes both the raw result and pagedViolations, which pages through
 * repository.getViolationsPaged. fetchViolations runs at construction and again on
 * reloadViolations; on success it maps each item, clears the stored violations and saves the new
 * ones. Selection and map opening are one-shot Events for observers, and the remaining helpers
 * format values for the history rows.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.toLiveData
import `in`.norvodor.trafficsahayakapp.data.mappers.VideoViolationMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch
import javax.inject.Inject

class ViolationHistoryViewModel @Inject constructor(
    private val repository: ViolationRepository,
    private val mapper: VideoViolationMapper,
    private val networkUtils: NetworkChecker
) : ViewModel() {

    private val mutableSelectedViolation = MutableLiveData<Event<VideoViolationEntity>>()
    val selectedViolation: LiveData<Event<VideoViolationEntity>> = mutableSelectedViolation

    private val mutableMapEvents = MutableLiveData<Event<Unit>>()
    val mapEvents: LiveData<Event<Unit>> = mutableMapEvents

    private val mutableViolations = MutableLiveData<Resource<List<VideoViolation>>>()
    val violations: LiveData<Resource<List<VideoViolation>>> = mutableViolations

    /**
     * Loads pages of 50 items. This LiveData is built once, when the view model is created.
     */
    val pagedViolations = repository.getViolationsPaged().toLiveData(50)


    init {

        fetchViolations()
    }


    fun fetchViolations() {

        // Loading is set before the coroutine starts, so observers see it even if the call returns
        // at once.
        mutableViolations.setValue(Resource.loading(null))
        viewModelScope.launch {

            when (val response = repository.fetchViolations()) {

                is ApiSuccessResponse -> {

                    // Mapping runs before clearing, so an exception thrown by the mapper leaves
                    // the old cache untouched.
                    val list = response.body.data.map { from -> mapper.map(from) }
                    repository.clearViolations()
                    repository.saveViolations(list)
                    mutableViolations.setValue(Resource.success(response.body.data))
                }
                is ApiErrorResponse -> {

                    // When the device is offline, the server's message is replaced by fixed text,
                    // so a failed call while offline shows "No Internet connection".
                    mutableViolations.setValue(
                        Resource.error(
                            if (!networkUtils.isOnline())
                                "No Internet connection"
                            else
                                response.errorMessage,
                            null
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returns null when the entity has no violations list. Otherwise it returns true if any entry
     * has status 2, the status the detail screen reports as approved.
     */
    fun hasApprovedItem(violation: VideoViolationEntity): Boolean? {

        return violation.violations?.any { it.status == 2 }
    }

    /**
     * Takes the credits of the first approved violation that has them, so credits 10 give "10".
     * With no match or a null list, firstOrNull yields null and toString turns it into the text
     * "null".
     */
    fun getCreditsEarned(violation: VideoViolationEntity): String {

        return violation.violations
            ?.filter { it.status == 2 }
            ?.mapNotNull { it.creditsGranted }
            ?.firstOrNull()
            .toString()
    }

    /**
     * Uses the same precedence as ViolationDetailViewModel.formatLocation: locality with city,
     * then city alone, then state only when city is missing.
     */
    fun formatLocation(violation: VideoViolationEntity): String? {

        return when {
            violation.locality != null && violation.city != null -> {
                "${violation.locality}, ${violation.city}"
            }
            violation.locality == null && violation.city != null -> {
                "${violation.city}"
            }
            violation.city == null && violation.state != null -> {
                "${violation.state}"
            }
            else -> null
        }
    }

    /**
     * This only signals observers, which open the map.
     */
    fun openMap() {

        // Each call wraps a fresh Event, so every tap is delivered to observers once.
        mutableMapEvents.setValue(Event(Unit))
    }

    fun selectViolation(violation: VideoViolationEntity) {

        mutableSelectedViolation.setValue(Event(violation))
    }

    /**
     * Repeats the full fetch, including the loading state and the local cache replacement.
     */
    fun reloadViolations() {

        fetchViolations()
    }
}
