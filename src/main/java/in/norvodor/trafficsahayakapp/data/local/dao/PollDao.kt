/*
 * Room access for polls and past_polls, where each table has an observable Flow read, a replacing
 * bulk insert and a full delete, and polls also has a single-row insert.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PollDao {
    @Query("SELECT * FROM polls")
    fun getPolls(): Flow<List<PollEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPolls(polls: List<PollEntity>)

    /**
     * Uses the same replace-on-conflict rule as insertPolls, so inserting one poll whose key is
     * already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoll(poll: PollEntity)

    @Query("DELETE FROM polls")
    suspend fun clearPolls()

    @Query("SELECT * FROM past_polls")
    fun getPastPolls(): Flow<List<PastPollEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPastPolls(pastPolls: List<PastPollEntity>)

    @Query("DELETE FROM past_polls")
    suspend fun clearPastPolls()
}
