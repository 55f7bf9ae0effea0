/*
 * Reads and writes episode rows of the CydarioEntity table through Room, mapping each entity field
 * to one column and back. Writes go through two per-row adapters built in the constructor, which
 * bind the same twenty columns in the same order, and through two shared delete statements. Reads
 * bind their arguments, run through DBUtil and map cursor rows. The constructor must run before
 * any call, since all methods use the database handle and helpers it stores. cleanup gathers the
 * IDs to keep from favourites, consumption progress, the subscribed feed and the playlist, then
 * deletes every other episode in one transaction.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;

import app.json.EntityConverter;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the CydarioEntity table. Every write runs in a transaction, and calls
 * made inside an outer transaction join it.
 */
@SuppressWarnings("unchecked")
public final class CydarioEntityDao_Impl extends CydarioEntityDao {
  /**
   * Converts the images list and the channel object to strings for storage and back again on read;
   * one instance serves every bind and cursor mapping in this DAO.
   */
  private final EntityConverter __converters = new EntityConverter();

  /**
   * Database handle shared by every query, statement and transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Per-row insert adapter: Room prepares its statement from createQuery and calls bind once for
   * each item.
   */
  private final EntityInsertionAdapter<CydarioEntity> __insertionAdapterOfCydarioEntity;

  /**
   * Per-row update adapter that finds the row by both id and channelId.
   */
  private final EntityDeletionOrUpdateAdapter<CydarioEntity> __updateAdapterOfCydarioEntity;

  /**
   * Reusable compiled statements, this one and the next: acquire hands one out, and release must
   * follow so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveInvalidEpisodes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CydarioEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE means a row that clashes with an existing one on a unique constraint is skipped
    // without an error. The existing row keeps its old values, so changed data has to go through
    // update instead.
    this.__insertionAdapterOfCydarioEntity = new EntityInsertionAdapter<CydarioEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind, with id as 1 and
        // cleanTitle as 20. Adding or moving a column means renumbering every bind call below and
        // in the update adapter.
        return "INSERT OR IGNORE INTO `CydarioEntity` (`id`,`name`,`description`,`image`,`images`,`channel`,`duration`,`subtitle`,`channelId`,`episodeType`,`publishingDate`,`url`,`mediaUrl`,`source`,`contentLength`,`explicit`,`season`,`episode`,`encodedContent`,`cleanTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CydarioEntity value) {
        // Nullable strings bind SQL NULL rather than passing null to bindString, with one branch
        // per column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // The images list is stored as one string made by the converter; a null result stores
        // NULL.
        final String _tmp = __converters.fromImages(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The channel is serialized to JSON with the converter's Gson only when present; a null
        // channel is bound as NULL without calling Gson.
        final ChannelEntity _channel = value.getChannel();
        final String _tmp_1;
        if (_channel == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __converters.gson.toJson(_channel);
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Numeric fields are primitives and are bound directly, so these columns never receive
        // NULL from this adapter.
        stmt.bindDouble(7, value.getDuration());
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelId());
        }
        if (value.getEpisodeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEpisodeType());
        }
        if (value.getPublishingDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublishingDate());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaUrl());
        }
        if (value.getSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSource());
        }
        stmt.bindDouble(15, value.getContentLength());
        // explicit is stored as an integer, 1 for true and 0 for false; the readers turn any
        // nonzero value back into true.
        stmt.bindLong(16, value.isExplicit() ? 1L : 0L);
        // Season and episode numbers widen from int to the long that bindLong takes.
        stmt.bindLong(17, value.getSeason());
        stmt.bindLong(18, value.getEpisode());
        if (value.getEncodedContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEncodedContent());
        }
        if (value.getCleanTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCleanTitle());
        }
      }
    };
    // OR ABORT makes a constraint violation abort this statement and throw. The exception skips
    // setTransactionSuccessful in update, so endTransaction rolls the change back.
    this.__updateAdapterOfCydarioEntity = new EntityDeletionOrUpdateAdapter<CydarioEntity>(__db) {
      @Override
      public String createQuery() {
        // The twenty SET placeholders are followed by two WHERE placeholders, 21 and 22, which
        // pick the row. An entity with no matching id and channelId updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `CydarioEntity` SET `id` = ?,`name` = ?,`description` = ?,`image` = ?,`images` = ?,`channel` = ?,`duration` = ?,`subtitle` = ?,`channelId` = ?,`episodeType` = ?,`publishingDate` = ?,`url` = ?,`mediaUrl` = ?,`source` = ?,`contentLength` = ?,`explicit` = ?,`season` = ?,`episode` = ?,`encodedContent` = ?,`cleanTitle` = ? WHERE `id` = ? AND `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CydarioEntity value) {
        // Positions 1 to 20 bind exactly as in the insertion adapter; the two must change
        // together.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        final String _tmp = __converters.fromImages(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final ChannelEntity _channel = value.getChannel();
        final String _tmp_1;
        if (_channel == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __converters.gson.toJson(_channel);
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindDouble(7, value.getDuration());
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelId());
        }
        if (value.getEpisodeType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEpisodeType());
        }
        if (value.getPublishingDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublishingDate());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaUrl());
        }
        if (value.getSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSource());
        }
        stmt.bindDouble(15, value.getContentLength());
        stmt.bindLong(16, value.isExplicit() ? 1L : 0L);
        stmt.bindLong(17, value.getSeason());
        stmt.bindLong(18, value.getEpisode());
        if (value.getEncodedContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEncodedContent());
        }
        if (value.getCleanTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCleanTitle());
        }
        // Positions 21 and 22 bind the entity's current id and channelId for the WHERE clause.
        // Because SET writes those same values, an update never moves a row to another key. A null
        // id or channelId here compares as = NULL and matches no row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getChannelId());
        }
      }
    };
    this.__preparedStmtOfRemoveInvalidEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both tests are needed: an empty string and NULL are distinct in SQL, and id == '' never
        // matches NULL.
        final String _query = "DELETE FROM CydarioEntity WHERE id == '' OR id IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every episode row is deleted.
        final String _query = "DELETE FROM CydarioEntity";
        return _query;
      }
    };
  }

  @Override
  public void cleanup() {
    // The four ID reads and the delete made by the base cleanup share this one transaction. If any
    // of them throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
    // episode is removed.
    __db.beginTransaction();
    try {
      super.cleanup();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Room's check against running this blocking method from a suspending Room transaction on a
    // thread that does not own it; it throws instead of running.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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

  @Override
  public List<String> getConsumesIds(int maxContinueEpisodes) {
    // Selects episodes with some progress but at most 95 percent done, most recently consumed
    // first. An episode at 96 percent counts as finished and is left out, and one with progress 0
    // has not been started.
    final String _sql = "SELECT cydarioId FROM ConsumableEpisode WHERE progress > 0 AND progressInPercent <= 95 ORDER BY lastConsumedDate DESC LIMIT ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it goes back to
    // the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a number. A limit of 0 returns an empty list, and SQLite treats a
    // negative limit as no limit.
    _statement.bindLong(_argIndex, maxContinueEpisodes);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before mapping, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizing the list with the row count avoids regrowth. Column 0 is read by position
      // because the query selects one column.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping throws;
      // the query object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFavoritesIds() {
    // Returns episodeId for every favourite row, in no defined order. The IDs are not checked
    // against CydarioEntity.
    final String _sql = "SELECT episodeId FROM FavoriteItems";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
  public CydarioEntity getEpisode(String channelId, String cydarioId) {
    // If channelId or cydarioId is null, "== NULL" matches nothing and the result is null. If
    // several rows match, only the first is returned.
    final String _sql = "SELECT * from CydarioEntity WHERE channelId == ? AND id == ?";
    // Arguments bind by position, with 1 as channelId and 2 as cydarioId, matching the order of
    // the ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (cydarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cydarioId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so SELECT * works whatever the
      // table's column order is; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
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
      final CydarioEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new CydarioEntity();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setImage(_cursor.getString(_cursorIndexOfImage));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        // Stored strings go back through the converter. Android's cursor returns null for a NULL
        // column, so the converters receive null in that case.
        _result.setImages(__converters.toImages(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
        _result.setChannel(__converters.toChannelEntity(_tmp_1));
        // Android's cursor reads a NULL column as 0 in getDouble and getInt, so missing numbers
        // come back as zero.
        _result.setDuration(_cursor.getDouble(_cursorIndexOfDuration));
        _result.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
        _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        _result.setEpisodeType(_cursor.getString(_cursorIndexOfEpisodeType));
        _result.setPublishingDate(_cursor.getString(_cursorIndexOfPublishingDate));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setMediaUrl(_cursor.getString(_cursorIndexOfMediaUrl));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setContentLength(_cursor.getDouble(_cursorIndexOfContentLength));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
        // Any nonzero stored value maps to true, so a stored 2 still reads as explicit.
        _result.setExplicit(_tmp_2 != 0);
        _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _result.setEpisode(_cursor.getInt(_cursorIndexOfEpisode));
        _result.setEncodedContent(_cursor.getString(_cursorIndexOfEncodedContent));
        _result.setCleanTitle(_cursor.getString(_cursorIndexOfCleanTitle));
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
  public List<CydarioEntity> getEpisodesFromShow(String channelId) {
    // A null channelId binds NULL, which matches no row, so the list comes back empty.
    final String _sql = "SELECT * FROM CydarioEntity WHERE channelId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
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
      // Each row becomes its own entity, in cursor order. The query has no ORDER BY, so that order
      // is not defined.
      final List<CydarioEntity> _result = new ArrayList<CydarioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CydarioEntity _item;
        _item = new CydarioEntity();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _item.setImages(__converters.toImages(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(__converters.toChannelEntity(_tmp_1));
        _item.setDuration(_cursor.getDouble(_cursorIndexOfDuration));
        _item.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
        _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        _item.setEpisodeType(_cursor.getString(_cursorIndexOfEpisodeType));
        _item.setPublishingDate(_cursor.getString(_cursorIndexOfPublishingDate));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setMediaUrl(_cursor.getString(_cursorIndexOfMediaUrl));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setContentLength(_cursor.getDouble(_cursorIndexOfContentLength));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
        _item.setExplicit(_tmp_2 != 0);
        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
        _item.setEpisode(_cursor.getInt(_cursorIndexOfEpisode));
        _item.setEncodedContent(_cursor.getString(_cursorIndexOfEncodedContent));
        _item.setCleanTitle(_cursor.getString(_cursorIndexOfCleanTitle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFeedIds(int maxFeedEpisodes) {
    // Pairs each episode with the SubscribedChannel rows that have the same channelId, so only
    // episodes of subscribed channels count; the WHERE clause serves as the join condition.
    // Sorting compares publishingDate as stored text, descending.
    final String _sql = "SELECT id FROM CydarioEntity entity INNER JOIN SubscribedChannel channel WHERE entity.channelId == channel.channelId ORDER BY entity.publishingDate DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With the cap of 500 passed by cleanup, at most 500 IDs come back across all subscribed
    // channels together, not per channel.
    _statement.bindLong(_argIndex, maxFeedEpisodes);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
  public List<String> getPlaylistEpisodeIds() {
    // The inner join keeps only playlist items whose episode still exists in CydarioEntity, and an
    // episode listed twice in PlaylistItem yields its id twice.
    final String _sql = "SELECT id FROM CydarioEntity INNER JOIN PlaylistItem ON CydarioEntity.id == PlaylistItem.episodeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
  public void removeInvalidEpisodes() {
    __db.assertNotSuspendingTransaction();
    // Same order as in deleteAll: acquire, run in a transaction, then release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveInvalidEpisodes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveInvalidEpisodes.release(_stmt);
    }
  }

  @Override
  public void removeOldEpisodes(List<String> idsToBeKept) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list gets one placeholder per kept ID because its length changes from call to call.
    // For three IDs the text becomes DELETE FROM CydarioEntity WHERE id NOT IN (?,?,?).
    _stringBuilder.append("DELETE FROM CydarioEntity WHERE id NOT IN (");
    final int _inputSize = idsToBeKept.size();
    // A comma follows every placeholder except the last. With size 3, indexes 0 and 1 get one and
    // index 2 does not.
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    // An empty list leaves NOT IN (), which SQLite accepts and treats as true for every row, so
    // every episode is deleted.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled anew on each call because its text depends on the list size.
    // SQLite caps how many parameters one statement may have, so a very long list makes this
    // compile throw.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders bind in list order starting at 1. If any entry is null, NOT IN yields NULL for
    // every id outside the list, so no row is deleted at all. Duplicate IDs are harmless; cleanup
    // produces them when an episode is, for example, both a favourite and in the feed.
    for (String _item : idsToBeKept) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Building and binding happen before the transaction begins; only the delete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CydarioEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. When OR IGNORE skips the row, Android's insert reports -1.
      long _result = __insertionAdapterOfCydarioEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(CydarioEntity item) {
    // Wraps the base class's insertOrUpdate so all of its reads and writes commit together, or
    // roll back together if it throws.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CydarioEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, which is discarded here, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfCydarioEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(List<? extends CydarioEntity> items) {
    __db.beginTransaction();
    try {
      // Returns whatever the base implementation returns, and commits only if that call completes
      // without throwing.
      List<Long> _result = super.insertOrUpdate(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends CydarioEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per item in iteration order, with -1 for each item skipped by OR IGNORE.
      // All items share one transaction, so a failure on any item rolls back the earlier ones.
      List<Long> _result = __insertionAdapterOfCydarioEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends CydarioEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement for each item in turn inside this one transaction; the per-row
      // counts are discarded.
      __updateAdapterOfCydarioEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
