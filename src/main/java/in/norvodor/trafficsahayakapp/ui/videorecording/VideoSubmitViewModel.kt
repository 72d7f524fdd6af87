/*
 * Builds a list of offenders from a four-part vehicle registration number and chosen violation
 * types, then queues background work to upload a recorded video with that list. Construction
 * starts fetching violation types into violationTypes. addOffenders checks the input through
 * validateInput, adds one Violation per chosen type and clears the fields. submitViolation
 * requires at least one offender, then chains a video upload request before a NewViolationWorker
 * request, both waiting for a connected network. Errors reach the UI through message as one-shot
 * events and through submitState.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import `in`.norvodor.trafficsahayakapp.data.network.model.Violation
import `in`.norvodor.trafficsahayakapp.data.network.model.ViolationType
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.ViolationRepository
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.JsonUtils
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import `in`.norvodor.trafficsahayakapp.util.extensions.onPropertyChanged
import `in`.norvodor.trafficsahayakapp.workers.NewViolationWorker
import `in`.norvodor.trafficsahayakapp.workers.VideoUploadWorker
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class VideoSubmitViewModel @Inject constructor(private val violationRepository: ViolationRepository,
                           private val videoRepository: VideoRepository,
                           private val networkUtils: NetworkChecker,
                           private val workManager: WorkManager,
                           private val analyticsHelper: AnalyticsHelper): ViewModel() {

    /**
     * buildVehicleNumber joins these four parts with hyphens; each partXError flag marks its own
     * field, and init clears a flag whenever its field changes.
     */
    val regPart1 = ObservableField<String>()
    val regPart2 = ObservableField<String>()
    val regPart3 = ObservableField<String>()
    val regPart4 = ObservableField<String>()
    val partOneError = ObservableBoolean(false)
    val partTwoError = ObservableBoolean(false)
    val partThreeError = ObservableBoolean(false)
    val partFourError = ObservableBoolean(false)
    /**
     * Backing list of offenders; after each change a copy is posted to _violations with toList, so
     * observers never hold this mutable list.
     */
    private val selectedViolations = ArrayList<Violation>()
    private val _violations = MutableLiveData<List<Violation>>()
    val violations: LiveData<List<Violation>>
        get() = _violations
    private val _violationTypes = MutableLiveData<Resource<List<ViolationType>>>()
    val violationTypes: LiveData<Resource<List<ViolationType>>>
    get() = _violationTypes
    private val _submitState = MutableLiveData<Resource<Boolean>>()
    val submitState: LiveData<Resource<Boolean>>
    get() = _submitState
    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
    get() = _message

    /**
     * The offence fetch runs once for each ViewModel instance. The listeners clear a field's error
     * flag as soon as its text changes.
     */
    init {
        loadOffences()
        regPart1.onPropertyChanged{partOneError.set(false)}
        regPart2.onPropertyChanged{partTwoError.set(false)}
        regPart3.onPropertyChanged{partThreeError.set(false)}
        regPart4.onPropertyChanged{partFourError.set(false)}
    }

    private fun loadOffences() {
        viewModelScope.launch {
            // A response that is neither ApiSuccessResponse nor ApiErrorResponse falls to else and
            // leaves violationTypes without a new value.
            when(val response = violationRepository.fetchViolationTypes()) {
                is ApiSuccessResponse-> {
                    _violationTypes.value = Resource.success(response.body.data)
                }
                is ApiErrorResponse-> {
                    // When the device is offline, the connection message replaces the server's
                    // error message.
                    _violationTypes.value = if(!networkUtils.isOnline()){
                        Resource.error("No Internet connection", null)}
                    else
                    Resource.error(response.errorMessage, null)
                }
                else -> {}
            }
        }
    }

    /**
     * Parts "KA", "01", "AB" and "1234" give "KA-01-AB-1234". It is only called from addOffenders,
     * after validateInput has rejected empty parts.
     */
    private fun buildVehicleNumber():String = "${regPart1.get()}-${regPart2.get()}-${regPart3.get()}-${regPart4.get()}"

    /**
     * This error is posted to submitState, not to message, so the screen sees it as a failed
     * submission.
     */
    private fun validateOffenders():Boolean {
        if (selectedViolations.isEmpty()){
            _submitState.value = Resource.error("Add offenders",null)
            return false
        }
        return true
    }


    fun validateInput(violationTypes: List<ViolationType>): Boolean {
        var valid = true
        // when stops at the first failing check, so each call flags one field and posts one
        // message. With parts 1 and 3 empty, only partOneError is set; part 3 is flagged on a
        // later call.
        when {
            regPart1.get().isNullOrEmpty() -> {
                partOneError.set(true)
                _message.value = Event("Enter vehicle number")
                valid = false
            }
            regPart2.get().isNullOrEmpty() -> {
                partTwoError.set(true)
                _message.value = Event("Enter vehicle number")
                valid = false
            }
            regPart3.get().isNullOrEmpty() -> {
                partThreeError.set(true)
                _message.value = Event("Enter vehicle number")
                valid = false
            }
            regPart4.get().isNullOrEmpty() -> {
                partFourError.set(true)
                _message.value = Event("Enter vehicle number")
                valid = false
            }
            violationTypes.isEmpty()-> {
                _message.value = Event("Select a violation")
                valid = false
            }

        }
        return valid
    }

    /**
     * Removes the first offender equal to violation. If none matches, the list stays the same but
     * is still posted again.
     */
    fun removeOffender(violation: Violation) {

            selectedViolations.remove(violation)
            _violations.value = selectedViolations.toList()
    }

    /**
     * Runs without waiting for a result: any exception from building or saving the entity is
     * logged and dropped, so the caller gets no failure signal.
     */
    fun saveVideo(uri: Uri, deviceLocation: DeviceLocation, timestamp: Long) {
        analyticsHelper.logUiEvent("Saved video", "Saved video")
        viewModelScope.launch {
            try {
                val savedVideoEntity = SavedVideoEntity(
                        uri.toString(),
                        timestamp,
                        deviceLocation.latitude,
                        deviceLocation.longitude,
                        deviceLocation.address,
                        deviceLocation.locality,
                        deviceLocation.city,
                        deviceLocation.state
                )
                videoRepository.saveVideo(savedVideoEntity)
            }catch (e:Exception){
                Timber.e(e)
            }
        }

    }

    /**
     * Nothing is enqueued when there are no offenders, so that case ends with the error from
     * validateOffenders.
     */
    fun submitViolation(uri: String, deviceLocation: DeviceLocation, timestamp: Long) {
        if (!validateOffenders())
        return

        analyticsHelper.logUiEvent("Submitted violation", "Submitted violation")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Location and offenders are passed as JSON strings, because WorkManager Data holds only
        // primitive values, strings and arrays of them.
        val uploadVideoInputData: Data = workDataOf(

            "key_video_uri" to uri,
            "key_device_location" to JsonUtils.toJsonBean(deviceLocation),
            "key_violations" to JsonUtils.toJsonList(selectedViolations),
            "key_timestamp" to timestamp
        )

        val uploadWorker = OneTimeWorkRequestBuilder<VideoUploadWorker>()
            .setConstraints(constraints)
            .setInputData(uploadVideoInputData)
            .build()

        // It gets no input of its own. In a chain, WorkManager passes the upload worker's output
        // data to it as input.
        val newViolationWorker = OneTimeWorkRequestBuilder<NewViolationWorker>()
            .setConstraints(constraints)
            .build()

        // Upload the video first, then run the new violation worker
        workManager.beginWith(uploadWorker).then(newViolationWorker).enqueue()

        // Success here means the work was queued, not that the upload finished. selectedViolations
        // is not cleared afterwards.
        _submitState.value = Resource.success(true)

    }

    fun addOffenders(violationTypes: List<ViolationType>): Boolean {
        if (!validateInput(violationTypes)) return false
        analyticsHelper.logUiEvent("Added offender", "Added offender")
        // _violations is posted after each add, so with two types observers may first see a list
        // with only the first one. The final value holds them all.
        violationTypes.forEach { type ->
            val violation = Violation(
                    null, type.name, type.id, buildVehicleNumber(), null,null)
            selectedViolations.add(violation)
            _violations.value = selectedViolations.toList()
        }
        // Clearing the fields also fires the init listeners, which reset all four error flags.
        regPart1.set(null)
        regPart2.set(null)
        regPart3.set(null)
        regPart4.set(null)
        return true
    }

    /**
     * Returns the launched Job, so a caller can wait for the deletion or cancel it.
     */
    fun deleteLocalVideo(uri: Uri) = viewModelScope.launch{
        videoRepository.deleteLocalVideo(uri.toString())
    }

}
