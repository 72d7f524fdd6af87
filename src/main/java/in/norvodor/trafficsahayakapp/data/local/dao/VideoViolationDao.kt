/*
 * Room access to video_violations: a replacing bulk insert, a full delete, and a paged read with
 * the newest timestamp first.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.paging.DataSource
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity

@Dao
interface VideoViolationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViolations(violations: List<VideoViolationEntity>)

    /**
     * Returns a DataSource factory, so a pager loads violations in Int-keyed pages instead of one
     * list.
     */
    @Query("SELECT * FROM video_violations ORDER BY timestamp DESC")
    fun getViolationPagingSource(): DataSource.Factory<Int, VideoViolationEntity>

    @Query("DELETE FROM video_violations")
    suspend fun clearViolations()
}
