/*
 * Room access to the winners table: an observable list ordered by drawDate with the latest first,
 * a bulk insert that replaces rows with clashing keys, and a delete of every row.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WinnerListDao {
    @Query("SELECT * FROM winners ORDER BY drawDate DESC")
    fun getWinners(): Flow<List<WinnerListEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWinners(winners: List<WinnerListEntity>)

    @Query("DELETE FROM winners")
    suspend fun clearWinners()
}
