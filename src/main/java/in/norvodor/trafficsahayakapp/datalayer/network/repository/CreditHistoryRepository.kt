/*
 * Gives credit history screens access to stored credit history pages, the stored profile and the
 * credit history endpoint.
 */
package `in`.norvodor.trafficsahayakapp.datalayer.network.repository

import `in`.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.ProfileDao
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import javax.inject.Inject

class CreditHistoryRepository @Inject constructor(
        private val webService: ApiService,
        private val profileDao: ProfileDao,
        private val creditHistoryDao: CreditHistoryDao) {


        /**
         * Both sources are obtained from the DAO once, when the repository is built, and the
         * getters below hand back those same instances on every call.
         */
        private val creditHistoryFactory = creditHistoryDao.getCreditHistoryPagesSorted()
        private val creditHistoryPagingFactory = creditHistoryDao.getCreditHistoryPagingSource()


        fun getCreditHistoryFactory() = creditHistoryFactory

        fun getCreditHistoryPagingFactory() = creditHistoryPagingFactory

        fun getProfile() = profileDao.getProfile()

        suspend fun fetchCreditHistory() = webService.getCreditHistory()

        suspend fun clearCreditHistory() = creditHistoryDao.clearCreditHistory()
}
