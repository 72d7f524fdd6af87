/*
 * Feeds the Paging library with curation videos fetched page by page from CurationRepository,
 * starting at page 1 and moving forward only. Each load runs inside a coroutine scope that the
 * owner must supply through setCoroutineScope before Paging asks for data. Every successful page
 * gets one ad placeholder appended, and the result goes both to the Paging callback and to
 * networkState. networkState lets observers follow loading, success and error, with a fixed
 * message when the device is offline.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import `in`.norvodor.trafficsahayakapp.data.api.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.api.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.datalayer.network.repository.CurationRepository
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class CurationVideosDataSource @Inject constructor(private val repository: CurationRepository,
                               private val networkUtils: NetworkChecker
)
    :PageKeyedDataSource<Int,CurationVideo>(){
    /**
     * Stays null until setCoroutineScope is called, and while it is null both load methods skip
     * the launch and never call their callback.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * postValue is used throughout so this can be set from whatever thread the launched coroutine
     * runs on.
     */
    val networkState = MutableLiveData<Resource<List<CurationVideo>>>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CurationVideo>) {
        coroutineScope?.launch {
            // params.key is the page fetched here, and params.key + 1 becomes the following key.
            when (val response = repository.fetchCurationVideos(params.key)) {
                is ApiSuccessResponse -> {
                    // The raw server list is kept apart from data because data always holds the
                    // placeholder; a page with no videos still yields one row, but its next key is
                    // null.
                    val list = response.body.data
                    val data = list.toMutableList()
                    data.add(createPlaceholder())
                    // A next page is requested only while the server still returns items
                    callback.onResult(data, if (list.isNotEmpty()) params.key + 1 else null)
                    // The success payload includes the placeholder, matching what was handed to
                    // Paging.
                    networkState.postValue(Resource.success(data))
                }
                is ApiErrorResponse -> {
                    // On failure the callback is not called, so Paging gets no rows for this key;
                    // the message is the fixed offline text when the device is offline and the
                    // server's errorMessage otherwise.
                    if (networkUtils.isOnline().not()) {
                        networkState.postValue(Resource.error("No Internet connection", null))
                    } else {
                        networkState.postValue(Resource.error(response.errorMessage, null))
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * loadInitial passes null as the previous key, so Paging does not ask for earlier pages.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CurationVideo>) {
        //no impl.
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CurationVideo>
    ) {
        coroutineScope?.launch {
            // Posted before the request so observers see loading for the first page only;
            // loadAfter posts no loading state.
            networkState.postValue(Resource.loading(null))
            when (val response = repository.fetchCurationVideos(1)) {
                is ApiSuccessResponse -> {
                    val list = response.body.data
                    val data = list.toMutableList()
                    data.add(createPlaceholder())
                    // The placeholder counts in the total, so 10 videos give 11 rows with next key
                    // 2; loadAfter then fetches page 2 and passes on 3.
                    callback.onResult(data, 0, data.size, null, if (list.isNotEmpty()) 2 else null)
                    networkState.postValue(Resource.success(data))
                }
                is ApiErrorResponse -> {
                    if (networkUtils.isOnline().not()) {
                        networkState.postValue(Resource.error("No Internet connection", null))
                    } else {
                        networkState.postValue(Resource.error(response.errorMessage, null))
                    }
                }
                else -> Unit
            }

        }
    }

    // Item appended after every loaded page
    private fun createPlaceholder() =
        CurationVideo(id = 0, videoUrl = "", latitude = null, longitude = null, city = null, state = null, locality = null, vehicleNumber = null, capturedAt = null, violations = emptyList(), isAd = true)

    /**
     * Must be called before the first load, because each load launches in whatever scope is stored
     * at that moment.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope){
        this.coroutineScope = coroutineScope
    }

}
