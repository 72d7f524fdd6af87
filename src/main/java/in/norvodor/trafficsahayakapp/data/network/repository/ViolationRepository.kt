/*
 * Offers the violation list from two sources: the local DAO as a paging source and the web
 * service. It also stores a list locally and clears the local table. Each method is a single
 * pass-through call with no caching or mapping of its own.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import `in`.norvodor.trafficsahayakapp.data.local.dao.VideoViolationDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.data.network.model.ViolationType
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import javax.inject.Inject

class ViolationRepository @Inject constructor(
    private val webService: ApiService,
    private val violationDao: VideoViolationDao
) {
    fun getViolationsPaged() = violationDao.getViolationPagingSource()

    /**
     * The whole list goes to the DAO in one call; any conflict handling is whatever the DAO
     * declares.
     */
    suspend fun saveViolations(violations: List<VideoViolationEntity>) {
        violationDao.insertViolations(violations)
    }

    suspend fun fetchViolations(): ApiResponse<ApiWrapper<List<VideoViolation>>> {
        return webService.getViolations()
    }

    suspend fun fetchViolationTypes(): ApiResponse<ApiWrapper<List<ViolationType>>> {
        return webService.getViolationTypes(1)
    }

    suspend fun clearViolations() {
        violationDao.clearViolations()
    }
}
