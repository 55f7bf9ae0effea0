/*
 * Implements the search-history DAO over Room, one row per search text with the time it was last
 * used. Writes use an insertion adapter, an update adapter and a shared delete statement built in
 * the constructor, each run in its own transaction that is ended in a finally block. The text may
 * be null, so each bind checks it and binds SQL NULL in its place. observeSearchHistoryItems
 * builds its query once and keeps it for the observable's life, rereading the whole table, newest
 * first, whenever the table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.SearchHistoryItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for SearchHistoryItem rows keyed by the search text. Every write runs in its own transaction.
 */
public final class SearchHistoryItemDao_Impl extends SearchHistoryItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryItem> __insertionAdapterOfSearchHistoryItem;

  private final EntityDeletionOrUpdateAdapter<SearchHistoryItem> __updateAdapterOfSearchHistoryItem;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SearchHistoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A term already stored is skipped (-1), so insertOrUpdate then updates its timestamp.
    this.__insertionAdapterOfSearchHistoryItem = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SearchHistoryItem` (`value`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
        // A null text is bound as SQL NULL rather than passed to bindString.
        if (value.getValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getValue());
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__updateAdapterOfSearchHistoryItem = new EntityDeletionOrUpdateAdapter<SearchHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE take the same text, so the row keeps its value and only its timestamp is
        // rewritten.
        return "UPDATE OR ABORT `SearchHistoryItem` SET `value` = ?,`timestamp` = ? WHERE `value` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
        if (value.getValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getValue());
        }
        stmt.bindLong(2, value.getTimestamp());
        // A null text binds NULL in the WHERE, and since NULL = NULL is never true in SQL, such an
        // item updates no row.
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchHistoryItem WHERE value = ?";
      }
    };
  }

  @Override
  public long insert(final SearchHistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the text was already stored.
      long _result = __insertionAdapterOfSearchHistoryItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SearchHistoryItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per item in list order, -1 for each text already present.
      List<Long> _result = __insertionAdapterOfSearchHistoryItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SearchHistoryItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchHistoryItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final SearchHistoryItem item) {
    // No suspending-transaction check here; the base class's writes join this single transaction
    // and commit or roll back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends SearchHistoryItem> items) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String value) {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken before the transaction and released after it ends in finally,
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // For a null text the comparison value = NULL matches nothing, so no row is removed.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Emits the whole history, newest first, and again whenever the table changes.
   */
  @Override
  public Observable<List<SearchHistoryItem>> observeSearchHistoryItems() {
    final String _sql = "SELECT * FROM SearchHistoryItem ORDER BY timestamp DESC";
    // Acquired once with no arguments and shared by every rerun of the callable below, so it must
    // not be released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"SearchHistoryItem"}, new Callable<List<SearchHistoryItem>>() {
      @Override
      public List<SearchHistoryItem> call() throws Exception {
        // Only the cursor is closed per run; the statement stays open for the next emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count so the list does not grow while filling.
          final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // getString gives null for a stored NULL text, which the entity receives as is.
            _result.add(new SearchHistoryItem(_cursor.getString(_cursorIndexOfValue), _cursor.getLong(_cursorIndexOfTimestamp)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable itself is garbage-collected, not
        // when a subscriber disposes.
        _statement.release();
      }
    });
  }
}
