/*
 * Holds the saved-videos screen state and links the list rows to VideoRepository. A sort order
 * LiveData is turned by switchMap into one of two repository flows. Rows post one-shot click and
 * delete requests, which the screen observes. Save and remove calls go to the repository inside
 * viewModelScope coroutines.
 */
package `in`.norvodor.trafficsahayakapp.ui.savedvideos

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.network.repository.VideoRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

class SavedVideosViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {
    /**
     * Each request is wrapped in an Event and set through value, so triggerDelete and
     * onVideoClick must run on the main thread.
     */
    private val videoClickEvents = MutableLiveData<Event<SavedVideoEntity>>()
    /**
     * Exposed read-only, so only this ViewModel can post click requests; observers receive the
     * Event wrapper, not the bare entity.
     */
    val videoClickEventsLive:LiveData<Event<SavedVideoEntity>> = videoClickEvents

    private val deleteEvents = MutableLiveData<Event<SavedVideoEntity>>()
    /**
     * A delete request only asks for deletion; the repository changes only when deleteVideo or
     * deleteLocalVideo is called.
     */
    val deleteEventsLive:LiveData<Event<SavedVideoEntity>> = deleteEvents



    /**
     * Starts at NEWEST_FIRST, so savedVideos reads savedVideosFlow until setSortOrder picks
     * OLDEST_FIRST.
     */
    private val sortOrder = MutableLiveData(SortOrder.NEWEST_FIRST)

    val currentSortOrder: SortOrder?
        get() = sortOrder.value

    /**
     * Each new sortOrder value makes switchMap drop the previous source and observe a fresh
     * asLiveData of the chosen flow. Any value other than NEWEST_FIRST, which can only be
     * OLDEST_FIRST, selects allSavedVideosFlow.
     */
    val savedVideos: LiveData<List<SavedVideoEntity>> = sortOrder.switchMap { sorted ->
        if (sorted == SortOrder.NEWEST_FIRST) {
            videoRepository.savedVideosFlow.asLiveData()
        } else {
            videoRepository.allSavedVideosFlow.asLiveData()
        }
    }

    val isEmpty = ObservableBoolean(true)

    /**
     * Passes only the uri, while deleteVideo hands the whole entity to removeSavedVideo. The
     * launched job is cancelled if the ViewModel is cleared first.
     */
    fun deleteLocalVideo(savedVideo: SavedVideoEntity) = viewModelScope.launch {
        videoRepository.deleteLocalVideo(savedVideo.uri)
    }

    fun setSortOrder(sort: SortOrder) {
        // Skipping an equal value keeps switchMap from rebuilding its source for the same order.
        if (sortOrder.value == sort) {
            return
        }
        sortOrder.value = sort
    }


    fun deleteVideo(savedVideo: SavedVideoEntity) {
        viewModelScope.launch {
            videoRepository.removeSavedVideo(savedVideo)
        }
    }

    fun insertVideo(savedVideo: SavedVideoEntity) {
        viewModelScope.launch {
            videoRepository.saveVideo(savedVideo)
        }
    }


    fun triggerDelete(video: SavedVideoEntity) {
        deleteEvents.value = Event(video)
    }
    fun onVideoClick(video: SavedVideoEntity) {
        videoClickEvents.value = Event(video)
    }

    enum class SortOrder {
        NEWEST_FIRST,
        OLDEST_FIRST
    }
}
