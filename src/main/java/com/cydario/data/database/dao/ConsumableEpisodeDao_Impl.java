/*
 * Reads and writes per-episode playback progress in a ConsumableEpisode SQLite table through Room.
 * Each write runs inside a transaction, either on an entity adapter that binds every column of an
 * object or on a shared prepared statement bound from plain arguments, and it commits only when
 * setTransactionSuccessful is reached, so an exception rolls it back. Each read takes a pooled
 * RoomSQLiteQuery, binds its arguments, opens a cursor through DBUtil.query and copies each row
 * column by column into a fresh object, then closes the cursor and returns the query to the pool.
 * A progressInPercent of 95 divides in-progress rows (at most 95) from finished ones (above 95).
 * Two queries also read the CydarioEntity table, and one of them reads ConsumableShow as well.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ConsumableEpisode;

import app.json.EntityConverter;

import androidx.room.util.CursorUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ConsumableEpisode rows, addressed by cydarioId together with showId. No query here
 * filters on the deleted column, so rows flagged deleted come back like any other and the caller
 * has to check isDeleted. Apart from getAllConsumingEpisodes, every method runs its SQL on the
 * calling thread before it returns.
 */
public final class ConsumableEpisodeDao_Impl implements ConsumableEpisodeDao {
  /**
   * Database that every statement and query here runs against; its transaction methods wrap each
   * write, and its change tracking drives the Flowable returned by getAllConsumingEpisodes.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity or a list with INSERT OR REPLACE, so a row that clashes with an existing row
   * on a primary key or unique constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<ConsumableEpisode> __insertionAdapterOfConsumableEpisode;

  /**
   * Deletes by the cydarioId and showId read from the entity passed in; no other field of that
   * entity plays any part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<ConsumableEpisode> __deletionAdapterOfConsumableEpisode;

  /**
   * Turns stored strings back into image and channel objects; only getPurgedContinueList uses it,
   * because every ConsumableEpisode column maps straight to a string, number or flag.
   */
  private final EntityConverter __converters = new EntityConverter();

  /**
   * Reusable compiled UPDATE for setAsUnplayed, taken with acquire and handed back with release on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAsUnplayed;

  /**
   * Reusable DELETE for deleteEpisode; it matches the same two columns as the deletion adapter but
   * takes the ids as plain arguments instead of an entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisode;

  /**
   * Reusable statement behind deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapters and shared statements once per DAO; here each one only holds its SQL text,
   * and the statement is compiled when it is first acquired.
   */
  public ConsumableEpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumableEpisode = new EntityInsertionAdapter<ConsumableEpisode>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes used in bind below, from 1 for cydarioId to 8
        // for deleted, so adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `ConsumableEpisode` (`cydarioId`,`showId`,`progress`,`progressInPercent`,`lastConsumedDate`,`progressSynced`,`privateFeed`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumableEpisode value) {
        // bindString does not accept null, so a null id is bound as SQL NULL instead; showId below
        // is handled the same way.
        if (value.getCydarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCydarioId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
        // Both progress values go in as REAL and the date as INTEGER, exactly as the getters
        // return them; nothing here limits the percent to 0 through 100.
        stmt.bindDouble(3, value.getProgress());
        stmt.bindDouble(4, value.getProgressInPercent());
        stmt.bindLong(5, value.getLastConsumedDate());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isProgressSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrivateFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__deletionAdapterOfConsumableEpisode = new EntityDeletionOrUpdateAdapter<ConsumableEpisode>(__db) {
      @Override
      public String createQuery() {
        // Matches on both cydarioId and showId, so the same cydarioId under another show is kept.
        return "DELETE FROM `ConsumableEpisode` WHERE `cydarioId` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumableEpisode value) {
        // Indexes 1 and 2 follow the order of the two placeholders in the WHERE clause above.
        if (value.getCydarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCydarioId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
      }
    };
    this.__preparedStmtOfSetAsUnplayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The date is the first placeholder, so it binds at index 1 and the ids at 2 and 3.
        // Zeroing both progress columns keeps the row in the at-most-95 queries but drops it from
        // every query that also asks for progress above 0.
        final String _query = "UPDATE ConsumableEpisode SET progressInPercent = 0, progress = 0, lastConsumedDate = ?  WHERE cydarioId = ? AND showId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConsumableEpisode WHERE cydarioId == ? AND showId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including rows flagged deleted.
        final String _query = "DELETE FROM ConsumableEpisode";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction; if binding or execution throws, endTransaction rolls
   * the write back and the exception reaches the caller.
   */
  @Override
  public void insert(ConsumableEpisode consumableEpisode) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, fills it through bind above, executes it and
      // releases it.
      __insertionAdapterOfConsumableEpisode.insert(consumableEpisode);
      // Marks the transaction for commit; without this line endTransaction would roll the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any element
   * throws, none is; an empty list commits nothing. When two entries clash on a key, the later one
   * replaces the earlier one.
   */
  @Override
  public void insert(List<? extends ConsumableEpisode> consumableEpisode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element, reusing the same compiled statement for
      // each.
      __insertionAdapterOfConsumableEpisode.insert(consumableEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the entity's cydarioId and showId in one transaction; the count
   * returned by handle is not passed back, so a call that matches nothing looks the same to the
   * caller as one that deletes a row.
   */
  @Override
  public void delete(ConsumableEpisode consumableEpisode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter's bind and runs the DELETE.
      __deletionAdapterOfConsumableEpisode.handle(consumableEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Resets progress for one episode and writes date into lastConsumedDate, returning how many rows
   * changed: 0 when nothing matches. Because a comparison with SQL NULL is never true, a null
   * cydarioId or showId yields 0.
   */
  @Override
  public int setAsUnplayed(String cydarioId, String showId, long date) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, so it is bound afresh on every call and released in
    // finally even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAsUnplayed.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 2;
    if (cydarioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cydarioId);
    }
    _argIndex = 3;
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE touched, and that count becomes the
      // return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, on the success path and the failure path alike, so the
      // statement is handed back only once it is no longer in use.
      __preparedStmtOfSetAsUnplayed.release(_stmt);
    }
  }

  /**
   * Deletes by explicit ids rather than by entity; the row count is dropped, and a null id matches
   * no row because a comparison with NULL is never true.
   */
  @Override
  public void deleteEpisode(String id, String showId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisode.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisode.release(_stmt);
    }
  }

  /**
   * Clears every progress row in one statement inside a transaction; lists handed out earlier keep
   * their objects, and a getAllConsumingEpisodes subscriber receives a fresh, empty list after
   * Room sees the table change.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
   * Returns up to limit in-progress episodes, newest lastConsumedDate first. Example: rows with
   * (progress 0, 0%), (120, 40%), (300, 95%) and (310, 96%) give only the 40% and 95% rows,
   * because the first fails progress > 0 and the last is past the 95 cutoff.
   */
  @Override
  public List<ConsumableEpisode> getConsumingEpisodesSync(int limit) {
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE progress > 0 AND progressInPercent <= 95 ORDER BY lastConsumedDate DESC LIMIT ?";
    // The second argument is the number of placeholders; the query object comes from Room's pool
    // and goes back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite caps the result at limit rows; 0 gives an empty list and a negative value removes the
    // cap.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here rather
      // than leaving an entity half filled.
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
      // Each row becomes a new ConsumableEpisode filled through its setters; nothing is cached
      // between calls, so two calls return distinct objects.
      while(_cursor.moveToNext()) {
        final ConsumableEpisode _item;
        _item = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _item.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _item.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _item.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        // Any nonzero integer reads as true, so a stored 1 and a stored 2 both give true; only 0
        // gives false.
        _tmpIsProgressSynced = _tmp != 0;
        _item.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _item.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      // An empty table or no matching row gives an empty list, never null.
      return _result;
    } finally {
      // Cursor and query are freed on every exit path, including a failed column lookup.
      _cursor.close();
      // release returns the query object to Room's pool, so it must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Finished counterpart of getConsumingEpisodesSync, with the same ordering and limit rules: only
   * rows above 95 percent qualify, whatever their progress value. Example: a row at 95 is left out
   * and one at 95.5 is included.
   */
  @Override
  public List<ConsumableEpisode> getConsumedEpisodesSync(int limit) {
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE progressInPercent > 95 ORDER BY lastConsumedDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumableEpisode _item;
        _item = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _item.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _item.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _item.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _item.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _item.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with no filter or cap, newest lastConsumedDate first, loading the whole
   * table into memory at once; SQLite fixes no order among rows that share a date.
   */
  @Override
  public List<ConsumableEpisode> getAllSync() {
    final String _sql = "SELECT * FROM ConsumableEpisode ORDER BY lastConsumedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumableEpisode _item;
        _item = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _item.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _item.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _item.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _item.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _item.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by both ids with no progress filter and returns null when none matches. If
   * more than one row matched, only the first, in an order SQLite leaves open, would be mapped.
   */
  @Override
  public ConsumableEpisode findConsumingOrConsumedEpisodeWithId(String cydarioId, String showId) {
    // In SQLite == is the same operator as =, so these comparisons behave like the = in the
    // deletion adapter's DELETE.
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ? AND showId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cydarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cydarioId);
    }
    _argIndex = 2;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ConsumableEpisode _result;
      // moveToFirst is false on an empty result, which leads to the null return below, so callers
      // must be ready for null.
      if (_cursor.moveToFirst()) {
        _result = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _result.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _result.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _result.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _result.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _result.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _result.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _result.setDeleted(_tmpIsDeleted);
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
   * Same lookup limited to finished rows, so an existing row at 95 percent or below yields null
   * just as a missing one does. Example: a row at 80 percent returns null here but is found by
   * findConsumingEpisodeWithId.
   */
  @Override
  public ConsumableEpisode findConsumedEpisodeWithId(String cydarioId, String showId) {
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ? AND showId == ? AND progressInPercent > 95";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cydarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cydarioId);
    }
    _argIndex = 2;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ConsumableEpisode _result;
      if (_cursor.moveToFirst()) {
        _result = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _result.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _result.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _result.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _result.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _result.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _result.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _result.setDeleted(_tmpIsDeleted);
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
   * Mirror of findConsumedEpisodeWithId for rows at or under 95 percent; since there is no
   * progress > 0 check, a row just reset by setAsUnplayed is still returned.
   */
  @Override
  public ConsumableEpisode findConsumingEpisodeWithId(String cydarioId, String showId) {
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE cydarioId == ? AND showId == ? AND progressInPercent <= 95";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cydarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cydarioId);
    }
    _argIndex = 2;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ConsumableEpisode _result;
      if (_cursor.moveToFirst()) {
        _result = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _result.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _result.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _result.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _result.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _result.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _result.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _result.setDeleted(_tmpIsDeleted);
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
   * Returns a Flowable instead of a list: RxRoom runs the callable on subscription and again each
   * time Room reports a change to ConsumableEpisode, emitting a fresh list each time. Unlike the
   * synchronous in-progress queries it has no progress > 0 check and no limit, so rows at zero
   * progress appear too.
   */
  @Override
  public Flowable<List<ConsumableEpisode>> getAllConsumingEpisodes() {
    final String _sql = "SELECT * FROM ConsumableEpisode WHERE progressInPercent <= 95 ORDER BY lastConsumedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false runs each re-query outside a transaction, and the table array names the only table
    // whose changes trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"ConsumableEpisode"}, new Callable<List<ConsumableEpisode>>() {
      // The query object is reused by every run of call, so it stays bound to the callable and
      // goes back to the pool only when the garbage collector finalizes the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ConsumableEpisode> call() throws Exception {
        // call runs whenever RxRoom triggers it, not on the thread that called
        // getAllConsumingEpisodes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
          final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
          final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
          final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConsumableEpisode _item;
            _item = new ConsumableEpisode();
            final String _tmpCydarioId;
            _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
            _item.setCydarioId(_tmpCydarioId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            _item.setShowId(_tmpShowId);
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final double _tmpProgressInPercent;
            _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
            _item.setProgressInPercent(_tmpProgressInPercent);
            final long _tmpLastConsumedDate;
            _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
            _item.setLastConsumedDate(_tmpLastConsumedDate);
            final boolean _tmpIsProgressSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
            _tmpIsProgressSynced = _tmp != 0;
            _item.setProgressSynced(_tmpIsProgressSynced);
            final boolean _tmpIsPrivateFeed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
            _tmpIsPrivateFeed = _tmp_1 != 0;
            _item.setPrivateFeed(_tmpIsPrivateFeed);
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            _item.setDeleted(_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next run.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<ConsumableEpisode> getNotCachedConsumes(int limit) {
    // Picks in-progress episodes that have no CydarioEntity with the same id, matching on id alone
    // and not on channel. Under SQL rules, if any CydarioEntity id is NULL the NOT IN is never true
    // and the list is empty.
    final String _sql = "SELECT * FROM ConsumableEpisode episode WHERE progress > 0 AND progressInPercent <= 95 AND episode.cydarioId NOT IN (SELECT id FROM CydarioEntity) ORDER BY episode.lastConsumedDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the LIMIT, so limit binds at index 1 with the same rules as in
    // getConsumingEpisodesSync; the subquery takes no arguments.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCydarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressInPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInPercent");
      final int _cursorIndexOfLastConsumedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsumedDate");
      final int _cursorIndexOfIsProgressSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSynced");
      final int _cursorIndexOfIsPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<ConsumableEpisode> _result = new ArrayList<ConsumableEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumableEpisode _item;
        _item = new ConsumableEpisode();
        final String _tmpCydarioId;
        _tmpCydarioId = _cursor.getString(_cursorIndexOfCydarioId);
        _item.setCydarioId(_tmpCydarioId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        _item.setShowId(_tmpShowId);
        final double _tmpProgress;
        _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final double _tmpProgressInPercent;
        _tmpProgressInPercent = _cursor.getDouble(_cursorIndexOfProgressInPercent);
        _item.setProgressInPercent(_tmpProgressInPercent);
        final long _tmpLastConsumedDate;
        _tmpLastConsumedDate = _cursor.getLong(_cursorIndexOfLastConsumedDate);
        _item.setLastConsumedDate(_tmpLastConsumedDate);
        final boolean _tmpIsProgressSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProgressSynced);
        _tmpIsProgressSynced = _tmp != 0;
        _item.setProgressSynced(_tmpIsProgressSynced);
        final boolean _tmpIsPrivateFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivateFeed);
        _tmpIsPrivateFeed = _tmp_1 != 0;
        _item.setPrivateFeed(_tmpIsPrivateFeed);
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the joined rows to CydarioEntity objects rather than to progress rows, so none of the
   * progress values used in the filter reach the result.
   */
  @Override
  public List<CydarioEntity> getPurgedContinueList() {
    // Joins each cached CydarioEntity to its ConsumableEpisode on both id and channel, and keeps
    // only rows still in progress (progress above 0 and percent at most 95). The NOT IN drops a
    // whole show as soon as any one of its episodes was last consumed before that show's
    // ConsumableShow date. With a show date of 200 and episodes at 150 and 250, the episode at 250
    // is dropped as well. At most 50 rows come back, newest first.
    final String _sql = "SELECT * FROM CydarioEntity entity INNER JOIN ConsumableEpisode episode WHERE entity.id == episode.cydarioId AND entity.channelId == episode.showId AND episode.progress > 0 AND episode.progressInPercent <= 95 AND episode.showId NOT IN (SELECT consumableEpisode.showId FROM ConsumableEpisode consumableEpisode INNER JOIN ConsumableShow consumableShow WHERE consumableEpisode.showId == consumableShow.showId AND consumableEpisode.lastConsumedDate < consumableShow.lastConsumedDate) ORDER BY lastConsumedDate DESC LIMIT 50";
    // The cap of 50 is written into the SQL, so the statement has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name in a result that carries both tables' columns. Only
      // CydarioEntity fields are read here, and the episode columns are ignored.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
      final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfEncodedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedContent");
      final int _cursorIndexOfCleanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTitle");
      final List<CydarioEntity> _result = new ArrayList<CydarioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CydarioEntity _item;
        _item = new CydarioEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        // images and channel are each stored as a single string and rebuilt into objects by the
        // converter for every row.
        _item.setImages(__converters.toImages(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(__converters.toChannelEntity(_tmp_1));
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpEpisodeType;
        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
        _item.setEpisodeType(_tmpEpisodeType);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        _item.setPublishingDate(_tmpPublishingDate);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpMediaUrl;
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final boolean _tmpExplicit;
        final int _tmp_2;
        // Read like the flags of ConsumableEpisode: any nonzero value is true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
        _tmpExplicit = _tmp_2 != 0;
        _item.setExplicit(_tmpExplicit);
        final int _tmpSeason;
        _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
        _item.setSeason(_tmpSeason);
        final int _tmpEpisode;
        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
        _item.setEpisode(_tmpEpisode);
        final String _tmpEncodedContent;
        _tmpEncodedContent = _cursor.getString(_cursorIndexOfEncodedContent);
        _item.setEncodedContent(_tmpEncodedContent);
        final String _tmpCleanTitle;
        _tmpCleanTitle = _cursor.getString(_cursorIndexOfCleanTitle);
        _item.setCleanTitle(_tmpCleanTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the cydarioIds of one show's in-progress episodes consumed strictly after
   * startOfDay. Example: with startOfDay 1000, rows at 1000 and 1001 give only the 1001 row. A
   * null showId matches nothing, and with no ORDER BY the ids come back in no fixed order.
   */
  @Override
  public List<String> getConsumingEpisodesFromDate(String showId, long startOfDay) {
    // Only one column is selected, so no entity is built per row.
    final String _sql = "SELECT cydarioId FROM ConsumableEpisode WHERE showId == ? AND lastConsumedDate > ? AND progress > 0 AND progressInPercent <= 95";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Empty when nothing matches; the list is never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only cydarioId is selected, so it sits at column 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
