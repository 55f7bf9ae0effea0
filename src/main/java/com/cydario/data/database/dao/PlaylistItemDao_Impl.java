/*
 * Reads and writes PlaylistItem rows through a RoomDatabase, where each row places an episode of a
 * show at a position in a playlist named by its type. Writes go through prebuilt adapters or a
 * shared delete statement. Each write runs in a transaction that commits only after
 * setTransactionSuccessful, so a thrown exception rolls the change back. Reads bind the playlist
 * type, run the query, map cursor columns by name into PlaylistItem or CydarioEntity objects, then
 * close the cursor and release the pooled query. The observe method instead hands that mapping to
 * RxRoom, which runs it again whenever CydarioEntity or PlaylistItem changes.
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
import com.cydario.data.database.entities.PlaylistItem;

import app.json.EntityConverter;

import androidx.room.util.CursorUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlaylistItemDao_Impl extends PlaylistItemDao {
  /**
   * Database that every adapter and statement is bound to; each write opens and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert overloads; its INSERT OR IGNORE skips
   * a row that conflicts with an existing one instead of failing.
   */
  private final EntityInsertionAdapter<PlaylistItem> __insertionAdapterOfPlaylistItem;

  /**
   * Updates an existing row found by its playlistType, episodeId and showId; both update overloads
   * use it.
   */
  private final EntityDeletionOrUpdateAdapter<PlaylistItem> __updateAdapterOfPlaylistItem;

  /**
   * One reusable DELETE statement; each caller must acquire it, bind, execute and release it so
   * that later calls can share it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodesInPlaylistWithType;

  /**
   * Turns the stored text of the images and channel columns back into objects while CydarioEntity
   * rows are mapped.
   */
  private final EntityConverter __converters = new EntityConverter();

  public PlaylistItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistItem = new EntityInsertionAdapter<PlaylistItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PlaylistItem` (`episodeId`,`showId`,`playlistType`,`index`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistItem value) {
        // Parameters are 1-based and follow the column order of the query; null strings are bound
        // explicitly as SQL NULL, while index is a primitive and always goes through bindLong.
        if (value.getEpisodeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEpisodeId());
        }
        if (value.getShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getShowId());
        }
        if (value.getPlaylistType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPlaylistType());
        }
        statement.bindLong(4, value.getIndex());
      }
    };
    this.__updateAdapterOfPlaylistItem = new EntityDeletionOrUpdateAdapter<PlaylistItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PlaylistItem` SET `episodeId` = ?,`showId` = ?,`playlistType` = ?,`index` = ? WHERE `playlistType` = ? AND `episodeId` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlaylistItem value) {
        // Parameters 1 to 4 set every column from the item, and 5 to 7 repeat playlistType,
        // episodeId and showId for the WHERE clause, so the key columns are rewritten with their
        // own values and only index can change. For example, the item (e1, s1, queue, 3) runs SET
        // index = 3 WHERE playlistType = queue AND episodeId = e1 AND showId = s1.
        if (value.getEpisodeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEpisodeId());
        }
        if (value.getShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getShowId());
        }
        if (value.getPlaylistType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPlaylistType());
        }
        statement.bindLong(4, value.getIndex());
        // A null key field is bound as NULL, and because = NULL is never true in SQL, that update
        // matches no row.
        if (value.getPlaylistType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPlaylistType());
        }
        if (value.getEpisodeId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEpisodeId());
        }
        if (value.getShowId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getShowId());
        }
      }
    };
    // Shared so that repeated deletes reuse one compiled statement instead of compiling a new one
    // for each call.
    this.__preparedStmtOfDeleteEpisodesInPlaylistWithType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlaylistItem WHERE playlistType == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlaylistItem item) {
    // Fails fast if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skips the row because it conflicts.
      long _result = __insertionAdapterOfPlaylistItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls back, so an exception
      // from the insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final PlaylistItem item) {
    __db.beginTransaction();
    try {
      // Delegates to the parent class's logic; wrapping it here makes every write it performs
      // commit or roll back together.
      super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlaylistItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is ignored here, so an item that matches no row is not
      // treated as an error.
      __updateAdapterOfPlaylistItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends PlaylistItem> items) {
    __db.beginTransaction();
    try {
      // The whole batch runs in this one transaction, so any failure undoes every item, not just
      // the one that failed.
      List<Long> _result = super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends PlaylistItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction; the returned ids line up with the items, with -1
      // for each item that OR IGNORE skips.
      List<Long> _result = __insertionAdapterOfPlaylistItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PlaylistItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once for each item, all within the one transaction.
      __updateAdapterOfPlaylistItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEpisodesInPlaylistWithType(final String playlistType) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it is released only
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodesInPlaylistWithType.acquire();
    // With a null type, playlistType == NULL is never true, so nothing is deleted.
    if (playlistType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, playlistType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the delete throws, so later calls can
      // reuse it instead of compiling a new one.
      __preparedStmtOfDeleteEpisodesInPlaylistWithType.release(_stmt);
    }
  }

  @Override
  public List<CydarioEntity> getEpisodesInPlaylistWithType(final String playlistType) {
    // The inner join keeps only playlist entries whose episode exists in CydarioEntity, and it sorts
    // them by position. index is back-quoted because INDEX is an SQL keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CydarioEntity INNER JOIN PlaylistItem ON CydarioEntity.id == PlaylistItem.episodeId WHERE playlistType = ? ORDER BY `index` ASC", 1);
    // Same null rule as the delete: a null playlistType compares as NULL and yields an empty list.
    int _argIndex = 1;
    if (playlistType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistType);
    }
    __db.assertNotSuspendingTransaction();
    // Here false means the cursor is not first copied into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on column order, and a missing
      // column throws at once. SELECT * over the join also returns the PlaylistItem columns, which
      // this mapping does not read.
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
      // Sized from the row count so the list does not have to grow while it is filled.
      final List<CydarioEntity> _result = new ArrayList<CydarioEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CydarioEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmp;
        // images and channel are stored as text and are decoded by __converters when the entity is
        // built below.
        _tmp = _cursor.getString(_cursorIndexOfImages);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
        final double _tmpDuration;
        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpEpisodeType;
        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
        final String _tmpPublishingDate;
        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpMediaUrl;
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final double _tmpContentLength;
        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
        final boolean _tmpExplicit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
        // explicit is stored as an integer, and any nonzero value, not only 1, reads as true.
        _tmpExplicit = _tmp_2 != 0;
        final int _tmpSeason;
        _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
        final int _tmpEpisode;
        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
        final String _tmpEncodedContent;
        _tmpEncodedContent = _cursor.getString(_cursorIndexOfEncodedContent);
        final String _tmpCleanTitle;
        _tmpCleanTitle = _cursor.getString(_cursorIndexOfCleanTitle);
        // The entity is created empty and then filled through setters, in the same field order as
        // the reads above.
        _item = new CydarioEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setDescription(_tmpDescription);
        _item.setImage(_tmpImage);
        _item.setImages(__converters.toImages(_tmp));
        _item.setChannel(__converters.toChannelEntity(_tmp_1));
        _item.setDuration(_tmpDuration);
        _item.setSubtitle(_tmpSubtitle);
        _item.setChannelId(_tmpChannelId);
        _item.setEpisodeType(_tmpEpisodeType);
        _item.setPublishingDate(_tmpPublishingDate);
        _item.setUrl(_tmpUrl);
        _item.setMediaUrl(_tmpMediaUrl);
        _item.setSource(_tmpSource);
        _item.setContentLength(_tmpContentLength);
        _item.setExplicit(_tmpExplicit);
        _item.setSeason(_tmpSeason);
        _item.setEpisode(_tmpEpisode);
        _item.setEncodedContent(_tmpEncodedContent);
        _item.setCleanTitle(_tmpCleanTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaylistItem> getPlaylistItemsInPlaylistWithType(final String playlistType) {
    // There is no ORDER BY, unlike the episode query, so rows come back in whatever order SQLite
    // yields them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistItem WHERE playlistType == ?", 1);
    int _argIndex = 1;
    if (playlistType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<PlaylistItem> _result = new ArrayList<PlaylistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistItem _item;
        final String _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final String _tmpPlaylistType;
        _tmpPlaylistType = _cursor.getString(_cursorIndexOfPlaylistType);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // PlaylistItem is built through its four-argument constructor rather than through setters.
        _item = new PlaylistItem(_tmpEpisodeId,_tmpShowId,_tmpPlaylistType,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaylistItem> getPlaylistItems() {
    // There are no arguments to bind; the rows of every playlist come back together and unordered.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistItem", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<PlaylistItem> _result = new ArrayList<PlaylistItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistItem _item;
        final String _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        final String _tmpShowId;
        _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        final String _tmpPlaylistType;
        _tmpPlaylistType = _cursor.getString(_cursorIndexOfPlaylistType);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new PlaylistItem(_tmpEpisodeId,_tmpShowId,_tmpPlaylistType,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getPlaylistTypes() {
    // DISTINCT leaves one entry per type, and SQL folds all NULL types into a single entry, so the
    // list may hold one null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT playlistType FROM PlaylistItem", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is read directly instead of being looked up by
        // name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<CydarioEntity>> observeEpisodesInPlaylistWithType(final String playlistType) {
    // Bound once here and then reused by every later run of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CydarioEntity INNER JOIN PlaylistItem ON CydarioEntity.id == PlaylistItem.episodeId WHERE playlistType = ? ORDER BY `index` ASC", 1);
    int _argIndex = 1;
    if (playlistType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistType);
    }
    // RxRoom emits the result of call() on subscribe and again each time CydarioEntity or
    // PlaylistItem is invalidated; both tables are listed because the join reads both. The false
    // argument means the query does not run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"CydarioEntity","PlaylistItem"}, new Callable<List<CydarioEntity>>() {
      @Override
      public List<CydarioEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement stays bound
        // for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          while (_cursor.moveToNext()) {
            final CydarioEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
            final double _tmpDuration;
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpEpisodeType;
            _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
            final String _tmpPublishingDate;
            _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final double _tmpContentLength;
            _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
            final boolean _tmpExplicit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
            // Same nonzero-is-true rule as in the one-shot query.
            _tmpExplicit = _tmp_2 != 0;
            final int _tmpSeason;
            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
            final int _tmpEpisode;
            _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
            final String _tmpEncodedContent;
            _tmpEncodedContent = _cursor.getString(_cursorIndexOfEncodedContent);
            final String _tmpCleanTitle;
            _tmpCleanTitle = _cursor.getString(_cursorIndexOfCleanTitle);
            _item = new CydarioEntity();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setDescription(_tmpDescription);
            _item.setImage(_tmpImage);
            _item.setImages(__converters.toImages(_tmp));
            _item.setChannel(__converters.toChannelEntity(_tmp_1));
            _item.setDuration(_tmpDuration);
            _item.setSubtitle(_tmpSubtitle);
            _item.setChannelId(_tmpChannelId);
            _item.setEpisodeType(_tmpEpisodeType);
            _item.setPublishingDate(_tmpPublishingDate);
            _item.setUrl(_tmpUrl);
            _item.setMediaUrl(_tmpMediaUrl);
            _item.setSource(_tmpSource);
            _item.setContentLength(_tmpContentLength);
            _item.setExplicit(_tmpExplicit);
            _item.setSeason(_tmpSeason);
            _item.setEpisode(_tmpEpisode);
            _item.setEncodedContent(_tmpEncodedContent);
            _item.setCleanTitle(_tmpCleanTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, because every emission
        // reuses it; releasing it after the first run would break the later ones.
        _statement.release();
      }
    });
  }
}
