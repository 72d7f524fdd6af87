/*
 * Stores and reads two coupon tables, coupon and unlocked_coupon, through Room's SQLite layer.
 * Each table has the same three operations: a bulk insert that replaces conflicting rows, a delete
 * of every row, and a Flow that re-queries the whole table whenever Room reports that the table
 * changed. Writes are suspending calls that run inside a database transaction. Reads use one
 * pooled query object that every emission of the Flow reuses. Both tables share the same
 * twelve-column layout, so their binding and row-reading code mirror each other field for field.
 */
package in.norvodor.trafficsahayakapp.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CouponDao on one RoomDatabase; every statement helper below is tied to that same
 * database instance.
 */
public final class CouponDaoImpl implements CouponDao {
  /**
   * Every operation runs against this database; it also opens and closes the transactions and runs
   * the Flow queries.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one INSERT OR REPLACE statement for the coupon table and rebinds it for each entity in
   * a batch.
   */
  private final EntityInsertionAdapter<CouponEntity> __insertionAdapterOfCouponEntity;

  /**
   * Works like the coupon adapter but writes to unlocked_coupon; the column order and binding
   * rules are identical.
   */
  private final EntityInsertionAdapter<UnlockedCouponEntity> __insertionAdapterOfUnlockedCouponEntity;

  /**
   * Pooled DELETE for the coupon table; it must be acquired before use and released afterwards, as
   * clearCoupons does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCoupons;

  /**
   * Pooled DELETE for unlocked_coupon, used the same way by clearUnlockedCoupons.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUnlockedCoupons;

  /**
   * Wires the four statement helpers to the given database; each supplies its SQL from
   * createQuery, and the placeholders there must match the indexes used in bind.
   */
  public CouponDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponEntity = new EntityInsertionAdapter<CouponEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored unique or primary key is deleted and
        // the new row written in its place, so duplicates overwrite instead of failing the insert.
        return "INSERT OR REPLACE INTO `coupon` (`id`,`brandName`,`logo`,`site`,`offer`,`expiry`,`details`,`howToRedeem`,`terms`,`minCreditsRequired`,`couponCode`,`unlockKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery, from id at 1 to
        // unlockKey at 12. id and minCreditsRequired are bound with no null check, while every
        // text column gets its own null test.
        stmt.bindLong(1, value.getId());
        // Each text column is written as SQL NULL when its getter returns null; bindString is only
        // called with non-null values.
        if (value.getBrandName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        if (value.getSite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSite());
        }
        if (value.getOffer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOffer());
        }
        if (value.getExpiry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpiry());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getHowToRedeem() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHowToRedeem());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTerms());
        }
        // Position 10 breaks the run of text columns: the credit threshold is numeric, so a value
        // of 50 is stored as the integer 50.
        stmt.bindLong(10, value.getMinCreditsRequired());
        if (value.getCouponCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCouponCode());
        }
        if (value.getUnlockKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnlockKey());
        }
      }
    };
    // Mirror of the coupon adapter aimed at unlocked_coupon; a change to either column list must
    // be made in both createQuery and bind, in the same order.
    this.__insertionAdapterOfUnlockedCouponEntity = new EntityInsertionAdapter<UnlockedCouponEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unlocked_coupon` (`id`,`brandName`,`logo`,`site`,`offer`,`expiry`,`details`,`howToRedeem`,`terms`,`minCreditsRequired`,`couponCode`,`unlockKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockedCouponEntity value) {
        // Same index layout as for CouponEntity: 1 is id, 2 to 9 and 11 to 12 are nullable text,
        // and 10 is the numeric credit threshold.
        stmt.bindLong(1, value.getId());
        if (value.getBrandName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        if (value.getSite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSite());
        }
        if (value.getOffer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOffer());
        }
        if (value.getExpiry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpiry());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getHowToRedeem() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHowToRedeem());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTerms());
        }
        stmt.bindLong(10, value.getMinCreditsRequired());
        if (value.getCouponCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCouponCode());
        }
        if (value.getUnlockKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnlockKey());
        }
      }
    };
    // There is no WHERE clause, so running this empties the coupon table.
    this.__preparedStmtOfClearCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coupon";
        return _query;
      }
    };
    // Empties unlocked_coupon only; the coupon table is untouched.
    this.__preparedStmtOfClearUnlockedCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unlocked_coupon";
        return _query;
      }
    };
  }

  /**
   * Suspends until the whole list is written. An empty list still opens and commits a transaction
   * but writes nothing.
   */
  @Override
  public Object insertCoupons(final List<CouponEntity> coupons,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context rather than directly
    // on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if the second of three coupons
        // fails, the exception skips setTransactionSuccessful and endTransaction rolls back the
        // first one too.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCouponEntity.insert(coupons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed; it commits only
          // if setTransactionSuccessful ran.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every coupon row; Flows returned by getCoupons then re-query and emit an empty list.
   */
  @Override
  public Object clearCoupons(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The pooled statement is taken before the transaction opens, so the finally block can
        // return it whether or not the delete succeeds.
        SupportSQLiteStatement _stmt = __preparedStmtOfClearCoupons.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored; deleting from a table that is already empty is not
          // an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back to the pool only after the
          // transaction has finished.
          __preparedStmtOfClearCoupons.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Not a suspending call: it only builds the Flow. The query runs when the Flow is collected and
   * runs again after each change to the coupon table.
   */
  @Override
  public Flow<List<CouponEntity>> getCoupons() {
    final String _sql = "SELECT `coupon`.`id` AS `id`, `coupon`.`brandName` AS `brandName`, `coupon`.`logo` AS `logo`, `coupon`.`site` AS `site`, `coupon`.`offer` AS `offer`, `coupon`.`expiry` AS `expiry`, `coupon`.`details` AS `details`, `coupon`.`howToRedeem` AS `howToRedeem`, `coupon`.`terms` AS `terms`, `coupon`.`minCreditsRequired` AS `minCreditsRequired`, `coupon`.`couponCode` AS `couponCode`, `coupon`.`unlockKey` AS `unlockKey` FROM coupon";
    // The query takes no bind arguments; this one pooled query object is shared by every run of
    // the callable below for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the reads are not wrapped in a transaction; Room watches the tables in the name
    // array to decide when to run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"coupon"}, new Callable<List<CouponEntity>>() {
      @Override
      public List<CouponEntity> call() throws Exception {
        // The false copy flag leaves the cursor as returned, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run by alias instead of being assumed; a
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfHowToRedeem = CursorUtil.getColumnIndexOrThrow(_cursor, "howToRedeem");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfMinCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minCreditsRequired");
          final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
          final int _cursorIndexOfUnlockKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockKey");
          // Sized from the row count up front; an empty table yields an empty list, never null.
          final List<CouponEntity> _result = new ArrayList<CouponEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CouponEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBrandName;
            // getString returns null for a NULL column, so nullable text reaches the entity
            // unchanged.
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpOffer;
            _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
            final String _tmpExpiry;
            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpHowToRedeem;
            _tmpHowToRedeem = _cursor.getString(_cursorIndexOfHowToRedeem);
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            final int _tmpMinCreditsRequired;
            _tmpMinCreditsRequired = _cursor.getInt(_cursorIndexOfMinCreditsRequired);
            final String _tmpCouponCode;
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
            final String _tmpUnlockKey;
            _tmpUnlockKey = _cursor.getString(_cursorIndexOfUnlockKey);
            // The constructor arguments follow the same column order as the insert statement.
            _item = new CouponEntity(_tmpId,_tmpBrandName,_tmpLogo,_tmpSite,_tmpOffer,_tmpExpiry,_tmpDetails,_tmpHowToRedeem,_tmpTerms,_tmpMinCreditsRequired,_tmpCouponCode,_tmpUnlockKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if a column lookup or the entity
          // constructor throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the flow's callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The same all-or-nothing batch insert as insertCoupons, but into unlocked_coupon, so rows there
   * are also replaced on key clashes.
   */
  @Override
  public Object insertUnlockedCoupons(final List<UnlockedCouponEntity> coupons,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnlockedCouponEntity.insert(coupons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties unlocked_coupon inside a transaction and acquires and releases its pooled DELETE the
   * same way clearCoupons does.
   */
  @Override
  public Object clearUnlockedCoupons(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        SupportSQLiteStatement _stmt = __preparedStmtOfClearUnlockedCoupons.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearUnlockedCoupons.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Flow over the whole unlocked_coupon table that re-queries whenever Room invalidates that
   * table; changes to the coupon table alone do not trigger it.
   */
  @Override
  public Flow<List<UnlockedCouponEntity>> getUnlockedCoupons() {
    final String _sql = "SELECT `unlocked_coupon`.`id` AS `id`, `unlocked_coupon`.`brandName` AS `brandName`, `unlocked_coupon`.`logo` AS `logo`, `unlocked_coupon`.`site` AS `site`, `unlocked_coupon`.`offer` AS `offer`, `unlocked_coupon`.`expiry` AS `expiry`, `unlocked_coupon`.`details` AS `details`, `unlocked_coupon`.`howToRedeem` AS `howToRedeem`, `unlocked_coupon`.`terms` AS `terms`, `unlocked_coupon`.`minCreditsRequired` AS `minCreditsRequired`, `unlocked_coupon`.`couponCode` AS `couponCode`, `unlocked_coupon`.`unlockKey` AS `unlockKey` FROM unlocked_coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only unlocked_coupon is observed, matching the single table in the SELECT.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"unlocked_coupon"}, new Callable<List<UnlockedCouponEntity>>() {
      @Override
      public List<UnlockedCouponEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfHowToRedeem = CursorUtil.getColumnIndexOrThrow(_cursor, "howToRedeem");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfMinCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "minCreditsRequired");
          final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
          final int _cursorIndexOfUnlockKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockKey");
          final List<UnlockedCouponEntity> _result = new ArrayList<UnlockedCouponEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnlockedCouponEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBrandName;
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpOffer;
            _tmpOffer = _cursor.getString(_cursorIndexOfOffer);
            final String _tmpExpiry;
            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpHowToRedeem;
            _tmpHowToRedeem = _cursor.getString(_cursorIndexOfHowToRedeem);
            final String _tmpTerms;
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            final int _tmpMinCreditsRequired;
            _tmpMinCreditsRequired = _cursor.getInt(_cursorIndexOfMinCreditsRequired);
            final String _tmpCouponCode;
            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
            final String _tmpUnlockKey;
            _tmpUnlockKey = _cursor.getString(_cursorIndexOfUnlockKey);
            // Builds the entity from the same twelve values in insert order, so a row written by
            // insertUnlockedCoupons reads back with every field in its place.
            _item = new UnlockedCouponEntity(_tmpId,_tmpBrandName,_tmpLogo,_tmpSite,_tmpOffer,_tmpExpiry,_tmpDetails,_tmpHowToRedeem,_tmpTerms,_tmpMinCreditsRequired,_tmpCouponCode,_tmpUnlockKey);
            _result.add(_item);
          }
          // Each emission is a new list; changing it does not touch the database.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the flow's callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
