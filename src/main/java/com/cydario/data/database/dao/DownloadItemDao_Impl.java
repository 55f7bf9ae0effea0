/*
 * Stores and reads DownloadItem rows through Room: it turns each entity into bound SQLite
 * parameters and turns each cursor row back into a DownloadItem. The constructor builds three
 * entity adapters and two shared statements over one RoomDatabase. Each write method runs inside a
 * begin, mark-successful, end transaction, so a thrown error rolls the write back. Read methods
 * acquire a pooled RoomSQLiteQuery, bind its arguments, read the columns by name, then close the
 * cursor and release the query in finally. The two count streams instead hand a Callable to Room's
 * change tracking, which runs the count again whenever the DownloadItem table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.cydario.data.database.entities.DownloadItem;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadItemDao_Impl implements DownloadItemDao {
  /**
   * The database that every adapter, shared statement and query here runs against, and whose
   * transactions the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows; both insert overloads share it, so a change to its SQL or binding affects
   * single and batch inserts alike.
   */
  private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

  /**
   * Removes the row matched by an item's id and showId; only delete(DownloadItem) uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  /**
   * Rewrites every column of the row found by id and showId; both update overloads share it.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  /**
   * Compiled once and handed out by acquire, then returned by release, so that deleteEpisodeWithId
   * does not recompile its SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeWithId;

  /**
   * Shared compiled statement for updateStatus, reused in the same acquire and release pattern.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public DownloadItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an insert clashing with a primary-key or unique constraint on the
        // table deletes the clashing row and writes the new one instead of failing, so inserting
        // the same keys twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `DownloadItem` (`position`,`id`,`showId`,`status`,`filePath`,`oldEpisodeFormat`,`created`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Values are bound on the underlying framework SQLite program
        stmt.bindLong(1, value.getPosition());
        // A null string is bound as SQL NULL rather than being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowId());
        }
        stmt.bindLong(4, value.getStatus());
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers below treat
        // any nonzero value as true.
        _tmp = value.getOldEpisodeFormat() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCreated());
      }
    };
    this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Matching on both keys means the same id under another show is left alone. An item with a
        // null id or showId binds NULL, and since NULL = NULL is not true in SQL, such an item
        // deletes nothing.
        return "DELETE FROM `DownloadItem` WHERE `id` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
      }
    };
    this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. The calling
        // update method lets that exception escape, so its transaction is never marked successful.
        return "UPDATE OR ABORT `DownloadItem` SET `position` = ?,`id` = ?,`showId` = ?,`status` = ?,`filePath` = ?,`oldEpisodeFormat` = ?,`created` = ? WHERE `id` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        stmt.bindLong(1, value.getPosition());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowId());
        }
        stmt.bindLong(4, value.getStatus());
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        final int _tmp;
        _tmp = value.getOldEpisodeFormat() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getCreated());
        // Slots 8 and 9 repeat the item's own id and showId for the WHERE clause. The row that is
        // found therefore already has the keys being written, so an update cannot move a row to
        // another id or showId, and if no row has these keys nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowId());
        }
      }
    };
    this.__preparedStmtOfDeleteEpisodeWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == and = compare the same way, so this matches the same rows as the delete
        // adapter does.
        final String _query = "DELETE FROM DownloadItem WHERE id == ? AND showId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholders 2 and 3 are the keys, because SET comes
        // before WHERE; updateStatus binds its arguments in that order.
        final String _query = "UPDATE DownloadItem SET status = ?  WHERE id = ? AND showId = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final DownloadItem model) {
    // The check runs before the transaction opens, so a call from the wrong context fails before
    // anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // back.
      __deletionAdapterOfDownloadItem.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEpisodeWithId(final String episodeId, final String showId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be given back. release sits in finally, so it runs even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeWithId.acquire();
    int _argIndex = 1;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    // Arguments are bound before the transaction begins; only the execution and the commit are
    // inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is what the caller receives:
      // 0 when no row has this pair, and 1 when one does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisodeWithId.release(_stmt);
    }
  }

  @Override
  public DownloadItem findDownloadItem(final String id, final String showId) {
    // The 2 passed to acquire is the number of ? placeholders. The query object comes from a pool
    // and is released in finally.
    final String _sql = "SELECT * FROM DownloadItem WHERE id == ? AND (showId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
      // Columns are found by name, so the column order of SELECT * does not matter. A renamed or
      // dropped column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final DownloadItem _result;
      // Only the first row is read. With no match the method returns null, and any further rows
      // with the same pair are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _result = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        // position is not a constructor argument, so it is set afterwards; without this line the
        // item would not carry its stored position.
        _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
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
  public List<DownloadItem> getAllPendingEpisodes() {
    // Selects rows whose status is 4 or 1. There is no ORDER BY, so the order of the rows is not
    // defined.
    final String _sql = "SELECT * FROM DownloadItem WHERE (status == 4 OR status == 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      // The list is sized from the cursor's row count so it does not grow while filling. An empty
      // result gives an empty list, never null.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadItem> getAllSync() {
    // This is the only list query here with an ORDER BY; rows come back by ascending position, for
    // example positions 0, 1, 2.
    final String _sql = "SELECT * FROM DownloadItem ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadCount(final String episodeId, final String showId) {
    // Returns how many rows have this id and showId. With a null argument the equality never
    // holds, so the count is 0.
    final String _sql = "SELECT COUNT (*) FROM DownloadItem WHERE id = ? AND showId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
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
      final int _result;
      // COUNT yields a single row with the total in column 0; the 0 in the else branch covers a
      // cursor that has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadItem> getDownloadItemsForShow(final String showId) {
    // A null showId binds NULL, which the equality never matches, so the result is an empty list.
    final String _sql = "SELECT * FROM DownloadItem WHERE showId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<Integer> getDownloadShowsCount() {
    final String _sql = "SELECT COUNT (*) FROM DownloadItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createObservable runs the callable again each time Room reports a change to the listed
    // DownloadItem table, so subscribers get a new total after each write. The statement is
    // acquired once for all those runs.
    return RxRoom.createObservable(__db, false, new String[]{"DownloadItem"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Only the cursor is closed after each run; the statement stays bound because the callable
        // runs again on the next change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A SQL NULL in the count column maps to a null Integer, not to 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the observing callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadItem> getOlderEpisodesThanDate(final long utcTimeOfDate) {
    // The comparison is inclusive. With utcTimeOfDate 1000, rows created at 999 and at 1000 are
    // returned and a row created at 1001 is not.
    final String _sql = "SELECT * FROM DownloadItem WHERE created <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a primitive long, so no null branch is needed.
    _statement.bindLong(_argIndex, utcTimeOfDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadItem> getPendingWifiEpisodes() {
    // Only status 4 is selected, which is a subset of the rows that getAllPendingEpisodes returns.
    final String _sql = "SELECT * FROM DownloadItem WHERE status == 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfOldEpisodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "oldEpisodeFormat");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpOldEpisodeFormat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOldEpisodeFormat);
        _tmpOldEpisodeFormat = _tmp != 0;
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new DownloadItem(_tmpId,_tmpShowId,_tmpStatus,_tmpFilePath,_tmpOldEpisodeFormat,_tmpCreated);
        _item.setPosition(_cursor.getInt(_cursorIndexOfPosition));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DownloadItem model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clashing row is replaced, as set out in the adapter's INSERT OR REPLACE SQL.
      __insertionAdapterOfDownloadItem.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<DownloadItem> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item inside this single transaction, so a failure
      // partway through also undoes the items already updated. An empty list changes nothing.
      __updateAdapterOfDownloadItem.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStatus(final String episodeId, final String showId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // For example, updateStatus("e1", "s1", 2) runs SET status = 2 WHERE id = 'e1' AND showId =
    // 's1' and returns the number of rows changed, which is 0 if the pair is absent.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    _argIndex = 3;
    if (showId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, showId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void insert(final List<DownloadItem> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is written inside one transaction, so a failure on any item leaves none of the
      // list stored.
      __insertionAdapterOfDownloadItem.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadItem model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is not passed back, so an item whose keys match no row leaves
      // the table unchanged without any signal to the caller.
      __updateAdapterOfDownloadItem.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getDownloadCount() {
    final String _sql = "SELECT COUNT (*) FROM DownloadItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same count as getDownloadShowsCount, but as LiveData. Room's invalidation tracker runs the
    // callable again after changes to DownloadItem; the false argument means the query does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadItem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the observing callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
