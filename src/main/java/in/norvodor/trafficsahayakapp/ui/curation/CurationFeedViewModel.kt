/*
 * Drives the curation feed: paged videos, the violations the user picks for the current video,
 * vote submission, a share message and a once-a-day winner dialog. Picked violations live in a
 * mutable list that is republished to LiveData after each change. voteVideo reads that list and
 * the report id set by selectVideo, then clears both before the network call, so the next video
 * starts empty. Vote results, share text and the selected video reach the UI through LiveData. The
 * paging factory is given viewModelScope before the paged list is built.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationViolation
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVoteRequest
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CurationRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.CurationVideosDataSourceFactory
import `in`.norvodor.trafficsahayakapp.data.network.repository.FirebaseRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.DateUtils
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CurationFeedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val curationRepository: CurationRepository,
    factory: CurationVideosDataSourceFactory,
    private val networkUtils: NetworkChecker,
    preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper,
    firebaseRepository: FirebaseRepository
) :
    ViewModel() {

    var position = 0
    /**
     * Read once when the view model is created, so later changes to the flag are not seen by this
     * instance.
     */
    private val showWinnerDialog = firebaseRepository.getBoolean("show_winner_dialog")
    /**
     * Set by selectVideo and reset by the next voteVideo.
     */
    private var reportId : Int? = null

    private val message = MutableLiveData<Event<String>>()
    fun getMessage(): LiveData<Event<String>> = message

    val videos = mutableListOf<CurationVideo>()
    val selectedViolationList = mutableListOf<CurationViolation>()

    private val selectedViolationsAll = MutableLiveData<List<CurationViolation>>()
    val selectedViolations: LiveData<List<CurationViolation>>
        get() = selectedViolationsAll

    /**
     * Empties the picks and republishes the now-empty list.
     */
    private fun clearSelectedViolations() {
        selectedViolationList.clear()
        selectedViolationsAll.value = selectedViolationList
    }

    private val voteResult = MutableLiveData<Resource<Boolean>>()
    val voteResultData: LiveData<Resource<Boolean>>
        get() = voteResult

    private val videoSelected = MutableLiveData<Event<Pair<CurationVideo, Int>>>()
    val selectedVideoData: LiveData<Event<Pair<CurationVideo, Int>>>
        get() = videoSelected

    init {
        // Init blocks and property initializers run in declaration order, so the factory has this
        // scope before pagedVideos below is built from it.
        factory.setCoroutineScope(viewModelScope)
    }

    val isUserLoggedIn: Boolean
        get() = userRepository.isLoggedIn()

    /**
     * Loads pages of 10 videos through the factory's data sources.
     */
    val pagedVideos: LiveData<PagedList<CurationVideo>> =
        LivePagedListBuilder(factory, 10).build()

    /**
     * Follows the network state of whichever data source the factory last emitted, switching when
     * a new source replaces the old one.
     */
    val networkState: LiveData<Resource<List<CurationVideo>>> =
        factory.sourceLiveData.switchMap { it.networkState }

    // The link names the user by their referral code, never by the session's auth token
    fun shareReferralLink() {
        // Without a referral code, nothing is logged and no message is posted.
        userRepository.getReferralCode()?.let { referralCode ->
            analyticsHelper.logUiEvent("Shared curation video", "Shared curation video")
            message.value = Event("Join me Guessing the Correct violations on Traffic Sahayak " +
                    "and get a joining reward of 20 credits! " +
                    "Visit https://play.google.com/store/apps/details?id=in.norvodor.trafficsahayakapp&referrer=$referralCode" +
                    " to get the app.")
        }
    }

    /**
     * A null video is ignored and leaves the earlier report id in place; otherwise the id is kept
     * for the next vote and sent out with the video.
     */
    fun selectVideo(video: CurationVideo?, reportId : Int) {
        video?.let {
            this.reportId = reportId
            videoSelected.value = Event(Pair(video, reportId))
        }
    }

    fun removeViolation(violation: CurationViolation) {
        // Removing a violation that is not in the list still republishes the list.
        selectedViolationList.remove(violation)
        selectedViolationsAll.value = selectedViolationList
    }

    /**
     * With violations A, B and C on the video and B picked, the request carries selected [B.id],
     * unselected [A.id, C.id], hasVoted true and no report id. With nothing picked, it carries
     * hasVoted false and the stored report id instead.
     */
    fun voteVideo(video: CurationVideo?) {
        analyticsHelper.logUiEvent("Curated video", "Curated video")
        viewModelScope.launch {
            // Violations of the video the user did not select are reported as incorrect
            val unSelectedViolations = video?.violations?.toMutableList()
            selectedViolationList.forEach { unSelectedViolations?.remove(it) }
            // The ids are copied out before clearSelectedViolations empties the list, which would
            // otherwise leave nothing to send.
            val selectedViolationIds = selectedViolationList.map { it.id }
            val unSelectedViolationIds = unSelectedViolations?.map { it.id }
            clearSelectedViolations()

            // A null video builds no request, so nothing is sent and voteResult stays unchanged,
            // though the picks and report id are still cleared.
            val request = video?.let {
                when {
                    selectedViolationIds.isEmpty() -> CurationVoteRequest(
                        videoId = it.id,
                        hasVoted = false,
                        selectedViolations = null,
                        unselectedViolations = null,
                        reportId = reportId
                    )
                    else -> CurationVoteRequest(
                        videoId = it.id,
                        hasVoted = true,
                        selectedViolations = selectedViolationIds,
                        unselectedViolations = unSelectedViolationIds,
                        reportId = null
                    )
                }
            }
            // The report reason belongs to this vote only
            reportId = null

            request?.let {
                // The suspending call runs in viewModelScope on the main dispatcher, which lets
                // the results be set with value.
                when (val response = curationRepository.submitCurationVote(it)) {
                    is ApiSuccessResponse -> {
                        Timber.d("Voted in view model")
                        voteResult.value = Resource.success(true)
                    }
                    is ApiErrorResponse -> {
                        // When offline, a fixed text replaces the server's message; response types
                        // other than success and error leave voteResult unchanged.
                        voteResult.value = Resource.error(
                            if (!networkUtils.isOnline()) "No Internet connection" else response.errorMessage,
                            null
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Prefers "locality, city", then the city alone, then the state when both locality and city
     * are missing; a locality L with city C gives "L, C".
     */
    fun getLocationText(video: CurationVideo): String? {
        return when {
            video.locality != null && video.city != null -> "${video.locality}, ${video.city}"
            video.locality == null && video.city != null -> "${video.city}"
            video.locality == null && video.city == null && video.state != null -> "${video.state}"
            else -> null
        }
    }

    fun addViolation(violation: CurationViolation) {
        // Duplicates are ignored, so each violation appears at most once and a repeat posts no
        // update.
        if (!selectedViolationList.contains(violation)) {
            selectedViolationList.add(violation)
            selectedViolationsAll.value = selectedViolationList
        }
    }

    val shouldShowWinnerDialog: Boolean
        get() {
            // True only when the remote flag is on and either no show date is stored or the stored
            // date is a different day from now; a date saved earlier today hides the dialog.
            val shownDate = curationRepository.getWinnerDeclarationShowDate()
            val currentDate = DateUtils.parseDate(DateUtils.currentTimestamp())
            val savedDate = shownDate?.let { DateUtils.parseDate(it) }
            val storedTimestampNotToday = shownDate == null || !DateUtils.isSameDay(currentDate, savedDate)
            return (showWinnerDialog && storedTimestampNotToday)
        }

    fun markWinnerDialogShown() {
        // Storing the current timestamp makes shouldShowWinnerDialog false for the same day, so
        // call this after the dialog is shown.
        curationRepository.saveWinnerDeclarationShowDate(DateUtils.currentTimestamp())
    }
}
