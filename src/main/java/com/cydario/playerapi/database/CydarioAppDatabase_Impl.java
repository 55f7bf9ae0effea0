/*
 * Supplies the Room runtime pieces for CydarioAppDatabase: the open helper that creates, checks
 * and upgrades the version-8 file, the invalidation tracker, table clearing and the DAO accessor.
 * On open, RoomOpenHelper compares the stored version and identity hash. A new file goes through
 * createAllTables and onCreate, while an older one runs the migrations registered in
 * createDatabase and is then checked by onValidateSchema. Opening finishes in onOpen. The table
 * definitions here must stay in step with the final migrations' SQL, because validation compares
 * the live tables with these expected ones.
 */
package com.cydario.playerapi.database;

import android.content.Context;

import app.playqueue.PlayQueueDatabase;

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
import java.util.List;
import java.util.Set;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

public final class CydarioAppDatabase_Impl extends CydarioAppDatabase {
    public static final int ZERO;
    /**
     * Declared volatile so that a DAO assigned inside the synchronized block of getPlayerDao is
     * seen by threads that read it without taking the lock.
     */
    public volatile PlayQueueDatabase playerDao;

    static {
        ZERO = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 8 must equal the version the migrations end at, since RoomOpenHelper uses it to
        // choose migrations from the stored version. The first hash passed after the delegate is
        // the same value that createAllTables writes into room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Builds the version-8 tables directly, with the same columns and keys the
                // migrations produce, so new installs and upgraded files pass the same schema
                // check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueueItem` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT NOT NULL, `channelImage` TEXT, `contentLength` REAL NOT NULL, PRIMARY KEY(`id`, `type`, `channelId`))");
                SupportSQLiteDatabase db = _db;
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadItem` (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `showId` TEXT NOT NULL, `status` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `oldEpisodeFormat` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`, `showId`))");
                // room_master_table holds one row, id 42, containing the identity hash.
                // RoomOpenHelper reads it back on later opens and compares it with the hash given
                // to its constructor.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad3a19181f774aeb9de8c526b7d89617')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PlayQueueItem`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadItem`");
                // every registered callback is told of the destructive migration here
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null && _callbacks.size() > 0) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null && _callbacks.size() > 0) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker is initialised before the
                // callbacks run, so any queries made from a callback go to this open database and
                // are tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null && _callbacks.size() > 0) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room removes its FTS sync triggers before any migration SQL runs. This database
                // defines no FTS tables, so the empty onPostMigrate has nothing to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, type affinity, a not-null flag and its position in
                // the primary key, with 0 meaning not part of the key. The positions id 1, type 2
                // and channelId 3 mirror PRIMARY KEY(`id`, `type`, `channelId`).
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
                // TableInfo.read inspects the live table. If it doesn't equal the expected
                // description, the failure result carries both descriptions and the open fails,
                // instead of letting DAO queries run against the wrong schema.
                final TableInfo _existingPlayQueueItem = TableInfo.read(_db, "PlayQueueItem");
                if (!_infoPlayQueueItem.equals(_existingPlayQueueItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlayQueueItem(com.cydario.data.database.entities.PlayQueueItem).\n"
                            + " Expected:\n" + _infoPlayQueueItem + "\n"
                            + " Found:\n" + _existingPlayQueueItem);
                }
                // Runs the same check for DownloadItem, whose key positions, id 1 and showId 2,
                // match the composite key set up by MIGRATION_5_6.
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
                if (!_infoDownloadItem.equals(_existingDownloadItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadItem(com.cydario.data.database.entities.DownloadItem).\n"
                            + " Expected:\n" + _infoDownloadItem + "\n"
                            + " Found:\n" + _existingDownloadItem);
                }
                // Reached only when both tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "ad3a19181f774aeb9de8c526b7d89617", "adeed7b8e082459b19f16357729932ab");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before the helper is built, because the platform open helper
        // needs it to locate the database file.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The cast assumes the builder used the framework factory; a factory of any other type
        // throws ClassCastException here.
        final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are observed for changes. The empty maps mean there are no FTS
        // shadow tables or views to map onto them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlayQueueItem", "DownloadItem");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder, as createDatabase does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if either
            // delete fails, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PlayQueueItem`");
            _db.execSQL("DELETE FROM `DownloadItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite cannot vacuum inside one.
            _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PlayQueueDatabase getPlayerDao() {
        // Once the DAO exists, it is returned without locking. The null check is repeated inside
        // synchronized so that two first callers cannot each build their own PlayQueueDatabase.
        if (playerDao != null) {
            return playerDao;
        } else {
            synchronized(this) {
                if(playerDao == null) {
                    playerDao = new PlayQueueDatabase(this);
                }
                return playerDao;
            }
        }
    }
}
