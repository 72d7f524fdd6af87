/*
 * Writes, clears and pages through the credit_history table through Room's SQLite layer. Inserts
 * and the delete-all are suspending calls that run inside a transaction; inserts replace rows that
 * clash on a key, and the whole batch rolls back on failure. Reads are exposed as paging
 * DataSource factories over the same ten-column SELECT, one ordered newest first by timestamp and
 * one oldest first. Each factory hands out LimitOffsetDataSource instances that load the table one
 * page at a time and are invalidated by changes to credit_history. Boolean flags are stored as 0/1
 * integers, and three reference ids are nullable.
 */
package in.norvodor.trafficsahayakapp.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import in.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.paging.DataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CreditHistoryDao against one RoomDatabase that all the helpers below share.
 */
public final class CreditHistoryDaoImpl implements CreditHistoryDao {
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE for credit_history; one statement is rebound for each entity in a
   * batch.
   */
  private final EntityInsertionAdapter<CreditHistoryEntity> __insertionAdapterOfCreditHistoryEntity;

  /**
   * Pooled DELETE with no WHERE clause, acquired and released around each clearCreditHistory call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCreditHistory;

  public CreditHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditHistoryEntity = new EntityInsertionAdapter<CreditHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in column order; bind must fill the same 1-based positions, from id at
        // 1 to timestamp at 10.
        return "INSERT OR REPLACE INTO `credit_history` (`id`,`violationId`,`referralUserId`,`couponId`,`isMobikwik`,`isWelcomed`,`isCurated`,`isWinner`,`credits`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditHistoryEntity value) {
        stmt.bindLong(1, value.getId());
        // violationId, referralUserId and couponId are nullable numbers: null is written as SQL
        // NULL rather than 0, so an absent id stays distinct from an id of 0.
        if (value.getViolationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getViolationId());
        }
        if (value.getReferralUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getReferralUserId());
        }
        if (value.getCouponId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCouponId());
        }
        final int _tmp;
        // SQLite has no boolean column type, so each of the four flags at positions 5 to 8 is
        // stored as 1 for true and 0 for false.
        _tmp = value.isMobikwik() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWelcomed() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCurated() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isWinner() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getCredits());
        // The timestamp is bound as a 64-bit long and read back with getLong, so its full range
        // round-trips; both paging queries sort on it.
        stmt.bindLong(10, value.getTimestamp());
      }
    };
    this.__preparedStmtOfClearCreditHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM credit_history";
        return _query;
      }
    };
  }

  /**
   * Suspends until the batch is written; the transaction makes it all-or-nothing, so a failure on
   * any entry rolls back the entries before it.
   */
  @Override
  public Object insertCreditHistory(final List<CreditHistoryEntity> history,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCreditHistoryEntity.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearCreditHistory(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction so the finally block can always hand it back to the
        // pool.
        SupportSQLiteStatement _stmt = __preparedStmtOfClearCreditHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first, committing only if setTransactionSuccessful ran, and then
          // releases the pooled statement.
          __db.endTransaction();
          __preparedStmtOfClearCreditHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns entries newest first. The SQL and the pooled statement are built once here and shared
   * by every DataSource this factory creates.
   */
  @Override
  public DataSource.Factory<Integer, CreditHistoryEntity> getCreditHistoryPagesSorted() {
    final String _sql = "SELECT `credit_history`.`id` AS `id`, `credit_history`.`violationId` AS `violationId`, `credit_history`.`referralUserId` AS `referralUserId`, `credit_history`.`couponId` AS `couponId`, `credit_history`.`isMobikwik` AS `isMobikwik`, `credit_history`.`isWelcomed` AS `isWelcomed`, `credit_history`.`isCurated` AS `isCurated`, `credit_history`.`isWinner` AS `isWinner`, `credit_history`.`credits` AS `credits`, `credit_history`.`timestamp` AS `timestamp` FROM credit_history ORDER BY timestamp DESC";
    // No bind arguments; LimitOffsetDataSource wraps this query with its own row count and
    // LIMIT/OFFSET for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CreditHistoryEntity>() {
      @Override
      public LimitOffsetDataSource<CreditHistoryEntity> create() {
        // false means page loads do not run in a transaction; credit_history is the table whose
        // changes invalidate this source.
        return new LimitOffsetDataSource<CreditHistoryEntity>(__db, _statement, false, "credit_history") {
          @Override
          protected List<CreditHistoryEntity> convertRows(Cursor cursor) {
            // Column indexes are resolved by alias for each page; a missing column throws before
            // any row is converted.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfViolationId = CursorUtil.getColumnIndexOrThrow(cursor, "violationId");
            final int _cursorIndexOfReferralUserId = CursorUtil.getColumnIndexOrThrow(cursor, "referralUserId");
            final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(cursor, "couponId");
            final int _cursorIndexOfMobikwik = CursorUtil.getColumnIndexOrThrow(cursor, "isMobikwik");
            final int _cursorIndexOfWelcomed = CursorUtil.getColumnIndexOrThrow(cursor, "isWelcomed");
            final int _cursorIndexOfCurated = CursorUtil.getColumnIndexOrThrow(cursor, "isCurated");
            final int _cursorIndexOfWinner = CursorUtil.getColumnIndexOrThrow(cursor, "isWinner");
            final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(cursor, "credits");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final List<CreditHistoryEntity> _result = new ArrayList<CreditHistoryEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CreditHistoryEntity _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final Integer _tmpViolationId;
              // getInt alone cannot tell NULL from 0, so isNull is checked first and a NULL column
              // becomes a null Integer.
              if (cursor.isNull(_cursorIndexOfViolationId)) {
                _tmpViolationId = null;
              } else {
                _tmpViolationId = cursor.getInt(_cursorIndexOfViolationId);
              }
              final Integer _tmpReferralUserId;
              if (cursor.isNull(_cursorIndexOfReferralUserId)) {
                _tmpReferralUserId = null;
              } else {
                _tmpReferralUserId = cursor.getInt(_cursorIndexOfReferralUserId);
              }
              final Integer _tmpCouponId;
              if (cursor.isNull(_cursorIndexOfCouponId)) {
                _tmpCouponId = null;
              } else {
                _tmpCouponId = cursor.getInt(_cursorIndexOfCouponId);
              }
              final boolean _tmpIsMobikwik;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfMobikwik);
              // Any nonzero value reads as true, so a stored 1 and a stored 2 both give true; only
              // 0 gives false.
              _tmpIsMobikwik = _tmp != 0;
              final boolean _tmpIsWelcomed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfWelcomed);
              _tmpIsWelcomed = _tmp_1 != 0;
              final boolean _tmpIsCurated;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCurated);
              _tmpIsCurated = _tmp_2 != 0;
              final boolean _tmpIsWinner;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfWinner);
              _tmpIsWinner = _tmp_3 != 0;
              final int _tmpCredits;
              _tmpCredits = cursor.getInt(_cursorIndexOfCredits);
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              // The arguments follow the insert column order, so an entity written by
              // insertCreditHistory reads back with the same values.
              _item = new CreditHistoryEntity(_tmpId,_tmpViolationId,_tmpReferralUserId,_tmpCouponId,_tmpIsMobikwik,_tmpIsWelcomed,_tmpIsCurated,_tmpIsWinner,_tmpCredits,_tmpTimestamp);
              _result.add(_item);
            }
            // A page with no rows yields an empty list.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same rows and conversion as getCreditHistoryPagesSorted, but oldest first, because this query
   * sorts by timestamp ascending.
   */
  @Override
  public DataSource.Factory<Integer, CreditHistoryEntity> getCreditHistoryPagingSource() {
    // The only difference from the descending query is ASC; the column list and aliases must stay
    // aligned with convertRows below.
    final String _sql = "SELECT `credit_history`.`id` AS `id`, `credit_history`.`violationId` AS `violationId`, `credit_history`.`referralUserId` AS `referralUserId`, `credit_history`.`couponId` AS `couponId`, `credit_history`.`isMobikwik` AS `isMobikwik`, `credit_history`.`isWelcomed` AS `isWelcomed`, `credit_history`.`isCurated` AS `isCurated`, `credit_history`.`isWinner` AS `isWinner`, `credit_history`.`credits` AS `credits`, `credit_history`.`timestamp` AS `timestamp` FROM credit_history ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CreditHistoryEntity>() {
      @Override
      public LimitOffsetDataSource<CreditHistoryEntity> create() {
        // Also invalidated by changes to credit_history, so inserts and clears cause a new source
        // to be created.
        return new LimitOffsetDataSource<CreditHistoryEntity>(__db, _statement, false, "credit_history") {
          @Override
          protected List<CreditHistoryEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfViolationId = CursorUtil.getColumnIndexOrThrow(cursor, "violationId");
            final int _cursorIndexOfReferralUserId = CursorUtil.getColumnIndexOrThrow(cursor, "referralUserId");
            final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(cursor, "couponId");
            final int _cursorIndexOfMobikwik = CursorUtil.getColumnIndexOrThrow(cursor, "isMobikwik");
            final int _cursorIndexOfWelcomed = CursorUtil.getColumnIndexOrThrow(cursor, "isWelcomed");
            final int _cursorIndexOfCurated = CursorUtil.getColumnIndexOrThrow(cursor, "isCurated");
            final int _cursorIndexOfWinner = CursorUtil.getColumnIndexOrThrow(cursor, "isWinner");
            final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(cursor, "credits");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final List<CreditHistoryEntity> _result = new ArrayList<CreditHistoryEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CreditHistoryEntity _item;
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final Integer _tmpViolationId;
              // Same NULL handling as the descending source: each nullable id is checked with
              // isNull before getInt.
              if (cursor.isNull(_cursorIndexOfViolationId)) {
                _tmpViolationId = null;
              } else {
                _tmpViolationId = cursor.getInt(_cursorIndexOfViolationId);
              }
              final Integer _tmpReferralUserId;
              if (cursor.isNull(_cursorIndexOfReferralUserId)) {
                _tmpReferralUserId = null;
              } else {
                _tmpReferralUserId = cursor.getInt(_cursorIndexOfReferralUserId);
              }
              final Integer _tmpCouponId;
              if (cursor.isNull(_cursorIndexOfCouponId)) {
                _tmpCouponId = null;
              } else {
                _tmpCouponId = cursor.getInt(_cursorIndexOfCouponId);
              }
              final boolean _tmpIsMobikwik;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfMobikwik);
              _tmpIsMobikwik = _tmp != 0;
              final boolean _tmpIsWelcomed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfWelcomed);
              _tmpIsWelcomed = _tmp_1 != 0;
              final boolean _tmpIsCurated;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCurated);
              _tmpIsCurated = _tmp_2 != 0;
              final boolean _tmpIsWinner;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfWinner);
              _tmpIsWinner = _tmp_3 != 0;
              final int _tmpCredits;
              _tmpCredits = cursor.getInt(_cursorIndexOfCredits);
              final long _tmpTimestamp;
              _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
              _item = new CreditHistoryEntity(_tmpId,_tmpViolationId,_tmpReferralUserId,_tmpCouponId,_tmpIsMobikwik,_tmpIsWelcomed,_tmpIsCurated,_tmpIsWinner,_tmpCredits,_tmpTimestamp);
              _result.add(_item);
            }
            // The returned list covers only the current page.
            return _result;
          }
        };
      }
    };
  }
}
