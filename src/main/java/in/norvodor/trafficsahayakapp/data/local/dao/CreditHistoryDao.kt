/*
 * Room access to the credit_history table: a replacing bulk insert, a delete of all rows, and two
 * paged reads that differ only in date order. The paged reads return DataSource factories, so a
 * pager loads rows in Int-keyed pages rather than as one list.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.paging.DataSource
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity

@Dao
interface CreditHistoryDao {
    /**
     * A row whose primary key is already stored is replaced rather than duplicated or rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCreditHistory(creditHistory: List<CreditHistoryEntity>)

    @Query("DELETE FROM credit_history")
    suspend fun clearCreditHistory()

    /**
     * Oldest date first (the history's "oldest first" sort).
     */
    @Query("SELECT * FROM credit_history ORDER BY date ASC")
    fun getCreditHistoryPagingSource(): DataSource.Factory<Int, CreditHistoryEntity>

    /**
     * Same query as getCreditHistoryPagingSource, newest date first.
     */
    @Query("SELECT * FROM credit_history ORDER BY date DESC")
    fun getCreditHistoryPagesSorted(): DataSource.Factory<Int, CreditHistoryEntity>
}
