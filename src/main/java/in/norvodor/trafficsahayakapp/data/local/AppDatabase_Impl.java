/*
 * Room database implementation that opens the app's local SQLite store, checks that its thirteen
 * tables have the expected layout, and lazily hands out one data-access object per DAO type bound
 * to this instance. When the store is opened, the RoomOpenHelper built in createOpenHelper
 * compares the identity hash kept in room_master_table with its own. It creates tables for a new
 * file, runs pre- and post-migration hooks around migrations, and checks every table in
 * onValidateSchema before onOpen records the connection and starts invalidation tracking. The
 * table names in createAllTables, dropAllTables, createInvalidationTracker and onValidateSchema
 * must stay in step.
 */
package in.norvodor.trafficsahayakapp.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.norvodor.trafficsahayakapp.data.local.dao.CouponDao;
import in.norvodor.trafficsahayakapp.data.local.dao.CouponDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDao;
import in.norvodor.trafficsahayakapp.data.local.dao.CreditHistoryDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.PollDao;
import in.norvodor.trafficsahayakapp.data.local.dao.PollDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.ProfileDao;
import in.norvodor.trafficsahayakapp.data.local.dao.ProfileDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.SavedVideoDao;
import in.norvodor.trafficsahayakapp.data.local.dao.SavedVideoDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.VideoViolationDao;
import in.norvodor.trafficsahayakapp.data.local.dao.VideoViolationDaoImpl;
import in.norvodor.trafficsahayakapp.data.local.dao.WinnerListDao;
import in.norvodor.trafficsahayakapp.data.local.dao.WinnerListDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: each abstract DAO getter of AppDatabase is met by a lazily built
 * implementation, and the schema hooks below define the exact table layout that every open is
 * checked against.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the DAO cached by getSavedVideoDao; it stays null until that getter first runs. It is
  // volatile so that a thread reading it outside the lock sees either null or a fully built
  // object. Without that, the unlocked fast path in the getter could return a partly built DAO.
  private volatile SavedVideoDao savedVideoDao;

  // Cached by getProfileDao under the same volatile, lazily built rule as savedVideoDao.
  private volatile ProfileDao profileDao;

  // Cached by getCreditHistoryDao; null until first requested, then never replaced.
  private volatile CreditHistoryDao creditHistoryDao;

  // Cached by getPollDao; null until first requested, then never replaced.
  private volatile PollDao pollDao;

  // Cached by getCouponDao; null until first requested, then never replaced.
  private volatile CouponDao couponDao;

  // Cached by getVideoViolationDao; null until first requested, then never replaced.
  private volatile VideoViolationDao videoViolationDao;

  // Cached by getWinnerDao, whose name differs from this field's; null until first requested.
  private volatile WinnerListDao winnerListDao;

  // Returns the single VideoViolationDao for this database through double-checked locking. Most
  // calls only read the volatile field. The first call, or calls that race with it, enter the
  // lock, where exactly one VideoViolationDaoImpl is built and stored. Every later call returns
  // that same object.
  @Override
  public VideoViolationDao getVideoViolationDao() {
    // Fast path without locking. Once the field is set, it is never cleared, so a non-null read
    // can be returned directly.
    if (videoViolationDao != null) {
      return videoViolationDao;
    } else {
      // Locks on the database object itself, which every DAO getter here shares. The first
      // creation of different DAOs is therefore serialized, while cached reads never wait.
      synchronized(this) {
        // Re-checks inside the lock, because another thread may have built the DAO while this one
        // waited. Dropping this check would let two threads each build and store their own
        // instance.
        if(videoViolationDao == null) {
          // The implementation receives this database, so every query it runs goes through this
          // instance's connection and invalidation tracker.
          videoViolationDao = new VideoViolationDaoImpl(this);
        }
        // Returns from inside the lock, so the value handed back is the one this thread saw while
        // holding the lock.
        return videoViolationDao;
      }
    }
  }

  // Returns the single WinnerListDao, cached in winnerListDao. It uses the same double-checked
  // locking as getVideoViolationDao: an unlocked read first, then a locked re-check and a one-time
  // WinnerListDaoImpl construction.
  @Override
  public WinnerListDao getWinnerDao() {
    if (winnerListDao != null) {
      return winnerListDao;
    } else {
      synchronized(this) {
        if(winnerListDao == null) {
          winnerListDao = new WinnerListDaoImpl(this);
        }
        return winnerListDao;
      }
    }
  }

  // Builds the tracker that records which tables change, so observers of queries on those tables
  // can be told to refresh. It is given all thirteen table names created in createAllTables. A
  // table left out of this list could still be written, but writes to it would not mark dependent
  // queries as stale.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no table here is backed by a shadow content table, so every tracked name refers
    // to itself.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Empty map: the schema defines no views, so no view has to be expanded into the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE TABLE statements exactly. A misspelt name would fail when the
    // tracker sets up its bookkeeping for that table during onOpen.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "saved_videos","profile_entity","credit_history","past_poll","past_poll_option","poll","poll_option","coupon","unlocked_coupon","video_violation","violation","winner_with_prize_list","winner_list");
  }

  // Wires Room's schema hooks into a SupportSQLiteOpenHelper. The anonymous delegate supplies
  // table creation, dropping, migration hooks and validation. RoomOpenHelper pairs them with the
  // schema version and two identity hashes. The resulting callback is handed, together with the
  // context and file name from the configuration, to whichever open-helper factory the
  // configuration carries.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 5. The first hash passed after the delegate equals the
    // value createAllTables writes into room_master_table. On later opens, that stored value is
    // compared with the hash supplied here to decide whether the layout on disk is the one this
    // code expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column type and NOT NULL flag here must match the matching TableInfo.Column in
        // onValidateSchema. For example, changing uri to allow NULL here without changing the
        // validation entry would make the next open report a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_videos` (`uri` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT, `locality` TEXT, `city` TEXT, `state` TEXT, PRIMARY KEY(`uri`))");
        // Eighteen columns with id as the single-column key. Most counters are plain INTEGER with
        // no NOT NULL, so they may hold NULL, unlike isBlocked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_entity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `folderName` TEXT NOT NULL, `email` TEXT, `mobile` TEXT, `isBlocked` INTEGER NOT NULL, `mobileVerified` INTEGER, `socialId` TEXT NOT NULL, `photoUrl` TEXT, `referralCode` TEXT, `usedCredits` INTEGER, `availableCredits` INTEGER, `totalViolations` INTEGER, `pending` INTEGER, `accepted` INTEGER, `rejected` INTEGER, `curationCompleted` INTEGER, `curationTotal` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by id, which is supplied with each row rather than generated. The three reference
        // ids are nullable, while the four flag-style INTEGER columns, credits and timestamp must
        // always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credit_history` (`id` INTEGER NOT NULL, `violationId` INTEGER, `referralUserId` INTEGER, `couponId` INTEGER, `isMobikwik` INTEGER NOT NULL, `isWelcomed` INTEGER NOT NULL, `isCurated` INTEGER NOT NULL, `isWinner` INTEGER NOT NULL, `credits` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // past_poll and poll are declared with identical column lists and keys. The options list
        // is held in a single TEXT column rather than in a separate linked table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `past_poll` (`questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // past_poll_option and poll_option share one layout. No foreign key links an option row to
        // its poll row, so the schema does not enforce that link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `past_poll_option` (`optionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `votes` INTEGER NOT NULL, `hasVoted` INTEGER NOT NULL, PRIMARY KEY(`optionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poll` (`questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `poll_option` (`optionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `votes` INTEGER NOT NULL, `hasVoted` INTEGER NOT NULL, PRIMARY KEY(`optionId`))");
        // coupon and unlocked_coupon have the same twelve columns. couponCode and unlockKey are
        // the only nullable text columns besides site.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon` (`id` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `logo` TEXT NOT NULL, `site` TEXT, `offer` TEXT NOT NULL, `expiry` TEXT NOT NULL, `details` TEXT NOT NULL, `howToRedeem` TEXT NOT NULL, `terms` TEXT NOT NULL, `minCreditsRequired` INTEGER NOT NULL, `couponCode` TEXT, `unlockKey` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_coupon` (`id` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `logo` TEXT NOT NULL, `site` TEXT, `offer` TEXT NOT NULL, `expiry` TEXT NOT NULL, `details` TEXT NOT NULL, `howToRedeem` TEXT NOT NULL, `terms` TEXT NOT NULL, `minCreditsRequired` INTEGER NOT NULL, `couponCode` TEXT, `unlockKey` TEXT, PRIMARY KEY(`id`))");
        // The coordinates are NOT NULL REAL, while capturedAt and the text location fields may be
        // NULL. The violations list is stored as one nullable TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_violation` (`id` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `capturedAt` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT, `state` TEXT, `locality` TEXT, `violations` TEXT, PRIMARY KEY(`id`))");
        // This is the only table whose key is declared AUTOINCREMENT. SQLite then never reuses the
        // id of a deleted row and tracks the highest value in its sqlite_sequence table. The other
        // tables rely on ids supplied by the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creditsGranted` INTEGER, `violationTypeName` TEXT NOT NULL, `violationTypeId` INTEGER, `vehicleNumber` TEXT NOT NULL, `status` INTEGER, `rejectReason` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `winner_with_prize_list` (`id` INTEGER NOT NULL, `prize` TEXT NOT NULL, `prizeAmount` INTEGER NOT NULL, `prizePosition` INTEGER NOT NULL, `prizeType` TEXT NOT NULL, `prizeLogo` TEXT NOT NULL, `winnerName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per weekId, with the whole list held in a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `winner_list` (`weekId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`weekId`))");
        // Room's bookkeeping table. It is created last, after all the data tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps at most one row, so rerunning this after a
        // destructive migration overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '247ad8626a119f60e509c64219f863f9')");
      }

      // Drops every data table, for use when the stored data is discarded instead of migrated.
      // Afterwards it notifies each registered callback through onDestructiveMigration.
      // room_master_table is not dropped here, so its row survives until createAllTables replaces
      // it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `saved_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `credit_history`");
        _db.execSQL("DROP TABLE IF EXISTS `past_poll`");
        _db.execSQL("DROP TABLE IF EXISTS `past_poll_option`");
        _db.execSQL("DROP TABLE IF EXISTS `poll`");
        _db.execSQL("DROP TABLE IF EXISTS `poll_option`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `unlocked_coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `video_violation`");
        _db.execSQL("DROP TABLE IF EXISTS `violation`");
        _db.execSQL("DROP TABLE IF EXISTS `winner_with_prize_list`");
        _db.execSQL("DROP TABLE IF EXISTS `winner_list`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // failing.
        if (mCallbacks != null) {
          // Reads the size once before looping, so each callback that existed at the start is
          // called exactly once, in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the creation event to registered callbacks. The tables already exist because
      // createAllTables runs first for a new database, so callbacks here can insert seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection before anything else, so the tracker set-up and callbacks
        // below, and any DAO call they make through this database, find a usable connection.
        mDatabase = _db;
        // Sets up change tracking on this connection. It must follow the assignment above and come
        // before callbacks, so that writes made inside a callback are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes full-text-search sync triggers so that migrations
      // altering tables are not blocked by them. This schema declares no such tables (the shadow
      // map above is empty), so there is normally nothing for it to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because no triggers or shadow tables are
      // defined.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in a fixed order by building the expected description and comparing it
      // with what TableInfo.read finds in the open database. It returns on the first mismatch with
      // a message naming the table and its entity class and printing both descriptions, so only
      // one faulty table is reported per open. It reports success only after all thirteen checks
      // pass.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 8 equals the number of columns put below. The Column arguments are
        // name, type, NOT NULL, primary-key position (1 for the first key column, 0 for none) and
        // default value. For example, uri is declared NOT NULL at key position 1, matching PRIMARY
        // KEY(`uri`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSavedVideos = new HashMap<String, TableInfo.Column>(8);
        _columnsSavedVideos.put("uri", new TableInfo.Column("uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedVideos.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has neither foreign keys nor indices, so adding an
        // index in createAllTables alone would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedVideos = new TableInfo("saved_videos", _columnsSavedVideos, _foreignKeysSavedVideos, _indicesSavedVideos);
        // Reads the layout as it actually exists in the open file, including files written by an
        // earlier version of the app and then migrated.
        final TableInfo _existingSavedVideos = TableInfo.read(_db, "saved_videos");
        // A mismatch here means the data on disk does not fit the entity, so opening is stopped
        // rather than letting later queries read wrong columns.
        if (! _infoSavedVideos.equals(_existingSavedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_videos(in.norvodor.trafficsahayakapp.data.local.entities.SavedVideo).\n"
                  + " Expected:\n" + _infoSavedVideos + "\n"
                  + " Found:\n" + _existingSavedVideos);
        }
        // Capacity 18 matches the eighteen columns of profile_entity. Only id, name, folderName,
        // isBlocked and socialId are marked NOT NULL, in line with the DDL.
        final HashMap<String, TableInfo.Column> _columnsProfileEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsProfileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("mobileVerified", new TableInfo.Column("mobileVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("socialId", new TableInfo.Column("socialId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("usedCredits", new TableInfo.Column("usedCredits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("availableCredits", new TableInfo.Column("availableCredits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("totalViolations", new TableInfo.Column("totalViolations", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("pending", new TableInfo.Column("pending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("accepted", new TableInfo.Column("accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("rejected", new TableInfo.Column("rejected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("curationCompleted", new TableInfo.Column("curationCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileEntity.put("curationTotal", new TableInfo.Column("curationTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileEntity = new TableInfo("profile_entity", _columnsProfileEntity, _foreignKeysProfileEntity, _indicesProfileEntity);
        final TableInfo _existingProfileEntity = TableInfo.read(_db, "profile_entity");
        // Compared in the same way as saved_videos. A nullable column that became NOT NULL, or the
        // reverse, counts as a mismatch.
        if (! _infoProfileEntity.equals(_existingProfileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_entity(in.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileEntity + "\n"
                  + " Found:\n" + _existingProfileEntity);
        }
        // Ten columns. The reference ids are marked nullable, and every other column is NOT NULL,
        // as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsCreditHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsCreditHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("violationId", new TableInfo.Column("violationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("referralUserId", new TableInfo.Column("referralUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("couponId", new TableInfo.Column("couponId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("isMobikwik", new TableInfo.Column("isMobikwik", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("isWelcomed", new TableInfo.Column("isWelcomed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("isCurated", new TableInfo.Column("isCurated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("isWinner", new TableInfo.Column("isWinner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditHistory = new TableInfo("credit_history", _columnsCreditHistory, _foreignKeysCreditHistory, _indicesCreditHistory);
        final TableInfo _existingCreditHistory = TableInfo.read(_db, "credit_history");
        if (! _infoCreditHistory.equals(_existingCreditHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "credit_history(in.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity).\n"
                  + " Expected:\n" + _infoCreditHistory + "\n"
                  + " Found:\n" + _existingCreditHistory);
        }
        // Same four-column description as poll below. The two tables are checked separately, so
        // each must match on its own.
        final HashMap<String, TableInfo.Column> _columnsPastPoll = new HashMap<String, TableInfo.Column>(4);
        _columnsPastPoll.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPoll.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPoll.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPoll.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastPoll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastPoll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastPoll = new TableInfo("past_poll", _columnsPastPoll, _foreignKeysPastPoll, _indicesPastPoll);
        final TableInfo _existingPastPoll = TableInfo.read(_db, "past_poll");
        if (! _infoPastPoll.equals(_existingPastPoll)) {
          return new RoomOpenHelper.ValidationResult(false, "past_poll(in.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity).\n"
                  + " Expected:\n" + _infoPastPoll + "\n"
                  + " Found:\n" + _existingPastPoll);
        }
        // optionId is the only key column (position 1). votes and hasVoted are checked as NOT NULL
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPastPollOption = new HashMap<String, TableInfo.Column>(4);
        _columnsPastPollOption.put("optionId", new TableInfo.Column("optionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPollOption.put("option", new TableInfo.Column("option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPollOption.put("votes", new TableInfo.Column("votes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPastPollOption.put("hasVoted", new TableInfo.Column("hasVoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastPollOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastPollOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastPollOption = new TableInfo("past_poll_option", _columnsPastPollOption, _foreignKeysPastPollOption, _indicesPastPollOption);
        final TableInfo _existingPastPollOption = TableInfo.read(_db, "past_poll_option");
        if (! _infoPastPollOption.equals(_existingPastPollOption)) {
          return new RoomOpenHelper.ValidationResult(false, "past_poll_option(in.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity).\n"
                  + " Expected:\n" + _infoPastPollOption + "\n"
                  + " Found:\n" + _existingPastPollOption);
        }
        // Expected layout for poll, identical to past_poll apart from the table name.
        final HashMap<String, TableInfo.Column> _columnsPoll = new HashMap<String, TableInfo.Column>(4);
        _columnsPoll.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoll.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoll.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoll.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoll = new TableInfo("poll", _columnsPoll, _foreignKeysPoll, _indicesPoll);
        final TableInfo _existingPoll = TableInfo.read(_db, "poll");
        if (! _infoPoll.equals(_existingPoll)) {
          return new RoomOpenHelper.ValidationResult(false, "poll(in.norvodor.trafficsahayakapp.data.local.entities.PollEntity).\n"
                  + " Expected:\n" + _infoPoll + "\n"
                  + " Found:\n" + _existingPoll);
        }
        // Expected layout for poll_option, identical to past_poll_option apart from the table
        // name.
        final HashMap<String, TableInfo.Column> _columnsPollOption = new HashMap<String, TableInfo.Column>(4);
        _columnsPollOption.put("optionId", new TableInfo.Column("optionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollOption.put("option", new TableInfo.Column("option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollOption.put("votes", new TableInfo.Column("votes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollOption.put("hasVoted", new TableInfo.Column("hasVoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollOption = new TableInfo("poll_option", _columnsPollOption, _foreignKeysPollOption, _indicesPollOption);
        final TableInfo _existingPollOption = TableInfo.read(_db, "poll_option");
        if (! _infoPollOption.equals(_existingPollOption)) {
          return new RoomOpenHelper.ValidationResult(false, "poll_option(in.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity).\n"
                  + " Expected:\n" + _infoPollOption + "\n"
                  + " Found:\n" + _existingPollOption);
        }
        // Twelve columns. site, couponCode and unlockKey are the nullable ones, and the rest must
        // be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCoupon = new HashMap<String, TableInfo.Column>(12);
        _columnsCoupon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("offer", new TableInfo.Column("offer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("expiry", new TableInfo.Column("expiry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("howToRedeem", new TableInfo.Column("howToRedeem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("terms", new TableInfo.Column("terms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("minCreditsRequired", new TableInfo.Column("minCreditsRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoupon.put("unlockKey", new TableInfo.Column("unlockKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoupon = new TableInfo("coupon", _columnsCoupon, _foreignKeysCoupon, _indicesCoupon);
        final TableInfo _existingCoupon = TableInfo.read(_db, "coupon");
        if (! _infoCoupon.equals(_existingCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon(in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity).\n"
                  + " Expected:\n" + _infoCoupon + "\n"
                  + " Found:\n" + _existingCoupon);
        }
        // Same twelve-column description as coupon, checked against unlocked_coupon.
        final HashMap<String, TableInfo.Column> _columnsUnlockedCoupon = new HashMap<String, TableInfo.Column>(12);
        _columnsUnlockedCoupon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("offer", new TableInfo.Column("offer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("expiry", new TableInfo.Column("expiry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("howToRedeem", new TableInfo.Column("howToRedeem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("terms", new TableInfo.Column("terms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("minCreditsRequired", new TableInfo.Column("minCreditsRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockedCoupon.put("unlockKey", new TableInfo.Column("unlockKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedCoupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedCoupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedCoupon = new TableInfo("unlocked_coupon", _columnsUnlockedCoupon, _foreignKeysUnlockedCoupon, _indicesUnlockedCoupon);
        final TableInfo _existingUnlockedCoupon = TableInfo.read(_db, "unlocked_coupon");
        if (! _infoUnlockedCoupon.equals(_existingUnlockedCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "unlocked_coupon(in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity).\n"
                  + " Expected:\n" + _infoUnlockedCoupon + "\n"
                  + " Found:\n" + _existingUnlockedCoupon);
        }
        // Nine columns. latitude and longitude are REAL NOT NULL, while capturedAt and the text
        // location and list columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsVideoViolation = new HashMap<String, TableInfo.Column>(9);
        _columnsVideoViolation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("capturedAt", new TableInfo.Column("capturedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoViolation.put("violations", new TableInfo.Column("violations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoViolation = new TableInfo("video_violation", _columnsVideoViolation, _foreignKeysVideoViolation, _indicesVideoViolation);
        final TableInfo _existingVideoViolation = TableInfo.read(_db, "video_violation");
        if (! _infoVideoViolation.equals(_existingVideoViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "video_violation(in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity).\n"
                  + " Expected:\n" + _infoVideoViolation + "\n"
                  + " Found:\n" + _existingVideoViolation);
        }
        // The DDL declares id AUTOINCREMENT, but the column description carries no such flag. The
        // check covers only the INTEGER type, NOT NULL and key position 1, so this entry matches
        // the created table.
        final HashMap<String, TableInfo.Column> _columnsViolation = new HashMap<String, TableInfo.Column>(7);
        _columnsViolation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("creditsGranted", new TableInfo.Column("creditsGranted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("violationTypeName", new TableInfo.Column("violationTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("violationTypeId", new TableInfo.Column("violationTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("rejectReason", new TableInfo.Column("rejectReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViolation = new TableInfo("violation", _columnsViolation, _foreignKeysViolation, _indicesViolation);
        final TableInfo _existingViolation = TableInfo.read(_db, "violation");
        if (! _infoViolation.equals(_existingViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "violation(in.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity).\n"
                  + " Expected:\n" + _infoViolation + "\n"
                  + " Found:\n" + _existingViolation);
        }
        // Seven columns, all NOT NULL. id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsWinnerWithPrizeList = new HashMap<String, TableInfo.Column>(7);
        _columnsWinnerWithPrizeList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("prize", new TableInfo.Column("prize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("prizeAmount", new TableInfo.Column("prizeAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("prizePosition", new TableInfo.Column("prizePosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("prizeType", new TableInfo.Column("prizeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("prizeLogo", new TableInfo.Column("prizeLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerWithPrizeList.put("winnerName", new TableInfo.Column("winnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWinnerWithPrizeList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWinnerWithPrizeList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWinnerWithPrizeList = new TableInfo("winner_with_prize_list", _columnsWinnerWithPrizeList, _foreignKeysWinnerWithPrizeList, _indicesWinnerWithPrizeList);
        final TableInfo _existingWinnerWithPrizeList = TableInfo.read(_db, "winner_with_prize_list");
        if (! _infoWinnerWithPrizeList.equals(_existingWinnerWithPrizeList)) {
          return new RoomOpenHelper.ValidationResult(false, "winner_with_prize_list(in.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity).\n"
                  + " Expected:\n" + _infoWinnerWithPrizeList + "\n"
                  + " Found:\n" + _existingWinnerWithPrizeList);
        }
        // Three columns keyed by weekId. An empty foreign-key set and an empty index set are
        // expected, as for every other table.
        final HashMap<String, TableInfo.Column> _columnsWinnerList = new HashMap<String, TableInfo.Column>(3);
        _columnsWinnerList.put("weekId", new TableInfo.Column("weekId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerList.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinnerList.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWinnerList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWinnerList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWinnerList = new TableInfo("winner_list", _columnsWinnerList, _foreignKeysWinnerList, _indicesWinnerList);
        final TableInfo _existingWinnerList = TableInfo.read(_db, "winner_list");
        if (! _infoWinnerList.equals(_existingWinnerList)) {
          return new RoomOpenHelper.ValidationResult(false, "winner_list(in.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity).\n"
                  + " Expected:\n" + _infoWinnerList + "\n"
                  + " Found:\n" + _existingWinnerList);
        }
        // Reached only after all thirteen tables matched. The null message is used only when
        // validation has passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "247ad8626a119f60e509c64219f863f9", "eedd91f59a95b02e7da76abe7392f99e");
    // The file name comes from the configuration. A null name, as produced by Room's in-memory
    // builder, opens a database that is not stored in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory carried by the configuration decides which SQLite open-helper implementation is
    // used. The callback built above supplies its lifecycle hooks whichever factory is chosen.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the single CouponDao. It follows the lock-and-recheck pattern of getVideoViolationDao
  // and builds CouponDaoImpl at most once.
  @Override
  public CouponDao getCouponDao() {
    if (couponDao != null) {
      return couponDao;
    } else {
      synchronized(this) {
        if(couponDao == null) {
          couponDao = new CouponDaoImpl(this);
        }
        return couponDao;
      }
    }
  }

  // Returns the single CreditHistoryDao, built at most once under the shared lock on this
  // database.
  @Override
  public CreditHistoryDao getCreditHistoryDao() {
    if (creditHistoryDao != null) {
      return creditHistoryDao;
    } else {
      synchronized(this) {
        if(creditHistoryDao == null) {
          creditHistoryDao = new CreditHistoryDaoImpl(this);
        }
        return creditHistoryDao;
      }
    }
  }

  // Returns the single PollDao. Concurrent first calls get the same PollDaoImpl because of the
  // locked re-check.
  @Override
  public PollDao getPollDao() {
    if (pollDao != null) {
      return pollDao;
    } else {
      synchronized(this) {
        if(pollDao == null) {
          pollDao = new PollDaoImpl(this);
        }
        return pollDao;
      }
    }
  }

  // Returns the single ProfileDao, built on first use and then served from the volatile field
  // without locking.
  @Override
  public ProfileDao getProfileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  // Returns the single SavedVideoDao using the same double-checked locking. After the first call,
  // every caller receives the same SavedVideoDaoImpl.
  @Override
  public SavedVideoDao getSavedVideoDao() {
    if (savedVideoDao != null) {
      return savedVideoDao;
    } else {
      synchronized(this) {
        if(savedVideoDao == null) {
          savedVideoDao = new SavedVideoDaoImpl(this);
        }
        return savedVideoDao;
      }
    }
  }
}
