/*
 * Supplies a violation detail screen with a flag for showing a maps image and with one-shot status
 * messages. The flag is read from FirebaseRepository once, at construction. postStatusMessage
 * wraps its text in an Event so an observer handles it once, and formatLocation builds the
 * location line.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import javax.inject.Inject

class ViolationDetailViewModel @Inject constructor(firebaseRepository: FirebaseRepository) : ViewModel() {

    private val mutableShowMapsImage = MutableLiveData<Boolean>()
    val showMapsImage: LiveData<Boolean> = mutableShowMapsImage

    private val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage


    init {

        // Read only here, so a later change to the stored value is not seen until a new view model
        // is created.
        mutableShowMapsImage.setValue(firebaseRepository.getBoolean("show_maps_image"))
    }


    /**
     * Prefers "locality, city", then city alone, then state only when city is null. For example, a
     * null locality with city "Pune" gives "Pune". A locality with no city and no state gives
     * null.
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

    fun postStatusMessage(violation: ViolationEntity) {

        // Any status other than 1, 2 or 3 posts nothing, so observers keep whatever message was
        // last set.
        when (violation.status) {

            1 -> {
                mutableMessage.setValue(Event("Violation is yet to be reviewed"))
            }
            2 -> {
                mutableMessage.setValue(Event("Violation has been approved"))
            }
            3 -> {
                mutableMessage.setValue(Event("Rejected: ${violation.rejectReason}"))
            }
        }
    }
}
