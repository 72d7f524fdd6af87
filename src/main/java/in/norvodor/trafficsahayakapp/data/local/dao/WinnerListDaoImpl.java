/*
 * Writes, clears and streams winner_list rows through Room. Each write runs inside a suspending
 * Room transaction, and getWinners returns a Flow that reruns its query whenever Room sees a
 * change to winner_list. One shared converter turns each entity's winner list into column text on
 * insert and back into a list on read.
 */
package in.norvodor.trafficsahayakapp.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.norvodor.trafficsahayakapp.data.local.JsonListConverters;
import in.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of WinnerListDao over winner_list: one row per week, its winners kept as JSON
 * text in the list column. Latest draw date first.
 */
public final class WinnerListDaoImpl implements WinnerListDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WinnerListEntity> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    /**
     * fromWinners on insert and toWinners on read must use the same text format, or stored rows
     * will not read back into the same list.
     */
    private final JsonListConverters converters = new JsonListConverters();

    public WinnerListDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WinnerListEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or primary key replaces the
                // old row instead of failing the whole batch.
                return "INSERT OR REPLACE INTO `winner_list` (`weekId`,`date`,`list`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final WinnerListEntity entity) {
                // Indices 1 to 3 follow the column order in the INSERT text above, so a new column
                // needs a new placeholder and index.
                stmt.bindLong(1, entity.getWeekId());
                stmt.bindLong(2, entity.getDate());
                stmt.bindString(3, converters.fromWinners(entity.getList()));
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM winner_list";
            }
        };
    }

    @Override
    public Object insertWinners(final List<WinnerListEntity> winners, final Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable as a transaction off the calling thread, and
        // the caller resumes through the continuation when it finishes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list goes in one transaction. If any row throws, endTransaction
                    // runs without setTransactionSuccessful and every row of this call rolls back.
                    insertionAdapter.insert(winners);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearWinners(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled DELETE is shared, so it is acquired here and released in the
                // finally block after the transaction ends.
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
                    // There is no WHERE clause, so every week is removed. On an empty table this
                    // deletes nothing and still succeeds.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<WinnerListEntity>> getWinners() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM winner_list ORDER BY date DESC", 0);
        // The false flag reads outside a transaction. Listing winner_list makes every insert or
        // clear on that table rerun call and emit a fresh list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"winner_list"},
                new Callable<List<WinnerListEntity>>() {
                    @Override
                    public List<WinnerListEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _weekId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekId");
                            final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                            final int _list = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
                            // The list is sized from the cursor's row count, so it is empty, not
                            // null, when there are no rows.
                            final List<WinnerListEntity> _result = new ArrayList<WinnerListEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // weekId is bound as a long on insert but read back with getInt,
                                // so it must fit in an int to round-trip.
                                _result.add(new WinnerListEntity(_cursor.getInt(_weekId), _cursor.getLong(_date),
                                        converters.toWinners(_cursor.getString(_list))));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // The query object lives as long as the Flow's callable, because each
                        // rerun uses it again, so it is released only when that callable is
                        // finalized.
                        _statement.release();
                    }
                });
    }
}
