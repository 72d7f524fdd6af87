/*
 * Serves the lucky draw winner list through NetworkBoundResource: the list is read from the
 * WinnerListDao flow, fetched from ApiService, and the network result is mapped to entities and
 * written back to the database. The whole chain runs upstream on Dispatchers.IO.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import `in`.norvodor.trafficsahayakapp.data.NetworkBoundResource
import `in`.norvodor.trafficsahayakapp.data.local.dao.WinnerListDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import `in`.norvodor.trafficsahayakapp.data.mappers.WinnerListMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.WinnerList
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class LuckyDrawRepository @Inject constructor(private val webService: ApiService, private val winnerListDao: WinnerListDao, private val winnerListMapper: WinnerListMapper) {

    fun loadWinnerList(): Flow<Resource<List<WinnerListEntity>>> {
        return object : NetworkBoundResource<List<WinnerListEntity>, ApiWrapper<List<WinnerList>>>() {

            override suspend fun fetchFromNetwork(): ApiResponse<ApiWrapper<List<WinnerList>>> {
                return webService.getLuckyWinners()
            }

            override fun loadFromDb(): Flow<List<WinnerListEntity>> {
                return winnerListDao.getWinners()
            }

            override suspend fun saveNetworkResult(wrapper: ApiWrapper<List<WinnerList>>) {
                // Each WinnerList becomes one WinnerListEntity through the mapper before anything
                // is written.
                val resultList = wrapper.data.map { winnerListMapper.map(it) }
                // Clearing before inserting makes the table hold only the latest response, so
                // winners that the server has dropped do not stay cached.
                winnerListDao.clearWinners()
                winnerListDao.insertWinners(resultList)
            }

            /**
             * Returns true whatever the cache holds, so every collection of the flow also goes to
             * the network, even when rows are already stored.
             */
            override fun shouldFetch(data: List<WinnerListEntity>?): Boolean = true
        }.asFlow().flowOn(Dispatchers.IO)
    }
}
