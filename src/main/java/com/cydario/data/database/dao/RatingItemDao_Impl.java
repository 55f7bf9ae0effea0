/*
 * Implements the rating DAO over Room, where each row is one user's star value and timestamp for
 * one show, matched on the pair of user and show ids. Writes go through adapters and shared
 * statements built once in the constructor, and each runs in a transaction ended in a finally
 * block, so a write that throws before setTransactionSuccessful is rolled back. Reads share one
 * private query helper that binds string arguments and maps each cursor row to a RatingItem, and
 * observeRatingForShow wraps the single-row read in an Rx observable that Room reruns when the
 * table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.RatingItem;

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
 * DAO for RatingItem rows keyed by (userId, showId). Every write runs in its own transaction.
 */
public final class RatingItemDao_Impl extends RatingItemDao {
  private final RoomDatabase __db;

  /**
   * A row whose user and show already exist is skipped and gives -1 rather than failing the
   * insert.
   */
  private final EntityInsertionAdapter<RatingItem> __insertionAdapterOfRatingItem;

  private final EntityDeletionOrUpdateAdapter<RatingItem> __updateAdapterOfRatingItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRatingForShow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RatingItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRatingItem = new EntityInsertionAdapter<RatingItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RatingItem` (`userId`,`showId`,`ratingValue`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatingItem value) {
        // Positions 1 to 4 follow the column order written in the INSERT above.
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getShowId());
        stmt.bindLong(3, value.getRatingValue());
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__updateAdapterOfRatingItem = new EntityDeletionOrUpdateAdapter<RatingItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RatingItem` SET `userId` = ?,`showId` = ?,`ratingValue` = ?,`timestamp` = ? WHERE `userId` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RatingItem value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getShowId());
        stmt.bindLong(3, value.getRatingValue());
        stmt.bindLong(4, value.getTimestamp());
        // Positions 5 and 6 repeat the ids for the WHERE clause, so the row is found by its own
        // key and only rating and timestamp change; with no matching row nothing is written.
        stmt.bindString(5, value.getUserId());
        stmt.bindString(6, value.getShowId());
      }
    };
    this.__preparedStmtOfDeleteRatingForShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RatingItem WHERE showId = ? AND userId = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RatingItem";
      }
    };
  }

  @Override
  public long insert(final RatingItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the ignore clause skipped the row.
      long _result = __insertionAdapterOfRatingItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RatingItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per item, in the list's order, with -1 for each skipped item.
      List<Long> _result = __insertionAdapterOfRatingItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RatingItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped here.
      __updateAdapterOfRatingItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RatingItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRatingItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final RatingItem item) {
    // Unlike the other writes this skips the suspending-transaction check; whatever the base class
    // writes inside runs in this one transaction, so it commits or rolls back as a whole.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends RatingItem> items) {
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
  public void deleteRatingForShow(final String showId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken before the transaction and given back in the finally block, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRatingForShow.acquire();
    // Show id goes first and user id second, matching this statement's parameter order rather than
    // the entity's column order.
    _stmt.bindString(1, showId);
    _stmt.bindString(2, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRatingForShow.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every user's ratings, not only one user's.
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
   * Returns null when the user has not rated the show.
   */
  @Override
  public RatingItem getRatingForShow(final String showId, final String userId) {
    // The lookup names both ids, so at most the first matching row is used.
    final List<RatingItem> _list = query("SELECT * FROM RatingItem WHERE showId = ? AND userId = ?", showId, userId);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<RatingItem> getRatingsForUser(final String userId) {
    return query("SELECT * FROM RatingItem WHERE userId = ?", userId);
  }

  @Override
  public List<RatingItem> getAllRatings() {
    return query("SELECT * FROM RatingItem");
  }

  /**
   * Emits the rating again whenever RatingItem changes; emits nothing while there is none.
   */
  @Override
  public Observable<RatingItem> observeRatingForShow(final String showId, final String userId) {
    // The false flag runs each read outside a transaction, and the table name is what Room watches
    // to trigger a rerun of the full lookup.
    return RxRoom.createObservable(__db, false, new String[]{"RatingItem"}, new Callable<RatingItem>() {
      @Override
      public RatingItem call() throws Exception {
        return getRatingForShow(showId, userId);
      }
    });
  }

  private List<RatingItem> query(final String sql, final String... args) {
    // The query is pooled and sized by argument count; slots are 1-based, so
    // getRatingForShow("s1", "u1") binds "s1" to slot 1 and "u1" to slot 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here instead of inside it.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingValue");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the row count so the list does not grow while filling.
      final List<RatingItem> _result = new ArrayList<RatingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new RatingItem(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfShowId), _cursor.getInt(_cursorIndexOfRatingValue), _cursor.getLong(_cursorIndexOfTimestamp)));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement sit in finally so both happen on errors
      // too.
      _cursor.close();
      _statement.release();
    }
  }
}
