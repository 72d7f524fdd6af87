/*
 * Declares the Room database's DAO getters and empties every table in one call. clearAllTables
 * takes its table list from AppMigrations, so the tables migrated there and the tables cleared
 * here are the same set.
 */
package `in`.norvodor.trafficsahayakapp.data.local

import androidx.room.RoomDatabase
import `in`.norvodor.trafficsahayakapp.data.local.dao.CouponDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.PollDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.ProfileDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.SavedVideoDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.VideoViolationDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.WinnerListDao

/**
 * The app's Room database, schema version 5 (file "tsa.db", built by DatabaseModule). The concrete
 * class is the hand-written AppDatabase_Impl, which Room loads by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getVideoViolationDao(): VideoViolationDao
    abstract fun getWinnerDao(): WinnerListDao
    abstract fun getCouponDao(): CouponDao
    abstract fun getCreditHistoryDao(): CreditHistoryDao
    abstract fun getPollDao(): PollDao
    abstract fun getProfileDao(): ProfileDao
    abstract fun getSavedVideoDao(): SavedVideoDao

    /**
     * assertNotMainThread throws on the main thread. All deletes run in one transaction, so a
     * failing DELETE leaves every table as it was. saved_videos is in the list and is emptied too.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        runInTransaction { AppMigrations.TABLES.forEach { db.execSQL("DELETE FROM `$it`") } }
    }
}
