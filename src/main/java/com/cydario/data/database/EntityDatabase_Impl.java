/*
 * Backs EntityDatabase with sixteen SQLite tables through Room's open-helper machinery and hands
 * out one cached DAO implementation per accessor. Room calls createOpenHelper with its
 * configuration. The delegate built there creates the tables on a new file, drops them for a
 * destructive migration and compares the live schema with the expected one when asked. On open it
 * stores the connection in mDatabase and starts invalidation tracking before user callbacks run.
 * createInvalidationTracker names the same sixteen tables so observers hear about writes to them,
 * and clearAllTables empties every table in one transaction, then checkpoints and vacuums the
 * file.
 */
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
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

/**
 * Concrete form of EntityDatabase: it supplies the open helper, the invalidation tracker, table
 * clearing and the DAO accessors, and shares the inherited RoomDatabase state mDatabase and
 * mCallbacks with the delegate inside createOpenHelper.
 */
public final class EntityDatabase_Impl extends EntityDatabase {
  /**
   * Each DAO field starts null and is set at most once, inside the synchronized block of its
   * accessor. volatile lets the unlocked first check in the accessor see a fully built DAO written
   * by another thread; without it that check could see the reference before the object's
   * construction is visible. No code here sets a field back to null, so one instance serves the
   * whole life of this database object, even across clearAllTables.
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

  /**
   * Builds the SupportSQLiteOpenHelper that RoomDatabase keeps and later returns from
   * getOpenHelper. The helper's callback is a RoomOpenHelper wrapping the delegate below, so each
   * create, upgrade, downgrade and open of the file passes through that delegate. The delegate is
   * built before the context check, but no file is touched until the helper itself is used.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 20 is the schema version the helper opens the file at; a file at another version goes
    // through the migrations or fallbacks held in config. Changing a table below without raising
    // this number leaves existing files with their old shape, because createAllTables only runs on
    // a new or dropped file; onValidateSchema is what then reports the difference.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Runs when the helper creates a new file and again after dropAllTables in a destructive
      // migration. It ends by writing the identity row, so a file whose tables were created here
      // already carries the hash that the open-time identity check compares.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only a second name for _db; every statement goes to the connection the helper passed in.
        final SupportSQLiteDatabase _frameworkDb = _db;
        // Every table is created with IF NOT EXISTS, so running this on a file that already holds
        // some of the tables does not fail. An existing table keeps its old columns, though, and
        // only onValidateSchema notices a difference. CydarioEntity rows are unique per (id,
        // channelId), so the same id may be stored once for each channel.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CydarioEntity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image` TEXT, `images` TEXT, `channel` TEXT, `duration` REAL NOT NULL, `subtitle` TEXT, `channelId` TEXT NOT NULL, `episodeType` TEXT, `publishingDate` TEXT, `url` TEXT, `mediaUrl` TEXT, `source` TEXT, `contentLength` REAL NOT NULL, `explicit` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `encodedContent` TEXT, `cleanTitle` TEXT, PRIMARY KEY(`id`, `channelId`))");
        // ChannelEntity is keyed on id alone, so a second row with an id already present collides
        // with the first. It has twenty-three columns; those declared INTEGER or REAL NOT NULL
        // must always receive a value, while the TEXT columns other than id may hold NULL.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ChannelEntity` (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `cydarioCount` INTEGER NOT NULL, `categories` TEXT, `subtitle` TEXT, `shortDesc` TEXT, `rssUrls` TEXT, `ownerName` TEXT, `aggregate` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, `latestEpisodePublishDate` TEXT, `latestEpisodeId` TEXT, `hosted` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `paymentUrl` TEXT, `homepage` TEXT, `aggregatedRating` TEXT, `contacts` TEXT, PRIMARY KEY(`id`))");
        // Key (episodeId, channelId): episode e1 may be stored once for channel c1 and once for
        // c2, but a second (e1, c1) row collides.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteItems` (`episodeId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `privateFeed` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`episodeId`, `channelId`))");
        // Keyed on (cydarioId, showId). progress and progressInPercent are REAL, so fractional
        // values are kept; deleted is an ordinary NOT NULL INTEGER column, and rows stay in the
        // table whatever value it holds.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsumableEpisode` (`cydarioId` TEXT NOT NULL, `showId` TEXT NOT NULL, `progress` REAL NOT NULL, `progressInPercent` REAL NOT NULL, `lastConsumedDate` INTEGER NOT NULL, `progressSynced` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`cydarioId`, `showId`))");
        // One row per channelId; both other columns are NOT NULL INTEGER, so every write must
        // supply them.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SubscribedChannel` (`channelId` TEXT NOT NULL, `newEpisodeNotificationEnabled` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        // Both columns form the key, so a row carries nothing but the (userId, showId) pair; a
        // show can be listed for many users and a user can have many shows, but each pair appears
        // only once.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `UserRecommendationsItems` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`userId`, `showId`))");
        // Three-part key (id, type, channelId): (x, 0, c1) and (x, 1, c1) are distinct rows.
        // nowPlaying and position are ordinary columns, so the table itself does not stop several
        // rows sharing the same value in them.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueueItem` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT NOT NULL, `channelImage` TEXT, `contentLength` REAL NOT NULL, PRIMARY KEY(`id`, `type`, `channelId`))");
        // position is declared first but is not in the key; rows are unique per (id, showId).
        // filePath is NOT NULL, so every row must name a path.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `showId` TEXT NOT NULL, `status` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `oldEpisodeFormat` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`, `showId`))");
        // AUTOINCREMENT makes SQLite hand out ids above the largest ever used in this table,
        // tracked in sqlite_sequence, so ids of deleted rows are not reused. Every other column is
        // NOT NULL.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AssureDeliveryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `url` TEXT NOT NULL, `method` TEXT NOT NULL, `contentType` TEXT NOT NULL, `requireJwt` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT NOT NULL)");
        // One row per showId; lastConsumedDate comes first in column order, but the key is showId
        // alone.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ConsumableShow` (`lastConsumedDate` INTEGER NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`showId`))");
        // Key order is playlistType, episodeId, showId, so the same (episodeId, showId) pair can
        // sit in several playlist types but only once in each. `index` needs the backquotes
        // because INDEX is an SQL keyword.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItem` (`episodeId` TEXT NOT NULL, `showId` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`playlistType`, `episodeId`, `showId`))");
        // Keyed on (userId, showId): at most one row per user and show.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `RatingItem` (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, `ratingValue` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `showId`))");
        // One stored response per country; response is NOT NULL TEXT.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DiscoveryResponse` (`country` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`country`))");
        // The searched value itself is the key, so two searches for the same string map to a
        // single row.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryItem` (`value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`value`))");
        // Single-column key id; unlike RatingItem there is no user column.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ShowRating` (`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same AUTOINCREMENT rule as AssureDeliveryItem: ids keep rising across deletes.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `LogItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `logLevel` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Room's bookkeeping table. It is absent from dropAllTables, clearAllTables and the
        // invalidation tracker list, so it survives all three.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting it on each run.
        // The hash must equal the first string passed to RoomOpenHelper after the delegate,
        // because the helper compares the two when the file is opened.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bb923532edb134e64f2a531a89650c4')");
      }

      // Used for destructive migration: it removes all sixteen tables, after which RoomOpenHelper
      // recreates them with createAllTables and every row is lost. room_master_table is left in
      // place, and createAllTables rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = _db;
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
        // Callbacks hear onDestructiveMigration only after every drop has run, so they see a file
        // without these tables. The null and size checks let a database without callbacks skip the
        // loop.
        if (mCallbacks != null && mCallbacks.size() > 0) {
          // The size is read once before the loop, so the list must not change while callbacks
          // run; callbacks are called in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by the helper after createAllTables and the identity row have been written for a
      // new file, so registered callbacks can seed data into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after RoomOpenHelper's identity check.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so that code reached from the tracker setup or from callbacks, which goes
        // through this RoomDatabase, finds the open connection.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection before user callbacks run, so the
        // tracker is ready before any callback touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // content-sync triggers; no table created here is an FTS table, and the shadow-table map in
      // createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: with no FTS tables in this schema, nothing is restored after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the live file against the expected shape one table at a time, in the order
      // createAllTables uses, and returns on the first table that differs, so later tables go
      // unchecked in that call. A false result carries the expected and found descriptions, and
      // RoomOpenHelper turns it into an open failure. Each table block builds its expected columns
      // and empty foreign-key and index sets, reads the actual table and compares the two.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 matches the column count. Map order does not matter because TableInfo
        // compares columns by name, so reordering a CREATE statement still validates. Each Column
        // gives the name, SQL type, NOT NULL flag and position in the primary key, with 0 meaning
        // not in the key.
        final HashMap<String, TableInfo.Column> _columnsCydarioEntity = new HashMap<String, TableInfo.Column>(20);
        // id is key position 1 and channelId position 2, matching PRIMARY KEY(`id`, `channelId`);
        // swapping them in only one of the two places would fail validation.
        _columnsCydarioEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCydarioEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        // The true notNull flag must match the NOT NULL in the CREATE statement, or the table is
        // reported as different.
        _columnsCydarioEntity.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
        _columnsCydarioEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 2, null, 1));
        _columnsCydarioEntity.put("episodeType", new TableInfo.Column("episodeType", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("publishingDate", new TableInfo.Column("publishingDate", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("contentLength", new TableInfo.Column("contentLength", "REAL", true, 0, null, 1));
        _columnsCydarioEntity.put("explicit", new TableInfo.Column("explicit", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
        _columnsCydarioEntity.put("encodedContent", new TableInfo.Column("encodedContent", "TEXT", false, 0, null, 1));
        _columnsCydarioEntity.put("cleanTitle", new TableInfo.Column("cleanTitle", "TEXT", false, 0, null, 1));
        // Empty sets: the expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCydarioEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCydarioEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCydarioEntity = new TableInfo("CydarioEntity", _columnsCydarioEntity, _foreignKeysCydarioEntity, _indicesCydarioEntity);
        final TableInfo _existingCydarioEntity = TableInfo.read(_db, "CydarioEntity");
        // The message prints both descriptions one after the other, so the differing column is
        // found by comparing them.
        if (! _infoCydarioEntity.equals(_existingCydarioEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CydarioEntity(com.cydario.data.database.entities.CydarioEntity).\n"
                  + " Expected:\n" + _infoCydarioEntity + "\n"
                  + " Found:\n" + _existingCydarioEntity);
        }
        // Twenty-three entries, matching the ChannelEntity CREATE statement; id alone holds key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsChannelEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsChannelEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChannelEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("cydarioCount", new TableInfo.Column("cydarioCount", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("rssUrls", new TableInfo.Column("rssUrls", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("aggregate", new TableInfo.Column("aggregate", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("latestEpisodePublishDate", new TableInfo.Column("latestEpisodePublishDate", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("latestEpisodeId", new TableInfo.Column("latestEpisodeId", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("hosted", new TableInfo.Column("hosted", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("privateFeed", new TableInfo.Column("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsChannelEntity.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("homepage", new TableInfo.Column("homepage", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("aggregatedRating", new TableInfo.Column("aggregatedRating", "TEXT", false, 0, null, 1));
        _columnsChannelEntity.put("contacts", new TableInfo.Column("contacts", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelEntity = new TableInfo("ChannelEntity", _columnsChannelEntity, _foreignKeysChannelEntity, _indicesChannelEntity);
        final TableInfo _existingChannelEntity = TableInfo.read(_db, "ChannelEntity");
        if (! _infoChannelEntity.equals(_existingChannelEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChannelEntity(com.cydario.data.database.entities.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannelEntity + "\n"
                  + " Found:\n" + _existingChannelEntity);
        }
        // episodeId is key position 1 and channelId position 2, the order of its PRIMARY KEY
        // clause.
        final HashMap<String, TableInfo.Column> _columnsFavoriteItems = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteItems.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 1, null, 1));
        _columnsFavoriteItems.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 2, null, 1));
        _columnsFavoriteItems.put("privateFeed", new TableInfo.Column("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsFavoriteItems.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteItems = new TableInfo("FavoriteItems", _columnsFavoriteItems, _foreignKeysFavoriteItems, _indicesFavoriteItems);
        final TableInfo _existingFavoriteItems = TableInfo.read(_db, "FavoriteItems");
        if (! _infoFavoriteItems.equals(_existingFavoriteItems)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteItems(com.cydario.data.database.entities.FavoriteItems).\n"
                  + " Expected:\n" + _infoFavoriteItems + "\n"
                  + " Found:\n" + _existingFavoriteItems);
        }
        final HashMap<String, TableInfo.Column> _columnsConsumableEpisode = new HashMap<String, TableInfo.Column>(8);
        _columnsConsumableEpisode.put("cydarioId", new TableInfo.Column("cydarioId", "TEXT", true, 1, null, 1));
        _columnsConsumableEpisode.put("showId", new TableInfo.Column("showId", "TEXT", true, 2, null, 1));
        _columnsConsumableEpisode.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsConsumableEpisode.put("progressInPercent", new TableInfo.Column("progressInPercent", "REAL", true, 0, null, 1));
        _columnsConsumableEpisode.put("lastConsumedDate", new TableInfo.Column("lastConsumedDate", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("progressSynced", new TableInfo.Column("progressSynced", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("privateFeed", new TableInfo.Column("privateFeed", "INTEGER", true, 0, null, 1));
        _columnsConsumableEpisode.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumableEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumableEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumableEpisode = new TableInfo("ConsumableEpisode", _columnsConsumableEpisode, _foreignKeysConsumableEpisode, _indicesConsumableEpisode);
        final TableInfo _existingConsumableEpisode = TableInfo.read(_db, "ConsumableEpisode");
        if (! _infoConsumableEpisode.equals(_existingConsumableEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsumableEpisode(com.cydario.data.database.entities.ConsumableEpisode).\n"
                  + " Expected:\n" + _infoConsumableEpisode + "\n"
                  + " Found:\n" + _existingConsumableEpisode);
        }
        // One-column key, so only channelId carries a nonzero key position.
        final HashMap<String, TableInfo.Column> _columnsSubscribedChannel = new HashMap<String, TableInfo.Column>(3);
        _columnsSubscribedChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, 1));
        _columnsSubscribedChannel.put("newEpisodeNotificationEnabled", new TableInfo.Column("newEpisodeNotificationEnabled", "INTEGER", true, 0, null, 1));
        _columnsSubscribedChannel.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribedChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscribedChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscribedChannel = new TableInfo("SubscribedChannel", _columnsSubscribedChannel, _foreignKeysSubscribedChannel, _indicesSubscribedChannel);
        final TableInfo _existingSubscribedChannel = TableInfo.read(_db, "SubscribedChannel");
        if (! _infoSubscribedChannel.equals(_existingSubscribedChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscribedChannel(com.cydario.data.database.entities.SubscribedChannel).\n"
                  + " Expected:\n" + _infoSubscribedChannel + "\n"
                  + " Found:\n" + _existingSubscribedChannel);
        }
        // Both columns hold key positions, 1 and 2, and nothing else is expected.
        final HashMap<String, TableInfo.Column> _columnsUserRecommendationsItems = new HashMap<String, TableInfo.Column>(2);
        _columnsUserRecommendationsItems.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUserRecommendationsItems.put("showId", new TableInfo.Column("showId", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRecommendationsItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRecommendationsItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRecommendationsItems = new TableInfo("UserRecommendationsItems", _columnsUserRecommendationsItems, _foreignKeysUserRecommendationsItems, _indicesUserRecommendationsItems);
        final TableInfo _existingUserRecommendationsItems = TableInfo.read(_db, "UserRecommendationsItems");
        if (! _infoUserRecommendationsItems.equals(_existingUserRecommendationsItems)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRecommendationsItems(com.cydario.data.database.entities.UserRecommendationsItems).\n"
                  + " Expected:\n" + _infoUserRecommendationsItems + "\n"
                  + " Found:\n" + _existingUserRecommendationsItems);
        }
        // The key spans three columns: id 1, type 2, channelId 3. type is the only INTEGER column
        // inside any composite key in this schema.
        final HashMap<String, TableInfo.Column> _columnsPlayQueueItem = new HashMap<String, TableInfo.Column>(13);
        _columnsPlayQueueItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPlayQueueItem.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1));
        _columnsPlayQueueItem.put("nowPlaying", new TableInfo.Column("nowPlaying", "INTEGER", true, 0, null, 1));
        _columnsPlayQueueItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("publishingDate", new TableInfo.Column("publishingDate", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsPlayQueueItem.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, 1));
        _columnsPlayQueueItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 3, null, 1));
        _columnsPlayQueueItem.put("channelImage", new TableInfo.Column("channelImage", "TEXT", false, 0, null, 1));
        _columnsPlayQueueItem.put("contentLength", new TableInfo.Column("contentLength", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayQueueItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayQueueItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayQueueItem = new TableInfo("PlayQueueItem", _columnsPlayQueueItem, _foreignKeysPlayQueueItem, _indicesPlayQueueItem);
        final TableInfo _existingPlayQueueItem = TableInfo.read(_db, "PlayQueueItem");
        if (! _infoPlayQueueItem.equals(_existingPlayQueueItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayQueueItem(com.cydario.data.database.entities.PlayQueueItem).\n"
                  + " Expected:\n" + _infoPlayQueueItem + "\n"
                  + " Found:\n" + _existingPlayQueueItem);
        }
        // position is listed first with key position 0, while id and showId take 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsDownloadItem = new HashMap<String, TableInfo.Column>(7);
        _columnsDownloadItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadItem.put("showId", new TableInfo.Column("showId", "TEXT", true, 2, null, 1));
        _columnsDownloadItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsDownloadItem.put("oldEpisodeFormat", new TableInfo.Column("oldEpisodeFormat", "INTEGER", true, 0, null, 1));
        _columnsDownloadItem.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadItem = new TableInfo("DownloadItem", _columnsDownloadItem, _foreignKeysDownloadItem, _indicesDownloadItem);
        final TableInfo _existingDownloadItem = TableInfo.read(_db, "DownloadItem");
        if (! _infoDownloadItem.equals(_existingDownloadItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadItem(com.cydario.data.database.entities.DownloadItem).\n"
                  + " Expected:\n" + _infoDownloadItem + "\n"
                  + " Found:\n" + _existingDownloadItem);
        }
        // TableInfo.Column has no flag for AUTOINCREMENT, so that keyword is not part of what is
        // compared; only INTEGER, NOT NULL and key position 1 are checked for id.
        final HashMap<String, TableInfo.Column> _columnsAssureDeliveryItem = new HashMap<String, TableInfo.Column>(8);
        _columnsAssureDeliveryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAssureDeliveryItem.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("requireJwt", new TableInfo.Column("requireJwt", "INTEGER", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAssureDeliveryItem.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssureDeliveryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssureDeliveryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssureDeliveryItem = new TableInfo("AssureDeliveryItem", _columnsAssureDeliveryItem, _foreignKeysAssureDeliveryItem, _indicesAssureDeliveryItem);
        final TableInfo _existingAssureDeliveryItem = TableInfo.read(_db, "AssureDeliveryItem");
        if (! _infoAssureDeliveryItem.equals(_existingAssureDeliveryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "AssureDeliveryItem(com.cydario.data.database.entities.AssureDeliveryItem).\n"
                  + " Expected:\n" + _infoAssureDeliveryItem + "\n"
                  + " Found:\n" + _existingAssureDeliveryItem);
        }
        final HashMap<String, TableInfo.Column> _columnsConsumableShow = new HashMap<String, TableInfo.Column>(2);
        _columnsConsumableShow.put("lastConsumedDate", new TableInfo.Column("lastConsumedDate", "INTEGER", true, 0, null, 1));
        _columnsConsumableShow.put("showId", new TableInfo.Column("showId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumableShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumableShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumableShow = new TableInfo("ConsumableShow", _columnsConsumableShow, _foreignKeysConsumableShow, _indicesConsumableShow);
        final TableInfo _existingConsumableShow = TableInfo.read(_db, "ConsumableShow");
        if (! _infoConsumableShow.equals(_existingConsumableShow)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsumableShow(com.cydario.data.database.entities.ConsumableShow).\n"
                  + " Expected:\n" + _infoConsumableShow + "\n"
                  + " Found:\n" + _existingConsumableShow);
        }
        // Key positions follow PRIMARY KEY(`playlistType`, `episodeId`, `showId`), not column
        // order: playlistType 1, episodeId 2, showId 3.
        final HashMap<String, TableInfo.Column> _columnsPlaylistItem = new HashMap<String, TableInfo.Column>(4);
        _columnsPlaylistItem.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 2, null, 1));
        _columnsPlaylistItem.put("showId", new TableInfo.Column("showId", "TEXT", true, 3, null, 1));
        _columnsPlaylistItem.put("playlistType", new TableInfo.Column("playlistType", "TEXT", true, 1, null, 1));
        // The map key is the bare name index; backquotes belong only in SQL text.
        _columnsPlaylistItem.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistItem = new TableInfo("PlaylistItem", _columnsPlaylistItem, _foreignKeysPlaylistItem, _indicesPlaylistItem);
        final TableInfo _existingPlaylistItem = TableInfo.read(_db, "PlaylistItem");
        if (! _infoPlaylistItem.equals(_existingPlaylistItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaylistItem(com.cydario.data.database.entities.PlaylistItem).\n"
                  + " Expected:\n" + _infoPlaylistItem + "\n"
                  + " Found:\n" + _existingPlaylistItem);
        }
        final HashMap<String, TableInfo.Column> _columnsRatingItem = new HashMap<String, TableInfo.Column>(4);
        _columnsRatingItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsRatingItem.put("showId", new TableInfo.Column("showId", "TEXT", true, 2, null, 1));
        _columnsRatingItem.put("ratingValue", new TableInfo.Column("ratingValue", "INTEGER", true, 0, null, 1));
        _columnsRatingItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatingItem = new TableInfo("RatingItem", _columnsRatingItem, _foreignKeysRatingItem, _indicesRatingItem);
        final TableInfo _existingRatingItem = TableInfo.read(_db, "RatingItem");
        if (! _infoRatingItem.equals(_existingRatingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "RatingItem(com.cydario.data.database.entities.RatingItem).\n"
                  + " Expected:\n" + _infoRatingItem + "\n"
                  + " Found:\n" + _existingRatingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscoveryResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsDiscoveryResponse.put("country", new TableInfo.Column("country", "TEXT", true, 1, null, 1));
        _columnsDiscoveryResponse.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoveryResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscoveryResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscoveryResponse = new TableInfo("DiscoveryResponse", _columnsDiscoveryResponse, _foreignKeysDiscoveryResponse, _indicesDiscoveryResponse);
        final TableInfo _existingDiscoveryResponse = TableInfo.read(_db, "DiscoveryResponse");
        if (! _infoDiscoveryResponse.equals(_existingDiscoveryResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscoveryResponse(com.cydario.data.database.entities.DiscoveryResponse).\n"
                  + " Expected:\n" + _infoDiscoveryResponse + "\n"
                  + " Found:\n" + _existingDiscoveryResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryItem = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryItem.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, 1));
        _columnsSearchHistoryItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryItem = new TableInfo("SearchHistoryItem", _columnsSearchHistoryItem, _foreignKeysSearchHistoryItem, _indicesSearchHistoryItem);
        final TableInfo _existingSearchHistoryItem = TableInfo.read(_db, "SearchHistoryItem");
        if (! _infoSearchHistoryItem.equals(_existingSearchHistoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistoryItem(com.cydario.data.database.entities.SearchHistoryItem).\n"
                  + " Expected:\n" + _infoSearchHistoryItem + "\n"
                  + " Found:\n" + _existingSearchHistoryItem);
        }
        final HashMap<String, TableInfo.Column> _columnsShowRating = new HashMap<String, TableInfo.Column>(3);
        _columnsShowRating.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsShowRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsShowRating.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowRating = new TableInfo("ShowRating", _columnsShowRating, _foreignKeysShowRating, _indicesShowRating);
        final TableInfo _existingShowRating = TableInfo.read(_db, "ShowRating");
        if (! _infoShowRating.equals(_existingShowRating)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowRating(com.cydario.data.database.entities.ShowRating).\n"
                  + " Expected:\n" + _infoShowRating + "\n"
                  + " Found:\n" + _existingShowRating);
        }
        // Checked last; its id is expected the same way as AssureDeliveryItem's, INTEGER at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsLogItem = new HashMap<String, TableInfo.Column>(5);
        _columnsLogItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogItem.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("logLevel", new TableInfo.Column("logLevel", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsLogItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogItem = new TableInfo("LogItem", _columnsLogItem, _foreignKeysLogItem, _indicesLogItem);
        final TableInfo _existingLogItem = TableInfo.read(_db, "LogItem");
        if (! _infoLogItem.equals(_existingLogItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LogItem(com.cydario.data.database.entities.LogItem).\n"
                  + " Expected:\n" + _infoLogItem + "\n"
                  + " Found:\n" + _existingLogItem);
        }
        // Reached only when all sixteen tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bb923532edb134e64f2a531a89650c4", "804c8e46d0e017fff6649bfc9805ff21");
    final Context _context = config.context;
    final String _name = config.name;
    // A missing context fails here with this message before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured factory must be the framework one; it builds the helper
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The helper is always built from the context, the name and the callback above. clearAllTables
    // takes its database from it. _name is not checked and is passed on as it is.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  /**
   * Lists the tables whose writes the tracker can report to observers. The names must match the
   * CREATE statements exactly, and a table left out here could not be observed. The shadow-table
   * map serves FTS tables and the view map serves views; both are empty because the schema has
   * neither.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CydarioEntity","ChannelEntity","FavoriteItems","ConsumableEpisode","SubscribedChannel","UserRecommendationsItems","PlayQueueItem","DownloadItem","AssureDeliveryItem","ConsumableShow","PlaylistItem","RatingItem","DiscoveryResponse","SearchHistoryItem","ShowRating","LogItem");
  }

  /**
   * Deletes every row from all sixteen tables but keeps the tables themselves and
   * room_master_table, so the schema and its identity row survive.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // createOpenHelper built the helper that hands out this database. The connection
    // comes from the helper, not from mDatabase.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes share one transaction: either all sixteen tables are emptied or, if any
    // statement throws, none is.
    try {
      // Going through RoomDatabase's transaction methods, on the same writable connection, lets
      // the invalidation tracker report the deletes to observers once the transaction ends.
      super.beginTransaction();
      // No foreign keys are declared in this schema, so the delete order carries no constraint.
      _db.execSQL("DELETE FROM `CydarioEntity`");
      _db.execSQL("DELETE FROM `ChannelEntity`");
      _db.execSQL("DELETE FROM `FavoriteItems`");
      _db.execSQL("DELETE FROM `ConsumableEpisode`");
      _db.execSQL("DELETE FROM `SubscribedChannel`");
      _db.execSQL("DELETE FROM `UserRecommendationsItems`");
      _db.execSQL("DELETE FROM `PlayQueueItem`");
      _db.execSQL("DELETE FROM `DownloadItem`");
      // DELETE leaves sqlite_sequence alone: if the highest id ever used was 7, the next inserted
      // row gets 8, not 1.
      _db.execSQL("DELETE FROM `AssureDeliveryItem`");
      _db.execSQL("DELETE FROM `ConsumableShow`");
      _db.execSQL("DELETE FROM `PlaylistItem`");
      _db.execSQL("DELETE FROM `RatingItem`");
      _db.execSQL("DELETE FROM `DiscoveryResponse`");
      _db.execSQL("DELETE FROM `SearchHistoryItem`");
      _db.execSQL("DELETE FROM `ShowRating`");
      _db.execSQL("DELETE FROM `LogItem`");
      // Skipped if any DELETE threw; endTransaction then rolls the whole set back.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed, even when a delete fails.
      super.endTransaction();
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM rebuilds the file to return the pages freed by the deletes. It is skipped whenever
      // _db is still in a transaction.
      if (!_db.inTransaction()) {
        // Example: if the caller had already begun a transaction, endTransaction above closes only
        // the inner level, inTransaction stays true and VACUUM, which SQLite refuses inside a
        // transaction, is skipped. The rows are still deleted once the outer transaction commits.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO on every call after the
   * first, and only a caller that sees null takes the lock.
   */
  @Override
  public CydarioEntityDao cydarioEntityDao() {
    if (_cydarioEntityDao != null) {
      return _cydarioEntityDao;
    } else {
      // The lock is this database instance, shared by every accessor below, so two threads asking
      // for different DAOs for the first time wait on each other briefly.
      synchronized(this) {
        // Second check inside the lock: a thread that waited while another created the DAO finds
        // it set and returns that one, so only one instance is ever built.
        if(_cydarioEntityDao == null) {
          // The DAO receives this database, so its work runs through this instance's open helper
          // and transactions.
          _cydarioEntityDao = new CydarioEntityDao_Impl(this);
        }
        return _cydarioEntityDao;
      }
    }
  }

  /**
   * Same double-checked pattern as cydarioEntityDao(); the instance returned is never replaced
   * afterwards.
   */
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

  /**
   * Returns the single ChannelEntityDao for this database; repeated calls give the same object.
   */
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

  /**
   * The first call builds ConsumableEpisodeDao_Impl under the shared lock; later calls read the
   * volatile field without locking.
   */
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

  /**
   * Same set-once rule: once _consumableShowDao is non-null, this method never enters the
   * synchronized block again.
   */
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

  /**
   * Concurrent first calls may both find null, but the check inside the lock lets only one of them
   * construct DiscoveryDao_Impl.
   */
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

  /**
   * The DownloadItemDao is built once and reused; clearAllTables empties its table without
   * touching this cached object.
   */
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

  /**
   * Like the other accessors, it takes the lock only while _favoritesDao is still null.
   */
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

  /**
   * Returns the cached LogItemDao, building it under the shared monitor on first use.
   */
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

  /**
   * One PlayQueueDao per database instance, created on demand with this database as its argument.
   */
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
   * Named playlistDao, though it returns the PlaylistItemDao cached in _playlistItemDao; creation
   * follows the same double-checked path.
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
   * ratingsDao returns the RatingItemDao held in _ratingItemDao, built on first use like the
   * others.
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
   * searchHistoryDao returns the SearchHistoryItemDao held in _searchHistoryItemDao, created once
   * under the shared lock.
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

  /**
   * Returns the single ShowRatingDao; after the first call the volatile read alone serves every
   * caller.
   */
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

  /**
   * Same pattern for SubscribedChannelDao: unlocked fast path, locked second check, one
   * construction.
   */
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

  /**
   * Last accessor; like the rest, it returns a DAO bound to this database instance for as long as
   * the instance lives.
   */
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
