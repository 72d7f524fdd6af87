/*
 * Keeps the main screen's login state and, as soon as it is created, refreshes the stored polls
 * from the network. The init block starts a background fetch. On success the polls are mapped to
 * entities, the stored ones are replaced, and an event is posted per unvoted poll. Login checks
 * and updates go straight to UserRepository.
 */
package `in`.norvodor.trafficsahayakapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.repository.PollRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.mappers.PollToPollMapper
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    private val userRepository: UserRepository,
    private val pollRepository: PollRepository,
    private val pollMapper: PollToPollMapper
) : ViewModel() {

    private val events = MutableLiveData<Event<Unit>>()
    val eventsLiveData: LiveData<Event<Unit>> = events

    init {
        checkForCurrentPolls()
    }

    private fun checkForCurrentPolls() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = pollRepository.fetchPolls()
            with(response) {
                // Any non-success response leaves the stored polls untouched and posts no event.
                if (this !is ApiSuccessResponse) {
                    return@launch
                }
                val polls = body.data
                val entities = polls.map { pollMapper.map(it) }
                // Clearing before saving leaves the store holding only this fetch's polls.
                pollRepository.clearPolls()
                pollRepository.savePolls(entities)
                // One event for every poll in which no option has been voted for yet
                entities
                    .map { it.options }
                    .forEach { options ->
                        if (options.none { it.hasVoted }) {
                            // postValue is required off the main thread; values posted in quick
                            // succession may be merged, so observers can see fewer events than
                            // unvoted polls.
                            events.postValue(Event(Unit))
                        }
                    }
            }
        }
    }

    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    fun setUserLoggedIn(loggedIn: Boolean) {
        userRepository.setLoggedIn(loggedIn)
    }
}
