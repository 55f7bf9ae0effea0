/*
 * Implements the show-rating DAO over the ShowRating table, whose columns are id, rating and
 * timestamp. The constructor builds one insert adapter, one update adapter and two reusable delete
 * statements, all tied to the same Room database. Each write method below runs through one of
 * these inside a database transaction, so a write either commits fully or is rolled back. Reads
 * take a pooled query, map each cursor row to a ShowRating through its constructor, and return the
 * query to the pool afterwards. One method returns an RxJava Observable that reruns its lookup
 * whenever the ShowRating table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.ShowRating;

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

public final class ShowRatingDao_Impl extends ShowRatingDao {
  /**
   * Every adapter, statement and query here uses this database, and every transaction begins and
   * ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that hits a conflict is skipped rather than replaced, and an
   * insert never overwrites a stored rating.
   */
  private final EntityInsertionAdapter<ShowRating> __insertionAdapterOfShowRating;

  /**
   * Matches the stored row on id and rewrites all three columns; a model whose id has no stored
   * row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<ShowRating> __updateAdapterOfShowRating;

  /**
   * Compiled once and shared between calls: acquire() hands out the statement and release()
   * returns it for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRatings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRatingForShow;

  /**
   * Only builds the adapters and statements; nothing touches the database until a DAO method runs.
   */
  public ShowRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowRating = new EntityInsertionAdapter<ShowRating>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ShowRating` (`id`,`rating`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowRating value) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Parameter positions follow the column list in createQuery (1 id, 2 rating, 3 timestamp),
        // so reordering either side puts values into the wrong columns.
        stmt.bindLong(2, value.getRating());
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__updateAdapterOfShowRating = new EntityDeletionOrUpdateAdapter<ShowRating>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ShowRating` SET `id` = ?,`rating` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowRating value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getRating());
        stmt.bindLong(3, value.getTimestamp());
        // Position 4 is the WHERE id and gets the same value as position 1, so a row is updated in
        // place and keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteRatings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowRating";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRatingForShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShowRating WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteRatingForShow(final String episodeId) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteRatingForShow.acquire();
    int _argIndex = 1;
    if (episodeId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, episodeId);
    }
    // The transaction begins after binding. endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached, and the shared statement is released on both paths.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRatingForShow.release(stmt);
    }
  }

  @Override
  public void deleteRatings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteRatings.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRatings.release(stmt);
    }
  }

  @Override
  public ShowRating getRatingForShow(final String showId) {
    final String _sql = "SELECT * FROM ShowRating WHERE id = ?";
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
      // Column indexes are resolved by name once, and a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final ShowRating _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new ShowRating(_tmpId,_tmpRating,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back only after the cursor is closed, on both the normal and the
      // exception path.
      _statement.release();
    }
  }

  @Override
  public int getRatingsCount() {
    final String _sql = "SELECT COUNT (*) FROM ShowRating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public List<ShowRating> getShowRatings() {
    final String _sql = "SELECT * FROM ShowRating";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<ShowRating> _result = new ArrayList<ShowRating>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShowRating _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new ShowRating(_tmpId,_tmpRating,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<ShowRating> observeRatingForShow(final String showId) {
    final String _sql = "SELECT * FROM ShowRating WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"ShowRating"}, new Callable<ShowRating>() {
      @Override
      public ShowRating call() throws Exception {
        // Runs on every emission: the cursor is closed after each pass, but the bound statement is
        // kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final ShowRating _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpRating;
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new ShowRating(_tmpId,_tmpRating,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final ShowRating model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfShowRating.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ShowRating obj) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ShowRating model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShowRating.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ShowRating> list) {
    List<Long> r;
    __db.beginTransaction();
    try {
      r = super.insertOrUpdate(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return r;
  }

  @Override
  public List<Long> insert(final List<? extends ShowRating> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfShowRating.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ShowRating> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShowRating.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
