/*
 * Defines the Room database that stores the play queue and downloads, along with the ordered chain
 * of migrations that brings an on-device file from schema version 1 up to 8. Each migration runs
 * SQL on the database it is given, and Room runs them in sequence when an older file is opened
 * through createDatabase. Tables that need a changed key or a new NOT NULL column are rebuilt by
 * creating a copy, moving the rows, dropping the old table and renaming the copy, because SQLite
 * cannot alter a primary key in place. The schema these steps end at must match what
 * CydarioAppDatabase_Impl creates and validates.
 */
package com.cydario.playerapi.database;

import android.content.Context;

import app.playqueue.PlayQueueDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

public abstract class CydarioAppDatabase extends RoomDatabase {
  /**
   * Rebuilds PlayQueueItem with the composite key (id, type). The copy below fails with a
   * constraint error if two old rows share both id and type, or if a NOT NULL column holds null;
   * for example, two rows with id "a" and type 0 would conflict.
   */
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS PlayQueueItemNew "
              + "(`id` TEXT NOT NULL, "
              + "`type` INTEGER NOT NULL, "
              + "`nowPlaying` INTEGER NOT NULL, "
              + "`name` TEXT, "
              + "`image` TEXT, "
              + "`publishingDate` TEXT, "
              + "`position` INTEGER NOT NULL, "
              + "`duration` REAL NOT NULL, "
              + "`description` TEXT, "
              + "`channelName` TEXT, "
              + "`channelId` TEXT, "
              + "`channelImage` TEXT, "
              + "PRIMARY KEY(`id`, `type`))");

      SupportSQLiteDatabase db = database;
      db.execSQL("INSERT INTO PlayQueueItemNew (id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, channelId, channelImage)"
              + " SELECT id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, channelId, channelImage FROM PlayQueueItem");

      // The old table is dropped only after its rows have been copied, so no data is lost. The
      // rename comes last so the rebuilt table takes back the name that the DAO and the schema
      // check use.
      db.execSQL("DROP TABLE PlayQueueItem");
      db.execSQL("ALTER TABLE PlayQueueItemNew RENAME TO PlayQueueItem");
    }
  };
  /**
   * Adds a new DownloadItem table keyed by id alone; no existing table changes, so nothing needs
   * copying.
   */
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS DownloadItem "
              + "(`position` INTEGER NOT NULL, "
              + "`id` TEXT NOT NULL, "
              + "`status` INTEGER NOT NULL, "
              + "`filePath` TEXT NOT NULL, "
              + "`oldEpisodeFormat` INTEGER NOT NULL, "
              + "PRIMARY KEY(`id`))");
    }
  };
  /**
   * Adds AssureDeliveryItem with an auto-increment integer key. MIGRATION_7_8 drops it again, so a
   * database that completes the full chain no longer has it.
   */
  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS AssureDeliveryItem "
              + "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
              + "`count` INTEGER NOT NULL, "
              + "`url` TEXT NOT NULL, "
              + "`method` TEXT NOT NULL, "
              + "`contentType` TEXT NOT NULL, "
              + "`requireJwt` INTEGER NOT NULL, "
              + "`trackingEvent` INTEGER NOT NULL, "
              + "`body` TEXT NOT NULL)");
    }
  };
  /**
   * Rebuilds PlayQueueItem to add contentLength. The INSERT leaves contentLength out of its column
   * list, so the DEFAULT 0 fills it: a row with duration 120.0 arrives with contentLength 0.
   */
  public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS PlayQueueItemNew "
              + "(`id` TEXT NOT NULL, "
              + "`type` INTEGER NOT NULL, "
              + "`nowPlaying` INTEGER NOT NULL, "
              + "`name` TEXT, "
              + "`image` TEXT, "
              + "`publishingDate` TEXT, "
              + "`position` INTEGER NOT NULL, "
              + "`duration` REAL NOT NULL, "
              + "`description` TEXT, "
              + "`channelName` TEXT, "
              + "`channelId` TEXT, "
              + "`channelImage` TEXT, "
              + "`contentLength` REAL NOT NULL DEFAULT 0, "
              + "PRIMARY KEY(`id`, `type`))");

      SupportSQLiteDatabase db = database;
      db.execSQL("INSERT INTO PlayQueueItemNew (id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, channelId, channelImage)"
              + " SELECT id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, channelId, channelImage FROM PlayQueueItem");

      db.execSQL("DROP TABLE PlayQueueItem");
      db.execSQL("ALTER TABLE PlayQueueItemNew RENAME TO PlayQueueItem");
    }
  };
  public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      //this is necessary since we changed the primary of the DownloadItem
      database.execSQL("CREATE TABLE IF NOT EXISTS DownloadItemNew "
              + "(`position` INTEGER NOT NULL, "
              + "`id` TEXT NOT NULL, "
              + "`showId` TEXT NOT NULL DEFAULT '123', "
              + "`status` INTEGER NOT NULL, "
              + "`filePath` TEXT NOT NULL, "
              + "`oldEpisodeFormat` INTEGER NOT NULL, "
              + "PRIMARY KEY(`id`, `showId`))");

      // DownloadItem is rebuilt first, then PlayQueueItem. Each rebuild ends with its own drop and
      // rename, so the two do not depend on each other.
      SupportSQLiteDatabase db = database;
      // showId is left out of the column list, so every copied row takes the column default. Old
      // ids were already unique on their own, so each (id, showId) pair stays unique and this copy
      // cannot hit a key conflict.
      db.execSQL("INSERT INTO DownloadItemNew "
              + "(position, id, status, filePath, oldEpisodeFormat) "
              + "SELECT position, id, status, filePath, oldEpisodeFormat "
              + "FROM DownloadItem");

      db.execSQL("DROP TABLE DownloadItem");
      // After this rename, DownloadItem has the (id, showId) key that the version-8 schema check
      // expects at key positions 1 and 2.
      db.execSQL("ALTER TABLE DownloadItemNew RENAME TO DownloadItem");

      // we need to copy this table so we can change the primary key to include the channelId
      db.execSQL("CREATE TABLE IF NOT EXISTS PlayQueueItemNew "
              + "(`id` TEXT NOT NULL, "
              + "`channelId` TEXT NOT NULL, "
              + "`type` INTEGER NOT NULL, "
              + "`nowPlaying` INTEGER NOT NULL, "
              + "`name` TEXT, "
              + "`image` TEXT, "
              + "`publishingDate` TEXT, "
              + "`position` INTEGER NOT NULL, "
              + "`duration` REAL NOT NULL, "
              + "`description` TEXT, "
              + "`channelName` TEXT, "
              + "`channelImage` TEXT, "
              + "`contentLength` REAL NOT NULL, "
              + "PRIMARY KEY(`id`, `type`, `channelId`))");

      // channelId becomes NOT NULL and part of the key here. The copy therefore gives rows with a
      // null channelId an empty string as the fallback value.
      db.execSQL("INSERT INTO PlayQueueItemNew (id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, channelId, channelImage, contentLength)"
              + " SELECT id, type, nowPlaying, name, image, publishingDate, position, duration, description, channelName, COALESCE(channelId, ''), channelImage, contentLength FROM PlayQueueItem");

      // contentLength has no default in the new table. The copy still works because it reads the
      // column that MIGRATION_4_5 created as NOT NULL. Rows that were unique on (id, type) stay
      // unique once channelId joins the key.
      db.execSQL("DROP TABLE PlayQueueItem");
      db.execSQL("ALTER TABLE PlayQueueItemNew RENAME TO PlayQueueItem");
    }
  };
  /**
   * Adds the created column to DownloadItem. The copy below omits it, so every download that
   * existed before version 7 reads created = 0 afterwards.
   */
  public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // recreate DownloadItem to add the created column
      database.execSQL("CREATE TABLE IF NOT EXISTS DownloadItemNew "
              + "(`position` INTEGER NOT NULL, "
              + "`id` TEXT NOT NULL, "
              + "`showId` TEXT NOT NULL, "
              + "`status` INTEGER NOT NULL, "
              + "`filePath` TEXT NOT NULL, "
              + "`oldEpisodeFormat` INTEGER NOT NULL, "
              + "`created` INTEGER NOT NULL DEFAULT 0, "
              + "PRIMARY KEY(`id`, `showId`))");

      SupportSQLiteDatabase db = database;
      db.execSQL("INSERT INTO DownloadItemNew "
              + "(position, id, showId, status, filePath, oldEpisodeFormat) "
              + "SELECT position, id, showId, status, filePath, oldEpisodeFormat "
              + "FROM DownloadItem");

      db.execSQL("DROP TABLE DownloadItem");
      db.execSQL("ALTER TABLE DownloadItemNew RENAME TO DownloadItem");
    }
  };
  /**
   * Last step of the chain: it removes the table added in MIGRATION_3_4, leaving PlayQueueItem and
   * DownloadItem as the app tables that the version-8 check reads.
   */
  public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("DROP TABLE AssureDeliveryItem");
    }
  };

  /**
   * Built lazily by CydarioAppDatabase_Impl, one instance per database object.
   */
  public abstract PlayQueueDatabase getPlayerDao();

  /**
   * Opens the app database with every schema step registered, as EntityDatabase does for its own.
   */
  public static CydarioAppDatabase createDatabase(Context context) {
    // The application context is used so the database does not hold a shorter-lived component's
    // context. The name fixes which file on disk is opened.
    RoomDatabase.Builder<CydarioAppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), CydarioAppDatabase.class, "CydarioAppDatabase");
    // Lets queries run on the main thread; without it, Room's main-thread assertion, such as the
    // one clearAllTables calls, would throw there.
    builder.allowMainThreadQueries();
    // Each step from 1 to 8 is listed. If a step were missing, Room would have no path from that
    // version, and with no destructive fallback set here, opening such a file would fail.
    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8);
    return builder.build();
  }
}
