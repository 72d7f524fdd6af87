/*
 * Gives Paging one injected CurationVideosDataSource on every create() call, posting it to
 * sourceLiveData so observers can reach its networkState. The coroutine scope is passed straight
 * through to that same instance.
 */
package `in`.norvodor.trafficsahayakapp.data.network.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class CurationVideosDataSourceFactory @Inject constructor(private val dataSource: CurationVideosDataSource) : DataSource.Factory<Int,CurationVideo>(){
    val sourceLiveData  = MutableLiveData<CurationVideosDataSource>()
    override fun create(): DataSource<Int, CurationVideo> {
        // The same instance is posted and returned on every call.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }

    fun setCoroutineScope(coroutineScope: CoroutineScope){
        dataSource.setCoroutineScope(coroutineScope)
    }
}
