/*
 * Implements the recommendations DAO over the link table UserRecommendationsItems, whose rows pair
 * a userId with a showId. Writes go through an insert adapter, an update adapter that matches on
 * both columns, and a reusable delete-all statement, each inside a transaction that commits only
 * if its step finishes. Reads join the link table to ChannelEntity on showId and rebuild each
 * channel by hand. During that rebuild, integer flags become booleans and text columns become
 * lists and objects through the shared EntityConverter. The Observable form reruns the same join
 * whenever either table changes.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.UserRecommendationsItems;

import app.json.EntityConverter;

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

public final class UserRecommendationsDao_Impl extends UserRecommendationsDao {
  /**
   * Every adapter, statement and query here uses this database, and every transaction begins and
   * ends on it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves every row mapped here. It turns the text stored in images,
   * categories, rssUrls, aggregate, aggregatedRating and contacts back into objects.
   */
  private final EntityConverter __converters = new EntityConverter();

  /**
   * INSERT OR IGNORE: a link row that hits a conflict is skipped rather than replaced.
   */
  private final EntityInsertionAdapter<UserRecommendationsItems> __insertionAdapterOfUserRecommendationsItems;

  /**
   * Finds the row by both its userId and its showId and writes those same two values back.
   */
  private final EntityDeletionOrUpdateAdapter<UserRecommendationsItems> __updateAdapterOfUserRecommendationsItems;

  /**
   * Compiled once and shared between calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapters and the shared statement only; the database is not accessed here.
   */
  public UserRecommendationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRecommendationsItems = new EntityInsertionAdapter<UserRecommendationsItems>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UserRecommendationsItems` (`userId`,`showId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRecommendationsItems value) {
        // A null userId or showId is bound as SQL NULL. Positions 1 and 2 must stay in the order
        // of the column list in createQuery.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
      }
    };
    this.__updateAdapterOfUserRecommendationsItems = new EntityDeletionOrUpdateAdapter<UserRecommendationsItems>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserRecommendationsItems` SET `userId` = ?,`showId` = ? WHERE `userId` = ? AND `showId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRecommendationsItems value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShowId());
        }
        // Positions 3 and 4 form the WHERE match and get the same values as 1 and 2, so a row is
        // only rewritten with the key it already has. A pair containing null matches nothing,
        // since = NULL is never true.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShowId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserRecommendationsItems";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  @Override
  public List<ChannelEntity> getUserRecommendations() {
    // SELECT * also brings in userId and showId from the link table; the mapping reads only
    // ChannelEntity's columns by name and ignores those two.
    final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN UserRecommendationsItems show WHERE entity.id == show.showId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once before the loop, and a missing column throws rather
      // than filling a field from the wrong column.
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
      // Presized to the row count; an empty join gives an empty list, never null.
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final int _tmpCydarioCount;
        _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final ArrayList<String> _tmpCategories_1;
        // categories, rssUrls and aggregate are each stored as a single text value and are
        // expanded into lists by the converter before the entity is built.
        _tmpCategories_1 = __converters.toStringList(_tmpCategories);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpShortDesc;
        _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
        final String _tmpRssUrls;
        _tmpRssUrls = _cursor.getString(_cursorIndexOfRssUrls);
        final ArrayList<String> _tmpRssUrls_1;
        _tmpRssUrls_1 = __converters.toStringList(_tmpRssUrls);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpAggregate;
        _tmpAggregate = _cursor.getString(_cursorIndexOfAggregate);
        final ArrayList<String> _tmpAggregate_1;
        _tmpAggregate_1 = __converters.toStringList(_tmpAggregate);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        // SQLite has no boolean type, so any nonzero integer reads as true: both 1 and 2 become
        // true, and only 0 becomes false.
        final boolean _tmpHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp != 0;
        final String _tmpLatestEpisodePublishDate;
        _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
        final String _tmpLatestEpisodeId;
        _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
        // hosted and privateFeed follow the same nonzero rule as hidden.
        final boolean _tmpHosted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHosted);
        _tmpHosted = _tmp_1 != 0;
        final boolean _tmpPrivateFeed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrivateFeed);
        _tmpPrivateFeed = _tmp_2 != 0;
        final String _tmpPaymentUrl;
        _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
        final String _tmpHomepage;
        _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        // aggregatedRating and contacts are read as raw text here and are only converted when
        // their setters run below.
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAggregatedRating);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContacts);
        // Built with the no-argument constructor and filled through setters, whereas ShowRating
        // rows are built through their constructor.
        _item = new ChannelEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setImage(_tmpImage);
        // images is converted at the setter call from the raw string read above.
        _item.setImages(__converters.toImages(_tmpImages));
        _item.setDescription(_tmpDescription);
        _item.setPosition(_tmpPosition);
        _item.setCydarioCount(_tmpCydarioCount);
        _item.setCategories(_tmpCategories_1);
        _item.setSubtitle(_tmpSubtitle);
        _item.setShortDesc(_tmpShortDesc);
        _item.setRssUrls(_tmpRssUrls_1);
        _item.setOwnerName(_tmpOwnerName);
        _item.setAggregate(_tmpAggregate_1);
        _item.setUrl(_tmpUrl);
        _item.setHidden(_tmpHidden);
        _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
        _item.setLatestEpisodeId(_tmpLatestEpisodeId);
        _item.setHosted(_tmpHosted);
        _item.setPrivateFeed(_tmpPrivateFeed);
        _item.setPaymentUrl(_tmpPaymentUrl);
        _item.setHomepage(_tmpHomepage);
        _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_3));
        _item.setContacts(__converters.toContacts(_tmp_4));
        // Items are added in cursor order, so the list keeps the order of the join result.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned after the cursor closes, on both the normal and the exception
      // path.
      _statement.release();
    }
  }

  @Override
  public Observable<List<ChannelEntity>> observeUserRecommendations() {
    final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN UserRecommendationsItems show WHERE entity.id == show.showId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are listed because the result depends on both; RxRoom reruns the callable when
    // either is reported changed.
    return RxRoom.createObservable(__db, false, new String[]{"ChannelEntity","UserRecommendationsItems"}, new Callable<List<ChannelEntity>>() {
      @Override
      public List<ChannelEntity> call() throws Exception {
        // Each run opens a new cursor on the same query and closes it when done. The column lookup
        // and mapping mirror getUserRecommendations, so a change to one must be made in the other
        // too.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // An empty join emits an empty list rather than nothing.
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpCydarioCount;
            _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final ArrayList<String> _tmpCategories_1;
            _tmpCategories_1 = __converters.toStringList(_tmpCategories);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpShortDesc;
            _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
            final String _tmpRssUrls;
            _tmpRssUrls = _cursor.getString(_cursorIndexOfRssUrls);
            final ArrayList<String> _tmpRssUrls_1;
            _tmpRssUrls_1 = __converters.toStringList(_tmpRssUrls);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpAggregate;
            _tmpAggregate = _cursor.getString(_cursorIndexOfAggregate);
            final ArrayList<String> _tmpAggregate_1;
            _tmpAggregate_1 = __converters.toStringList(_tmpAggregate);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            // As in getUserRecommendations, any nonzero integer in hidden, hosted or privateFeed
            // becomes true.
            final boolean _tmpHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp != 0;
            final String _tmpLatestEpisodePublishDate;
            _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
            final String _tmpLatestEpisodeId;
            _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
            final boolean _tmpHosted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHosted);
            _tmpHosted = _tmp_1 != 0;
            final boolean _tmpPrivateFeed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrivateFeed);
            _tmpPrivateFeed = _tmp_2 != 0;
            final String _tmpPaymentUrl;
            _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
            final String _tmpHomepage;
            _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAggregatedRating);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfContacts);
            _item = new ChannelEntity();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setImage(_tmpImage);
            _item.setImages(__converters.toImages(_tmpImages));
            _item.setDescription(_tmpDescription);
            _item.setPosition(_tmpPosition);
            _item.setCydarioCount(_tmpCydarioCount);
            _item.setCategories(_tmpCategories_1);
            _item.setSubtitle(_tmpSubtitle);
            _item.setShortDesc(_tmpShortDesc);
            _item.setRssUrls(_tmpRssUrls_1);
            _item.setOwnerName(_tmpOwnerName);
            _item.setAggregate(_tmpAggregate_1);
            _item.setUrl(_tmpUrl);
            _item.setHidden(_tmpHidden);
            _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
            _item.setLatestEpisodeId(_tmpLatestEpisodeId);
            _item.setHosted(_tmpHosted);
            _item.setPrivateFeed(_tmpPrivateFeed);
            _item.setPaymentUrl(_tmpPaymentUrl);
            _item.setHomepage(_tmpHomepage);
            // aggregatedRating and contacts pass through the same converter calls as in
            // getUserRecommendations.
            _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_3));
            _item.setContacts(__converters.toContacts(_tmp_4));
            _result.add(_item);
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
  public long insert(final UserRecommendationsItems model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserRecommendationsItems.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final UserRecommendationsItems obj) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserRecommendationsItems model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRecommendationsItems.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrUpdate(final List<? extends UserRecommendationsItems> list) {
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
  public List<Long> insert(final List<? extends UserRecommendationsItems> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfUserRecommendationsItems.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserRecommendationsItems> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserRecommendationsItems.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
