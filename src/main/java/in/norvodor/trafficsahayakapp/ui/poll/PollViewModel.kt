/*
 * Holds the poll screen state. Current and past polls are exposed as LiveData built from
 * repository streams, while loadPolls starts two network fetches whose mapped results replace the
 * cached lists. Voting posts loading, then success or error, into voteResult and saves the
 * returned poll back to the cache. Sharing logs an analytics event and emits an Event that carries
 * the share text.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Poll
import `in`.norvodor.trafficsahayakapp.data.network.model.PollVoteRequest
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.mappers.PollToPastPollMapper
import `in`.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.PollRepository
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import kotlinx.coroutines.launch
import javax.inject.Inject

class PollViewModel @Inject constructor(
    private val repository: PollRepository,
    private val pollMapper: PollToPollMapper,
    private val pastPollMapper: PollToPastPollMapper,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    /**
     * asLiveData collects the underlying flow only while this LiveData has active observers, and
     * ties the collection to the view model's lifetime.
     */
    val currentPolls: LiveData<List<PollEntity>> = repository.observePolls().asLiveData()
    val pastPolls: LiveData<Resource<List<PastPollEntity>>> = repository.loadPastPolls().asLiveData()

    /**
     * The mutable backing field stays private, and the UI only sees the read-only LiveData
     * returned by the getter.
     */
    private val _voteResult = MutableLiveData<Resource<Poll>>()
    val voteResult: LiveData<Resource<Poll>>
        get() = _voteResult

    private val _shareEvent = MutableLiveData<Event<String>>()
    val shareEvent: LiveData<Event<String>>
        get() = _shareEvent

    /**
     * This is an ObservableBoolean so data binding can read it directly, and both fetches write to
     * it.
     */
    val loading = ObservableBoolean(false)

    private fun fetchCurrentPolls() {
        // The flag is set on the calling thread before the coroutine launches, so it is already
        // true when loadPolls returns.
        loading.set(true)
        viewModelScope.launch {
            when (val response = repository.fetchPolls()) {
                is ApiSuccessResponse -> {
                    loading.set(false)
                    val mapped = response.body.data.map {
                        pollMapper.map(it)
                    }
                    // Replace the cached polls with the fetched ones
                    repository.clearPolls()
                    // Saving after clearing means that polls missing from the new response do not
                    // remain in the cache.
                    repository.savePolls(mapped)
                }
                is ApiErrorResponse -> {
                    loading.set(false)
                }
                else -> {}
            }
        }
    }

    private fun fetchPastPolls() {
        loading.set(true)
        viewModelScope.launch {
            when (val response = repository.fetchPastPolls()) {
                is ApiSuccessResponse -> {
                    loading.set(false)
                    val mapped = response.body.data.map {
                        pastPollMapper.map(it)
                    }
                    // Replace the cached past polls with the fetched ones
                    repository.clearPastPolls()
                    // The same clear-then-save order applies here, so the past-poll cache matches
                    // the latest response exactly.
                    repository.savePastPolls(mapped)
                }
                is ApiErrorResponse -> {
                    loading.set(false)
                }
                else -> {}
            }
        }
    }

    fun loadPolls() {
        // Each fetch runs in its own coroutine, so neither waits for the other and they may finish
        // in either order.
        fetchCurrentPolls()
        fetchPastPolls()
    }

    fun sharePoll() {
        analyticsHelper.logUiEvent("Shared poll", "Shared poll")
        val description = "Check out this poll on Traffic Sahayak! Visit https://play.google.com/store/apps/details?id=in.norvodor.trafficsahayakapp to get the app."
        _shareEvent.value = Event(description)
    }

    /**
     * This takes questionId first, in the order PollAdapter's listener passes them.
     */
    fun vote(questionId: Int, optionId: Int) {
        analyticsHelper.logUiEvent("Voted on poll", "Voted on poll")
        // Loading is posted synchronously before the coroutine starts, so observers see it ahead
        // of any result.
        _voteResult.value = Resource.loading(null)
        viewModelScope.launch {
            val body = PollVoteRequest(questionId, optionId)
            when (val result = repository.votePoll(body)) {
                is ApiSuccessResponse -> {
                    // voteResult is updated before savePoll runs, so the returned poll reaches its
                    // observers before the cached copy is written.
                    _voteResult.value = Resource.success(result.body.data)
                    repository.savePoll(
                        pollMapper.map(
                            result.body.data
                        )
                    )
                }
                is ApiErrorResponse -> {
                    // On error the cache is left unchanged, and only the error message is
                    // published, with null data.
                    _voteResult.value = Resource.error(result.errorMessage, null)
                }
                else -> {}
            }
        }
    }
}
