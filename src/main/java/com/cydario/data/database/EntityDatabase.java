/*
 * Defines the app's Room database: an abstract RoomDatabase subclass with one abstract DAO
 * accessor per data area, plus a chain of schema migrations from version 1 to 20.
 * Companion.createDatabase builds the database on the application context, allows main-thread
 * queries and registers every migration, so Room can move an older on-disk schema forward one
 * version step at a time. Many steps use the SQLite rebuild pattern: create a table named with a
 * "New" suffix, copy the rows, drop the old table, then rename the new one into place. Other steps
 * only create a table or add a column.
 */
package com.cydario.data.database;

import android.content.Context;

import com.cydario.data.database.dao.CydarioEntityDao;
import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.dao.ChannelEntityDao;
import com.cydario.data.database.dao.ConsumableEpisodeDao;
import com.cydario.data.database.dao.ConsumableShowDao;
import com.cydario.data.database.dao.DiscoveryDao;
import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.dao.FavoritesDao;
import com.cydario.data.database.dao.LogItemDao;
import com.cydario.data.database.dao.PlayQueueDao;
import com.cydario.data.database.dao.PlaylistItemDao;
import com.cydario.data.database.dao.RatingItemDao;
import com.cydario.data.database.dao.SearchHistoryItemDao;
import com.cydario.data.database.dao.ShowRatingDao;
import com.cydario.data.database.dao.SubscribedChannelDao;
import com.cydario.data.database.dao.UserRecommendationsDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public abstract class EntityDatabase extends RoomDatabase {

	/**
	 * Rebuilds ConsumableEpisode to add `deleted` under a composite key of (cydarioId, showId).
	 * The order matters: rows are read before the old table is dropped, and the rename only
	 * succeeds once the old name is free.
	 */
	private final static Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			final SupportSQLiteDatabase db = database;

			// Because of IF NOT EXISTS, a leftover ConsumableEpisodeNew table would be reused
			// rather than recreated, and the copied rows would go into it.
			db.execSQL("CREATE TABLE IF NOT EXISTS ConsumableEpisodeNew (`cydarioId` TEXT NOT NULL, `showId` TEXT NOT NULL, `progress` REAL NOT NULL, `progressInPercent` REAL NOT NULL, `lastConsumedDate` INTEGER NOT NULL, `progressSynced` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cydarioId`, `showId`))");
			// `deleted` is left out of the column list, so every copied row gets 0. If two old
			// rows share the same (cydarioId, showId), this INSERT fails on the primary key.
			db.execSQL("INSERT INTO ConsumableEpisodeNew (cydarioId, showId, progress, progressInPercent, lastConsumedDate, progressSynced, privateFeed) SELECT cydarioId, showId, progress, progressInPercent, lastConsumedDate, progressSynced, privateFeed FROM ConsumableEpisode");
			db.execSQL("DROP TABLE ConsumableEpisode");
			db.execSQL("ALTER TABLE ConsumableEpisodeNew RENAME TO ConsumableEpisode");
		}
	};

	/**
	 * Rebuilds DownloadItem to add `created`, keyed by (id, showId).
	 */
	private final static Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			final SupportSQLiteDatabase db = database;

			db.execSQL("CREATE TABLE IF NOT EXISTS DownloadItemNew (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `showId` TEXT NOT NULL, `status` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `oldEpisodeFormat` INTEGER NOT NULL, `created` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `showId`))");
			// `created` is not in the column list, so every copied download gets the default of 0.
			db.execSQL("INSERT INTO DownloadItemNew (position, id, showId, status, filePath, oldEpisodeFormat) SELECT position, id, showId, status, filePath, oldEpisodeFormat FROM DownloadItem");
			db.execSQL("DROP TABLE DownloadItem");
			db.execSQL("ALTER TABLE DownloadItemNew RENAME TO DownloadItem");
		}
	};

	/**
	 * Creates an empty ConsumableShow table with one row per showId; no existing data is touched.
	 */
	private final static Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS ConsumableShow (`lastConsumedDate` INTEGER NOT NULL, `showId` TEXT NOT NULL, PRIMARY KEY(`showId`))");
		}
	};

	private final static Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// playlistType leads the key, so the same episode of a show can appear once in each
			// playlist type.
			database
					.execSQL("CREATE TABLE IF NOT EXISTS PlaylistItem (`episodeId` TEXT NOT NULL, `showId` TEXT NOT NULL, `playlistType` TEXT NOT NULL, PRIMARY KEY(`playlistType`, `episodeId`, `showId`))");
		}
	};

	/**
	 * Rebuilds PlaylistItem to add `index`. The name is backquoted because INDEX is an SQL
	 * keyword.
	 */
	private final static Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			final SupportSQLiteDatabase db = database;

			db.execSQL("CREATE TABLE IF NOT EXISTS PlaylistItemNew (`episodeId` TEXT NOT NULL, `showId` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `index` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`playlistType`, `episodeId`, `showId`))");
			// `index` is omitted here, so every existing playlist item ends up with index 0.
			db.execSQL("INSERT INTO PlaylistItemNew (episodeId, showId, playlistType) SELECT episodeId, showId, playlistType FROM PlaylistItem");
			db.execSQL("DROP TABLE PlaylistItem");
			db.execSQL("ALTER TABLE PlaylistItemNew RENAME TO PlaylistItem");
		}
	};

	private final static Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// Each user has one rating per show, since the key is (userId, showId).
			database
					.execSQL("CREATE TABLE IF NOT EXISTS RatingItem (`userId` TEXT NOT NULL, `showId` TEXT NOT NULL, `ratingValue` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `showId`))");

		}
	};

	private final static Migration MIGRATION_7_8 = new Migration(7, 8) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// Holds one response row per country.
			database.execSQL("CREATE TABLE IF NOT EXISTS DiscoveryResponse (`country` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY (`country`))");
		}
	};
	private final static Migration MIGRATION_8_9 = new Migration(8, 9) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// SQLite only allows adding a NOT NULL column when it has a non-null default, so
			// existing rows get explicit = 0.
			database.execSQL("ALTER TABLE CydarioEntity ADD COLUMN explicit INTEGER NOT NULL DEFAULT 0");
		}
	};
	private final static Migration MIGRATION_9_10 = new Migration(9, 10) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS SearchHistoryItem (`value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`value`))");
		}
	};
	private final static Migration MIGRATION_10_11 = new Migration(10, 11) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// The column is nullable with no default, so existing channels get NULL.
			database.execSQL("ALTER TABLE ChannelEntity ADD COLUMN aggregatedRating TEXT");
		}
	};

	private final static Migration MIGRATION_11_12 = new Migration(11, 12) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// Creates ShowRating with one row per id.
			database.execSQL("CREATE TABLE IF NOT EXISTS ShowRating(`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY (`id`))");
		}
	};

	private final static Migration MIGRATION_12_13 = new Migration(12, 13) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			final SupportSQLiteDatabase db = database;
			// The old table has a trackingEvent column; the new table replaces it with a text
			// `type`.
			db.execSQL("CREATE TABLE IF NOT EXISTS AssureDeliveryItemNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `url` TEXT NOT NULL, `method` TEXT NOT NULL, `contentType` TEXT NOT NULL, `requireJwt` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT NOT NULL)");
			// trackingEvent 1 becomes 'tracking', and any other value, including 0 or NULL,
			// becomes 'stats'. Ids are copied explicitly, so existing rows keep their ids.
			db.execSQL("INSERT INTO AssureDeliveryItemNew (id, count, url, method, contentType, requireJwt, type, body) SELECT id, count, url, method, contentType, requireJwt, CASE trackingEvent WHEN 1 THEN 'tracking' ELSE 'stats' END type, body FROM AssureDeliveryItem");
			db.execSQL("DROP TABLE AssureDeliveryItem");
			db.execSQL("ALTER TABLE AssureDeliveryItemNew RENAME TO AssureDeliveryItem");
		}
	};

	private final static Migration MIGRATION_13_14 = new Migration(13, 14) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			final SupportSQLiteDatabase db = database;

			db.execSQL("CREATE TABLE IF NOT EXISTS ChannelEntityNew (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `cydarioCount` INTEGER NOT NULL, `categories` TEXT, `subtitle` TEXT, `shortDesc` TEXT, `rssUrls` TEXT, `ownerName` TEXT, `aggregate` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, `latestEpisodePublishDate` TEXT, `latestEpisodeId` TEXT, `hosted` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL , `buyLink` TEXT, `homepage` TEXT, `aggregatedRating` TEXT, PRIMARY KEY (`id`))");
			// Columns are matched by name, so the old table must have every listed column or the
			// SELECT fails. Any old column not listed is dropped.
			db.execSQL("INSERT INTO ChannelEntityNew (id, name, image, images, description, position, cydarioCount, categories, subtitle, shortDesc, rssUrls, ownerName, aggregate, url, hidden, latestEpisodePublishDate, latestEpisodeId, hosted, privateFeed, buyLink, homepage, aggregatedRating) SELECT id, name, image, images, description, position, cydarioCount, categories, subtitle, shortDesc, rssUrls, ownerName, aggregate, url, hidden, latestEpisodePublishDate, latestEpisodeId, hosted, privateFeed, buyLink, homepage, aggregatedRating FROM ChannelEntity");
			db.execSQL("DROP TABLE ChannelEntity");
			db.execSQL("ALTER TABLE ChannelEntityNew RENAME TO ChannelEntity");
		}
	};

	private final static Migration MIGRATION_14_15 = new Migration(14, 15) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {

			final SupportSQLiteDatabase db = database;

			// Rebuilds CydarioEntity with the key (id, channelId).
			db.execSQL("CREATE TABLE IF NOT EXISTS CydarioEntityNew (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `subtitle` TEXT, `duration` REAL NOT NULL, `episodeType` TEXT, `publishingDate` TEXT, `url` TEXT, `mediaUrl` TEXT, `source` TEXT, `contentLength` REAL NOT NULL, `explicit` INTEGER NOT NULL, `channel` TEXT, PRIMARY KEY (`id`, `channelId`))");
			// The INSERT lists `channel` seventh, although the CREATE puts it last. That is fine
			// because values pair by position with the SELECT list, which uses the same order.
			db.execSQL("INSERT INTO CydarioEntityNew (id, channelId, name, image, images, description, channel, duration, subtitle, episodeType, publishingDate, url, mediaUrl, source, contentLength, explicit) SELECT id, channelId, name, image, images, description, channel, duration, subtitle, episodeType, publishingDate, url, mediaUrl, source, contentLength, explicit FROM CydarioEntity");
			db.execSQL("DROP TABLE CydarioEntity");
			db.execSQL("ALTER TABLE CydarioEntityNew RENAME TO CydarioEntity");
		}
	};

	private final static Migration MIGRATION_15_16 = new Migration(15, 16) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {

			final SupportSQLiteDatabase db = database;

			// Rebuilds SubscribedChannel keeping only channelId, newEpisodeNotificationEnabled and
			// lastModified, with channelId as the key.
			db.execSQL("CREATE TABLE IF NOT EXISTS SubscribedChannelNew (`channelId` TEXT NOT NULL, `newEpisodeNotificationEnabled` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
			db.execSQL("INSERT INTO SubscribedChannelNew (channelId, newEpisodeNotificationEnabled, lastModified) SELECT channelId, newEpisodeNotificationEnabled, lastModified FROM SubscribedChannel");
			db.execSQL("DROP TABLE SubscribedChannel");
			db.execSQL("ALTER TABLE SubscribedChannelNew RENAME TO SubscribedChannel");
		}
	};
	private final static Migration MIGRATION_16_17 = new Migration(16, 17) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {

			final SupportSQLiteDatabase db = database;

			// Rebuilds ChannelEntity, swapping buyLink for paymentUrl, then adds four columns to
			// CydarioEntity in the same step.
			db.execSQL("CREATE TABLE IF NOT EXISTS ChannelEntityNew (`id` TEXT NOT NULL, `name` TEXT, `image` TEXT, `images` TEXT, `description` TEXT, `position` INTEGER NOT NULL, `cydarioCount` INTEGER NOT NULL, `categories` TEXT, `subtitle` TEXT, `shortDesc` TEXT, `rssUrls` TEXT, `ownerName` TEXT, `aggregate` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, `latestEpisodePublishDate` TEXT, `latestEpisodeId` TEXT, `hosted` INTEGER NOT NULL, `privateFeed` INTEGER NOT NULL, `paymentUrl` TEXT, `homepage` TEXT, `aggregatedRating` TEXT, PRIMARY KEY(`id`))");

			// Every column is filled from the column of the same name, except paymentUrl, which
			// takes the old buyLink value.
			db.execSQL("INSERT INTO ChannelEntityNew (id, name, image, images, description, position, cydarioCount, categories, subtitle, shortDesc, rssUrls, ownerName, aggregate, url, hidden, latestEpisodePublishDate, latestEpisodeId, hosted, privateFeed, paymentUrl, homepage, aggregatedRating) SELECT id, name, image, images, description, position, cydarioCount, categories, subtitle, shortDesc, rssUrls, ownerName, aggregate, url, hidden, latestEpisodePublishDate, latestEpisodeId, hosted, privateFeed, buyLink, homepage, aggregatedRating FROM ChannelEntity");
			db.execSQL("DROP TABLE ChannelEntity");
			db.execSQL("ALTER TABLE ChannelEntityNew RENAME TO ChannelEntity");
			// The ALTER statements run after the ChannelEntity rename but touch only
			// CydarioEntity. Existing episodes get season and episode 0, and encodedContent and
			// cleanTitle NULL.
			db.execSQL("ALTER TABLE CydarioEntity ADD season INTEGER NOT NULL DEFAULT 0");
			db.execSQL("ALTER TABLE CydarioEntity ADD episode INTEGER NOT NULL DEFAULT 0");
			db.execSQL("ALTER TABLE CydarioEntity ADD encodedContent TEXT");
			db.execSQL("ALTER TABLE CydarioEntity ADD cleanTitle TEXT");
		}
	};

	private final static Migration MIGRATION_17_18 = new Migration(17, 18) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// Existing channels get NULL for contacts.
			database.execSQL("ALTER TABLE ChannelEntity ADD contacts TEXT");
		}
	};

	private final static Migration MIGRATION_18_19 = new Migration(18, 19) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// With AUTOINCREMENT, SQLite never reuses an id from a deleted log row.
			database.execSQL("CREATE TABLE IF NOT EXISTS LogItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `logLevel` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
		}
	};

	/**
	 * Registered so Room has a path from version 19 to 20; without a step here, Room finds no
	 * migration for that upgrade and fails to open the database.
	 */
	private final static Migration MIGRATION_19_20 = new Migration(19, 20) {
		@Override
		public void migrate(
				SupportSQLiteDatabase database) {
			// No schema changes in this version step.
		}
	};

	/**
	 * Callers reach the tables through these accessors on the instance returned by createDatabase.
	 */
	public abstract CydarioEntityDao cydarioEntityDao();

	public abstract SubscribedChannelDao subscribedChannelDao();

	public abstract ConsumableShowDao consumableShowDao();

	public abstract ConsumableEpisodeDao consumableEpisodeDao();

	public abstract PlaylistItemDao playlistDao();

	public abstract UserRecommendationsDao userRecommendationsDao();

	public abstract RatingItemDao ratingsDao();

	public abstract LogItemDao logItemDao();

	public abstract DiscoveryDao discoveryDao();

	public abstract ChannelEntityDao channelEntityDao();

	public abstract DownloadItemDao downloadItemDao();

	public abstract PlayQueueDao playQueueDao();

	public abstract FavoritesDao favoritesDao();

	public abstract AssureDeliveryItemDao assureDeliveryItemDao();

	public abstract SearchHistoryItemDao searchHistoryDao();

	public abstract ShowRatingDao showRatingDao();


	/**
	 * The private constructor makes this field the only Companion instance.
	 */
	public static final Companion Companion = new Companion();

	public static final class Companion {
		/**
		 * Each call makes a new builder and a new database object, and nothing here caches the
		 * result.
		 */
		public final EntityDatabase createDatabase(Context context) {
			// The application context outlives any single screen. The file name literal matches
			// DB_NAME in EntityDatabaseKt.
			RoomDatabase.Builder<EntityDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), EntityDatabase.class, "CydarioEntityDatabase");
			// Disables Room's check that throws when a query runs on the main thread, so DAO calls
			// may block the UI thread.
			builder.allowMainThreadQueries();
			// Room chains these by their start and end versions, so a database at any version from
			// 1 to 19 is upgraded step by step. A missing step would stop upgrades from every
			// version below it.
			builder.addMigrations(
					MIGRATION_1_2,
					MIGRATION_2_3,
					MIGRATION_3_4,
					MIGRATION_4_5,
					MIGRATION_5_6,
					MIGRATION_6_7,
					MIGRATION_7_8,
					MIGRATION_8_9,
					MIGRATION_9_10,
					MIGRATION_10_11,
					MIGRATION_11_12,
					MIGRATION_12_13,
					MIGRATION_13_14,
					MIGRATION_14_15,
					MIGRATION_15_16,
					MIGRATION_16_17,
					MIGRATION_17_18,
					MIGRATION_18_19,
					MIGRATION_19_20
			);
			RoomDatabase build = builder.build();
			// The builder is typed to EntityDatabase, so the cast back from the RoomDatabase
			// variable matches what build returned.
			return (EntityDatabase)build;
		}

		private Companion() {

		}
	}
}
