package `in`.norvodor.trafficsahayakapp.data.network.repository

import androidx.lifecycle.h0
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import kotlinx.coroutines.CoroutineScope

class CurationVideosDataSourceFactory(private val dataSource: CurationVideosDataSource) : f.t.d.a<Int,CurationVideo>(){
    val sourceLiveData  = h0<CurationVideosDataSource>()
    /**
     * Returns the same dataSource instance on every call, after first handing it to
     * sourceLiveData.
     */
    override fun a(): f.t.d<Int, CurationVideo> {
        sourceLiveData.l(dataSource)
        return dataSource
    }

    /**
     * Only forwards the scope; until it is set, the data source starts no loads.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope){
        dataSource.setCoroutineScope(coroutineScope)
    }
}
