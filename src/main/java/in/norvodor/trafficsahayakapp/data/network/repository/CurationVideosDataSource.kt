package `in`.norvodor.trafficsahayakapp.data.network.repository

import androidx.lifecycle.h0
import `in`.norvodor.trafficsahayakapp.data.network.ApiErrorResponse
import `in`.norvodor.trafficsahayakapp.data.network.ApiSuccessResponse
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.data.vo.Resource
import `in`.norvodor.trafficsahayakapp.util.NetworkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CurationVideosDataSource(private val repository: CurationRepository,
                               private val networkUtils: NetworkChecker
)
    :f.t.g_2<Int,CurationVideo>(){
    /**
     * While null, every load is skipped without a trace and its callback is never called.
     */
    private var coroutineScope: CoroutineScope? = null

    val resultLiveData = h0<Resource<List<CurationVideo>>>()

    override fun n(params: f.t.g_2.f_2<Int>, callback: f.t.g_2.a<Int, CurationVideo>) {
        coroutineScope?.launch {
            // params.a is the page fetched here, and params.a + 1 becomes the following key.
            when (val response = repository.fetchCurationVideos(params.a)) {
                is ApiSuccessResponse -> {
                    val list = response.body.data
                    val data = list.toMutableList()
                    // The placeholder is added even to an empty page, so 10 fetched videos deliver
                    // 11 items, the last with placeHolder = true.
                    data.add(createPlaceholder())
                    // A next page is requested only while the server still returns items
                    callback.a(data, if (list.isNotEmpty()) params.a + 1 else null)
                    resultLiveData.l(Resource.success(data))
                }
                is ApiErrorResponse -> {
                    // On error the callback is not called, so no further pages follow; the message
                    // depends on connectivity at failure time.
                    if (networkUtils.isOnline().not()) {
                        resultLiveData.l(Resource.error("No Internet connection", null))
                    } else {
                        resultLiveData.l(Resource.error(response.errorMessage, null))
                    }
                }
            }
        }
    }

    override fun o(params: f.t.g_2.f_2<Int>, callback: f.t.g_2.a<Int, CurationVideo>) {
        //no impl.
    }

    override fun p(
        params: f.t.g_2.e_2<Int>,
        callback: f.t.g_2.c<Int, CurationVideo>
    ) {
        coroutineScope?.launch {
            // Only the initial load reports a loading state; later pages do not.
            resultLiveData.l(Resource.loading(null))
            // The initial load ignores params and always fetches page 1.
            when (val response = repository.fetchCurationVideos(1)) {
                is ApiSuccessResponse -> {
                    val list = response.body.data
                    val data = list.toMutableList()
                    data.add(createPlaceholder())
                    // Position 0 and a total of data.size, which counts the placeholder; there is
                    // no previous key, and the next key is 2 only when page 1 had items.
                    callback.a(data, 0, data.size, null, if (list.isNotEmpty()) 2 else null)
                    resultLiveData.l(Resource.success(data))
                }
                is ApiErrorResponse -> {
                    if (networkUtils.isOnline().not()) {
                        resultLiveData.l(Resource.error("No Internet connection", null))
                    } else {
                        resultLiveData.l(Resource.error(response.errorMessage, null))
                    }
                }
            }

        }
    }

    // Item appended after every loaded page
    private fun createPlaceholder() =
        CurationVideo(id = 0, title = "", description = null, publishedAt = null, videoId = null, defaultImage = null, mediumImage = null, highImage = null, url = null, smStatValList = emptyList(), placeHolder = true)

    fun setCoroutineScope(coroutineScope: CoroutineScope){
        this.coroutineScope = coroutineScope
    }

}
