/*
 * Stores and reads episode listening progress in the ConsumableEpisode table of a Room database.
 * Writes go through statement holders and each runs in its own transaction. Reads bind their
 * arguments, walk a cursor and copy each row's five columns into a new ConsumableEpisode. A
 * threshold of 95 on progressInPercent splits rows into two sets: at or below 95 counts as still
 * being consumed, above 95 as consumed, and setAsPlayed moves a row across by writing 100. Each
 * read method either blocks the caller and returns a list or a single row, or returns a Flowable
 * that re-runs its query whenever the table changes.
 */
package com.cydario.user.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The unchecked suppression covers calls on the two adapter fields. They are declared without a
 * type argument, so passing a ConsumableEpisode to them is an unchecked call.
 */
@SuppressWarnings("unchecked")
public final class ConsumableEpisodeDao_Impl implements ConsumableEpisodeDao {
    /**
     * Every method runs its SQL through this one database, and the write methods use its
     * transaction calls. The constructor binds all of the adapters and shared statements below to
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and the mapping of an episode's fields onto its five
     * placeholders. Both insert overloads share it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfConsumableEpisode;

    /**
     * Used only by delete(ConsumableEpisode), and it reads just the id from the episode it is
     * given.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConsumableEpisode;

    /**
     * The three fixed write statements are kept as shared statements. Each call borrows the
     * compiled statement with acquire and hands it back with release instead of preparing the SQL
     * again.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAsPlayed;

    private final SharedSQLiteStatement __preparedStmtOfDeleteEpisode;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only wires up the adapters and statement holders with their SQL. No query runs until one of
     * the methods below is called.
     */
    public ConsumableEpisodeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsumableEpisode = new EntityInsertionAdapter<ConsumableEpisode>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder order that bind must follow: 1 id, 2
                // progress, 3 percent, 4 last consumed date, 5 synced flag. With OR REPLACE, a new
                // row that clashes with an existing one on a unique key removes the old row first,
                // so insert also acts as an update.
                return "INSERT OR REPLACE INTO `ConsumableEpisode`(`cydarioId`,`progress`,`progressInPercent`,`lastConsumedDate`,`progressSynced`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsumableEpisode value) {
                // A null id is bound as SQL NULL. The other four values are primitives and cannot
                // be null.
                if (value.getCydarioId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCydarioId());
                }
                stmt.bindDouble(2, value.getProgress());
                stmt.bindDouble(3, value.getProgressInPercent());
                stmt.bindLong(4, value.getLastConsumedDate());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // Every read below turns it back with != 0.
                _tmp = value.isProgressSynced() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        this.__deletionAdapterOfConsumableEpisode = new EntityDeletionOrUpdateAdapter<ConsumableEpisode>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on cydarioId only, so the other fields of the passed episode do
                // not matter. A null id binds NULL, and `cydarioId = NULL` is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM `ConsumableEpisode` WHERE `cydarioId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConsumableEpisode value) {
                if (value.getCydarioId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCydarioId());
                }
            }
        };
        // setAsPlayed writes 100 to progressInPercent, which is above the 95 split, so the row
        // moves from the consuming queries to the consumed ones. It also resets progress to 0. For
        // example, a row with progress 1800 and 40 percent becomes progress 0 and 100 percent.
        this.__preparedStmtOfSetAsPlayed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ConsumableEpisode SET progressInPercent = 100, progress = 0  WHERE cydarioId = ?";
                return _query;
            }
        };
        // Deletes by id only, like the deletion adapter, but takes the id directly instead of an
        // episode. In SQLite, == means the same as =.
        this.__preparedStmtOfDeleteEpisode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConsumableEpisode WHERE cydarioId == ?";
                return _query;
            }
        };
        // There is no WHERE clause, so this empties the whole table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConsumableEpisode";
                return _query;
            }
        };
    }

    /**
     * The insert is marked successful only after it returns. If it throws,
     * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the change
     * back.
     */
    @Override
    public void insert(final ConsumableEpisode episode) {
        this.__db.beginTransaction();
        try {
            __insertionAdapterOfConsumableEpisode.insert(episode);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<ConsumableEpisode> episodes) {
        // The whole list goes in under one transaction, so either every episode is written or, if
        // any insert throws, none is. An empty list commits without writing anything.
        this.__db.beginTransaction();
        try {
            // Each element is bound and executed in turn with the same compiled statement.
            __insertionAdapterOfConsumableEpisode.insert(episodes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ConsumableEpisode episode) {
        this.__db.beginTransaction();
        try {
            // Deletes by cydarioId only. An episode that is not in the table is not an error.
            __deletionAdapterOfConsumableEpisode.handle(episode);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed. The count is 0 when no row has that id, and a null id
     * also gives 0.
     */
    @Override
    public int setAsPlayed(final String cydarioId) {
        // The statement is acquired before the transaction and released only after endTransaction
        // in finally. It goes back for reuse whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAsPlayed.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (cydarioId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, cydarioId);
            }
            // executeUpdateDelete returns the count of affected rows, which is handed back to the
            // caller after success is marked.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetAsPlayed.release(_stmt);
        }
    }

    /**
     * Removes the row with this id. Unlike setAsPlayed, it discards the changed-row count, so a
     * missing id and a deleted row look the same to the caller.
     */
    @Override
    public void deleteEpisode(final String cydarioId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisode.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (cydarioId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, cydarioId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteEpisode.release(_stmt);
        }
    }

    /**
     * Clears every episode in one transaction. The statement is released in finally even if the
     * delete fails.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Lists episodes that have been started but not finished: progress must be above 0 and
     * progressInPercent at most 95. Rows come newest lastConsumedDate first, capped at limit rows.
     * For example, a row at 50 percent with progress 300 is returned, while one at 95.5 percent or
     * with progress 0 is not.
     */
    @Override
    public List<ConsumableEpisode> getConsumingEpisodesSync(final int limit) {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE progress > 0 AND progressInPercent <= 95 ORDER BY lastConsumedDate DESC LIMIT ?";
        // The second argument is the number of placeholders. The pooled query object goes back
        // with release in the finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is bound as an integer. A limit of 0 yields an empty list, and SQLite treats a
        // negative LIMIT as no limit, so -1 returns every matching row.
        _statement.bindLong(_argIndex, limit);
        // The query runs on the calling thread and blocks it.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // if a column is missing from the result rather than reading the wrong one.
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            // The list is sized to the row count up front. A query with no matches returns an
            // empty list, never null.
            final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConsumableEpisode _item;
                _item = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _item.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _item.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _item.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                // Any nonzero stored value reads back as true, not only the 1 that bind writes.
                _tmpProgressSynced = _tmp != 0;
                _item.setProgressSynced(_tmpProgressSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, and both happen even if
            // reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists finished episodes, those above 95 percent, newest first and capped at limit. There is
     * no progress check, so rows that setAsPlayed left at progress 0 are included.
     */
    @Override
    public List<ConsumableEpisode> getConsumedEpisodesSync(final int limit) {
        // This > 95 is the exact complement of the <= 95 used by the consuming queries. Leaving
        // the progress check aside, any non-null percent lands in exactly one of the two sets.
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE progressInPercent > 95 ORDER BY lastConsumedDate DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConsumableEpisode _item;
                _item = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _item.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _item.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _item.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                _tmpProgressSynced = _tmp != 0;
                _item.setProgressSynced(_tmpProgressSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up an episode by id in either set, with no filter on progress. Returns null when no
     * row has that id.
     */
    @Override
    public ConsumableEpisode findConsumingOrConsumedEpisodeWithId(final String cydarioId) {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cydarioId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cydarioId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            final ConsumableEpisode _result;
            // moveToFirst is false on an empty cursor, which is the only path to a null result. If
            // several rows matched, only the first would be read.
            if (_cursor.moveToFirst()) {
                _result = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _result.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _result.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _result.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                _tmpProgressSynced = _tmp != 0;
                _result.setProgressSynced(_tmpProgressSynced);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup, limited to rows at or below 95 percent, so an id whose row is already consumed
     * gives null even though the row exists. Unlike getConsumingEpisodesSync, a row with progress
     * 0 still matches.
     */
    @Override
    public ConsumableEpisode findConsumingEpisodeWithId(final String cydarioId) {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ? AND progressInPercent <= 95";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cydarioId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cydarioId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            final ConsumableEpisode _result;
            if (_cursor.moveToFirst()) {
                _result = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _result.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _result.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _result.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                _tmpProgressSynced = _tmp != 0;
                _result.setProgressSynced(_tmpProgressSynced);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup, limited to rows above 95 percent. A row at exactly 95 does not count as
     * consumed here and yields null.
     */
    @Override
    public ConsumableEpisode findConsumedEpisodeWithId(final String cydarioId) {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ? AND progressInPercent > 95";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cydarioId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cydarioId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            final ConsumableEpisode _result;
            if (_cursor.moveToFirst()) {
                _result = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _result.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _result.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _result.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                _tmpProgressSynced = _tmp != 0;
                _result.setProgressSynced(_tmpProgressSynced);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row, newest lastConsumedDate first, with no filter and no limit. The query has
     * no placeholders, hence the argument count of 0.
     */
    @Override
    public List<ConsumableEpisode> getAllSync() {
        // ORDER BY lastConsumedDate DESC puts the largest date value first. Rows with equal dates
        // come back in no guaranteed order.
        final String _sql = "SELECT * FROM ConsumableEpisode ORDER BY lastConsumedDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
            final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
            final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
            final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConsumableEpisode _item;
                _item = new ConsumableEpisode();
                final String _tmpCydarioId;
                _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                _item.setCydarioId(_tmpCydarioId);
                final double _tmpProgress;
                _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final double _tmpProgressInPercent;
                _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                _item.setProgressInPercent(_tmpProgressInPercent);
                final long _tmpLastConsumedDate;
                _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                _item.setLastConsumedDate(_tmpLastConsumedDate);
                final boolean _tmpProgressSynced;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                _tmpProgressSynced = _tmp != 0;
                _item.setProgressSynced(_tmpProgressSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the list of rows at or below 95 percent, newest first, and emits again each time the
     * table changes. Unlike getConsumingEpisodesSync, it has no progress > 0 check and no limit,
     * so rows with progress 0 are included.
     */
    @Override
    public Flowable<List<ConsumableEpisode>> getAllConsumingEpisodes() {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE progressInPercent <= 95 ORDER BY lastConsumedDate DESC";
        // Acquired once here and reused by every re-run of call below. For that reason it is not
        // released inside call but only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table's changes should trigger a fresh run of call
        // and a new emission.
        return RxRoom.createFlowable(__db, new String[]{"ConsumableEpisode"}, new Callable<List<ConsumableEpisode>>() {
            @Override
            public List<ConsumableEpisode> call() throws Exception {
                // Each run opens its own cursor and closes it in finally, so no cursor stays open
                // between emissions.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
                    final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
                    final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
                    final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConsumableEpisode _item;
                        _item = new ConsumableEpisode();
                        final String _tmpCydarioId;
                        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                        _item.setCydarioId(_tmpCydarioId);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final double _tmpProgressInPercent;
                        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                        _item.setProgressInPercent(_tmpProgressInPercent);
                        final long _tmpLastConsumedDate;
                        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                        _item.setLastConsumedDate(_tmpLastConsumedDate);
                        final boolean _tmpProgressSynced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                        _tmpProgressSynced = _tmp != 0;
                        _item.setProgressSynced(_tmpProgressSynced);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the shared query object to the pool only once this callable is finalized by
            // the garbage collector. Every emission needs it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same live query for rows above 95 percent. A row that crosses the threshold, such as one hit
     * by setAsPlayed, drops out of the consuming stream's next list and appears in this one.
     */
    @Override
    public Flowable<List<ConsumableEpisode>> getAllConsumedEpisodes() {
        final String _sql = "SELECT * FROM ConsumableEpisode WHERE progressInPercent > 95 ORDER BY lastConsumedDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"ConsumableEpisode"}, new Callable<List<ConsumableEpisode>>() {
            @Override
            public List<ConsumableEpisode> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
                    final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
                    final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
                    final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConsumableEpisode _item;
                        _item = new ConsumableEpisode();
                        final String _tmpCydarioId;
                        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                        _item.setCydarioId(_tmpCydarioId);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final double _tmpProgressInPercent;
                        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                        _item.setProgressInPercent(_tmpProgressInPercent);
                        final long _tmpLastConsumedDate;
                        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                        _item.setLastConsumedDate(_tmpLastConsumedDate);
                        final boolean _tmpProgressSynced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                        _tmpProgressSynced = _tmp != 0;
                        _item.setProgressSynced(_tmpProgressSynced);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As above, release waits for finalization because each re-run reuses the same query
            // object.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Live list of every row, newest first, emitted again whenever the ConsumableEpisode table
     * changes.
     */
    @Override
    public Flowable<List<ConsumableEpisode>> getAll() {
        final String _sql = "SELECT * FROM ConsumableEpisode ORDER BY lastConsumedDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"ConsumableEpisode"}, new Callable<List<ConsumableEpisode>>() {
            @Override
            public List<ConsumableEpisode> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCydarioId = _cursor.getColumnIndexOrThrow("cydarioId");
                    final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
                    final int _cursorIndexOfProgressInPercent = _cursor.getColumnIndexOrThrow("progressInPercent");
                    final int _cursorIndexOfLastConsumedDate = _cursor.getColumnIndexOrThrow("lastConsumedDate");
                    final int _cursorIndexOfProgressSynced = _cursor.getColumnIndexOrThrow("progressSynced");
                    // An empty table still produces an emission, which is an empty list.
                    final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConsumableEpisode _item;
                        _item = new ConsumableEpisode();
                        final String _tmpCydarioId;
                        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
                        _item.setCydarioId(_tmpCydarioId);
                        final double _tmpProgress;
                        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final double _tmpProgressInPercent;
                        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
                        _item.setProgressInPercent(_tmpProgressInPercent);
                        final long _tmpLastConsumedDate;
                        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
                        _item.setLastConsumedDate(_tmpLastConsumedDate);
                        final boolean _tmpProgressSynced;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfProgressSynced);
                        _tmpProgressSynced = _tmp != 0;
                        _item.setProgressSynced(_tmpProgressSynced);
                        _result.add(_item);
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
