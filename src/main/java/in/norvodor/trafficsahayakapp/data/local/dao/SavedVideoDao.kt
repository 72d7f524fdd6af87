/*
 * Room access to saved_videos, split by the isArchived flag into an active list ordered by
 * timestamp and an archived list ordered by archivedTimestamp, both newest first.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedVideoDao {
    @Query("SELECT * FROM saved_videos WHERE isArchived = 0 ORDER BY timestamp DESC")
    fun getSavedVideos(): Flow<List<SavedVideoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSavedVideo(video: SavedVideoEntity)

    /**
     * Room matches the row to delete by the entity's primary key, while deleteSavedVideoById
     * matches the id column so callers without a full entity can still remove a row.
     */
    @Delete
    suspend fun deleteSavedVideo(video: SavedVideoEntity)

    @Query("DELETE FROM saved_videos WHERE id = :id")
    suspend fun deleteSavedVideoById(id: String)

    /**
     * Removes archived and active videos alike, since no isArchived filter applies.
     */
    @Query("DELETE FROM saved_videos")
    suspend fun clearSavedVideos()

    @Query("SELECT * FROM saved_videos WHERE isArchived = 1 ORDER BY archivedTimestamp DESC")
    fun getArchivedSavedVideos(): Flow<List<SavedVideoEntity>>
}
