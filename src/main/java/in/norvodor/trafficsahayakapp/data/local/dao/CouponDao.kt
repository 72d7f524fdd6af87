/*
 * Room access for two tables, coupons and unlocked_coupons, each offering an observable read, a
 * bulk insert that replaces rows whose primary key already exists, and a delete of every row.
 */
package `in`.norvodor.trafficsahayakapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CouponDao {
    /**
     * Emits again whenever the coupons table changes, so collectors see later inserts and clears.
     */
    @Query("SELECT * FROM coupons")
    fun getCoupons(): Flow<List<CouponEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoupons(coupons: List<CouponEntity>)

    @Query("DELETE FROM coupons")
    suspend fun clearCoupons()

    @Query("SELECT * FROM unlocked_coupons")
    fun getUnlockedCoupons(): Flow<List<UnlockedCouponEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUnlockedCoupons(coupons: List<UnlockedCouponEntity>)

    @Query("DELETE FROM unlocked_coupons")
    suspend fun clearUnlockedCoupons()
}
