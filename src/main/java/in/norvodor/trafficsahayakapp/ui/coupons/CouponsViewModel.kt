/*
 * Backs the active-coupons screen. coupons exposes the repository's coupon Flow as LiveData.
 * fetchCoupons, also reached through refresh, calls fetchActiveCoupons in viewModelScope and, on
 * success, maps each item with CouponMapper and swaps the cached coupons for that list. loading
 * surrounds the request, and notifyRetry emits a retry event to observers.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.vo.Event
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.mappers.CouponMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository
import kotlinx.coroutines.launch

class CouponsViewModel(
    private val repository: CouponRepository,
    private val couponMapper: CouponMapper
) : ViewModel() {

    val coupons: LiveData<Resource<List<CouponEntity>>> = repository.getCoupons().asLiveData()

    val loading = ObservableBoolean(false)

    /**
     * The mutable source stays private so only notifyRetry can emit; observers see it through the
     * read-only retryEvent.
     */
    private val _retryEvent = MutableLiveData<Event<Unit>>()
    val retryEvent: LiveData<Event<Unit>>
        get() = _retryEvent

    fun fetchCoupons() {
        // Raised before the coroutine starts; only the success and error branches lower it, so any
        // other response type leaves it set.
        loading.set(true)
        viewModelScope.launch {
            val response = repository.fetchActiveCoupons()
            when (response) {
                is ApiSuccessResponse -> {
                    loading.set(false)
                    // Map the fetched coupons before replacing the cached ones
                    val coupons = response.body.data.map { couponMapper.map(it) }
                    repository.apply {
                        clearCoupons()
                        saveCoupons(coupons)
                    }
                }
                is ApiErrorResponse -> {
                    loading.set(false)
                }
                else -> {}
            }
        }
    }

    fun notifyRetry() {
        // Assigning value directly means this must run on the main thread; each call wraps a fresh
        // Event.
        _retryEvent.value = Event(Unit)
    }

    fun refresh() {
        fetchCoupons()
    }
}
