/*
 * Supplies the profile screen with the user's profile and with navigation events for credit
 * history and referrals. The profile is the repository's flow converted to LiveData. Each click
 * method posts a new Event that ProfileFragment observes.
 */
package `in`.norvodor.trafficsahayakapp.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    userRepository: UserRepository,
) : ViewModel() {
    private val referralTrigger = MutableLiveData<Event<Unit>>()
    val referralEvents: LiveData<Event<Unit>> = referralTrigger

    private val creditHistoryTrigger = MutableLiveData<Event<Unit>>()
    val creditHistoryEvents: LiveData<Event<Unit>> = creditHistoryTrigger

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val profile = userRepository.observeProfile().asLiveData()

    /**
     * Setting value must happen on the main thread; a new Event is built on each click, so
     * repeated clicks post distinct events.
     */
    fun onCreditHistoryClicked() {
        creditHistoryTrigger.value = Event(Unit)
    }

    fun onReferralClicked() {
        referralTrigger.value = Event(Unit)
    }
}
