package `in`.norvodor.trafficsahayakapp.data

import `in`.norvodor.trafficsahayakapp.data.api.ApiEmptyResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Serves the database and refreshes it from the network: emits loading with the cached value,
 * then, when shouldFetch says so, fetches, saves a successful result and keeps emitting the
 * database as success (or as error with the server's message when the fetch failed).
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    fun asFlow(): Flow<Resource<ResultType>> = flow {
        val cached = loadFromDb().first()
        emit(Resource.loading(cached))
        if (!shouldFetch(cached)) {
            emitAll(loadFromDb().map { Resource.success(it) })
            return@flow
        }
        when (val response = fetchFromNetwork()) {
            is ApiSuccessResponse -> {
                saveNetworkResult(response.body)
                emitAll(loadFromDb().map { Resource.success(it) })
            }
            is ApiEmptyResponse -> emitAll(loadFromDb().map { Resource.success(it) })
            is ApiErrorResponse -> emitAll(loadFromDb().map { Resource.error(response.errorMessage, it) })
        }
    }

    protected abstract suspend fun fetchFromNetwork(): ApiResponse<RequestType>

    protected abstract fun loadFromDb(): Flow<ResultType>

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract suspend fun saveNetworkResult(item: RequestType)
}
