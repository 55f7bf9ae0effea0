/*
 * Stores and reads ConsumableShow rows through Room, where each row pairs a showId with a
 * lastConsumedDate long. The read methods run one-shot SQL queries and turn each cursor row into a
 * new ConsumableShow. They treat a lastConsumedDate of 0 or less as "not marked as played". Writes
 * go through three statement holders built once in the constructor: an INSERT OR IGNORE adapter,
 * an UPDATE OR ABORT adapter keyed by showId, and a shared DELETE statement. Every write method
 * runs inside a database transaction, and insertOrUpdate wraps the superclass's own logic in one
 * as well.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.ConsumableShow;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ConsumableShowDao_Impl extends ConsumableShowDao {
    /**
     * Shared database handle; every query, statement and transaction in this class goes through
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Because of OR IGNORE, a row that hits a constraint conflict is skipped instead of replaced,
     * and insertAndReturnId then returns -1 for it.
     */
    private final EntityInsertionAdapter<ConsumableShow> __insertionAdapterOfConsumableShow;

    /**
     * Updates the row whose showId matches the entity; OR ABORT makes a constraint violation fail
     * the statement.
     */
    private final EntityDeletionOrUpdateAdapter<ConsumableShow> __updateAdapterOfConsumableShow;

    /**
     * Reusable DELETE statement; each acquire must be matched by a release so that later calls can
     * reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveShow;

    public ConsumableShowDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsumableShow = new EntityInsertionAdapter<ConsumableShow>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indices: 1 is lastConsumedDate and 2 is showId.
                return "INSERT OR IGNORE INTO `ConsumableShow` (`lastConsumedDate`,`showId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsumableShow value) {
                stmt.bindLong(1, value.getLastConsumedDate());
                // A null showId is bound as SQL NULL rather than passed to bindString.
                if (value.getShowId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShowId());
                }
            }
        };
        this.__updateAdapterOfConsumableShow = new EntityDeletionOrUpdateAdapter<ConsumableShow>(__db) {
            @Override
            public String createQuery() {
                // showId appears in both SET and WHERE with the same value, so in effect only
                // lastConsumedDate changes. For example, {showId "a", date 500} sets row "a" to
                // date 500.
                return "UPDATE OR ABORT `ConsumableShow` SET `lastConsumedDate` = ?,`showId` = ? WHERE `showId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsumableShow value) {
                stmt.bindLong(1, value.getLastConsumedDate());
                if (value.getShowId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getShowId());
                }
                // Index 3 is the WHERE key; it takes the same showId that was bound to index 2.
                if (value.getShowId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShowId());
                }
            }
        };
        this.__preparedStmtOfRemoveShow = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConsumableShow WHERE showId == ?";
                return _query;
            }
        };
    }

    @Override
    public List<ConsumableShow> getAllMarkedAsPlayedShows() {
        // The filter leaves out rows whose date is 0 or negative, so only shows with a positive
        // consumed date are returned.
        final String _sql = "SELECT * FROM ConsumableShow WHERE lastConsumedDate > 0";
        // A pooled query with zero arguments; it is returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that rejects this blocking call while a suspending transaction is running.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here.
            final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            // Sized from the row count, so the list is allocated once.
            final List<ConsumableShow> _result = new ArrayList<ConsumableShow>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConsumableShow _item;
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                final String _tmpShowId;
                _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                _item = new ConsumableShow(_tmpLastConsumedDate,_tmpShowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMarkAsPlayedDate(final String id) {
        final String _sql = "SELECT lastConsumedDate FROM ConsumableShow WHERE showId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as NULL, and showId == NULL is never true in SQL, so no row matches
        // and 0 is returned.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // Only the first matching row is read.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // With no row the result is 0, the same value the other queries treat as "not
                // played", so a missing show and an unplayed one look the same to callers.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConsumableShow getMarkAsPlayedShow(final String id) {
        // Returns null both when no row exists and when the row has a date of 0 or less.
        final String _sql = "SELECT * FROM ConsumableShow WHERE showId == ? AND lastConsumedDate > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            final ConsumableShow _result;
            if(_cursor.moveToFirst()) {
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                final String _tmpShowId;
                _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                _result = new ConsumableShow(_tmpLastConsumedDate,_tmpShowId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConsumableShow getShowIfOlderThanDate(final String id, final long date) {
        // Matches only when the stored lastConsumedDate is strictly greater than date. For
        // example, date 1000 matches a stored 1500 but not 1000 or 900.
        final String _sql = "SELECT * FROM ConsumableShow WHERE showId == ? AND lastConsumedDate > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The date is bound as the second argument, after the id.
        _statement.bindLong(2, date);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
            final ConsumableShow _result;
            if(_cursor.moveToFirst()) {
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                final String _tmpShowId;
                _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                _result = new ConsumableShow(_tmpLastConsumedDate,_tmpShowId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void removeShow(final String showId) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared DELETE statement, reusing the cached one when it is not in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveShow.acquire();
        if (showId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, showId);
        }
        // setTransactionSuccessful is reached only if the delete does not throw, so endTransaction
        // commits on success and rolls back otherwise.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction ends, so the statement is free for the next
            // caller.
            __preparedStmtOfRemoveShow.release(_stmt);
        }
    }

    @Override
    public long insert(final ConsumableShow show) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when OR IGNORE skipped the row.
            long _result = __insertionAdapterOfConsumableShow.insertAndReturnId(show);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final ConsumableShow show) {
        __db.beginTransaction();
        try {
            // The superclass logic runs inside this transaction, so the changes it makes are
            // committed together or rolled back together if it throws.
            super.insertOrUpdate(show);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ConsumableShow show) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of affected rows is dropped; a show with no matching row leaves the table
            // unchanged without an error.
            __updateAdapterOfConsumableShow.handle(show);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrUpdate(final List<? extends ConsumableShow> show) {
        __db.beginTransaction();
        try {
            List<Long> _result = super.insertOrUpdate(show);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends ConsumableShow> show) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per element, in list order, with -1 for each element that was ignored.
            List<Long> _result = __insertionAdapterOfConsumableShow.insertAndReturnIdsList(show);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends ConsumableShow> show) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All updates share one transaction, so one failure rolls back the whole batch.
            __updateAdapterOfConsumableShow.handleMultiple(show);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
