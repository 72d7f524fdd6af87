/*
 * Moves poll data between ApiService and the PollDao cache. For current polls the methods return
 * raw ApiResponse values, and the caller writes results back through savePolls, savePoll or
 * clearPolls while observePolls streams the table. Past polls instead go through a
 * NetworkBoundResource that reads the cached table, refetches when it is stale, converts each Poll
 * with the mapper and replaces the stored rows.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import android.text.format.DateUtils
import `in`.norvodor.trafficsahayakapp.data.NetworkBoundResource
import `in`.norvodor.trafficsahayakapp.data.local.dao.PollDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity
import `in`.norvodor.trafficsahayakapp.data.mappers.PollToPastPollMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.Poll
import `in`.norvodor.trafficsahayakapp.data.network.model.PollVoteRequest
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class PollRepository @Inject constructor(
    private val webService: ApiService,
    private val pollDao: PollDao,
    private val pastPollMapper: PollToPastPollMapper
) {
    /**
     * No refresh is started here, so new emissions depend on writes to the table, for example
     * through savePolls, savePoll or clearPolls.
     */
    fun observePolls(): Flow<List<PollEntity>> = pollDao.getPolls()

    suspend fun fetchPolls(): ApiResponse<ApiWrapper<List<Poll>>> {
        return webService.getPolls()
    }

    suspend fun fetchPastPolls(): ApiResponse<ApiWrapper<List<Poll>>> {
        return webService.getPastPolls()
    }

    suspend fun votePoll(pollVoteRequest: PollVoteRequest): ApiResponse<ApiWrapper<Poll>> {
        return webService.votePoll(pollVoteRequest)
    }

    suspend fun savePolls(polls: List<PollEntity>) {
        pollDao.insertPolls(polls)
    }

    suspend fun clearPolls() {
        pollDao.clearPolls()
    }

    suspend fun savePoll(poll: PollEntity) {
        pollDao.insertPoll(poll)
    }

    suspend fun clearPastPolls() {
        pollDao.clearPastPolls()
    }

    suspend fun savePastPolls(polls: List<PastPollEntity>) {
        pollDao.insertPastPolls(polls)
    }

    fun loadPastPolls(): Flow<Resource<List<PastPollEntity>>> {
        return object : NetworkBoundResource<List<PastPollEntity>, ApiWrapper<List<Poll>>>() {
            override suspend fun fetchFromNetwork() = webService.getPastPolls()

            override fun loadFromDb(): Flow<List<PastPollEntity>> {
                return pollDao.getPastPolls()
            }

            override suspend fun saveNetworkResult(response: ApiWrapper<List<Poll>>) {
                // Mapping runs before the clear, so an exception from the mapper leaves the old
                // cached rows in place. Clearing and then inserting replaces the whole set, so
                // past polls missing from the response do not linger.
                val pastPolls = response.data.map { pastPollMapper.map(it) }
                pollDao.clearPastPolls()
                pollDao.insertPastPolls(pastPolls)
            }

            // Refetch when nothing is cached or the cached polls are not from today
            override fun shouldFetch(data: List<PastPollEntity>?): Boolean {
                // isEmpty is checked before data[0], so an empty list never reaches the index.
                // Only the first row's timestamp is tested: a first row stamped yesterday triggers
                // a fetch even if later rows are from today.
                return data == null || data.isEmpty() || !DateUtils.isToday(data[0].timestamp)
            }
        }.asFlow().flowOn(Dispatchers.IO)
    }
}
