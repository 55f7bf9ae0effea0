/*
 * Stores and reads LogItem rows in a RoomDatabase, and its delete step caps the log at a given
 * number of newest rows. The constructor builds three reusable SQL statements over the shared
 * `__db`: an insert, an update and a trim query. The write methods run those statements inside a
 * transaction, and the read methods run one-off queries. Most methods first assert they are not in
 * a suspending transaction. Each one ends its transaction or releases its cursor and statement in
 * a finally block, so a thrown exception rolls the work back without leaking resources.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.LogItem;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LogItemDao_Impl extends LogItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogItem> __insertionAdapterOfLogItem;

  private final EntityDeletionOrUpdateAdapter<LogItem> __updateAdapterOfLogItem;

  /**
   * One compiled DELETE statement, reused across calls; each use must acquire it and release it
   * afterwards so a later call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLogs;

  public LogItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogItem = new EntityInsertionAdapter<LogItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item that has never been saved is inserted with
        // a NULL id; OR IGNORE skips a conflicting row instead of throwing.
        return "INSERT OR IGNORE INTO `LogItem` (`id`,`tag`,`logLevel`,`message`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getLogLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogLevel());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getTimestamp());
      }
    };
    this.__updateAdapterOfLogItem = new EntityDeletionOrUpdateAdapter<LogItem>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: once as the new value in SET and once, as parameter 6, to pick
        // the row in WHERE; OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `LogItem` SET `id` = ?,`tag` = ?,`logLevel` = ?,`message` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getLogLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogLevel());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getTimestamp());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOldLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the maxLogs rows with the highest ids and deletes the rest; e.g. 150 rows with
        // maxLogs 100 deletes the 50 lowest ids, and maxLogs 0 gives LIMIT 0, which deletes every
        // row.
        final String _query = "DELETE FROM LogItem WHERE id NOT IN (SELECT id FROM LogItem ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LogItem logItem) {
    // If setTransactionSuccessful is not reached because an exception is thrown, endTransaction
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLogItem.insertAndReturnId(logItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldLogs(final int maxLogs) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and released in the
    // finally block only after endTransaction, so it is always handed back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLogs.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxLogs);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldLogs.release(_stmt);
    }
  }

  @Override
  public void update(final LogItem logItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogItem.handle(logItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogItem> getAllLogs() {
    // Wraps the superclass implementation in one transaction so all the calls it makes commit
    // together or not at all.
    __db.beginTransaction();
    try {
      List<LogItem> _result = super.getAllLogs();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends LogItem> logItems) {
    // Every item handled by the superclass method commits as one unit; an exception part way
    // through rolls back the items already written.
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(logItems);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final LogItem logItem) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(logItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends LogItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list.
      List<Long> _result = __insertionAdapterOfLogItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LogItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getNumLogs() {
    final String _sql = "SELECT count(*) FROM LogItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query normally yields one row; an empty cursor falls back to 0 rather than
      // throwing.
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
  public List<LogItem> getAllLogsByPage(final int numberOfLogs, final int page) {
    final String _sql = "SELECT * FROM LogItem ORDER BY timestamp ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, numberOfLogs);
    _argIndex = 2;
    // page is bound directly as the SQL OFFSET, a row count, so (50, 100) returns rows 101 to 150
    // in ascending timestamp order.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logLevel");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Presized to the cursor's row count, so the list does not need to grow while it is filled.
      final List<LogItem> _result = new ArrayList<LogItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogItem _item;
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpLogLevel;
        _tmpLogLevel = _cursor.getString(_cursorIndexOfLogLevel);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // The constructor takes no id, so the id is read separately and applied with setId after
        // the item is built.
        _item = new LogItem(_tmpTag,_tmpLogLevel,_tmpMessage,_tmpTimestamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
