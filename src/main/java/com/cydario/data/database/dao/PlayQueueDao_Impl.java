/*
 * Stores and reads play-queue entries in the PlayQueueItem table through Room. Each write opens a
 * transaction, runs a prepared statement or an entity adapter, marks the transaction successful
 * and then ends it. A failure anywhere before that mark rolls the work back. Each read binds its
 * arguments into a pooled RoomSQLiteQuery, copies cursor rows into new PlayQueueItem objects
 * through their setters, and closes the cursor and releases the query in a finally block. Rows are
 * split by an integer type and a nowPlaying flag: the queue lists, counts and position or id
 * lookups see only rows with nowPlaying 0, while getNowPlaying and deleteNowPlaying act only on
 * rows with nowPlaying 1.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.PlayQueueItem;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of the abstract PlayQueueDao. All members work against one RoomDatabase, and
 * the adapters and shared statements are built once in the constructor and reused by every call.
 */
public final class PlayQueueDao_Impl extends PlayQueueDao {
  /**
   * Database that every query, adapter and transaction in this class runs against; the adapters
   * and shared statements below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE, so a row whose key already exists is skipped rather
   * than raising a constraint error.
   */
  private final EntityInsertionAdapter<PlayQueueItem> __insertionAdapterOfPlayQueueItem;

  /**
   * Delete adapter that matches a row on the three columns id, type and channelId taken from the
   * passed item.
   */
  private final EntityDeletionOrUpdateAdapter<PlayQueueItem> __deletionAdapterOfPlayQueueItem;

  /**
   * Update adapter that rewrites every column of the row matched by the item's id, type and
   * channelId.
   */
  private final EntityDeletionOrUpdateAdapter<PlayQueueItem> __updateAdapterOfPlayQueueItem;

  /**
   * Shared, reusable compiled statement; callers acquire it, bind, execute and must release it so
   * that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeWithId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNowPlaying;

  /**
   * Builds every adapter and statement up front; their SQL is compiled lazily by Room when first
   * acquired.
   */
  public PlayQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayQueueItem = new EntityInsertionAdapter<PlayQueueItem>(__db) {
      @Override
      public String createQuery() {
        // The 13 placeholders follow this column order, and bind below fills them by the same
        // 1-based indexes, so a new column must be added in both places at matching positions.
        return "INSERT OR IGNORE INTO `PlayQueueItem` (`id`,`type`,`nowPlaying`,`name`,`image`,`publishingDate`,`position`,`duration`,`description`,`channelName`,`channelId`,`channelImage`,`contentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayQueueItem value) {
        // Nullable string fields are bound as SQL NULL instead of being skipped, because every
        // placeholder must receive a value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        // The boolean is stored as 1 or 0, which is what the nowPlaying == 0 and nowPlaying == 1
        // filters elsewhere in this class compare against.
        _tmp = value.isNowPlaying() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getPublishingDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishingDate());
        }
        // Position is bound as a long, while the read methods take it back with getInt, so stored
        // positions need to stay within int range.
        stmt.bindLong(7, value.getPosition());
        // Duration and, at index 13, contentLength are stored as doubles and are read back with
        // getDouble.
        stmt.bindDouble(8, value.getDuration());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannelName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannelId());
        }
        if (value.getChannelImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelImage());
        }
        stmt.bindDouble(13, value.getContentLength());
      }
    };
    this.__deletionAdapterOfPlayQueueItem = new EntityDeletionOrUpdateAdapter<PlayQueueItem>(__db) {
      @Override
      public String createQuery() {
        // A null id or channelId is bound as NULL, and since an = comparison with NULL is never
        // true in SQLite, such an item deletes no row.
        return "DELETE FROM `PlayQueueItem` WHERE `id` = ? AND `type` = ? AND `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayQueueItem value) {
        // Only the three key fields are bound here; the other fields of the item do not affect
        // which row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
      }
    };
    this.__updateAdapterOfPlayQueueItem = new EntityDeletionOrUpdateAdapter<PlayQueueItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 carry the new values and 14 to 16 the key. UPDATE OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `PlayQueueItem` SET `id` = ?,`type` = ?,`nowPlaying` = ?,`name` = ?,`image` = ?,`publishingDate` = ?,`position` = ?,`duration` = ?,`description` = ?,`channelName` = ?,`channelId` = ?,`channelImage` = ?,`contentLength` = ? WHERE `id` = ? AND `type` = ? AND `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayQueueItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        _tmp = value.isNowPlaying() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getPublishingDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishingDate());
        }
        stmt.bindLong(7, value.getPosition());
        stmt.bindDouble(8, value.getDuration());
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getChannelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChannelName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannelId());
        }
        if (value.getChannelImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelImage());
        }
        stmt.bindDouble(13, value.getContentLength());
        // The WHERE key comes from the same object as the SET values, so the row is located by the
        // key it already carries, and the key columns are rewritten to those same values.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        stmt.bindLong(15, value.getType());
        if (value.getChannelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChannelId());
        }
      }
    };
    this.__preparedStmtOfDeleteEpisodeWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The nowPlaying == 0 filter keeps the currently playing row even when its id and type
        // match. Unlike the lookup below, channelId is not part of the filter, so every queued row
        // with this id and type is removed.
        final String _query = "DELETE FROM PlayQueueItem WHERE id == ? AND type == ? AND nowPlaying == 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the given type, including one flagged as now playing.
        final String _query = "DELETE FROM PlayQueueItem WHERE type == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNowPlaying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the now-playing row or rows of every type.
        final String _query = "DELETE FROM PlayQueueItem WHERE nowPlaying == 1";
        return _query;
      }
    };
  }

  /**
   * Runs the delete adapter inside a transaction; the number of rows removed is not returned to
   * the caller.
   */
  @Override
  public void delete(final PlayQueueItem playQueueItem) {
    // Room's check that no suspending transaction is active on this thread before this blocking
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayQueueItem.handle(playQueueItem);
      // If handle throws, this mark is never reached and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final int type) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released only in
    // finally, after the transaction ends, so a failed execute still returns it to the shared
    // slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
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
   * Returns the count of rows removed, for example 0 when the only row with this id is the
   * now-playing one, or 2 when two queued rows of this type share the id under different channels.
   */
  @Override
  public int deleteEpisodeWithId(final String episodeId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeWithId.acquire();
    int _argIndex = 1;
    if (episodeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // The count is read inside the try so it can be returned after the success mark and before
      // finally ends the transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisodeWithId.release(_stmt);
    }
  }

  /**
   * Binds nothing, since the statement's filter has no placeholders.
   */
  @Override
  public void deleteNowPlaying() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNowPlaying.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNowPlaying.release(_stmt);
    }
  }

  /**
   * Returns the first queued row matching id, channelId and type, or null when none matches; a
   * null episodeId or channelId compares equal to nothing and so always yields null.
   */
  @Override
  public PlayQueueItem findEpisodeWithId(final String episodeId, final String channelId, final int type) {
    final String _sql = "SELECT * FROM PlayQueueItem WHERE id == ? AND channelId == ? AND type == ? AND nowPlaying == 0";
    // The second argument is the number of placeholders, 3 here, which sizes the pooled query's
    // argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly; false asks Room not to copy the cursor into memory, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * does not fix their order; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "nowPlaying");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelImage");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final PlayQueueItem _result;
      // moveToFirst is false on an empty result, which yields the null return; when several rows
      // match, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PlayQueueItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpNowPlaying;
        final int _tmp;
        // Any non-zero stored value maps to true, not only 1.
        _tmp = _cursor.getInt(_cursorIndexOfNowPlaying);
        _tmpNowPlaying = _tmp != 0;
        _result.setNowPlaying(_tmpNowPlaying);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        _result.setPublishingDate(_tmpPublishingDate);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _result.setChannelName(_tmpChannelName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelImage;
        _tmpChannelImage = _cursor.getString(_cursorIndexOfChannelImage);
        _result.setChannelImage(_tmpChannelImage);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
      } else {
        _result = null;
      }
      // The cursor is closed and the pooled query released in finally whether mapping succeeds or
      // throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one queued, not now-playing row of the given type at this position, or null. There is
   * no ORDER BY, so when two rows share a position, which one is returned is not defined.
   */
  @Override
  public PlayQueueItem findEpisodeWithPosition(final int position, final int type) {
    final String _sql = "SELECT * FROM PlayQueueItem WHERE position == ? AND type == ? AND nowPlaying == 0";
    // Two placeholders: position, then type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "nowPlaying");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelImage");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final PlayQueueItem _result;
      // Same single-row mapping as the id lookup above, each column copied through its setter.
      if(_cursor.moveToFirst()) {
        _result = new PlayQueueItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpNowPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNowPlaying);
        _tmpNowPlaying = _tmp != 0;
        _result.setNowPlaying(_tmpNowPlaying);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        _result.setPublishingDate(_tmpPublishingDate);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _result.setChannelName(_tmpChannelName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelImage;
        _tmpChannelImage = _cursor.getString(_cursorIndexOfChannelImage);
        _result.setChannelImage(_tmpChannelImage);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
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
   * Returns a stream that emits the queued rows of a type, ordered by position ascending, and
   * emits again whenever the PlayQueueItem table changes. The now-playing row is excluded.
   */
  @Override
  public Flowable<List<PlayQueueItem>> getAll(final int type) {
    final String _sql = "SELECT * FROM PlayQueueItem WHERE type == ? AND nowPlaying == 0 ORDER BY position ASC";
    // The query is acquired and bound once here and reused by every emission, so it cannot be
    // released in a finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only writes to the PlayQueueItem table trigger a new emission; false means the query is not
    // run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"PlayQueueItem"}, new Callable<List<PlayQueueItem>>() {
      @Override
      public List<PlayQueueItem> call() throws Exception {
        // call runs the same bound query again for each emission and returns a fresh list every
        // time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "nowPlaying");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelImage");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          // The list is presized to the row count; an empty queue yields an empty list, not null.
          final List<PlayQueueItem> _result = new ArrayList<PlayQueueItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in query order,
          // which is the position order.
          while(_cursor.moveToNext()) {
            final PlayQueueItem _item;
            _item = new PlayQueueItem();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpNowPlaying;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNowPlaying);
            _tmpNowPlaying = _tmp != 0;
            _item.setNowPlaying(_tmpNowPlaying);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpPublishingDate;
            _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
            _item.setPublishingDate(_tmpPublishingDate);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            _item.setChannelName(_tmpChannelName);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpChannelImage;
            _tmpChannelImage = _cursor.getString(_cursorIndexOfChannelImage);
            _item.setChannelImage(_tmpChannelImage);
            final double _tmpContentLength;
            _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, because every emission
      // reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot, blocking form of getAll with the same filter and ordering; the query is released as
   * soon as the list is built.
   */
  @Override
  public List<PlayQueueItem> getAllSync(final int type) {
    final String _sql = "SELECT * FROM PlayQueueItem WHERE type == ? AND nowPlaying == 0 ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "nowPlaying");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelImage");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      // Empty list when the type has no queued rows.
      final List<PlayQueueItem> _result = new ArrayList<PlayQueueItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayQueueItem _item;
        _item = new PlayQueueItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpNowPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNowPlaying);
        _tmpNowPlaying = _tmp != 0;
        _item.setNowPlaying(_tmpNowPlaying);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        _item.setPublishingDate(_tmpPublishingDate);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpChannelImage;
        _tmpChannelImage = _cursor.getString(_cursorIndexOfChannelImage);
        _item.setChannelImage(_tmpChannelImage);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row flagged as now playing, whatever its type, or null when none is flagged. If
   * several rows carry the flag, only the first in an undefined order is returned.
   */
  @Override
  public PlayQueueItem getNowPlaying() {
    final String _sql = "SELECT * FROM PlayQueueItem WHERE nowPlaying == 1";
    // Zero placeholders, since the filter is a fixed value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "nowPlaying");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfChannelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "channelImage");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final PlayQueueItem _result;
      // The type field of the returned item shows which queue it belongs to, because the query
      // does not filter on type.
      if(_cursor.moveToFirst()) {
        _result = new PlayQueueItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpNowPlaying;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNowPlaying);
        _tmpNowPlaying = _tmp != 0;
        _result.setNowPlaying(_tmpNowPlaying);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        _result.setPublishingDate(_tmpPublishingDate);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpChannelName;
        _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        _result.setChannelName(_tmpChannelName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpChannelImage;
        _tmpChannelImage = _cursor.getString(_cursorIndexOfChannelImage);
        _result.setChannelImage(_tmpChannelImage);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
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
   * Counts the queued rows of a type and leaves out the now-playing one; for example three queued
   * rows plus a now-playing row of type 2 give 3 for type 2.
   */
  @Override
  public int numberOfItems(final int type) {
    final String _sql = "SELECT COUNT (*) FROM PlayQueueItem WHERE type == ? AND nowPlaying == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback only applies if the cursor comes back
      // empty.
      if (_cursor.moveToFirst()) {
        // Column 0 is the lone COUNT result, read by index because it has no stable name.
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

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the item because its key already
   * exists.
   */
  @Override
  public long insert(final PlayQueueItem episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes from the insert statement itself, so no separate lookup is needed.
      long _result = __insertionAdapterOfPlayQueueItem.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all items in one transaction and returns their ids in input order, with -1 for each
   * skipped duplicate; an empty list gives an empty result.
   */
  @Override
  public List<Long> insert(final List<? extends PlayQueueItem> playQueueItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw from any item skips the success mark, so none of the list's inserts are kept.
      List<Long> _result =  __insertionAdapterOfPlayQueueItem.insertAndReturnIdsList(playQueueItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row matched by the item's id, type and channelId; if none matches, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final PlayQueueItem playQueueItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ABORT on a constraint violation throws out of handle, which skips the success mark and
      // rolls back.
      __updateAdapterOfPlayQueueItem.handle(playQueueItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update once per item inside a single transaction, so one failing item rolls back the
   * whole list.
   */
  @Override
  public void update(final List<? extends PlayQueueItem> playQueueItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items that match no row are passed over; the rest are still updated.
      __updateAdapterOfPlayQueueItem.handleMultiple(playQueueItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's insertOrUpdate in a transaction, so the inserts and updates it makes
   * commit or roll back together.
   */
  @Override
  public void insertOrUpdate(final PlayQueueItem playItem) {
    __db.beginTransaction();
    try {
      // The insert and update methods called from here open nested transactions, which join this
      // outer one instead of committing on their own.
      super.insertOrUpdate(playItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the same wrapping; it returns whatever list the superclass's insertOrUpdate
   * produces once the transaction is marked successful.
   */
  @Override
  public List<Long> insertOrUpdate(final List<? extends PlayQueueItem> queue) {
    __db.beginTransaction();
    try {
      // The result is captured inside the try so it is returned only after the success mark, with
      // endTransaction still run in finally.
      List<Long> _result = super.insertOrUpdate(queue);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
