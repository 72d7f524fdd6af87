/*
 * Builds the Room migrations from versions 1, 2, 3 and 4, each one step up, from a single table
 * map. Each step walks the map in its written order and drops and re-creates every table except
 * saved_videos, which is only created when it is missing. The same map supplies the table names
 * that AppDatabase.clearAllTables empties.
 */
package `in`.norvodor.trafficsahayakapp.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Steps up to schema version 5. Every table except saved_videos is a copy of server data, so a
 * step drops those tables and creates them in their version 5 layout; saved_videos, the user's
 * own recordings, is kept. The tables come back empty and refill on the next fetch.
 */
object AppMigrations {
    /** Tables of version 5 with their CREATE statements, as in AppDatabase_Impl. */
    private val SCHEMA = linkedMapOf(
        "saved_videos" to "CREATE TABLE IF NOT EXISTS `saved_videos` (`uri` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT, `locality` TEXT, `city` TEXT, `state` TEXT, PRIMARY KEY(`uri`))",
        "profile_entity" to "CREATE TABLE IF NOT EXISTS `profile_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `folderName` TEXT NOT NULL, `email` TEXT, `mobile` TEXT, `isBlocked` INTEGER NOT NULL, `mobileVerified` INTEGER, `socialId` TEXT NOT NULL, `photoUrl` TEXT, `referralCode` TEXT, `usedCredits` INTEGER, `availableCredits` INTEGER, `totalViolations` INTEGER, `pending` INTEGER, `accepted` INTEGER, `rejected` INTEGER, `curationCompleted` INTEGER, `curationTotal` INTEGER, PRIMARY KEY(`id`))",
        "credit_history" to "CREATE TABLE IF NOT EXISTS `credit_history` (`id` INTEGER NOT NULL, `violationId` INTEGER, `referralUserId` INTEGER, `couponId` INTEGER, `isMobikwik` INTEGER NOT NULL, `isWelcomed` INTEGER NOT NULL, `isCurated` INTEGER NOT NULL, `isWinner` INTEGER NOT NULL, `credits` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "past_poll" to "CREATE TABLE IF NOT EXISTS `past_poll` (`questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`questionId`))",
        "past_poll_option" to "CREATE TABLE IF NOT EXISTS `past_poll_option` (`optionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `votes` INTEGER NOT NULL, `hasVoted` INTEGER NOT NULL, PRIMARY KEY(`optionId`))",
        "poll" to "CREATE TABLE IF NOT EXISTS `poll` (`questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`questionId`))",
        "poll_option" to "CREATE TABLE IF NOT EXISTS `poll_option` (`optionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `votes` INTEGER NOT NULL, `hasVoted` INTEGER NOT NULL, PRIMARY KEY(`optionId`))",
        "coupon" to "CREATE TABLE IF NOT EXISTS `coupon` (`id` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `logo` TEXT NOT NULL, `site` TEXT, `offer` TEXT NOT NULL, `expiry` TEXT NOT NULL, `details` TEXT NOT NULL, `howToRedeem` TEXT NOT NULL, `terms` TEXT NOT NULL, `minCreditsRequired` INTEGER NOT NULL, `couponCode` TEXT, `unlockKey` TEXT, PRIMARY KEY(`id`))",
        "unlocked_coupon" to "CREATE TABLE IF NOT EXISTS `unlocked_coupon` (`id` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `logo` TEXT NOT NULL, `site` TEXT, `offer` TEXT NOT NULL, `expiry` TEXT NOT NULL, `details` TEXT NOT NULL, `howToRedeem` TEXT NOT NULL, `terms` TEXT NOT NULL, `minCreditsRequired` INTEGER NOT NULL, `couponCode` TEXT, `unlockKey` TEXT, PRIMARY KEY(`id`))",
        "video_violation" to "CREATE TABLE IF NOT EXISTS `video_violation` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `capturedAt` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT, `state` TEXT, `locality` TEXT, `violations` TEXT, PRIMARY KEY(`id`))",
        "violation" to "CREATE TABLE IF NOT EXISTS `violation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creditsGranted` INTEGER, `violationTypeName` TEXT NOT NULL, `violationTypeId` INTEGER, `vehicleNumber` TEXT NOT NULL, `status` INTEGER, `rejectReason` TEXT)",
        "winner_with_prize_list" to "CREATE TABLE IF NOT EXISTS `winner_with_prize_list` (`id` INTEGER NOT NULL, `prize` TEXT NOT NULL, `prizeAmount` INTEGER NOT NULL, `prizePosition` INTEGER NOT NULL, `prizeType` TEXT NOT NULL, `prizeLogo` TEXT NOT NULL, `winnerName` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "winner_list" to "CREATE TABLE IF NOT EXISTS `winner_list` (`weekId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`weekId`))"
    )

    /**
     * This is a view of the map's keys, so it keeps the written order and includes saved_videos. A
     * table added to SCHEMA is both migrated and cleared.
     */
    val TABLES: Set<String> get() = SCHEMA.keys

    /**
     * Makes the step from version from to from + 1; for example, resetCaches(3) is the step from 3
     * to 4. Each call returns a new Migration object.
     */
    private fun resetCaches(from: Int) = object : Migration(from, from + 1) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // For each table, the DROP comes right before its CREATE. No table declares a foreign
            // key, so the order of tables in the map does not change the result.
            SCHEMA.forEach { (table, create) ->
                if (table != "saved_videos") database.execSQL("DROP TABLE IF EXISTS `$table`")
                // For a dropped table this creates a fresh, empty table. For saved_videos, IF NOT
                // EXISTS leaves an existing table, its layout and its rows as they are, and
                // creates the table only when it is absent.
                database.execSQL(create)
            }
        }
    }

    /**
     * Room runs the steps as a chain to reach version 5. A version 2 database runs 2 to 3, 3 to 4
     * and 4 to 5, so the cache tables are dropped and re-created three times. DROP TABLE IF EXISTS
     * keeps a step from failing when an older version lacks a table.
     */
    fun getMigration1To2(): Migration = resetCaches(1)
    fun getMigration2To3(): Migration = resetCaches(2)
    fun getMigration3To4(): Migration = resetCaches(3)
    fun getMigration4To5(): Migration = resetCaches(4)
}
