/*
 * Fetches credit history from the network as soon as it is created, publishes the result as a
 * Resource and replaces the cached rows with the fetched entries. Separately, it exposes a paged
 * list built from one of two repository factories, chosen by the current sort order. The row
 * helpers classify an entry by checking its fields in a fixed priority: violationId,
 * referralUserId, couponId, isMobikwik, isWelcomed, isCurated, isWinner. The first match decides
 * the label, the credit flag and the sign.
 */
package `in`.norvodor.trafficsahayakapp.ui.credithistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.norvodor.trafficsahayakapp.data.mappers.CreditHistoryMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CreditHistoryRepository
import `in`.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.CreditHistory
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditHistoryViewModel @Inject constructor(
    private val repository: CreditHistoryRepository,
    private val creditHistoryDao: CreditHistoryDao,
    private val mapper: CreditHistoryMapper,
    private val networkUtils: NetworkChecker
) : ViewModel() {

    enum class SortOrder {
        NEWEST_FIRST,
        OLDEST_FIRST
    }

    private val _historyResource = MutableLiveData<Resource<List<CreditHistory>>>()
    val historyResource: LiveData<Resource<List<CreditHistory>>>
        get() = _historyResource

    /**
     * Starts at NEWEST_FIRST, so pagedHistory has a source as soon as it is observed.
     */
    private val sortOrderLiveData = MutableLiveData(SortOrder.NEWEST_FIRST)

    /**
     * switchMap drops the previous paged LiveData each time the sort order changes. NEWEST_FIRST
     * uses getCreditHistoryFactory, any other order uses getCreditHistoryPagingFactory, and both
     * use a page size of 50.
     */
    val pagedHistory: LiveData<PagedList<CreditHistoryEntity>> = sortOrderLiveData.switchMap {
        if (it == SortOrder.NEWEST_FIRST) {
            repository.getCreditHistoryFactory().toLiveData(50)
        } else {
            repository.getCreditHistoryPagingFactory().toLiveData(50)
        }
    }

    /**
     * asLiveData collects the repository's flow only while the profile is being observed.
     */
    val profile: LiveData<ProfileEntity?> = repository.getProfile().asLiveData()

    val sortOrder: SortOrder?
        get() = sortOrderLiveData.value

    /**
     * The first matching field wins. For example, an entry with both couponId and isWelcomed set
     * is labelled "Unlocked coupon". An entry that matches none of the checks gets null.
     */
    fun getTransactionLabel(creditHistory: CreditHistoryEntity?): String? {
        creditHistory ?: return null
        return when {
            creditHistory.violationId != null -> "Violation accepted"
            creditHistory.referralUserId != null -> "Referred user"
            creditHistory.couponId != null -> "Unlocked coupon"
            creditHistory.isMobikwik -> "Transferred to Mobikwik"
            creditHistory.isWelcomed -> "Welcome bonus"
            creditHistory.isCurated -> "Right Guesses"
            creditHistory.isWinner -> "Referred user"
            else -> null
        }
    }

    /**
     * Uses the same check order as getTransactionLabel and formatAmount, so a row's label, credit
     * flag and sign stay consistent.
     */
    fun isCredit(creditHistory: CreditHistoryEntity?): Boolean {
        creditHistory ?: return false
        return when {
            creditHistory.violationId != null -> true
            creditHistory.referralUserId != null -> true
            creditHistory.couponId != null -> false
            creditHistory.isMobikwik -> false
            creditHistory.isWelcomed -> true
            creditHistory.isCurated -> true
            creditHistory.isWinner -> true
            else -> false
        }
    }

    /**
     * For example, credits of 20 with couponId set gives "-20", and with violationId set gives
     * "+20". An entry with none of these fields set gives null.
     */
    fun formatAmount(creditHistory: CreditHistoryEntity?): String? {
        creditHistory ?: return null

        //If `violationId` is set, row is a credit
        if (creditHistory.violationId != null) {
            return "+${creditHistory.credits}"
        }

        //If `referralUserId` is set, row is a credit
        if (creditHistory.referralUserId != null) {
            return "+${creditHistory.credits}"
        }

        //If `couponId` is set, row is a debit
        if (creditHistory.couponId != null) {
            return "-${creditHistory.credits}"
        }

        //If `isMobikwik` is `true`, row is a debit
        if (creditHistory.isMobikwik) {
            return "-${creditHistory.credits}"
        }

        //if `isWelcomed` is `true`, it's a credit
        if (creditHistory.isWelcomed) {
            return "+${creditHistory.credits}"
        }

        //if `isCurated` is `true`, it's a credit
        if (creditHistory.isCurated) {
            return "+${creditHistory.credits}"
        }

        //if `isWinner` is `true`, it's a credit
        if (creditHistory.isWinner) {
            return "+${creditHistory.credits}"
        }

        return null
    }

    /**
     * Must stay below the declaration of _historyResource, because init blocks run in source order
     * and the field would otherwise still be null.
     */
    init {
        loadCreditHistory()
    }

    fun loadCreditHistory() {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result.
        _historyResource.value = Resource.loading(data = null)
        viewModelScope.launch {
            when (val response = repository.fetchCreditHistory()) {
                is ApiSuccessResponse -> {
                    // The success value is published before the cache is rewritten.
                    val entries = response.body.data
                    _historyResource.value = Resource.success(data = entries)

                    // Replace the cached history with the fetched entries
                    creditHistoryDao.clearCreditHistory()
                    // Each network entry is mapped one-to-one into an entity before the batch
                    // insert.
                    creditHistoryDao.insertCreditHistory(entries.map { mapper.map(it) })

                }
                is ApiErrorResponse -> {
                    // When the device is offline, the fixed no-connection text replaces the
                    // server's error message.
                    _historyResource.value = Resource.error(
                        msg = if (!networkUtils.isOnline()) "No Internet connection"
                        else response.errorMessage,
                        data = null
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Returning early when the order is unchanged keeps switchMap from rebuilding the paged list
     * for nothing.
     */
    fun setSortOrder(sortOrder: SortOrder) {
        val current = sortOrderLiveData.value
        if (current == sortOrder) return
        sortOrderLiveData.value = sortOrder
    }
}
