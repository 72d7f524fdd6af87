/*
 * Stores video-violation reports in Room and reads them back for paging. A report's nullable
 * fields are bound one by one, and its violation list goes through a private JsonListConverters on
 * both write and read. Inserts and the clear run as suspend calls on Room's transaction
 * dispatcher, each inside its own transaction. Reads come from a DataSource.Factory built over one
 * SELECT.
 */
package in.norvodor.trafficsahayakapp.data.local.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.norvodor.trafficsahayakapp.data.local.JsonListConverters;
import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of VideoViolationDao over video_violation. The violations of a report are kept
 * as JSON text in the violations column. Pages are newest capture first.
 */
public final class VideoViolationDaoImpl implements VideoViolationDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<VideoViolationEntity> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    /**
     * This is the DAO's own instance, used for the violations column on both write and read, so
     * both directions use the same adapter.
     */
    private final JsonListConverters converters = new JsonListConverters();

    public VideoViolationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<VideoViolationEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces an existing row with the same id, so inserting a
                // fetched report again updates its row instead of failing on the key.
                return "INSERT OR REPLACE INTO `video_violation` (`id`,`videoUrl`,`capturedAt`,`latitude`,`longitude`,`city`,`state`,`locality`,`violations`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final VideoViolationEntity entity) {
                stmt.bindLong(1, entity.getId());
                stmt.bindString(2, entity.getVideoUrl());
                // capturedAt is a nullable Long: null is bound as SQL NULL, and any other value is
                // unboxed to a long.
                if (entity.getCapturedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, entity.getCapturedAt());
                }
                stmt.bindDouble(4, entity.getLatitude());
                stmt.bindDouble(5, entity.getLongitude());
                // Indexes follow the column list: city binds to 6, state to 7, locality to 8 and
                // the violations JSON to 9. A null violations list becomes a null string and so
                // ends up as SQL NULL.
                final String[] texts = {entity.getCity(), entity.getState(), entity.getLocality(),
                        converters.fromViolations(entity.getViolations())};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        stmt.bindNull(6 + i);
                    } else {
                        stmt.bindString(6 + i, texts[i]);
                    }
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM video_violation";
            }
        };
    }

    @Override
    public Object insertViolations(final List<VideoViolationEntity> violations, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // insert binds and runs the statement once per entity, in list order. If one
                    // entity throws, the transaction rolls back every row of this call. An empty
                    // list commits with no change.
                    insertionAdapter.insert(violations);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearViolations(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement is returned even if the delete throws.
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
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
    public DataSource.Factory<Integer, VideoViolationEntity> getViolationPagingSource() {
        // One query object is acquired per call and shared by every data source the factory
        // creates. In SQLite, NULL sorts lowest, so DESC puts reports with no capture time after
        // all dated ones.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_violation ORDER BY capturedAt DESC", 0);
        return new DataSource.Factory<Integer, VideoViolationEntity>() {
            @Override
            public LimitOffsetDataSource<VideoViolationEntity> create() {
                // LimitOffsetDataSource reads pages by limit and offset over the query and watches
                // video_violation. A write to that table invalidates the source, and the paging
                // library then calls create to get a new one.
                return new LimitOffsetDataSource<VideoViolationEntity>(database, _statement, false, "video_violation") {
                    @Override
                    protected List<VideoViolationEntity> convertRows(Cursor cursor) {
                        // Indexes are resolved by name for each page's cursor. A missing column
                        // throws IllegalArgumentException.
                        final int _id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _videoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                        final int _capturedAt = CursorUtil.getColumnIndexOrThrow(cursor, "capturedAt");
                        final int _latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                        final int _longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                        final int _city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                        final int _state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        final int _locality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
                        final int _violations = CursorUtil.getColumnIndexOrThrow(cursor, "violations");
                        final List<VideoViolationEntity> _result = new ArrayList<VideoViolationEntity>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // getLong returns 0 for NULL, so isNull is checked first to keep a
                            // missing capture time as null instead of the epoch.
                            final Long _tmpCapturedAt = cursor.isNull(_capturedAt) ? null : cursor.getLong(_capturedAt);
                            // The id is read as an int, and a NULL violations column stays null
                            // through toViolations.
                            _result.add(new VideoViolationEntity(cursor.getInt(_id), cursor.getString(_videoUrl),
                                    _tmpCapturedAt, cursor.getDouble(_latitude), cursor.getDouble(_longitude),
                                    cursor.getString(_city), cursor.getString(_state), cursor.getString(_locality),
                                    converters.toViolations(cursor.getString(_violations))));
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
