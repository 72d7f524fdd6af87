/*
 * Runs the saved-video queries against Room. Each write passes a callable to
 * CoroutinesRoom.execute, which runs it on Room's transaction dispatcher and suspends the caller
 * until it finishes; the callable opens and ends its own transaction. Inserts and entity deletes
 * use Room's entity adapters, while delete-by-uri and clear share one private helper over reusable
 * shared statements. Both reads go through query(), which returns a Flow that reruns the SELECT
 * whenever Room reports a change to saved_videos.
 */
package in.norvodor.trafficsahayakapp.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of SavedVideoDao over saved_videos. The table is keyed by uri and has no archive
 * columns, so the two reads differ only in order: getSavedVideos is newest first and
 * getArchivedSavedVideos oldest first; deleteSavedVideoById takes the uri.
 */
public final class SavedVideoDaoImpl implements SavedVideoDao {
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE means that saving a uri that is already stored deletes the old row and
     * writes the new one, so one uri never has two rows.
     */
    private final EntityInsertionAdapter<SavedVideoEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SavedVideoEntity> deletionAdapter;

    /**
     * Shared statements are compiled once and handed out by acquire. Each one must be released
     * after use so the next call can take it again.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement clearStatement;

    public SavedVideoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SavedVideoEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind, from 1 for uri
                // to 8 for state.
                return "INSERT OR REPLACE INTO `saved_videos` (`uri`,`timestamp`,`latitude`,`longitude`,`address`,`locality`,`city`,`state`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SavedVideoEntity entity) {
                // uri, timestamp, latitude and longitude are NOT NULL columns and are bound
                // directly. The four nullable text fields go through bindNullable.
                stmt.bindString(1, entity.getUri());
                stmt.bindLong(2, entity.getTimestamp());
                stmt.bindDouble(3, entity.getLatitude());
                stmt.bindDouble(4, entity.getLongitude());
                bindNullable(stmt, 5, entity.getAddress());
                bindNullable(stmt, 6, entity.getLocality());
                bindNullable(stmt, 7, entity.getCity());
                bindNullable(stmt, 8, entity.getState());
            }
        };
        // Matches the row by its primary key, uri.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SavedVideoEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `saved_videos` WHERE `uri` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SavedVideoEntity entity) {
                stmt.bindString(1, entity.getUri());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM saved_videos WHERE uri = ?";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM saved_videos";
            }
        };
    }

    /**
     * bindString does not accept null, so a missing value is bound as SQL NULL instead.
     */
    private static void bindNullable(final SupportSQLiteStatement stmt, final int index, final String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The Object return is the suspend-function form as seen from Java: it is either the result or
     * the coroutine-suspended marker, and the outcome reaches the caller through the continuation.
     */
    @Override
    public Object insertSavedVideo(final SavedVideoEntity video, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back, so a failed save leaves the table unchanged.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(video);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSavedVideo(final SavedVideoEntity video, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A uri with no stored row deletes nothing and does not throw.
                    deletionAdapter.handle(video);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSavedVideoById(final String id, final Continuation<? super Unit> continuation) {
        // The argument fills the single placeholder of the uri delete.
        return execute(deleteByIdStatement, id, continuation);
    }

    @Override
    public Object clearSavedVideos(final Continuation<? super Unit> continuation) {
        // Passing null tells execute to bind nothing, because the clear statement has no
        // placeholder.
        return execute(clearStatement, null, continuation);
    }

    /** Runs a shared delete statement in a transaction, with the uri bound when one is given. */
    private Object execute(final SharedSQLiteStatement statement, final String uri,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. Binding on
                // each call overwrites the uri left over from the previous use.
                final SupportSQLiteStatement _stmt = statement.acquire();
                if (uri != null) {
                    _stmt.bindString(1, uri);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release comes after endTransaction in the same finally block, so the
                    // statement is returned even when the delete throws.
                    statement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SavedVideoEntity>> getSavedVideos() {
        // For example, timestamps 100, 300 and 200 come out as 300, 200, 100 here and as 100, 200,
        // 300 from getArchivedSavedVideos. Rows with equal timestamps have no fixed order between
        // them.
        return query("SELECT * FROM saved_videos ORDER BY timestamp DESC");
    }

    @Override
    public Flow<List<SavedVideoEntity>> getArchivedSavedVideos() {
        return query("SELECT * FROM saved_videos ORDER BY timestamp ASC");
    }

    private Flow<List<SavedVideoEntity>> query(final String sql) {
        // Acquired once per call of query, with no arguments bound. The same query object serves
        // every rerun of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // false runs the read outside a transaction. The table array names saved_videos, so any
        // write to that table makes Room rerun call and emit a new list.
        return CoroutinesRoom.createFlow(database, false, new String[]{"saved_videos"},
                new Callable<List<SavedVideoEntity>>() {
                    @Override
                    public List<SavedVideoEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column indexes are looked up by name once per run, so the column
                            // order of SELECT * does not matter. A missing column throws
                            // IllegalArgumentException.
                            final int _uri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                            final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                            final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                            final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                            final int _locality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
                            final int _city = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                            final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                            // The list is sized from the cursor's row count, and rows are added in
                            // the cursor's order, which is the ORDER BY order.
                            final List<SavedVideoEntity> _result = new ArrayList<SavedVideoEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                _result.add(new SavedVideoEntity(_cursor.getString(_uri), _cursor.getLong(_timestamp),
                                        _cursor.getDouble(_latitude), _cursor.getDouble(_longitude),
                                        _cursor.getString(_address), _cursor.getString(_locality),
                                        _cursor.getString(_city), _cursor.getString(_state)));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }
}
