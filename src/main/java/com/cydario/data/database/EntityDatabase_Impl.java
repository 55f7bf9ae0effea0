package com.cydario.data.database;

import android.content.Context;

import com.cydario.data.database.dao.CydarioEntityDao;
import com.cydario.data.database.dao.CydarioEntityDao_Impl;
import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.dao.AssureDeliveryItemDao_Impl;
import com.cydario.data.database.dao.ChannelEntityDao;
import com.cydario.data.database.dao.ChannelEntityDao_Impl;
import com.cydario.data.database.dao.ConsumableEpisodeDao;
import com.cydario.data.database.dao.ConsumableEpisodeDao_Impl;
import com.cydario.data.database.dao.ConsumableShowDao;
import com.cydario.data.database.dao.ConsumableShowDao_Impl;
import com.cydario.data.database.dao.DiscoveryDao;
import com.cydario.data.database.dao.DiscoveryDao_Impl;
import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.dao.DownloadItemDao_Impl;
import com.cydario.data.database.dao.FavoritesDao;
import com.cydario.data.database.dao.FavoritesDao_Impl;
import com.cydario.data.database.dao.LogItemDao;
import com.cydario.data.database.dao.LogItemDao_Impl;
import com.cydario.data.database.dao.PlayQueueDao;
import com.cydario.data.database.dao.PlayQueueDao_Impl;
import com.cydario.data.database.dao.PlaylistItemDao;
import com.cydario.data.database.dao.PlaylistItemDao_Impl;
import com.cydario.data.database.dao.RatingItemDao;
import com.cydario.data.database.dao.RatingItemDao_Impl;
import com.cydario.data.database.dao.SearchHistoryItemDao;
import com.cydario.data.database.dao.SearchHistoryItemDao_Impl;
import com.cydario.data.database.dao.ShowRatingDao;
import com.cydario.data.database.dao.ShowRatingDao_Impl;
import com.cydario.data.database.dao.SubscribedChannelDao;
import com.cydario.data.database.dao.SubscribedChannelDao_Impl;
import com.cydario.data.database.dao.UserRecommendationsDao;
import com.cydario.data.database.dao.UserRecommendationsDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import d2.x.r;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * EntityDatabase backed by sixteen tables, which are created, dropped, validated and cleared here.
 * Each of its sixteen DAOs is built lazily, once per instance, and the same object is returned on
 * every later call.
 */
public final class EntityDatabase_Impl extends EntityDatabase {
  /**
   * The DAO fields are volatile because the getters read them outside any lock. Without volatile,
   * a thread could see a non-null reference before the DAO's construction is visible to it. Each
   * field is written at most once, under the lock on this.
   */
  private volatile CydarioEntityDao _cydarioEntityDao;

  private volatile AssureDeliveryItemDao _assureDeliveryItemDao;

  private volatile ChannelEntityDao _channelEntityDao;

  private volatile ConsumableEpisodeDao _consumableEpisodeDao;

  private volatile ConsumableShowDao _consumableShowDao;

  private volatile DiscoveryDao _discoveryDao;

  private volatile DownloadItemDao _downloadItemDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile LogItemDao _logItemDao;

  private volatile PlayQueueDao _playQueueDao;

  private volatile PlaylistItemDao _playlistItemDao;

  private volatile RatingItemDao _ratingItemDao;

  private volatile SearchHistoryItemDao _searchHistoryItemDao;

  private volatile ShowRatingDao _showRatingDao;

  private volatile SubscribedChannelDao _subscribedChannelDao;

  private volatile UserRecommendationsDao _userRecommendationsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final r _openCallback = new r(config, new r.a(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = _db;
        // Every table is created with IF NOT EXISTS, so running this on a file that already holds
        // some of the tables does not fail. An existing table keeps its old columns, though, and
        // only onValidateSchema notices a difference. CydarioEntity rows are unique per (id,
        // channelId), so the same id may be stored once for each channel.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CydarioEntity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image` TEXT, `images` TEXT, `channel` TEXT, `duration` REAL NOT NULL, `subtitle` TEXT, `channelId` TEXT NOT NULL, `episodeType` TEXT, `publishingDate` TEXT, `url` TEXT, `mediaUrl` TEXT, `source` TEXT, `contentLength` REAL NOT NULL, `explicit` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `encodedContent` TEXT, `cleanTitle` TEXT, PRIMARY KEY(`id`, `channelId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ChannelEntity` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `cydarioCount` INTEGER NOT NULL, `categories` TEXT, `subtitle` TEXT, `shortDesc` TEXT, `rssUrls` TEXT, `ownerName` TEXT, `aggregate` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, `latestEpisodePublishDate` TEXT, `latestEpisodeId` TEXT, `hosted` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `paymentUrl` TEXT, `homepage` TEXT, `aggregatedRating` TEXT, `contacts` TEXT, PRIMARY KEY(`id`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteItems` (`episodeId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `privateFeed` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`episodeId`, `channelId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsumableEpisode` (`cydarioId` TEXT NOT NULL, `showId` TEXT NOT NULL, `progress` REAL NOT NULL, `progressInPercent` REAL NOT NULL, `lastConsumedDate` INTEGER NOT NULL, `progressSynced` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`cydarioId`, `showId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SubscribedChannel` (`channelId` TEXT NOT NULL, `newEpisodeNotificationEnabled` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `UserRecommendationsItems` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`userId`, `showId`))");
        // The key includes type and channelId, so one id can appear in the queue once for each
        // combination of type and channel.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueueItem` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT NOT NULL, `channelImage` TEXT, `contentLength` REAL NOT NULL, PRIMARY KEY(`id`, `type`, `channelId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `showId` TEXT NOT NULL, `status` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `oldEpisodeFormat` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`, `showId`))");
        // AUTOINCREMENT makes SQLite hand out ids that only grow and never reuses the id of a
        // deleted row. An id column declared this way must stay INTEGER PRIMARY KEY.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AssureDeliveryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `url` TEXT NOT NULL, `method` TEXT NOT NULL, `contentType` TEXT NOT NULL, `requireJwt` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT NOT NULL)");
        // One row per show, keyed on showId alone.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsumableShow` (`lastConsumedDate` INTEGER NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`showId`))");
        // `index` is an SQL keyword, and the backtick quoting used on every identifier is what
        // lets it serve as a column name. The key starts with playlistType, so the same episode of
        // a show can appear once in each playlist type.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItem` (`episodeId` TEXT NOT NULL, `showId` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`playlistType`, `episodeId`, `showId`))");
        // One row per user and show, so each user holds at most one ratingValue per show.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RatingItem` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, `ratingValue` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `showId`))");
        // The key allows one stored response per country.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DiscoveryResponse` (`country` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`country`))");
        // The search text itself is the key, so a given value can be stored only once. Its
        // timestamp is a separate column.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryItem` (`value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`value`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ShowRating` (`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same id rule as AssureDeliveryItem: ids only grow, deleted ids are not reused, and
        // clearing the table does not reset them.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `LogItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `logLevel` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table is not in dropAllTables. createAllTables overwrites its row instead of
        // relying on a fresh table.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash literal is the same string as the first one passed next to the callback at the
        // end of the constructor call. Changing one without the other makes them differ. INSERT OR
        // REPLACE on a fixed id keeps a single row for that id no matter how often createAllTables
        // runs.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bb923532edb134e64f2a531a89650c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = _db;
        // DROP ... IF EXISTS lets this run on a file that is missing some of the tables. The list
        // covers the same sixteen tables as createAllTables.
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `CydarioEntity`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ChannelEntity`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `FavoriteItems`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ConsumableEpisode`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `SubscribedChannel`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `UserRecommendationsItems`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `PlayQueueItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `DownloadItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `AssureDeliveryItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ConsumableShow`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `PlaylistItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `RatingItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `DiscoveryResponse`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `SearchHistoryItem`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `ShowRating`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `LogItem`");
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the field already refers to the opened database when
        // internalInitInvalidationTracker runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        d2.x.k0.a.a(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the sixteen tables in the order they are created. It stops at the first table
      // whose expected description is not equal to the one read from _db. That result carries
      // false and a message with both descriptions, and the tables after it are not compared.
      @Override
      public r.b onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count: 20 here, 23 for ChannelEntity, down to 2 for
        // the smallest tables. Each entry mirrors the CREATE statement. The boolean is true
        // exactly where the column says NOT NULL. The integer is the column's place in the PRIMARY
        // KEY, or 0 outside it. Here id is 1 and channelId is 2, as in PRIMARY KEY(`id`,
        // `channelId`).
        final HashMap<String, d2.x.k0.b.a> _columnsCydarioEntity = new HashMap<String, d2.x.k0.b.a>(20);
        _columnsCydarioEntity.put("id", new d2.x.k0.b.a("id", "TEXT", true, 1, null, 1));
        _columnsCydarioEntity.put("name", new d2.x.k0.b.a("name", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("description", new d2.x.k0.b.a("description", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("image", new d2.x.k0.b.a("image", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("images", new d2.x.k0.b.a("images", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("channel", new d2.x.k0.b.a("channel", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("duration", new d2.x.k0.b.a("duration", "REAL", true, 0, null, 1));
        _columnsCydarioEntity.put("subtitle", new d2.x.k0.b.a("subtitle", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("channelId", new d2.x.k0.b.a("channelId", "TEXT", true, 2, null, 1));
        _columnsCydarioEntity.put("episodeType", new d2.x.k0.b.a("episodeType", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("publishingDate", new d2.x.k0.b.a("publishingDate", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("url", new d2.x.k0.b.a("url", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("mediaUrl", new d2.x.k0.b.a("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("source", new d2.x.k0.b.a("source", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("contentLength", new d2.x.k0.b.a("contentLength", "REAL", true, 0, null, 1));
        _columnsCydarioEntity.put("explicit", new d2.x.k0.b.a("explicit", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("season", new d2.x.k0.b.a("season", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("episode", new d2.x.k0.b.a("episode", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("encodedContent", new d2.x.k0.b.a("encodedContent", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("cleanTitle", new d2.x.k0.b.a("cleanTitle", "TEXT", false, 0, null, 1));
        // No CREATE statement declares foreign keys or indices, so these sets are empty for every
        // table.
        final HashSet<d2.x.k0.b.b_2> _foreignKeysCydarioEntity = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesCydarioEntity = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoCydarioEntity = new d2.x.k0.b("CydarioEntity", _columnsCydarioEntity, _foreignKeysCydarioEntity, _indicesCydarioEntity);
        final d2.x.k0.b _existingCydarioEntity = d2.x.k0.b.a(_db, "CydarioEntity");
        // The expected description is built only from the literals above. Any change to a column,
        // type, NOT NULL or key order in createAllTables must be repeated in the matching block
        // here, or tables built by that statement fail this comparison.
        if (! _infoCydarioEntity.equals(_existingCydarioEntity)) {
          return new r.b(false, "CydarioEntity(com.cydario.data.database.entities.CydarioEntity).\n"
                  + " Expected:\n" + _infoCydarioEntity + "\n"
                  + " Found:\n" + _existingCydarioEntity);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsChannelEntity = new HashMap<String, d2.x.k0.b.a>(23);
        _columnsChannelEntity.put("id", new d2.x.k0.b.a("id", "TEXT", true, 1, null, 1));
        _columnsChannelEntity.put("name", new d2.x.k0.b.a("name", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("image", new d2.x.k0.b.a("image", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("images", new d2.x.k0.b.a("images", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("description", new d2.x.k0.b.a("description", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("position", new d2.x.k0.b.a("position", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("cydarioCount", new d2.x.k0.b.a("cydarioCount", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("categories", new d2.x.k0.b.a("categories", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("subtitle", new d2.x.k0.b.a("subtitle", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("shortDesc", new d2.x.k0.b.a("shortDesc", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("rssUrls", new d2.x.k0.b.a("rssUrls", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("ownerName", new d2.x.k0.b.a("ownerName", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("aggregate", new d2.x.k0.b.a("aggregate", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("url", new d2.x.k0.b.a("url", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("hidden", new d2.x.k0.b.a("hidden", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("latestEpisodePublishDate", new d2.x.k0.b.a("latestEpisodePublishDate", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("latestEpisodeId", new d2.x.k0.b.a("latestEpisodeId", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("hosted", new d2.x.k0.b.a("hosted", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("privateFeed", new d2.x.k0.b.a("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("paymentUrl", new d2.x.k0.b.a("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("homepage", new d2.x.k0.b.a("homepage", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("aggregatedRating", new d2.x.k0.b.a("aggregatedRating", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("contacts", new d2.x.k0.b.a("contacts", "TEXT", false, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysChannelEntity = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesChannelEntity = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoChannelEntity = new d2.x.k0.b("ChannelEntity", _columnsChannelEntity, _foreignKeysChannelEntity, _indicesChannelEntity);
        final d2.x.k0.b _existingChannelEntity = d2.x.k0.b.a(_db, "ChannelEntity");
        if (! _infoChannelEntity.equals(_existingChannelEntity)) {
          return new r.b(false, "ChannelEntity(com.cydario.data.database.entities.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannelEntity + "\n"
                  + " Found:\n" + _existingChannelEntity);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsFavoriteItems = new HashMap<String, d2.x.k0.b.a>(4);
        _columnsFavoriteItems.put("episodeId", new d2.x.k0.b.a("episodeId", "TEXT", true, 1, null, 1));
        _columnsFavoriteItems.put("channelId", new d2.x.k0.b.a("channelId", "TEXT", true, 2, null, 1));
        _columnsFavoriteItems.put("privateFeed", new d2.x.k0.b.a("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItems.put("position", new d2.x.k0.b.a("position", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysFavoriteItems = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesFavoriteItems = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoFavoriteItems = new d2.x.k0.b("FavoriteItems", _columnsFavoriteItems, _foreignKeysFavoriteItems, _indicesFavoriteItems);
        final d2.x.k0.b _existingFavoriteItems = d2.x.k0.b.a(_db, "FavoriteItems");
        if (! _infoFavoriteItems.equals(_existingFavoriteItems)) {
          return new r.b(false, "FavoriteItems(com.cydario.data.database.entities.FavoriteItems).\n"
                  + " Expected:\n" + _infoFavoriteItems + "\n"
                  + " Found:\n" + _existingFavoriteItems);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsConsumableEpisode = new HashMap<String, d2.x.k0.b.a>(8);
        _columnsConsumableEpisode.put("cydarioId", new d2.x.k0.b.a("cydarioId", "TEXT", true, 1, null, 1));
        _columnsConsumableEpisode.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 2, null, 1));
        _columnsConsumableEpisode.put("progress", new d2.x.k0.b.a("progress", "REAL", true, 0, null, 1));
        _columnsConsumableEpisode.put("progressInPercent", new d2.x.k0.b.a("progressInPercent", "REAL", true, 0, null, 1));
        _columnsConsumableEpisode.put("lastConsumedDate", new d2.x.k0.b.a("lastConsumedDate", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("progressSynced", new d2.x.k0.b.a("progressSynced", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("privateFeed", new d2.x.k0.b.a("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("deleted", new d2.x.k0.b.a("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysConsumableEpisode = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesConsumableEpisode = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoConsumableEpisode = new d2.x.k0.b("ConsumableEpisode", _columnsConsumableEpisode, _foreignKeysConsumableEpisode, _indicesConsumableEpisode);
        final d2.x.k0.b _existingConsumableEpisode = d2.x.k0.b.a(_db, "ConsumableEpisode");
        if (! _infoConsumableEpisode.equals(_existingConsumableEpisode)) {
          return new r.b(false, "ConsumableEpisode(com.cydario.data.database.entities.ConsumableEpisode).\n"
                  + " Expected:\n" + _infoConsumableEpisode + "\n"
                  + " Found:\n" + _existingConsumableEpisode);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsSubscribedChannel = new HashMap<String, d2.x.k0.b.a>(3);
        _columnsSubscribedChannel.put("channelId", new d2.x.k0.b.a("channelId", "TEXT", true, 1, null, 1));
        _columnsSubscribedChannel.put("newEpisodeNotificationEnabled", new d2.x.k0.b.a("newEpisodeNotificationEnabled", "INTEGER", true, 0, null, 1));
        _columnsSubscribedChannel.put("lastModified", new d2.x.k0.b.a("lastModified", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysSubscribedChannel = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesSubscribedChannel = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoSubscribedChannel = new d2.x.k0.b("SubscribedChannel", _columnsSubscribedChannel, _foreignKeysSubscribedChannel, _indicesSubscribedChannel);
        final d2.x.k0.b _existingSubscribedChannel = d2.x.k0.b.a(_db, "SubscribedChannel");
        if (! _infoSubscribedChannel.equals(_existingSubscribedChannel)) {
          return new r.b(false, "SubscribedChannel(com.cydario.data.database.entities.SubscribedChannel).\n"
                  + " Expected:\n" + _infoSubscribedChannel + "\n"
                  + " Found:\n" + _existingSubscribedChannel);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsUserRecommendationsItems = new HashMap<String, d2.x.k0.b.a>(2);
        _columnsUserRecommendationsItems.put("userId", new d2.x.k0.b.a("userId", "TEXT", true, 1, null, 1));
        _columnsUserRecommendationsItems.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 2, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysUserRecommendationsItems = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesUserRecommendationsItems = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoUserRecommendationsItems = new d2.x.k0.b("UserRecommendationsItems", _columnsUserRecommendationsItems, _foreignKeysUserRecommendationsItems, _indicesUserRecommendationsItems);
        final d2.x.k0.b _existingUserRecommendationsItems = d2.x.k0.b.a(_db, "UserRecommendationsItems");
        if (! _infoUserRecommendationsItems.equals(_existingUserRecommendationsItems)) {
          return new r.b(false, "UserRecommendationsItems(com.cydario.data.database.entities.UserRecommendationsItems).\n"
                  + " Expected:\n" + _infoUserRecommendationsItems + "\n"
                  + " Found:\n" + _existingUserRecommendationsItems);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsPlayQueueItem = new HashMap<String, d2.x.k0.b.a>(13);
        _columnsPlayQueueItem.put("id", new d2.x.k0.b.a("id", "TEXT", true, 1, null, 1));
        _columnsPlayQueueItem.put("type", new d2.x.k0.b.a("type", "INTEGER", true, 2, null, 1));
        _columnsPlayQueueItem.put("nowPlaying", new d2.x.k0.b.a("nowPlaying", "INTEGER", true, 0, null, 1));
        _columnsPlayQueueItem.put("name", new d2.x.k0.b.a("name", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("image", new d2.x.k0.b.a("image", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("publishingDate", new d2.x.k0.b.a("publishingDate", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("position", new d2.x.k0.b.a("position", "INTEGER", true, 0, null, 1));
        _columnsPlayQueueItem.put("duration", new d2.x.k0.b.a("duration", "REAL", true, 0, null, 1));
        _columnsPlayQueueItem.put("description", new d2.x.k0.b.a("description", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("channelName", new d2.x.k0.b.a("channelName", "TEXT", false, 0, null, 1));
        // channelId is third in PRIMARY KEY(`id`, `type`, `channelId`), so it gets 3 even though
        // it is declared eleventh.
        _columnsPlayQueueItem.put("channelId", new d2.x.k0.b.a("channelId", "TEXT", true, 3, null, 1));
        _columnsPlayQueueItem.put("channelImage", new d2.x.k0.b.a("channelImage", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("contentLength", new d2.x.k0.b.a("contentLength", "REAL", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysPlayQueueItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesPlayQueueItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoPlayQueueItem = new d2.x.k0.b("PlayQueueItem", _columnsPlayQueueItem, _foreignKeysPlayQueueItem, _indicesPlayQueueItem);
        final d2.x.k0.b _existingPlayQueueItem = d2.x.k0.b.a(_db, "PlayQueueItem");
        if (! _infoPlayQueueItem.equals(_existingPlayQueueItem)) {
          return new r.b(false, "PlayQueueItem(com.cydario.data.database.entities.PlayQueueItem).\n"
                  + " Expected:\n" + _infoPlayQueueItem + "\n"
                  + " Found:\n" + _existingPlayQueueItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsDownloadItem = new HashMap<String, d2.x.k0.b.a>(7);
        // position is declared first but is not part of the key, so it gets 0. id and showId are 1
        // and 2.
        _columnsDownloadItem.put("position", new d2.x.k0.b.a("position", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("id", new d2.x.k0.b.a("id", "TEXT", true, 1, null, 1));
        _columnsDownloadItem.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 2, null, 1));
        _columnsDownloadItem.put("status", new d2.x.k0.b.a("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("filePath", new d2.x.k0.b.a("filePath", "TEXT", true, 0, null, 1));
        _columnsDownloadItem.put("oldEpisodeFormat", new d2.x.k0.b.a("oldEpisodeFormat", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("created", new d2.x.k0.b.a("created", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysDownloadItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesDownloadItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoDownloadItem = new d2.x.k0.b("DownloadItem", _columnsDownloadItem, _foreignKeysDownloadItem, _indicesDownloadItem);
        final d2.x.k0.b _existingDownloadItem = d2.x.k0.b.a(_db, "DownloadItem");
        if (! _infoDownloadItem.equals(_existingDownloadItem)) {
          return new r.b(false, "DownloadItem(com.cydario.data.database.entities.DownloadItem).\n"
                  + " Expected:\n" + _infoDownloadItem + "\n"
                  + " Found:\n" + _existingDownloadItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsAssureDeliveryItem = new HashMap<String, d2.x.k0.b.a>(8);
        _columnsAssureDeliveryItem.put("id", new d2.x.k0.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsAssureDeliveryItem.put("count", new d2.x.k0.b.a("count", "INTEGER", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("url", new d2.x.k0.b.a("url", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("method", new d2.x.k0.b.a("method", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("contentType", new d2.x.k0.b.a("contentType", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("requireJwt", new d2.x.k0.b.a("requireJwt", "INTEGER", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("type", new d2.x.k0.b.a("type", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("body", new d2.x.k0.b.a("body", "TEXT", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysAssureDeliveryItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesAssureDeliveryItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoAssureDeliveryItem = new d2.x.k0.b("AssureDeliveryItem", _columnsAssureDeliveryItem, _foreignKeysAssureDeliveryItem, _indicesAssureDeliveryItem);
        final d2.x.k0.b _existingAssureDeliveryItem = d2.x.k0.b.a(_db, "AssureDeliveryItem");
        if (! _infoAssureDeliveryItem.equals(_existingAssureDeliveryItem)) {
          return new r.b(false, "AssureDeliveryItem(com.cydario.data.database.entities.AssureDeliveryItem).\n"
                  + " Expected:\n" + _infoAssureDeliveryItem + "\n"
                  + " Found:\n" + _existingAssureDeliveryItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsConsumableShow = new HashMap<String, d2.x.k0.b.a>(2);
        _columnsConsumableShow.put("lastConsumedDate", new d2.x.k0.b.a("lastConsumedDate", "INTEGER", true, 0, null, 1));
        // showId is the only key column, so it gets 1, although lastConsumedDate comes before it
        // in both the table and the map.
        _columnsConsumableShow.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 1, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysConsumableShow = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesConsumableShow = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoConsumableShow = new d2.x.k0.b("ConsumableShow", _columnsConsumableShow, _foreignKeysConsumableShow, _indicesConsumableShow);
        final d2.x.k0.b _existingConsumableShow = d2.x.k0.b.a(_db, "ConsumableShow");
        if (! _infoConsumableShow.equals(_existingConsumableShow)) {
          return new r.b(false, "ConsumableShow(com.cydario.data.database.entities.ConsumableShow).\n"
                  + " Expected:\n" + _infoConsumableShow + "\n"
                  + " Found:\n" + _existingConsumableShow);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsPlaylistItem = new HashMap<String, d2.x.k0.b.a>(4);
        // Key positions follow PRIMARY KEY(`playlistType`, `episodeId`, `showId`), not declaration
        // order. So playlistType is 1, episodeId 2 and showId 3, although episodeId is declared
        // first.
        _columnsPlaylistItem.put("episodeId", new d2.x.k0.b.a("episodeId", "TEXT", true, 2, null, 1));
        _columnsPlaylistItem.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 3, null, 1));
        _columnsPlaylistItem.put("playlistType", new d2.x.k0.b.a("playlistType", "TEXT", true, 1, null, 1));
        _columnsPlaylistItem.put("index", new d2.x.k0.b.a("index", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysPlaylistItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesPlaylistItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoPlaylistItem = new d2.x.k0.b("PlaylistItem", _columnsPlaylistItem, _foreignKeysPlaylistItem, _indicesPlaylistItem);
        final d2.x.k0.b _existingPlaylistItem = d2.x.k0.b.a(_db, "PlaylistItem");
        if (! _infoPlaylistItem.equals(_existingPlaylistItem)) {
          return new r.b(false, "PlaylistItem(com.cydario.data.database.entities.PlaylistItem).\n"
                  + " Expected:\n" + _infoPlaylistItem + "\n"
                  + " Found:\n" + _existingPlaylistItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsRatingItem = new HashMap<String, d2.x.k0.b.a>(4);
        _columnsRatingItem.put("userId", new d2.x.k0.b.a("userId", "TEXT", true, 1, null, 1));
        _columnsRatingItem.put("showId", new d2.x.k0.b.a("showId", "TEXT", true, 2, null, 1));
        _columnsRatingItem.put("ratingValue", new d2.x.k0.b.a("ratingValue", "INTEGER", true, 0, null, 1));
        _columnsRatingItem.put("timestamp", new d2.x.k0.b.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysRatingItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesRatingItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoRatingItem = new d2.x.k0.b("RatingItem", _columnsRatingItem, _foreignKeysRatingItem, _indicesRatingItem);
        final d2.x.k0.b _existingRatingItem = d2.x.k0.b.a(_db, "RatingItem");
        if (! _infoRatingItem.equals(_existingRatingItem)) {
          return new r.b(false, "RatingItem(com.cydario.data.database.entities.RatingItem).\n"
                  + " Expected:\n" + _infoRatingItem + "\n"
                  + " Found:\n" + _existingRatingItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsDiscoveryResponse = new HashMap<String, d2.x.k0.b.a>(2);
        _columnsDiscoveryResponse.put("country", new d2.x.k0.b.a("country", "TEXT", true, 1, null, 1));
        _columnsDiscoveryResponse.put("response", new d2.x.k0.b.a("response", "TEXT", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysDiscoveryResponse = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesDiscoveryResponse = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoDiscoveryResponse = new d2.x.k0.b("DiscoveryResponse", _columnsDiscoveryResponse, _foreignKeysDiscoveryResponse, _indicesDiscoveryResponse);
        final d2.x.k0.b _existingDiscoveryResponse = d2.x.k0.b.a(_db, "DiscoveryResponse");
        if (! _infoDiscoveryResponse.equals(_existingDiscoveryResponse)) {
          return new r.b(false, "DiscoveryResponse(com.cydario.data.database.entities.DiscoveryResponse).\n"
                  + " Expected:\n" + _infoDiscoveryResponse + "\n"
                  + " Found:\n" + _existingDiscoveryResponse);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsSearchHistoryItem = new HashMap<String, d2.x.k0.b.a>(2);
        _columnsSearchHistoryItem.put("value", new d2.x.k0.b.a("value", "TEXT", true, 1, null, 1));
        _columnsSearchHistoryItem.put("timestamp", new d2.x.k0.b.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysSearchHistoryItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesSearchHistoryItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoSearchHistoryItem = new d2.x.k0.b("SearchHistoryItem", _columnsSearchHistoryItem, _foreignKeysSearchHistoryItem, _indicesSearchHistoryItem);
        final d2.x.k0.b _existingSearchHistoryItem = d2.x.k0.b.a(_db, "SearchHistoryItem");
        if (! _infoSearchHistoryItem.equals(_existingSearchHistoryItem)) {
          return new r.b(false, "SearchHistoryItem(com.cydario.data.database.entities.SearchHistoryItem).\n"
                  + " Expected:\n" + _infoSearchHistoryItem + "\n"
                  + " Found:\n" + _existingSearchHistoryItem);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsShowRating = new HashMap<String, d2.x.k0.b.a>(3);
        _columnsShowRating.put("id", new d2.x.k0.b.a("id", "TEXT", true, 1, null, 1));
        _columnsShowRating.put("rating", new d2.x.k0.b.a("rating", "INTEGER", true, 0, null, 1));
        _columnsShowRating.put("timestamp", new d2.x.k0.b.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysShowRating = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesShowRating = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoShowRating = new d2.x.k0.b("ShowRating", _columnsShowRating, _foreignKeysShowRating, _indicesShowRating);
        final d2.x.k0.b _existingShowRating = d2.x.k0.b.a(_db, "ShowRating");
        if (! _infoShowRating.equals(_existingShowRating)) {
          return new r.b(false, "ShowRating(com.cydario.data.database.entities.ShowRating).\n"
                  + " Expected:\n" + _infoShowRating + "\n"
                  + " Found:\n" + _existingShowRating);
        }
        final HashMap<String, d2.x.k0.b.a> _columnsLogItem = new HashMap<String, d2.x.k0.b.a>(5);
        _columnsLogItem.put("id", new d2.x.k0.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsLogItem.put("tag", new d2.x.k0.b.a("tag", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("logLevel", new d2.x.k0.b.a("logLevel", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("message", new d2.x.k0.b.a("message", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("timestamp", new d2.x.k0.b.a("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<d2.x.k0.b.b_2> _foreignKeysLogItem = new HashSet<d2.x.k0.b.b_2>(0);
        final HashSet<d2.x.k0.b.c> _indicesLogItem = new HashSet<d2.x.k0.b.c>(0);
        final d2.x.k0.b _infoLogItem = new d2.x.k0.b("LogItem", _columnsLogItem, _foreignKeysLogItem, _indicesLogItem);
        final d2.x.k0.b _existingLogItem = d2.x.k0.b.a(_db, "LogItem");
        if (! _infoLogItem.equals(_existingLogItem)) {
          return new r.b(false, "LogItem(com.cydario.data.database.entities.LogItem).\n"
                  + " Expected:\n" + _infoLogItem + "\n"
                  + " Found:\n" + _existingLogItem);
        }
        // Reached only when all sixteen tables matched, so the result carries true and no message.
        return new r.b(true, null);
      }
    }, "0bb923532edb134e64f2a531a89650c4", "804c8e46d0e017fff6649bfc9805ff21");
    // A null context is rejected here with IllegalArgumentException, before the helper is built.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory must be the framework one; it builds the helper
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The helper is always built from the context, the name and the callback above. clearAllTables
    // takes its database from it. _name is not checked and is passed on as it is.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must stay in step with createAllTables. All sixteen tables are named, in the same
    // order they are created.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CydarioEntity","ChannelEntity","FavoriteItems","ConsumableEpisode","SubscribedChannel","UserRecommendationsItems","PlayQueueItem","DownloadItem","AssureDeliveryItem","ConsumableShow","PlaylistItem","RatingItem","DiscoveryResponse","SearchHistoryItem","ShowRating","LogItem");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL on every table, so it is checked against the main thread before
    // the helper is touched.
    super.assertNotMainThread();
    // createOpenHelper built the helper that hands out this database. The connection
    // comes from the helper, not from mDatabase.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen DELETEs share one transaction, so either every table is emptied or, on any
      // failure, none is. DELETE FROM leaves the AUTOINCREMENT counters of AssureDeliveryItem and
      // LogItem in place. After a clear, new ids for those two tables continue above the last ones
      // handed out rather than starting again at 1.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CydarioEntity`");
      _db.execSQL("DELETE FROM `ChannelEntity`");
      _db.execSQL("DELETE FROM `FavoriteItems`");
      _db.execSQL("DELETE FROM `ConsumableEpisode`");
      _db.execSQL("DELETE FROM `SubscribedChannel`");
      _db.execSQL("DELETE FROM `UserRecommendationsItems`");
      _db.execSQL("DELETE FROM `PlayQueueItem`");
      _db.execSQL("DELETE FROM `DownloadItem`");
      _db.execSQL("DELETE FROM `AssureDeliveryItem`");
      _db.execSQL("DELETE FROM `ConsumableShow`");
      _db.execSQL("DELETE FROM `PlaylistItem`");
      _db.execSQL("DELETE FROM `RatingItem`");
      _db.execSQL("DELETE FROM `DiscoveryResponse`");
      _db.execSQL("DELETE FROM `SearchHistoryItem`");
      _db.execSQL("DELETE FROM `ShowRating`");
      _db.execSQL("DELETE FROM `LogItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM rebuilds the file to return the pages freed by the deletes. It is skipped whenever
      // _db is still in a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves every call after the first. The second
   * null check inside synchronized(this) stops two threads that both saw null from building two
   * instances. Every getter below repeats this pattern and shares the same lock, so at most one
   * instance of each DAO exists per database, and each is given this database.
   */
  @Override
  public CydarioEntityDao cydarioEntityDao() {
    if (_cydarioEntityDao != null) {
      return _cydarioEntityDao;
    } else {
      synchronized(this) {
        if(_cydarioEntityDao == null) {
          _cydarioEntityDao = new CydarioEntityDao_Impl(this);
        }
        return _cydarioEntityDao;
      }
    }
  }

  @Override
  public AssureDeliveryItemDao assureDeliveryItemDao() {
    if (_assureDeliveryItemDao != null) {
      return _assureDeliveryItemDao;
    } else {
      synchronized(this) {
        if(_assureDeliveryItemDao == null) {
          _assureDeliveryItemDao = new AssureDeliveryItemDao_Impl(this);
        }
        return _assureDeliveryItemDao;
      }
    }
  }

  @Override
  public ChannelEntityDao channelEntityDao() {
    if (_channelEntityDao != null) {
      return _channelEntityDao;
    } else {
      synchronized(this) {
        if(_channelEntityDao == null) {
          _channelEntityDao = new ChannelEntityDao_Impl(this);
        }
        return _channelEntityDao;
      }
    }
  }

  @Override
  public ConsumableEpisodeDao consumableEpisodeDao() {
    if (_consumableEpisodeDao != null) {
      return _consumableEpisodeDao;
    } else {
      synchronized(this) {
        if(_consumableEpisodeDao == null) {
          _consumableEpisodeDao = new ConsumableEpisodeDao_Impl(this);
        }
        return _consumableEpisodeDao;
      }
    }
  }

  @Override
  public ConsumableShowDao consumableShowDao() {
    if (_consumableShowDao != null) {
      return _consumableShowDao;
    } else {
      synchronized(this) {
        if(_consumableShowDao == null) {
          _consumableShowDao = new ConsumableShowDao_Impl(this);
        }
        return _consumableShowDao;
      }
    }
  }

  @Override
  public DiscoveryDao discoveryDao() {
    if (_discoveryDao != null) {
      return _discoveryDao;
    } else {
      synchronized(this) {
        if(_discoveryDao == null) {
          _discoveryDao = new DiscoveryDao_Impl(this);
        }
        return _discoveryDao;
      }
    }
  }

  @Override
  public DownloadItemDao downloadItemDao() {
    if (_downloadItemDao != null) {
      return _downloadItemDao;
    } else {
      synchronized(this) {
        if(_downloadItemDao == null) {
          _downloadItemDao = new DownloadItemDao_Impl(this);
        }
        return _downloadItemDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public LogItemDao logItemDao() {
    if (_logItemDao != null) {
      return _logItemDao;
    } else {
      synchronized(this) {
        if(_logItemDao == null) {
          _logItemDao = new LogItemDao_Impl(this);
        }
        return _logItemDao;
      }
    }
  }

  @Override
  public PlayQueueDao playQueueDao() {
    if (_playQueueDao != null) {
      return _playQueueDao;
    } else {
      synchronized(this) {
        if(_playQueueDao == null) {
          _playQueueDao = new PlayQueueDao_Impl(this);
        }
        return _playQueueDao;
      }
    }
  }

  /**
   * The method name differs from the type and field names. It keeps the name declared in
   * EntityDatabase, which it overrides.
   */
  @Override
  public PlaylistItemDao playlistDao() {
    if (_playlistItemDao != null) {
      return _playlistItemDao;
    } else {
      synchronized(this) {
        if(_playlistItemDao == null) {
          _playlistItemDao = new PlaylistItemDao_Impl(this);
        }
        return _playlistItemDao;
      }
    }
  }

  /**
   * Overrides the name declared in EntityDatabase, so it stays ratingsDao although it returns a
   * RatingItemDao.
   */
  @Override
  public RatingItemDao ratingsDao() {
    if (_ratingItemDao != null) {
      return _ratingItemDao;
    } else {
      synchronized(this) {
        if(_ratingItemDao == null) {
          _ratingItemDao = new RatingItemDao_Impl(this);
        }
        return _ratingItemDao;
      }
    }
  }

  /**
   * Overrides the name declared in EntityDatabase, so it stays searchHistoryDao although it
   * returns a SearchHistoryItemDao.
   */
  @Override
  public SearchHistoryItemDao searchHistoryDao() {
    if (_searchHistoryItemDao != null) {
      return _searchHistoryItemDao;
    } else {
      synchronized(this) {
        if(_searchHistoryItemDao == null) {
          _searchHistoryItemDao = new SearchHistoryItemDao_Impl(this);
        }
        return _searchHistoryItemDao;
      }
    }
  }

  @Override
  public ShowRatingDao showRatingDao() {
    if (_showRatingDao != null) {
      return _showRatingDao;
    } else {
      synchronized(this) {
        if(_showRatingDao == null) {
          _showRatingDao = new ShowRatingDao_Impl(this);
        }
        return _showRatingDao;
      }
    }
  }

  @Override
  public SubscribedChannelDao subscribedChannelDao() {
    if (_subscribedChannelDao != null) {
      return _subscribedChannelDao;
    } else {
      synchronized(this) {
        if(_subscribedChannelDao == null) {
          _subscribedChannelDao = new SubscribedChannelDao_Impl(this);
        }
        return _subscribedChannelDao;
      }
    }
  }

  @Override
  public UserRecommendationsDao userRecommendationsDao() {
    if (_userRecommendationsDao != null) {
      return _userRecommendationsDao;
    } else {
      synchronized(this) {
        if(_userRecommendationsDao == null) {
          _userRecommendationsDao = new UserRecommendationsDao_Impl(this);
        }
        return _userRecommendationsDao;
      }
    }
  }
}
