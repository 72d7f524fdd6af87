/*
 * Stand-in for androidx.paging.toLiveData (LivePagedListKt) of androidx.paging:paging-runtime-ktx 2.x
 * (not served on Maven Central, only 3.x is). Only the pageSize form the app calls; it builds on the
 * served paging-runtime 2.1.2 LivePagedListBuilder.
 */
package androidx.paging

import androidx.lifecycle.LiveData

/** LiveData of PagedLists loaded from this factory, [pageSize] items a page. */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
