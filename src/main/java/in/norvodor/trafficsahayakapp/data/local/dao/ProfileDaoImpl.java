/*
 * Keeps a user profile in the profile_entity table. insertProfile writes a row with INSERT OR
 * REPLACE, clearProfile deletes every row, and getProfile exposes the first row as a Flow that
 * requeries when the table changes. Each write is a suspending call run in one transaction through
 * CoroutinesRoom.execute, and it is rolled back if it throws. Writing and reading share one order
 * of eighteen columns. Booleans are kept as 0/1 integers, and nullable counters are kept as SQL
 * NULL rather than 0, so bind and the cursor mapping must be changed together.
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

import in.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Used by the insert adapter, the delete statement and the Flow query. The Flow also listens
     * to it for changes to profile_entity.
     */
    private final RoomDatabase database;

    /**
     * Compiled once from createQuery and reused for every insertProfile call.
     */
    private final EntityInsertionAdapter<ProfileEntity> profileInsertionAdapter;

    /**
     * Compiled once and lent out through acquire and release, so repeated clearProfile calls share
     * one statement.
     */
    private final SharedSQLiteStatement deleteProfileStatement;

    public ProfileDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.profileInsertionAdapter = new EntityInsertionAdapter<ProfileEntity>(database) {
            // Binds eighteen parameters by 1-based position in the column order of createQuery.
            // Each nullable text field becomes NULL through bindNull when absent, because
            // bindString does not take null.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final ProfileEntity entity) {
                stmt.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getName());
                }
                if (entity.getFolderName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFolderName());
                }
                if (entity.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getEmail());
                }
                if (entity.getMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getMobile());
                }
                // isBlocked is a primitive boolean, so this column always gets 1 or 0 and never
                // NULL.
                final int _tmp = entity.isBlocked() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // mobileVerified is a nullable Boolean with three states: true binds 1, false
                // binds 0, and null binds NULL. It goes through a nullable Integer so that null is
                // kept and not folded into false.
                final Integer _tmp_1;
                if (entity.getMobileVerified() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (entity.getMobileVerified() ? 1 : 0);
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                if (entity.getSocialId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getSocialId());
                }
                if (entity.getPhotoUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getPhotoUrl());
                }
                if (entity.getReferralCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getReferralCode());
                }
                // Each counter is a nullable Integer. After the null check it is unboxed and
                // widened to long, so a stored 0 and an absent value stay different: 0 binds 0,
                // and null binds NULL.
                if (entity.getUsedCredits() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, entity.getUsedCredits());
                }
                if (entity.getAvailableCredits() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, entity.getAvailableCredits());
                }
                if (entity.getTotalViolations() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, entity.getTotalViolations());
                }
                if (entity.getPending() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, entity.getPending());
                }
                if (entity.getAccepted() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, entity.getAccepted());
                }
                if (entity.getRejected() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, entity.getRejected());
                }
                if (entity.getCurationCompleted() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, entity.getCurationCompleted());
                }
                if (entity.getCurationTotal() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, entity.getCurationTotal());
                }
            }

            // A row that breaks a uniqueness constraint replaces the old row instead of failing.
            // All eighteen columns take the new values, and a field that is now null overwrites
            // the old value with NULL.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `profile_entity` (`id`,`name`,`folderName`,`email`,`mobile`,`isBlocked`,`mobileVerified`,`socialId`,`photoUrl`,`referralCode`,`usedCredits`,`availableCredits`,`totalViolations`,`pending`,`accepted`,`rejected`,`curationCompleted`,`curationTotal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // No WHERE clause, so every profile row is removed, not only the one a caller last
        // inserted.
        this.deleteProfileStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM profile_entity";
                return _query;
            }
        };
    }

    /**
     * Runs as a suspend function through CoroutinesRoom.execute on Room's transaction dispatcher.
     * If binding or inserting throws, setTransactionSuccessful is skipped and endTransaction in
     * finally rolls the insert back, so a half-written profile is never committed. getProfile
     * collectors see the new row once the transaction ends.
     */
    @Override
    public Object insertProfile(final ProfileEntity profile, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            profileInsertionAdapter.insert(profile);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * The statement is acquired before the transaction begins and released in finally after
     * endTransaction, so it returns for reuse even when the delete throws. Clearing an empty table
     * still succeeds and commits.
     */
    @Override
    public Object clearProfile(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        final SupportSQLiteStatement _stmt = deleteProfileStatement.acquire();
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteProfileStatement.release(_stmt);
                        }
                    }
                }, continuation);
    }

    /**
     * Unlike the poll queries, this yields one nullable entity rather than a list. The query
     * object is acquired once per getProfile call and reused by each rerun of the callable below.
     */
    @Override
    public Flow<ProfileEntity> getProfile() {
        final String _sql = "SELECT `profile_entity`.`id` AS `id`, `profile_entity`.`name` AS `name`, `profile_entity`.`folderName` AS `folderName`, `profile_entity`.`email` AS `email`, `profile_entity`.`mobile` AS `mobile`, `profile_entity`.`isBlocked` AS `isBlocked`, `profile_entity`.`mobileVerified` AS `mobileVerified`, `profile_entity`.`socialId` AS `socialId`, `profile_entity`.`photoUrl` AS `photoUrl`, `profile_entity`.`referralCode` AS `referralCode`, `profile_entity`.`usedCredits` AS `usedCredits`, `profile_entity`.`availableCredits` AS `availableCredits`, `profile_entity`.`totalViolations` AS `totalViolations`, `profile_entity`.`pending` AS `pending`, `profile_entity`.`accepted` AS `accepted`, `profile_entity`.`rejected` AS `rejected`, `profile_entity`.`curationCompleted` AS `curationCompleted`, `profile_entity`.`curationTotal` AS `curationTotal` FROM profile_entity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow runs the query again whenever profile_entity changes, including after
        // clearProfile. At that point it emits null, so observers must expect it.
        return CoroutinesRoom.createFlow(database, false, new String[]{"profile_entity"},
                new Callable<ProfileEntity>() {
                    @Override
                    public ProfileEntity call() throws Exception {
                        // The cursor is not copied, and no cancellation signal is passed. It is
                        // closed in finally, even when a column lookup or the mapping throws.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // All eighteen aliases are looked up before the cursor moves. If any
                            // column is missing, getColumnIndexOrThrow throws and nothing is
                            // emitted for that run.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
                            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                            final int _cursorIndexOfMobileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileVerified");
                            final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "socialId");
                            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
                            final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
                            final int _cursorIndexOfUsedCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "usedCredits");
                            final int _cursorIndexOfAvailableCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "availableCredits");
                            final int _cursorIndexOfTotalViolations = CursorUtil.getColumnIndexOrThrow(_cursor, "totalViolations");
                            final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
                            final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
                            final int _cursorIndexOfRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected");
                            final int _cursorIndexOfCurationCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "curationCompleted");
                            final int _cursorIndexOfCurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "curationTotal");
                            final ProfileEntity _result;
                            // Only the first row is mapped. The query has no ORDER BY, so if the
                            // table holds several rows, which one comes first is up to SQLite, and
                            // the rest are ignored.
                            if (_cursor.moveToFirst()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final String _tmpFolderName;
                                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                                final String _tmpEmail;
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                                final String _tmpMobile;
                                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                                final boolean _tmpIsBlocked;
                                final int _tmp;
                                // Any nonzero stored value reads back as true, matching the 1 or 0
                                // that bind writes: 1 gives true and 0 gives false.
                                _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
                                _tmpIsBlocked = _tmp != 0;
                                final Boolean _tmpMobileVerified;
                                final Integer _tmp_1;
                                // Checks for NULL before reading so that a missing value stays
                                // null instead of turning into false: NULL gives null, 0 gives
                                // false and 1 gives true. This keeps the three states that bind
                                // writes.
                                if (_cursor.isNull(_cursorIndexOfMobileVerified)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfMobileVerified);
                                }
                                if (_tmp_1 == null) {
                                    _tmpMobileVerified = null;
                                } else {
                                    _tmpMobileVerified = _tmp_1 != 0;
                                }
                                final String _tmpSocialId;
                                _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
                                final String _tmpPhotoUrl;
                                _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                                final String _tmpReferralCode;
                                _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
                                final Integer _tmpUsedCredits;
                                // Each counter is checked for NULL first, because getInt cannot
                                // return null. A stored 0 comes back as 0, and NULL comes back as
                                // null, matching the null checks in bind.
                                if (_cursor.isNull(_cursorIndexOfUsedCredits)) {
                                    _tmpUsedCredits = null;
                                } else {
                                    _tmpUsedCredits = _cursor.getInt(_cursorIndexOfUsedCredits);
                                }
                                final Integer _tmpAvailableCredits;
                                if (_cursor.isNull(_cursorIndexOfAvailableCredits)) {
                                    _tmpAvailableCredits = null;
                                } else {
                                    _tmpAvailableCredits = _cursor.getInt(_cursorIndexOfAvailableCredits);
                                }
                                final Integer _tmpTotalViolations;
                                if (_cursor.isNull(_cursorIndexOfTotalViolations)) {
                                    _tmpTotalViolations = null;
                                } else {
                                    _tmpTotalViolations = _cursor.getInt(_cursorIndexOfTotalViolations);
                                }
                                final Integer _tmpPending;
                                if (_cursor.isNull(_cursorIndexOfPending)) {
                                    _tmpPending = null;
                                } else {
                                    _tmpPending = _cursor.getInt(_cursorIndexOfPending);
                                }
                                final Integer _tmpAccepted;
                                if (_cursor.isNull(_cursorIndexOfAccepted)) {
                                    _tmpAccepted = null;
                                } else {
                                    _tmpAccepted = _cursor.getInt(_cursorIndexOfAccepted);
                                }
                                final Integer _tmpRejected;
                                if (_cursor.isNull(_cursorIndexOfRejected)) {
                                    _tmpRejected = null;
                                } else {
                                    _tmpRejected = _cursor.getInt(_cursorIndexOfRejected);
                                }
                                final Integer _tmpCurationCompleted;
                                if (_cursor.isNull(_cursorIndexOfCurationCompleted)) {
                                    _tmpCurationCompleted = null;
                                } else {
                                    _tmpCurationCompleted = _cursor.getInt(_cursorIndexOfCurationCompleted);
                                }
                                final Integer _tmpCurationTotal;
                                if (_cursor.isNull(_cursorIndexOfCurationTotal)) {
                                    _tmpCurationTotal = null;
                                } else {
                                    _tmpCurationTotal = _cursor.getInt(_cursorIndexOfCurationTotal);
                                }
                                // Arguments follow the same order as the column list. Several
                                // neighbours share a type, such as the Integer counters or the
                                // text fields, so swapping two of them would still compile but
                                // would put their values in each other's place.
                                _result = new ProfileEntity(_tmpId, _tmpName, _tmpFolderName, _tmpEmail, _tmpMobile, _tmpIsBlocked, _tmpMobileVerified, _tmpSocialId, _tmpPhotoUrl, _tmpReferralCode, _tmpUsedCredits, _tmpAvailableCredits, _tmpTotalViolations, _tmpPending, _tmpAccepted, _tmpRejected, _tmpCurationCompleted, _tmpCurationTotal);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Gives the pooled query back only when this callable is garbage
                        // collected, because the Flow may run it again after every change to
                        // profile_entity until then.
                        _statement.release();
                    }
                });
    }
}
