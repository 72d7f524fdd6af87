/*
 * A Dagger module that opens the Room database once as a singleton and hands out its DAOs. Every
 * DAO comes from that single AppDatabase, so all consumers share one open database and one schema
 * version.
 */
package `in`.norvodor.trafficsahayakapp.di.module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import `in`.norvodor.trafficsahayakapp.data.local.AppDatabase
import `in`.norvodor.trafficsahayakapp.data.local.AppMigrations
import `in`.norvodor.trafficsahayakapp.data.local.dao.CouponDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.PollDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.ProfileDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.SavedVideoDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.VideoViolationDao
import `in`.norvodor.trafficsahayakapp.data.local.dao.WinnerListDao
import javax.inject.Singleton

/**
 * Provides the instances of Room Database and its DAOs.
 */
@Suppress("unused")
@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase {
        // Opens the file tsa.db. Room applies the registered migrations step by step along the
        // chain 1 to 2 to 3 to 4 to 5. For any upgrade without a migration path,
        // fallbackToDestructiveMigration drops and recreates the tables, which loses the stored
        // data.
        return Room.databaseBuilder(context, AppDatabase::class.java, "tsa.db")
            .fallbackToDestructiveMigration()
            .addMigrations(AppMigrations.getMigration1To2())
            .addMigrations(AppMigrations.getMigration2To3())
            .addMigrations(AppMigrations.getMigration3To4())
            .addMigrations(AppMigrations.getMigration4To5())
            .build()
    }

    /**
     * The DAO providers are unscoped, so each injection calls the getter on the singleton
     * database.
     */
    @Provides
    fun provideVideoViolationDao(db: AppDatabase): VideoViolationDao {
        return db.getVideoViolationDao()
    }

    @Provides
    fun provideCreditHistoryDao(db: AppDatabase): CreditHistoryDao {
        return db.getCreditHistoryDao()
    }

    @Provides
    fun provideCouponDao(db: AppDatabase): CouponDao {
        return db.getCouponDao()
    }

    @Provides
    fun provideSavedVideoDao(db: AppDatabase): SavedVideoDao {
        return db.getSavedVideoDao()
    }

    @Provides
    fun provideWinnerListDao(db: AppDatabase): WinnerListDao {
        return db.getWinnerDao()
    }

    @Provides
    fun provideProfileDao(db: AppDatabase): ProfileDao {
        return db.getProfileDao()
    }

    @Provides
    fun providePollDao(db: AppDatabase): PollDao {
        return db.getPollDao()
    }

}
