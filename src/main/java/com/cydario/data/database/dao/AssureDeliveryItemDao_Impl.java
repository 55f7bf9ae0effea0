/*
 * Stores queued delivery items in the AssureDeliveryItem table through Room. The constructor
 * builds three statement adapters, for insert, delete and update, which write item fields to eight
 * columns in a fixed order. Each write method runs its adapter in its own transaction on the
 * shared database. The four read methods run a SELECT that differs only in its type filter,
 * rebuild an item from each cursor row, and decode the type column through an EntityConverter.
 * Items read back carry their row id, and delete and update use that id as the key.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.AssureDeliveryRequestType;

import app.json.EntityConverter;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AssureDeliveryItemDao_Impl extends AssureDeliveryItemDao {
  /**
   * Shared database handle. Each write opens and closes its own transaction on it, and each read
   * queries through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssureDeliveryItem> __insertionAdapterOfAssureDeliveryItem;

  private final EntityDeletionOrUpdateAdapter<AssureDeliveryItem> __deletionAdapterOfAssureDeliveryItem;

  private final EntityDeletionOrUpdateAdapter<AssureDeliveryItem> __updateAdapterOfAssureDeliveryItem;

  /**
   * Used only when reading, to turn the stored type string back into an AssureDeliveryRequestType.
   * Writes call getValue() on the type directly.
   */
  private final EntityConverter __converters = new EntityConverter();

  public AssureDeliveryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds item fields to the eight placeholders in the column order of the insert query. If that
    // order changes, the bind indexes must change to match.
    this.__insertionAdapterOfAssureDeliveryItem = new EntityInsertionAdapter<AssureDeliveryItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing the insert. nullif(?, 0)
        // turns an id of 0 into NULL, so an item with no id yet is not written with the literal id
        // 0. Any other id is kept as is: 5 stays 5.
        return "INSERT OR REPLACE INTO `AssureDeliveryItem` (`id`,`count`,`url`,`method`,`contentType`,`requireJwt`,`type`,`body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssureDeliveryItem value) {
        // Binds through the SupportSQLiteStatement that Room hands in.
        final SupportSQLiteStatement _stmt = stmt;
        _stmt.bindLong(1, value.getId());
        _stmt.bindLong(2, value.getCount());
        // Each nullable string field gets an explicit bindNull rather than bindString with a null
        // value.
        if (value.getUrl() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value.getUrl());
        }
        if (value.getMethod() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getMethod());
        }
        if (value.getContentType() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getContentType());
        }
        // SQLite has no boolean type, so requireJwt is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.getRequireJwt() ? 1 : 0;
        _stmt.bindLong(6, _tmp);
        final String _tmp_1;
        final AssureDeliveryRequestType _tmpType = value.getType();
        // The type is stored as the string from getValue(). A null type is written as NULL, and
        // such a row matches none of the three filtered reads below.
        _tmp_1 = _tmpType != null ? _tmpType.getValue() : null;
        if (_tmp_1 == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, _tmp_1);
        }
        if (value.getBody() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getBody());
        }
      }
    };
    this.__deletionAdapterOfAssureDeliveryItem = new EntityDeletionOrUpdateAdapter<AssureDeliveryItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone, and the other fields of the passed item are ignored. An item
        // still holding id 0 deletes nothing unless a row with id 0 exists.
        return "DELETE FROM `AssureDeliveryItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssureDeliveryItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAssureDeliveryItem = new EntityDeletionOrUpdateAdapter<AssureDeliveryItem>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used as the key, with the same value bound to placeholders 1 and
        // 9, so the row keeps its id. OR ABORT makes a constraint conflict fail the statement
        // instead of replacing another row. An item whose id matches no row changes nothing.
        return "UPDATE OR ABORT `AssureDeliveryItem` SET `id` = ?,`count` = ?,`url` = ?,`method` = ?,`contentType` = ?,`requireJwt` = ?,`type` = ?,`body` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssureDeliveryItem value) {
        final SupportSQLiteStatement _stmt = stmt;
        _stmt.bindLong(1, value.getId());
        _stmt.bindLong(2, value.getCount());
        if (value.getUrl() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value.getUrl());
        }
        if (value.getMethod() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getMethod());
        }
        if (value.getContentType() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getContentType());
        }
        final int _tmp;
        _tmp = value.getRequireJwt() ? 1 : 0;
        _stmt.bindLong(6, _tmp);
        final String _tmp_1;
        final AssureDeliveryRequestType _tmpType = value.getType();
        _tmp_1 = _tmpType != null ? _tmpType.getValue() : null;
        if (_tmp_1 == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, _tmp_1);
        }
        if (value.getBody() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getBody());
        }
        // Placeholder 9 is the WHERE key and takes the same id as placeholder 1.
        _stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final AssureDeliveryItem retryItem) {
    // This Room check rejects the blocking call while a suspending transaction is in progress on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssureDeliveryItem.insert(retryItem);
      // Marking success before endTransaction commits the write. If the adapter throws, this step
      // is skipped and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AssureDeliveryItem retryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the single-row DELETE for this item's id.
      __deletionAdapterOfAssureDeliveryItem.handle(retryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssureDeliveryItem> retryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items in the list are updated inside one transaction. If any item aborts, the updates
      // already made for earlier items are rolled back as well.
      __updateAdapterOfAssureDeliveryItem.handleMultiple(retryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AssureDeliveryItem> retryItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, either the whole list is deleted in one transaction or, if a statement
      // throws, nothing is deleted.
      __deletionAdapterOfAssureDeliveryItem.handleMultiple(retryItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AssureDeliveryItem> retryItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item goes through the same OR REPLACE statement, and the single transaction commits
      // them all together.
      __insertionAdapterOfAssureDeliveryItem.insert(retryItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AssureDeliveryItem> getAllSync() {
    final String _sql = "SELECT * FROM AssureDeliveryItem";
    // Takes a pooled query with no arguments. It must be released in the finally block once the
    // cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfRequireJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "requireJwt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<AssureDeliveryItem> _result = new ArrayList<AssureDeliveryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssureDeliveryItem _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final boolean _tmpRequireJwt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequireJwt);
        // Any nonzero stored value counts as true.
        _tmpRequireJwt = _tmp != 0;
        final AssureDeliveryRequestType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        // The converter maps the stored string back to the enum, the reverse of the getValue()
        // call used when writing.
        _tmpType = __converters.toAssureDeliveryRequestType(_tmp_1);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        // The constructor takes only the six content fields, so id and count are set afterwards
        // from their own columns.
        _item = new AssureDeliveryItem(_tmpUrl,_tmpMethod,_tmpContentType,_tmpRequireJwt,_tmpType,_tmpBody);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Keeping the row id on the item is what lets later update and delete calls find this row.
        _item.setId(_tmpId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssureDeliveryItem> getGenericRequestsSync() {
    // Uses the same row mapping as getAllSync, limited to rows whose type column equals this
    // literal text. It finds only items whose getValue() wrote exactly that string.
    final String _sql = "SELECT * FROM AssureDeliveryItem WHERE type = 'generic'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfRequireJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "requireJwt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<AssureDeliveryItem> _result = new ArrayList<AssureDeliveryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssureDeliveryItem _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final boolean _tmpRequireJwt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequireJwt);
        _tmpRequireJwt = _tmp != 0;
        final AssureDeliveryRequestType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.toAssureDeliveryRequestType(_tmp_1);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item = new AssureDeliveryItem(_tmpUrl,_tmpMethod,_tmpContentType,_tmpRequireJwt,_tmpType,_tmpBody);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssureDeliveryItem> getTrackingEventsSync() {
    // Same row mapping again, filtered on a different literal type value.
    final String _sql = "SELECT * FROM AssureDeliveryItem WHERE type = 'tracking'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfRequireJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "requireJwt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<AssureDeliveryItem> _result = new ArrayList<AssureDeliveryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssureDeliveryItem _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final boolean _tmpRequireJwt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequireJwt);
        _tmpRequireJwt = _tmp != 0;
        final AssureDeliveryRequestType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.toAssureDeliveryRequestType(_tmp_1);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item = new AssureDeliveryItem(_tmpUrl,_tmpMethod,_tmpContentType,_tmpRequireJwt,_tmpType,_tmpBody);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssureDeliveryItem> getStatsRequestsSync() {
    // This is the last of the filtered reads. Like the others it has no ORDER BY, so rows come
    // back in whatever order the database yields.
    final String _sql = "SELECT * FROM AssureDeliveryItem WHERE type = 'stats'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfRequireJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "requireJwt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<AssureDeliveryItem> _result = new ArrayList<AssureDeliveryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssureDeliveryItem _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final boolean _tmpRequireJwt;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequireJwt);
        _tmpRequireJwt = _tmp != 0;
        final AssureDeliveryRequestType _tmpType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.toAssureDeliveryRequestType(_tmp_1);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item = new AssureDeliveryItem(_tmpUrl,_tmpMethod,_tmpContentType,_tmpRequireJwt,_tmpType,_tmpBody);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
