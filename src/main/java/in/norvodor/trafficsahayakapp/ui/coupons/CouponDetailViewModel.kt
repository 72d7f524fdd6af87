package `in`.norvodor.trafficsahayakapp.ui.coupons

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.Tasks
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository
import `in`.norvodor.trafficsahayakapp.data.network.repository.UserRepository
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.UnlockCoupon
import `in`.norvodor.trafficsahayakapp.data.network.model.UnlockCouponRequest
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponDetailViewModel(
    private val couponRepository: CouponRepository,
    private val userRepository: UserRepository,
    private val reviewManager: ReviewManager,
    private val networkUtils: NetworkChecker,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    val couponCode = ObservableField<String>()
    val unlockKey = ObservableField<String>()

    private val unlockResultMutable = MutableLiveData<Resource<UnlockCoupon>>()
    val unlockResult: LiveData<Resource<UnlockCoupon>> = unlockResultMutable

    private val clipboardEventMutable = MutableLiveData<Event<String>>()
    val clipboardEvent: LiveData<Event<String>> = clipboardEventMutable

    private val couponEventMutable = MutableLiveData<Event<CouponEntity>>()
    val couponEvent: LiveData<Event<CouponEntity>> = couponEventMutable

    private val noInternetEventMutable = MutableLiveData<Event<Unit>>()
    val noInternetEvent: LiveData<Event<Unit>> = noInternetEventMutable

    /**
     * Holds at most one outstanding review request, started by preWarmReview.
     */
    private var reviewJob: Deferred<ReviewInfo>? = null

    /**
     * Once set by markReviewRequested, preWarmReview starts no further requests.
     */
    private var reviewRequested = false

    fun copyCouponCode() {
        // A null coupon code produces no clipboard event.
        couponCode.get()?.run {
            clipboardEventMutable.value = Event(this)
        }
    }

    // Hands out the pre-warmed review info at most once, then drops the request
    suspend fun obtainReviewInfo() = withContext(Dispatchers.Main.immediate) {
        if (reviewJob?.isCompleted == true && reviewJob?.isCancelled == false) {
            // Clearing the job after handing it out means a later call returns null, and
            // preWarmReview may start a new request if markReviewRequested was not called.
            reviewJob?.getCompleted().also {
                reviewJob = null
            }
        } else null
    }

    fun preWarmReview() {
        // Both checks are needed: one blocks a second concurrent request, the other blocks any
        // request after markReviewRequested.
        if (!reviewRequested && reviewJob == null) {
            // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
            reviewJob = viewModelScope.async(Dispatchers.IO) {
                Tasks.await(reviewManager.requestReviewFlow())
            }
        }
    }

    fun onCouponClick(coupon: CouponEntity) {
        if (!userRepository.isBlocked()) {
            couponEventMutable.value = Event(coupon)
        } else {
            noInternetEventMutable.value = Event(Unit)
        }
    }

    fun markReviewRequested() {
        reviewRequested = true
    }

    fun unlockCoupon(
        id: Int
    ) {
        val request = UnlockCouponRequest(id)
        viewModelScope.launch {
            val response = couponRepository.unlockCoupon(request)
            with(response) {
                if (this is ApiSuccessResponse) {
                    // Logged only for a successful unlock; errors are not logged.
                    analyticsHelper.logUiEvent("Unlocked coupon: $id", "Unlocked coupon")
                    val data = this.body.data
                    unlockResultMutable.value = Resource.success(data)
                    couponCode.set(data.couponCode)
                    // A null unlockKey leaves whatever key the field already held.
                    data.unlockKey?.let {
                        unlockKey.set(it)
                    }
                } else if (this is ApiErrorResponse) {
                    unlockResultMutable.setValue(
                        if (!networkUtils.isOnline()) {
                            Resource.error("No Internet connection", null)
                        } else {
                            Resource.error(errorMessage, null)
                        }
                    )
                }
            }
        }
    }
}
