/*
 * Stores and reads two parallel tables, poll and past_poll, each holding a question id, question
 * text, an options list kept as one text column, and a timestamp. Option lists are turned into
 * text and back by one shared JsonListConverters instance, so what a write stores is what a later
 * read parses. Writes are suspending calls that run a transaction through CoroutinesRoom.execute.
 * Inserts use INSERT OR REPLACE adapters, and clears use reusable DELETE statements. Reads return
 * Flows that rerun their SELECT whenever their own table changes, and map each cursor row back
 * into an entity.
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
import in.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.PollEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PollDaoImpl implements PollDao {
    /**
     * Shared by every adapter, statement and query below. Each write opens and ends its
     * transaction on it, and each Flow registers its table name with it to hear about changes.
     */
    private final RoomDatabase database;

    /**
     * Compiled once from createQuery and reused for every poll insert; bind fills it for each
     * entity in turn.
     */
    private final EntityInsertionAdapter<PollEntity> pollInsertionAdapter;

    private final EntityInsertionAdapter<PastPollEntity> pastPollInsertionAdapter;

    /**
     * These DELETE statements have no parameters, so one compiled statement can be handed out by
     * acquire and given back by release on every clear, instead of the SQL being prepared each
     * time.
     */
    private final SharedSQLiteStatement deletePollStatement;

    private final SharedSQLiteStatement deletePastPollStatement;

    /**
     * Field initializers run before the constructor body, so this converter already exists when
     * the adapters below capture it. Both poll and past poll option lists go through this one
     * instance.
     */
    private final JsonListConverters converters = new JsonListConverters();

    public PollDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.pollInsertionAdapter = new EntityInsertionAdapter<PollEntity>(database) {
            // Binds parameters by 1-based position, which must match the column order in
            // createQuery: questionId, question, options, timestamp. A null question becomes SQL
            // NULL through bindNull, because bindString does not take null.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PollEntity entity) {
                stmt.bindLong(1, entity.getQuestionId());
                if (entity.getQuestion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getQuestion());
                }
                // The options list is stored as one text column. If the converter returns null,
                // the column is written as NULL rather than as text.
                final String _tmp = converters.fromPollOptions(entity.getOptions());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, entity.getTimestamp());
            }

            // OR REPLACE means a row that would break a uniqueness constraint replaces the
            // existing row instead of aborting the insert and its transaction.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `poll` (`questionId`,`question`,`options`,`timestamp`) VALUES (?,?,?,?)";
            }
        };
        this.pastPollInsertionAdapter = new EntityInsertionAdapter<PastPollEntity>(database) {
            @Override
            public void bind(final SupportSQLiteStatement stmt, final PastPollEntity entity) {
                stmt.bindLong(1, entity.getQuestionId());
                if (entity.getQuestion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getQuestion());
                }
                final String _tmp = converters.fromPastPollOptions(entity.getOptions());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, entity.getTimestamp());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `past_poll` (`questionId`,`question`,`options`,`timestamp`) VALUES (?,?,?,?)";
            }
        };
        // Removes every poll row at once. There is no WHERE clause, so no single poll can be
        // deleted through it.
        this.deletePollStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM poll";
                return _query;
            }
        };
        this.deletePastPollStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM past_poll";
                return _query;
            }
        };
    }

    /**
     * Called from Kotlin as a suspend function. The Continuation is the caller's, and the returned
     * Object is either the result or the coroutine suspension marker. With true,
     * CoroutinesRoom.execute runs the callable on Room's transaction dispatcher. All rows go in
     * one transaction: if any insert throws, setTransactionSuccessful is skipped and
     * endTransaction in finally rolls back the whole batch. An empty list commits an empty
     * transaction.
     */
    @Override
    public Object insertPolls(final List<PollEntity> polls, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            pollInsertionAdapter.insert(polls);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Single-row form of insertPolls, with the same transaction and rollback steps. The new row
     * reaches getPolls collectors once the transaction has ended.
     */
    @Override
    public Object insertPoll(final PollEntity poll, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            pollInsertionAdapter.insert(poll);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Writes only to past_poll, so only getPastPolls collectors rerun their query; getPolls is not
     * triggered.
     */
    @Override
    public Object insertPastPolls(final List<PastPollEntity> pastPolls, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            pastPollInsertionAdapter.insert(pastPolls);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * The shared statement is acquired before the transaction and released in finally after
     * endTransaction, so it goes back for reuse even when the delete throws. Clearing an empty
     * table still succeeds and commits.
     */
    @Override
    public Object clearPolls(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        final SupportSQLiteStatement _stmt = deletePollStatement.acquire();
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deletePollStatement.release(_stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * Same acquire, transaction and release order as clearPolls, but on past_poll.
     */
    @Override
    public Object clearPastPolls(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        final SupportSQLiteStatement _stmt = deletePastPollStatement.acquire();
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deletePastPollStatement.release(_stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * The query object is acquired once per getPolls call and reused by every rerun of the
     * callable, so one returned Flow can requery any number of times. With false, reads are not
     * wrapped in a transaction. The table array decides which changes start a new query.
     */
    @Override
    public Flow<List<PollEntity>> getPolls() {
        final String _sql = "SELECT `poll`.`questionId` AS `questionId`, `poll`.`question` AS `question`, `poll`.`options` AS `options`, `poll`.`timestamp` AS `timestamp` FROM poll";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"poll"},
                new Callable<List<PollEntity>>() {
                    @Override
                    public List<PollEntity> call() throws Exception {
                        // No cursor copy and no cancellation signal are requested. The cursor is
                        // closed in finally, even if a missing column or the converter throws.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are found by alias once per run, not once per row.
                            // A missing column throws here before any row is read.
                            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
                            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            // Sized from the row count so the list does not grow while it fills.
                            // An empty table yields an empty list, not null.
                            final List<PollEntity> _result = new ArrayList<PollEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpQuestionId;
                                _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                                final String _tmpQuestion;
                                _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                                final List<PollOptionEntity> _tmpOptions;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfOptions);
                                // A NULL options column reaches the converter as null, and the
                                // entity gets whatever toPollOptions returns for it.
                                _tmpOptions = converters.toPollOptions(_tmp);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                _result.add(new PollEntity(_tmpQuestionId, _tmpQuestion, _tmpOptions, _tmpTimestamp));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Returns the pooled query only when this callable is garbage collected,
                        // because the Flow may call it again until then.
                        _statement.release();
                    }
                });
    }

    /**
     * Mirrors getPolls for past_poll and rebuilds options with toPastPollOptions, so the stored
     * text comes back as past poll option entities. It reruns only on past_poll changes.
     */
    @Override
    public Flow<List<PastPollEntity>> getPastPolls() {
        final String _sql = "SELECT `past_poll`.`questionId` AS `questionId`, `past_poll`.`question` AS `question`, `past_poll`.`options` AS `options`, `past_poll`.`timestamp` AS `timestamp` FROM past_poll";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"past_poll"},
                new Callable<List<PastPollEntity>>() {
                    @Override
                    public List<PastPollEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
                            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                            final List<PastPollEntity> _result = new ArrayList<PastPollEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final int _tmpQuestionId;
                                _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
                                final String _tmpQuestion;
                                _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                                final List<PastPollOptionEntity> _tmpOptions;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfOptions);
                                _tmpOptions = converters.toPastPollOptions(_tmp);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                _result.add(new PastPollEntity(_tmpQuestionId, _tmpQuestion, _tmpOptions, _tmpTimestamp));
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
