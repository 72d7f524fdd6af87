/*
 * Keeps the user profile as the single row with id 0, and getProfile emits null while no such row
 * exists, for example after clearProfile.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    @Query("SELECT * FROM user_profile WHERE id = 0")
    fun getProfile(): Flow<ProfileEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: ProfileEntity)

    @Query("DELETE FROM user_profile")
    suspend fun clearProfile()
}
