/*
 * Validates the feedback text locally, then sends it and reports the outcome through
 * feedbackResult as LOADING, followed by SUCCESS or ERROR. Every ERROR it sets carries data true,
 * which makes FeedbackFragment show the message.
 */
package `in`.norvodor.trafficsahayakapp.ui.settings

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.api.ApiEmptyResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.model.Feedback
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.launch

/**
 * The feedback form: the text typed, the error shown on the field, and the result of sending. An
 * error result carries true when its message is for the screen.
 */
class FeedbackViewModel(
    private val userRepository: UserRepository,
    private val networkUtils: NetworkChecker
) : ViewModel() {

    val feedbackText = ObservableField<String>()
    val feedbackError = ObservableField<String>()

    private val _feedbackResult = MutableLiveData<Resource<Boolean>>()
    val feedbackResult: LiveData<Resource<Boolean>>
        get() = _feedbackResult

    fun submitFeedback() {
        val feedback = feedbackText.get()
        // Null, empty or whitespace-only text, such as "   ", sets the field error and returns
        // without sending a request or changing feedbackResult.
        if (feedback.isNullOrBlank()) {
            feedbackError.set("Please write your feedback")
            return
        }
        feedbackError.set(null)
        // Set before launch, so observers see LOADING at once; viewModelScope runs on the main
        // thread and is cancelled when the view model is cleared, which drops an unfinished send.
        _feedbackResult.value = Resource.loading(null)
        viewModelScope.launch {
            // The when has no else branch, so these three cases cover every response type; an
            // empty response counts as success.
            _feedbackResult.value = when (val response = userRepository.submitFeedback(Feedback(feedback))) {
                is ApiSuccessResponse, is ApiEmptyResponse -> Resource.success(true)
                is ApiErrorResponse -> if (networkUtils.isOnline()) {
                    // Connectivity is checked only after a failure: when online, the server's
                    // errorMessage is kept; when offline, it is replaced with a fixed text.
                    Resource.error(response.errorMessage, true)
                } else {
                    Resource.error("No Internet connection", true)
                }
            }
        }
    }
}
