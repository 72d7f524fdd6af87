/*
 * Holds the unlocked-coupon history for the UI. couponHistory follows the repository's
 * unlocked-coupon Flow. fetchCouponHistory, which refresh also calls, asks the network through
 * fetchCoupons and, on success, replaces the stored unlocked coupons with the mapped response.
 * loading is raised before the request and lowered once a success or error response arrives.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CouponRepository
import kotlinx.coroutines.launch

class CouponHistoryViewModel(
    private val repository: CouponRepository,
    private val unlockedCouponMapper: UnlockedCouponMapper
) : ViewModel() {
    /**
     * asLiveData collects the Flow only while the LiveData has active observers.
     */
    val couponHistory: LiveData<Resource<List<UnlockedCouponEntity>>> =
        repository.getUnlockedCoupons().asLiveData()

    val loading = ObservableBoolean(false)

    fun fetchCouponHistory() {
        loading.set(true)
        viewModelScope.launch {
            when (val response = repository.fetchCoupons()) {
                is ApiSuccessResponse -> {
                    loading.set(false)
                    // Map the fetched coupons before replacing the cached ones
                    val unlockedCoupons = response.body.data.map { unlockedCouponMapper.map(it) }
                    repository.apply {
                        // Clearing before saving leaves the stored list exactly equal to the
                        // fetched set; swapping the two calls would wipe the coupons just saved.
                        clearUnlockedCoupons()
                        saveUnlockedCoupons(unlockedCoupons)
                    }
                }
                is ApiErrorResponse -> {
                    loading.set(false)
                }
                else -> {}
            }
        }
    }

    fun refresh() {
        fetchCouponHistory()
    }
}
