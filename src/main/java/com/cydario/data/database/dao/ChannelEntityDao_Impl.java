/*
 * Persists and reads ChannelEntity rows in the ChannelEntity table through Room. The constructor
 * builds four reusable statements: an insert that ignores conflicts, a full-row update keyed by
 * id, an update of only the latest-episode columns, and a delete of every row. Each write method
 * runs one of these inside its own transaction. Complex fields pass through the shared
 * EntityConverter when bound and again when read back, so they are stored as strings. observeShow
 * streams one channel by id and re-queries whenever the table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import app.json.EntityConverter;

import com.cydario.data.database.entities.ChannelEntity;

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

import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelEntityDao_Impl extends ChannelEntityDao {
  /**
   * Database that owns the connection; the write methods begin, mark and end their transactions on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused by both insert overloads.
   */
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  /**
   * Drives both update overloads; its statement matches rows by id.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  /**
   * Pooled statement: callers acquire it before binding and release it afterwards so the next call
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLatestEpisode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves the insert binder, the update binder and the observeShow reader,
   * so the strings written and the strings parsed use the same format.
   */
  private final EntityConverter __converters = new EntityConverter();

  public ChannelEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row whose key conflicts with an existing row is skipped, neither
        // replacing it nor raising an error. Placeholders 1 to 23 follow this column order, and
        // bind must keep it.
        return "INSERT OR IGNORE INTO `ChannelEntity` (`id`,`name`,`image`,`images`,`description`,`position`,`cydarioCount`,`categories`,`subtitle`,`shortDesc`,`rssUrls`,`ownerName`,`aggregate`,`url`,`hidden`,`latestEpisodePublishDate`,`latestEpisodeId`,`hosted`,`privateFeed`,`paymentUrl`,`homepage`,`aggregatedRating`,`contacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChannelEntity value) {
        // Placeholders are 1-based. Nullable strings go through bindNull because Android's
        // bindString throws on a null value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImage());
        }
        // The converter turns the images value into a single string; a null result is stored as
        // NULL.
        final String _tmp = __converters.fromImages(value.getImages());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        // These are primitive ints, so they need no null check and are stored as SQLite integers.
        statement.bindLong(6, value.getPosition());
        statement.bindLong(7, value.getCydarioCount());
        // Categories, rssUrls and aggregate are each serialized to one string by the same list
        // converter.
        final String _tmp_1 = __converters.fromStringList(value.getCategories());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (value.getSubtitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSubtitle());
        }
        if (value.getShortDesc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getShortDesc());
        }
        final String _tmp_2 = __converters.fromStringList(value.getRssUrls());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOwnerName());
        }
        final String _tmp_3 = __converters.fromStringList(value.getAggregate());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (value.getUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUrl());
        }
        // Booleans are stored as 1 or 0; observeShow reads any non-zero value back as true.
        final int _tmp_4 = value.isHidden() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (value.getLatestEpisodePublishDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLatestEpisodePublishDate());
        }
        if (value.getLatestEpisodeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLatestEpisodeId());
        }
        final int _tmp_5 = value.isHosted() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = value.isPrivateFeed() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (value.getPaymentUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPaymentUrl());
        }
        if (value.getHomepage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getHomepage());
        }
        // Rating and contacts objects are serialized to strings; a null conversion becomes NULL.
        final String _tmp_7 = __converters.fromAggregatedRating(value.getAggregatedRating());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        final String _tmp_8 = __converters.fromContacts(value.getContacts());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_8);
        }
      }
    };
    this.__updateAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The 24th
        // placeholder is the WHERE id. Binding the same id to both SET id and WHERE id leaves the
        // key unchanged.
        return "UPDATE OR ABORT `ChannelEntity` SET `id` = ?,`name` = ?,`image` = ?,`images` = ?,`description` = ?,`position` = ?,`cydarioCount` = ?,`categories` = ?,`subtitle` = ?,`shortDesc` = ?,`rssUrls` = ?,`ownerName` = ?,`aggregate` = ?,`url` = ?,`hidden` = ?,`latestEpisodePublishDate` = ?,`latestEpisodeId` = ?,`hosted` = ?,`privateFeed` = ?,`paymentUrl` = ?,`homepage` = ?,`aggregatedRating` = ?,`contacts` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChannelEntity value) {
        // Positions 1 to 23 mirror the insert binder exactly; only position 24 is new.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImage());
        }
        final String _tmp = __converters.fromImages(value.getImages());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        statement.bindLong(6, value.getPosition());
        statement.bindLong(7, value.getCydarioCount());
        final String _tmp_1 = __converters.fromStringList(value.getCategories());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        if (value.getSubtitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSubtitle());
        }
        if (value.getShortDesc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getShortDesc());
        }
        final String _tmp_2 = __converters.fromStringList(value.getRssUrls());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOwnerName());
        }
        final String _tmp_3 = __converters.fromStringList(value.getAggregate());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        if (value.getUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUrl());
        }
        final int _tmp_4 = value.isHidden() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (value.getLatestEpisodePublishDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLatestEpisodePublishDate());
        }
        if (value.getLatestEpisodeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLatestEpisodeId());
        }
        final int _tmp_5 = value.isHosted() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6 = value.isPrivateFeed() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (value.getPaymentUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPaymentUrl());
        }
        if (value.getHomepage() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getHomepage());
        }
        final String _tmp_7 = __converters.fromAggregatedRating(value.getAggregatedRating());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
        final String _tmp_8 = __converters.fromContacts(value.getContacts());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_8);
        }
        // This is the second binding of the id, used by the WHERE clause. A null id gives WHERE id
        // = NULL, which matches no row.
        if (value.getId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateLatestEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the two latest-episode columns change, so every other field stays as insert or
        // update last wrote it.
        return "UPDATE ChannelEntity SET latestEpisodeId = ?, latestEpisodePublishDate = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every channel row.
        return "DELETE FROM ChannelEntity";
      }
    };
  }

  @Override
  public long insert(final ChannelEntity entity) {
    // Room throws here if the calling thread is inside a suspending transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. With OR IGNORE, a skipped row yields -1.
      long _result = __insertionAdapterOfChannelEntity.insertAndReturnId(entity);
      // Marking success before endTransaction is what commits. If the insert throws, the finally
      // block ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ChannelEntity> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction. Ids come back in input order, and a failure part
      // way rolls back the rows already inserted.
      List<Long> _result = __insertionAdapterOfChannelEntity.insertAndReturnIdsList(channels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. An entity whose id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfChannelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ChannelEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities update in one transaction, so an OR ABORT failure on one also undoes the
      // earlier ones.
      __updateAdapterOfChannelEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ChannelEntity entity) {
    // Wraps the inherited insertOrUpdate in one transaction, so every statement it issues commits
    // or rolls back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends ChannelEntity> entities) {
    __db.beginTransaction();
    try {
      // The returned list comes straight from the inherited method.
      List<Long> _result = super.insertOrUpdate(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLatestEpisode(final String channelId, final String latestEpisodeId,
      final String latestEpisodePubDate) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool and must be released, which the finally block
    // does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLatestEpisode.acquire();
    // Binding order follows the SQL, not the parameter order: 1 is the episode id, 2 the publish
    // date, 3 the channel id used in WHERE.
    if (latestEpisodeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, latestEpisodeId);
    }
    if (latestEpisodePubDate == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, latestEpisodePubDate);
    }
    // A null channelId binds WHERE id = NULL, which SQL never treats as true, so no row is
    // updated.
    if (channelId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, channelId);
    }
    // Parameters are bound before the transaction opens; only the execute runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released even when the update throws, so the pooled statement is not left held.
      __preparedStmtOfUpdateLatestEpisode.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count is ignored, so deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Observable<ChannelEntity> observeShow(final String id) {
    // SQLite accepts == as a spelling of =.
    final String _sql = "SELECT * FROM ChannelEntity entity WHERE entity.id == ?";
    // The query is acquired with one argument slot and bound once here. The same bound query is
    // re-run on every emission, so id stays fixed for the life of the stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs the callable whenever Room reports a change to the ChannelEntity table. The false
    // argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"ChannelEntity"}, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfCydarioCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioCount");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
          final int _cursorIndexOfRssUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rssUrls");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfAggregate = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregate");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfLatestEpisodePublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePublishDate");
          final int _cursorIndexOfLatestEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodeId");
          final int _cursorIndexOfHosted = CursorUtil.getColumnIndexOrThrow(_cursor, "hosted");
          final int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
          final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
          final int _cursorIndexOfAggregatedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedRating");
          final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
          final ChannelEntity _result;
          // Only the first row is read and any others are ignored; no matching row gives null.
          if(_cursor.moveToFirst()) {
            _result = new ChannelEntity();
            // getString returns null for a NULL column, restoring the nulls the binders stored.
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setImage(_cursor.getString(_cursorIndexOfImage));
            final String _tmp = _cursor.getString(_cursorIndexOfImages);
            // The to-converters reverse the from-converters used when binding, turning stored
            // strings back into the original values.
            _result.setImages(__converters.toImages(_tmp));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _result.setCydarioCount(_cursor.getInt(_cursorIndexOfCydarioCount));
            final String _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            _result.setCategories(__converters.toStringList(_tmp_1));
            _result.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
            _result.setShortDesc(_cursor.getString(_cursorIndexOfShortDesc));
            final String _tmp_2 = _cursor.getString(_cursorIndexOfRssUrls);
            _result.setRssUrls(__converters.toStringList(_tmp_2));
            _result.setOwnerName(_cursor.getString(_cursorIndexOfOwnerName));
            final String _tmp_3 = _cursor.getString(_cursorIndexOfAggregate);
            _result.setAggregate(__converters.toStringList(_tmp_3));
            _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            // Any non-zero value counts as true, matching the 1 or 0 written by the binders.
            _result.setHidden(_tmp_4 != 0);
            _result.setLatestEpisodePublishDate(_cursor.getString(_cursorIndexOfLatestEpisodePublishDate));
            _result.setLatestEpisodeId(_cursor.getString(_cursorIndexOfLatestEpisodeId));
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHosted);
            _result.setHosted(_tmp_5 != 0);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPrivateFeed);
            _result.setPrivateFeed(_tmp_6 != 0);
            _result.setPaymentUrl(_cursor.getString(_cursorIndexOfPaymentUrl));
            _result.setHomepage(_cursor.getString(_cursorIndexOfHomepage));
            final String _tmp_7 = _cursor.getString(_cursorIndexOfAggregatedRating);
            _result.setAggregatedRating(__converters.toAggregatedRating(_tmp_7));
            final String _tmp_8 = _cursor.getString(_cursorIndexOfContacts);
            _result.setContacts(__converters.toContacts(_tmp_8));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is handed back only when the callable is finalized, because every
        // re-query needs it still bound.
        _statement.release();
      }
    });
  }
}
