/*
 * Builds the referral share message from remotely configured strings read through
 * FirebaseRepository and from the user's referral code. Title, description and the offer message
 * are read once, when the view model is created. onShareClicked emits the finished text as an
 * Event that ReferralFragment observes.
 */
package `in`.norvodor.trafficsahayakapp.ui.profile

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import javax.inject.Inject

class ReferralViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val firebaseRepository: FirebaseRepository,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    private val mutableShareEvents = MutableLiveData<Event<String>>()
    val shareEvents: LiveData<Event<String>> = mutableShareEvents

    /**
     * ObservableField lets the data-bound layout read these values; nothing here sets them again
     * later.
     */
    val title = ObservableField(firebaseRepository.getString("referral_title"))

    val description = ObservableField(firebaseRepository.getString("referral_description"))

    /**
     * Read once here; a null or empty value makes onShareClicked use the default credits message
     * instead.
     */
    private var offerMessage = firebaseRepository.getString("referral_message_on_offer")

    fun onShareClicked() {
        // With no referral code nothing is logged or shared. The code becomes the referrer
        // parameter of the store link, so a code ABC ends the link with referrer=ABC.
        userRepository.getReferralCode()?.let {
            analyticsHelper.logUiEvent("Referred friend", "Referred friend")

            // With offerMessage "Get 50 credits" the shared text is "Get 50 credits  Visit <link>
            // to get the app.", with two spaces. Otherwise the referral_credits value is inserted
            // into the default sentence.
            val referralLink =
                "https://play.google.com/store/apps/details?id=in.norvodor.trafficsahayakapp&referrer=$it"
            // Prefer the configured offer text; fall back to the default credits message
            if (!offerMessage.isNullOrEmpty())
                "$offerMessage  Visit $referralLink to get the app.".also { shareString ->
                    mutableShareEvents.value = Event(shareString)
                }
            else
                ("Join me on Traffic Sahayak and get a reward of " +
                        firebaseRepository.getString("referral_credits") +
                        " credits! Visit $referralLink to get the app.").also { shareString ->
                    mutableShareEvents.value = Event(shareString)
                }
        }
    }
}
